// Stand-in for AndroidX's InputConnectionCompat.OnCommitContentListener, in the form the app's copy calls.
package listener;

import android.os.Bundle;

import holder.TaggedValue;

public interface CommitContentListener {
    boolean performCommit(TaggedValue inputContentInfo, int flags, Bundle opts);
}
