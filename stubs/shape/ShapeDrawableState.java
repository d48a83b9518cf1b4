// Stand-in for Material's MaterialShapeDrawable state: the interpolation it draws with (1 by default, as there).
package shape;

public final class ShapeDrawableState {
    public float interpolation = 1f;
}
