/*
 * Implements ContentInfoWrapper by forwarding each call to a wrapped platform InputContentInfo, a
 * class available only from API 25 onward.
 */
package input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Represents content URI and metadata.
 */
public final class InputContentInfoImpl implements ContentInfoWrapper {
    public InputContentInfoImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
        inputContentInfo = new InputContentInfo(contentUri, description, linkUri);
    }

    /**
     * Accepts an untyped object and casts it; anything other than an InputContentInfo throws
     * ClassCastException here.
     */
    public InputContentInfoImpl(Object inputContentInfo) {
        this.inputContentInfo = (InputContentInfo) inputContentInfo;
    }

    @Override
    public ClipDescription getDescription() {
        return inputContentInfo.getDescription();
    }

    @Override
    public void requestPermission() {
        inputContentInfo.requestPermission();
    }

    @Override
    public Uri getLinkUri() {
        return inputContentInfo.getLinkUri();
    }

    /**
     * Returns the same wrapped instance, so callers can hand it to platform APIs.
     */
    @Override
    public Object unwrap() {
        return inputContentInfo;
    }

    @Override
    public Uri getContentUri() {
        return inputContentInfo.getContentUri();
    }

    public final InputContentInfo inputContentInfo;
}
