// Stand-in for a library-internal holder of shared interpolators (as in Material's AnimationUtils).
package animutils;

import android.view.animation.LinearInterpolator;

public final class InterpolatorHolder {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
}
