/*
 * Forwards each frame's animated value to AnimationTarget.applyAnimatedValue, together with the
 * constant given at construction. The animator must produce Float values, or the cast fails.
 */
package app.anim;

import android.animation.ValueAnimator;

public final class ValueAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationTarget target;
    public final float fixedValue;

    public ValueAnimatorListener(AnimationTarget target, float fixedValue) {
        this.target = target;
        this.fixedValue = fixedValue;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float floatValue = (Float) animation.getAnimatedValue();
        target.applyAnimatedValue(floatValue, fixedValue);
    }
}
