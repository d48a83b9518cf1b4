// Stand-in for AndroidX's Insets as animation bounds hold them; hands on to androidx.core.graphics.Insets.
package geometry;

import androidx.core.graphics.Insets;

public final class Insets2 {
    public final Insets insets;

    public Insets2(Insets insets) {
        this.insets = insets;
    }

    @Override
    public String toString() {
        return insets.toString();
    }
}
