// Stand-in for Material's MaterialShapeDrawable state: the interpolation it draws with (1 by default, as there).
package p2;

public final class f_2 {
    public float j = 1f;
}
