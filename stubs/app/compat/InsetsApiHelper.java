// Stand-in for AndroidX's internal API 30 call helper for WindowInsets.Builder.
package app.compat;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsApiHelper {
    public static void setInsets(WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsets(type, insets);
    }
}
