// Stand-in for AndroidX's Insets under the name the app's insets copies use; hands on to androidx.core.graphics.Insets.
package app.graphics;

import androidx.core.graphics.Insets;

public final class Insets2 {
    public final Insets insets;

    public Insets2(Insets insets) {
        this.insets = insets;
    }

    public static Insets2 combine(Insets2 first, Insets2 second) {
        return new Insets2(Insets.max(first.insets, second.insets));
    }

    public android.graphics.Insets toPlatformInsets() {
        return insets.toPlatformInsets();
    }
}
