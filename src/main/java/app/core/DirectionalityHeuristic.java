/*
 * Works out text direction from the first strongly directional character, and separately pushes a
 * card's elevation padding into its rounded-rectangle background and derives shadow insets from
 * it. checkDirection scans characters with Character.getDirectionality and returns 1 for
 * left-to-right, 0 for right-to-left, and 2 when none of the first count characters is strong.
 * applyElevation reads the background drawable from a TypedHolder's primary slot and the CardView
 * from its secondary slot, so that holder must carry both objects.
 */
package app.core;

import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

import cardshadow.RoundRectBackground;
import cardshadow.ShadowMath;

import hooks.InstanceHook;

import textdir.DirectionAlgorithm;

public final class DirectionalityHeuristic implements InstanceHook, DirectionAlgorithm {
    /**
     * The class has no instance fields, so all five static instances behave identically and differ
     * only in identity.
     */
    public static final DirectionalityHeuristic anyStrongLtr = new DirectionalityHeuristic();
    public static final DirectionalityHeuristic anyStrongRtl = new DirectionalityHeuristic();
    public static DirectionalityHeuristic defaultInstance = null;
    public static final DirectionalityHeuristic firstStrongLtr = new DirectionalityHeuristic();
    public static final DirectionalityHeuristic firstStrongRtl = new DirectionalityHeuristic();
    public static final DirectionalityHeuristic localeHeuristic = new DirectionalityHeuristic();

    @Override
    public final int checkDirection(CharSequence text, int count) {
        // 2 means no strong character has been seen yet, and it also keeps the loop running.
        int result = 2;
        // Stops at the first character with a strong direction
        for (int index = 0; index < count && result == 2; index++) {
            byte directionality = Character.getDirectionality(text.charAt(index));
            // 0 is DIRECTIONALITY_LEFT_TO_RIGHT and maps to 1, while 1 and 2 are the right-to-left
            // classes and map to 0.
            if (directionality == 0) {
                result = 1;
            } else if (!(directionality == 1 || directionality == 2)) {
                switch (directionality) {
                    // 14 and 15 are the left-to-right embedding and override marks, and 16 and 17
                    // the right-to-left ones. Here continue skips the early return, but the loop
                    // condition then ends the scan. Weak and neutral classes leave the result at
                    // 2, so for "12 a" the digits and space are passed over and 'a' returns 1.
                    case 14:
                    case 15:
                        result = 1;
                        continue;
                    case 16:
                    case 17:
                        result = 0;
                        continue;
                }
            } else {
                result = 0;
            }
            if (result != 2) {
                return result;
            }
        }
        return result;
    }

    public void applyElevation(float padding, TypedHolder typedHolder) {
        RoundRectBackground background = (RoundRectBackground) ((Drawable) typedHolder.primary);
        boolean useCompatPadding = ((CardView) typedHolder.secondary).getUseCompatPadding();
        boolean preventCornerOverlap = ((CardView) typedHolder.secondary).getPreventCornerOverlap();
        // Writes the values and redraws only when the padding or either CardView flag has changed.
        if (!(padding == background.padding && background.insetForPadding == useCompatPadding && background.insetForRadius == preventCornerOverlap)) {
            background.padding = padding;
            background.insetForPadding = useCompatPadding;
            background.insetForRadius = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        // With compat padding on, the insets are rounded up from the shadow padding, and the
        // vertical inset uses 1.5 times that padding. For example, padding 4 with corner-overlap
        // prevention off gives horizontal ceil(4)=4 and vertical ceil(6)=6.
        if (((CardView) typedHolder.secondary).getUseCompatPadding()) {
            RoundRectBackground background2 = (RoundRectBackground) ((Drawable) typedHolder.primary);
            float shadowPadding = background2.padding;
            float radius = background2.radius;
            float horizontal;
            if (((CardView) typedHolder.secondary).getPreventCornerOverlap()) {
                // Preventing corner overlap adds (1 - cornerFactor) times the corner radius to the
                // inset.
                horizontal = (float) ((1.0 - ShadowMath.cornerFactor) * radius + shadowPadding);
            } else {
                horizontal = shadowPadding;
            }
            int horizontalInset = (int) Math.ceil((double) horizontal);
            boolean preventCornerOverlap2 = ((CardView) typedHolder.secondary).getPreventCornerOverlap();
            float vertical = shadowPadding * 1.5f;
            int verticalInset = (int) Math.ceil((double) (preventCornerOverlap2 ? (float) ((1.0 - ShadowMath.cornerFactor) * radius + vertical) : vertical));
            typedHolder.setShadowPadding(horizontalInset, verticalInset, horizontalInset, verticalInset);
            return;
        }
        // Without compat padding, zero inset is passed on every side.
        typedHolder.setShadowPadding(0, 0, 0, 0);
    }
}
