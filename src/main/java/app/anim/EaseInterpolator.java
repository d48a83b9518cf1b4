package app.anim;

import motion.BaseInterpolator;

/**
 * Interpolator whose output never falls below 0.4.
 */
public final class EaseInterpolator extends BaseInterpolator {

    // Maps the input linearly so that 0 becomes 0.4 and 1 stays 1
    @Override
    public final float interpolate(float input, float factor) {
        // For example, an input of 0.5 gives 0.7. The factor argument is ignored.
        return 0.4f + input * 0.6f;
    }
}
