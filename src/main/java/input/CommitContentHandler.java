package input;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ViewCompat;

import holder.TaggedValue;

import insets.CompatContentInfoBuilder;
import insets.ContentInfoBuilder;
import insets.PlatformContentInfoBuilder;

import listener.CommitContentListener;

/** Handles content committed by an input method by passing it on to the host view. */
public final class CommitContentHandler implements CommitContentListener {
    /**
     * Held as Object but cast to View in performCommit, so it must be a View or the cast throws.
     */
    public final Object /* View */ hostView;

    /**
     * @param view The host view that receives commitContent callbacks.
     */
    public CommitContentHandler(Object view) {
        hostView = view;
    }

    /**
     * This is the callback that should be hooked up to
     *  {@link InputConnection#commitContent(InputContentInfo, int, Bundle)}.
     *
     * @param inputContentInfo The content to be inserted.
     * @param flags Optional flags for content insertion.
     * @param bundle Optional debugging or client-specific info.
     * @return a boolean indicating whether the content was accepted.
     */
    public final boolean performCommit(TaggedValue inputContentInfo, int flags, Bundle bundle) {
        final View view = (View) hostView;
        if (Build.VERSION.SDK_INT >= 25) {
            // With the read-permission flag, permission is requested before the content is handed
            // on; if the request throws, the commit is rejected.
            if ((flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                try {
                    ((ContentInfoWrapper) inputContentInfo.value).requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat",
                            "Can't insert content from IME; requestPermission() failed", e);
                    return false; // requestPermission() could fail internally
                }
                final InputContentInfo obj =
                        (InputContentInfo) ((ContentInfoWrapper) inputContentInfo.value).unwrap();
                if (bundle == null) {
                    bundle = new Bundle();
                } else {
                    // Copied so the caller's Bundle is not modified by the extra put below.
                    bundle = new Bundle(bundle);
                }
                // The platform InputContentInfo travels in the extras under this key, next to the
                // clip built below.
                bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", obj);
            }
        }

        final ClipData clip = new ClipData(((ContentInfoWrapper) inputContentInfo.value)
                .getDescription(), new ClipData.Item(((ContentInfoWrapper)
                inputContentInfo.value).getContentUri()));
        ContentInfoBuilder builder = null;
        // Platform content builder on API 31 and above, compat builder below it.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new PlatformContentInfoBuilder(clip, 2);
        } else {
            builder = new CompatContentInfoBuilder(clip, 2);
        }
        builder.setLinkUri(((ContentInfoWrapper) inputContentInfo.value).getLinkUri());
        builder.setExtras(bundle);
        // True only when performReceiveContent returns null, meaning nothing was left unconsumed.
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }
}
