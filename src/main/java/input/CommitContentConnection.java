package input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import holder.TaggedValue;

/**
 * Wraps an InputConnection so committed content reaches the handler before the wrapped connection.
 */
public final class CommitContentConnection extends InputConnectionWrapper {
    public final CommitContentHandler commitHandler;

    /**
     * @param connection The original {@link InputConnection} to be proxied
     * @param handler The handler to be called for when commitContent is called.
     */
    public CommitContentConnection(
            InputConnection connection, CommitContentHandler handler) {
        // Not mutable, so the target connection cannot be swapped later with setTarget.
        super(connection, false);
        commitHandler = handler;
    }

    @Override
    public final boolean commitContent(
            InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // Null content, or an API level below 25 where InputContentInfo is unavailable, gives a
        // null wrapper.
        final TaggedValue inputContentInfoCompat = inputContentInfo == null
                || Build.VERSION.SDK_INT < 25
                ? null : new TaggedValue(18, new InputContentInfoImpl(inputContentInfo));
        // Let the handler try first, falling back to the original implementation.
        if (commitHandler.performCommit(inputContentInfoCompat, flags, opts)) {
            return true;
        }
        // Reached only when the handler declines the content.
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
