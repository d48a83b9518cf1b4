/*
 * Receives each frame of a ValueAnimator and applies the animated value to one target chosen by
 * mode. Mode 0 expects Integer values and a QuizActivity, and turns each value into a blended
 * colour for the timer progress bar. Mode 2 expects Integer values and a TabLayout, and scrolls it
 * sideways. Mode 1 works on a shape drawable's interpolation value. The target is stored untyped,
 * so the caller must pair each mode with the matching object and value type, or the casts throw
 * ClassCastException.
 */
package app.ui.handlers;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.norrivio.alasmaulhusna.activities.QuizActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import shape.ShapeDrawableState;
import shape.OpenShapeDrawable;

/// Shared ValueAnimator update listener; the mode selects the animated target (quiz progress colour, bottom sheet, tabs, text input)
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final Object target;

    public AnimationUpdateListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int mode = this.mode;
        Object target = this.target;
        
        switch (mode) {
            case 0:
                // The value is cast straight to Integer, so this animator must produce int values,
                // not floats.
                int intValue = (Integer) valueAnimator.getAnimatedValue();
                QuizActivity quizActivity = (QuizActivity) target;
                // This is the same colour helper QuizCountdownTimer calls on every tick, so
                // animated and ticking updates blend the bar colour alike.
                int progressColor = QuizActivity.interpolateProgressColor(quizActivity, intValue);
                quizActivity.timerProgressBar.setProgressTintList(ColorStateList.valueOf(progressColor));
                return;
            case 1:
                // Push the animated value into the sheet's background drawable and redraw it on change
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // BottomSheetBehavior keeps its shape drawable (i) private, with no public getter.
                OpenShapeDrawable drawable = null;
                if (drawable != null) {
                    ShapeDrawableState drawableState = drawable.state;
                    // The drawable is marked dirty and invalidated only when the value changes, so
                    // repeated equal frames cause no redraw.
                    if (drawableState.interpolation != floatValue) {
                        drawableState.interpolation = floatValue;
                        drawable.dirty = true;
                        drawable.invalidateSelf();
                    }
                }
                return;
            case 2:
                // The animated value is an absolute x offset, and y stays 0, so the tabs only
                // scroll sideways.
                int scrollX = (Integer) valueAnimator.getAnimatedValue();
                ((TabLayout) target).scrollTo(scrollX, 0);
                return;
            default:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                return;
        }
    }
}
