package app.insets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import app.util.BitIndex;

/**
 * Collects insets per type and applies them to the wrapped snapshot through the on-callbacks.
 */
public abstract class InsetsBuilder {

    public final WindowInsetsCompat windowInsets;
    public Insets[] insetsByType;

    public InsetsBuilder() {
        this(new WindowInsetsCompat((WindowInsetsCompat) null));
    }

    /** Creates a builder with the specified insets. */
    public InsetsBuilder(WindowInsetsCompat windowInsets) {
        this.windowInsets = windowInsets;
    }

    public abstract WindowInsetsCompat buildInsets();

    /**
     * Receives the combination of the insets stored for type 1 and type 2, each taken from the
     * wrapped insets when none was stored.
     */
    public abstract void onSystemInsets(@SuppressWarnings("unused") Insets systemInsets);

    /** Receives the insets stored for type 16. */
    public void onSystemGesturesInsets(@SuppressWarnings("unused") Insets systemGesturesInsets) {}

    /** Receives the insets stored for type 64. */
    public void onTappableElementInsets(@SuppressWarnings("unused") Insets tappableElementInsets) {}

    /** Receives the insets stored for type 32. */
    public void onMandatoryInsets(@SuppressWarnings("unused") Insets mandatorySystemGesturesInsets) {}

    public abstract void onInsetsChanged(@SuppressWarnings("unused") Insets insets);

    // Stores the insets under the bit index of every type set in the mask
    public void setInsets(int typeMask, Insets insets) {
        if (insetsByType == null) {
            // Nine slots cover the type bits 1 through 256, one slot per bit index.
            insetsByType = new Insets[9];
        }
        // Walks each single bit from 1 to 256; for a mask of 3, both slot 0 and slot 1 get the
        // same insets.
        for (int i = 1; i <= 256; i = i << 1) {
            if ((typeMask & i) != 0) {
                insetsByType[BitIndex.indexOf(i)] = insets;
            }
        }
    }

    public final void applyInsets() {
        // With nothing ever set, no callback runs at all, not even onSystemInsets.
        if (insetsByType == null) {
            return;
        }
        Insets statusBars =
                insetsByType[BitIndex.indexOf(1)];
        Insets navigationBars =
                insetsByType[BitIndex.indexOf(2)];

        // A type that was never set falls back to the wrapped insets, so the combined value is
        // always complete.
        if (statusBars == null) {
            statusBars = windowInsets.getInsets(1);
        }
        if (navigationBars == null) {
            navigationBars = windowInsets.getInsets(2);
        }
        onSystemInsets(Insets.max(statusBars, navigationBars));

        // Types 16, 32 and 64 are passed on only when set explicitly; they have no fallback.
        Insets systemGestures =
                insetsByType[BitIndex.indexOf(16)];
        if (systemGestures != null) {
            onSystemGesturesInsets(systemGestures);
        }
        Insets mandatory =
                insetsByType[BitIndex.indexOf(32)];
        if (mandatory != null) {
            onMandatoryInsets(mandatory);
        }
        Insets tappable =
                insetsByType[BitIndex.indexOf(64)];
        if (tappable != null) {
            onTappableElementInsets(tappable);
        }
    }
}
