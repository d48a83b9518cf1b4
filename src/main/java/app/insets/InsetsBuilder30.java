package app.insets;

import app.compat.InsetsApiHelper;
import app.graphics.Insets2;

/**
 * Builder that writes each inset type straight into the platform builder instead of storing it.
 */
public final class InsetsBuilder30 extends PlatformInsetsBuilder {

    public InsetsBuilder30(InsetsSnapshot insets) {
        super(insets);
    }

    public InsetsBuilder30() {
    }

    @Override
    public void setInsets(int typeMask, Insets2 insets) {
        // The mask is converted to the platform's type bits before it is handed on.
        int type = InsetsType.toPlatformType(typeMask);
        InsetsApiHelper.setInsets(platformBuilder, type, insets.toPlatformInsets());
    }
}
