/*
 * Insets builder that sends each setInsets call to the inherited platformBuilder instead of the
 * base class's per-type array.
 */
package app.insets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import app.compat.InsetsApiHelper;

public final class InsetsBuilder30 extends PlatformInsetsBuilder {

    public InsetsBuilder30(WindowInsetsCompat insets) {
        super(insets);
    }

    public InsetsBuilder30() {
    }

    @Override
    public void setInsets(int typeMask, Insets insets) {
        // The mask is converted to the platform's type value and the insets to platform insets
        // before the call.
        int type = InsetsType.toPlatformType(typeMask);
        InsetsApiHelper.setInsets(platformBuilder, type, insets.toPlatformInsets());
    }
}
