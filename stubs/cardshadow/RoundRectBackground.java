// Stand-in for CardView's RoundRectDrawable (package-private in androidx.cardview.widget), with its fields public.
package cardshadow;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class RoundRectBackground extends Drawable {
    public float radius;
    public float padding;
    public boolean insetForPadding;
    public boolean insetForRadius;
    public final RectF boundsF = new RectF();

    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        // Unlike CardView, no integer bounds rect is kept beside boundsF.
        boundsF.set(bounds);
        if (insetForPadding) {
            float cornerInset = insetForRadius ? (float) ((1.0 - ShadowMath.cornerFactor) * radius) : 0f;
            boundsF.inset((float) Math.ceil(padding + cornerInset), (float) Math.ceil(padding * 1.5f + cornerInset));
        }
    }
}
