// Stand-in for AndroidX's WindowInsetsCompat under the name the app's insets copies use; hands on to it.
package app.insets;

import androidx.core.view.WindowInsetsCompat;

import app.graphics.Insets2;

public class InsetsSnapshot {
    public final WindowInsetsCompat insets;

    public InsetsSnapshot() {
        this(new WindowInsetsCompat((WindowInsetsCompat) null));
    }

    public InsetsSnapshot(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public Insets2 getInsets(int typeMask) {
        return new Insets2(insets.getInsets(typeMask));
    }
}
