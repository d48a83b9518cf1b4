// Stand-in for Material's MaterialShapeDrawable with its state open, as the copied code reads it; hands the interpolation on.
package shape;

import com.google.android.material.shape.MaterialShapeDrawable;

public class OpenShapeDrawable extends MaterialShapeDrawable {
    public final ShapeDrawableState state = new ShapeDrawableState();
    public boolean dirty;

    @Override
    public void invalidateSelf() {
        // A dirty drawable takes the state's interpolation before it redraws.
        if (dirty) {
            dirty = false;
            setInterpolation(state.interpolation);
        }
        super.invalidateSelf();
    }
}
