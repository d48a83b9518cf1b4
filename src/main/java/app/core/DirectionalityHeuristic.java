package app.core;

import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

import cardshadow.RoundRectBackground;
import cardshadow.ShadowMath;

import hooks.InstanceHook;

import textdir.DirectionAlgorithm;
import textdir.DirectionHeuristic;
import textdir.DirectionHeuristics;

public final class DirectionalityHeuristic implements InstanceHook, DirectionAlgorithm {
    public static final DirectionalityHeuristic anyStrongLtr = new DirectionalityHeuristic();
    public static final DirectionalityHeuristic anyStrongRtl = new DirectionalityHeuristic();
    public static DirectionalityHeuristic defaultInstance = null;
    public static final DirectionalityHeuristic firstStrongLtr = new DirectionalityHeuristic();
    public static final DirectionalityHeuristic firstStrongRtl = new DirectionalityHeuristic();
    public static final DirectionalityHeuristic localeHeuristic = new DirectionalityHeuristic();

    @Override
    public final int checkDirection(CharSequence charSequence, int i) {
        int i2 = i + 0;
        int i3 = 2;
        // Stops at the first character with a strong direction
        for (int i4 = 0; i4 < i2 && i3 == 2; i4++) {
            byte directionality = Character.getDirectionality(charSequence.charAt(i4));
            DirectionHeuristic heuristic = DirectionHeuristics.defaultHeuristic;
            // Types 1 and 2, and embeddings 16 and 17, give 0; type 0 and embeddings 14 and 15
            // give 1.
            if (directionality == 0) {
                i3 = 1;
            } else if (!(directionality == 1 || directionality == 2)) {
                switch (directionality) {
                    case 14:
                    case 15:
                        i3 = 1;
                        continue;
                    case 16:
                    case 17:
                        i3 = 0;
                        continue;
                }
            } else {
                i3 = 0;
            }
            if (i3 != 2) {
                return i3;
            }
        }
        return i3;
    }

    public void applyElevation(float f, TypedHolder typedHolder) {
        RoundRectBackground background = (RoundRectBackground) ((Drawable) typedHolder.primary);
        boolean useCompatPadding = ((CardView) typedHolder.secondary).getUseCompatPadding();
        boolean preventCornerOverlap = ((CardView) typedHolder.secondary).getPreventCornerOverlap();
        // The background is updated and redrawn only if the padding, compat-padding flag or
        // overlap flag changed.
        if (!(f == background.padding && background.insetForPadding == useCompatPadding && background.insetForRadius == preventCornerOverlap)) {
            background.padding = f;
            background.insetForPadding = useCompatPadding;
            background.insetForRadius = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        if (((CardView) typedHolder.secondary).getUseCompatPadding()) {
            RoundRectBackground background2 = (RoundRectBackground) ((Drawable) typedHolder.primary);
            float f2 = background2.padding;
            float f3 = background2.radius;
            float horizontal;
            if (((CardView) typedHolder.secondary).getPreventCornerOverlap()) {
                // With corner-overlap prevention the inset grows by the part of the radius the
                // corner cuts off, (1 - cornerFactor) * radius.
                horizontal = (float) ((1.0 - ShadowMath.cornerFactor) * f3 + f2);
            } else {
                int mode = ShadowMath.cornerMode;
                horizontal = f2;
            }
            // Rounded up so the shadow is never clipped by a fraction of a pixel.
            int ceil = (int) Math.ceil((double) horizontal);
            boolean preventCornerOverlap2 = ((CardView) typedHolder.secondary).getPreventCornerOverlap();
            // The vertical shadow inset is 1.5 times the horizontal one, e.g. padding 4 gives 6.
            float vertical = f2 * 1.5f;
            int ceil2 = (int) Math.ceil((double) (preventCornerOverlap2 ? (float) ((1.0 - ShadowMath.cornerFactor) * f3 + vertical) : vertical));
            typedHolder.setCardPadding(ceil, ceil2, ceil, ceil2);
            return;
        }
        // Without compat padding the card adds no shadow inset.
        typedHolder.setCardPadding(0, 0, 0, 0);
    }
}
