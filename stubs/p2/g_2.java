// Stand-in for Material's MaterialShapeDrawable with its state open, as the copied code reads it; hands the interpolation on.
package p2;

import com.google.android.material.shape.MaterialShapeDrawable;

public class g_2 extends MaterialShapeDrawable {
    public final f_2 a = new f_2();
    public boolean e_3;

    @Override
    public void invalidateSelf() {
        // A dirty drawable takes the state's interpolation before it redraws.
        if (e_3) {
            e_3 = false;
            setInterpolation(a.j);
        }
        super.invalidateSelf();
    }
}
