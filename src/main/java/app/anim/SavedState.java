/*
 * Carries a Bundle of extra view state through a Parcel together with the superclass's saved
 * state. The bundle is read after the superclass constructor has read its part, which matches
 * writeToParcel writing superState before the bundle.
 */
package app.anim;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import viewstate.SavedStateBase;

public final class SavedState extends SavedStateBase {
    public Bundle state;

    public SavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        state = in.readBundle(loader);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
        dest.writeBundle(state);
    }

    /**
     * A ClassLoaderCreator lets the platform pass in the loader needed to rebuild Parcelables
     * stored inside the bundle; the plain overload passes null instead.
     */
    public static final Parcelable.Creator<SavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<SavedState>() {
                @Override
                public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                    return new SavedState(in, loader);
                }

                @Override
                public SavedState createFromParcel(Parcel in) {
                    return new SavedState(in, null);
                }

                @Override
                public SavedState[] newArray(int size) {
                    return new SavedState[size];
                }
            };
}
