package input;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * A wrapper for {@link android.view.inputmethod.InputContentInfo} providing backward compatibility.
 */
public interface ContentInfoWrapper {

    ClipDescription getDescription();

    void requestPermission();

    Uri getLinkUri();

    /**
     * Returns the wrapped platform object; callers cast it to InputContentInfo.
     */
    Object unwrap();

    Uri getContentUri();
}
