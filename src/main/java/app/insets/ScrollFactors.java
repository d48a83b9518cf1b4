/*
 * Static helpers that read a ViewConfiguration's scaled vertical and horizontal scroll factors,
 * which turn scroll-wheel motion into pixel distances.
 */
package app.insets;

import android.view.ViewConfiguration;

public abstract class ScrollFactors {

    public static float getVerticalScrollFactor(ViewConfiguration configuration) {
        return configuration.getScaledVerticalScrollFactor();
    }
    public static float getHorizontalScrollFactor(ViewConfiguration configuration) {
        return configuration.getScaledHorizontalScrollFactor();
    }
}
