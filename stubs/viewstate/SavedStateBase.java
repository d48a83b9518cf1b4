// Stand-in for androidx.customview's AbsSavedState with its super state as a field (private there); hands on to it.
package viewstate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public abstract class SavedStateBase extends AbsSavedState {
    public final Parcelable superState;

    public SavedStateBase(Parcel in, ClassLoader loader) {
        super(in, loader);
        superState = getSuperState();
    }
}
