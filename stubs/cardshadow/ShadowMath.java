// Stand-in for the shadow constants of CardView's RoundRectDrawableWithShadow (private there).
package cardshadow;

public final class ShadowMath {
    public static final double cornerFactor = Math.cos(Math.toRadians(45));
}
