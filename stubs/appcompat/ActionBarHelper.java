// Stand-in for AppCompat's internal drawer-toggle helper for the platform action bar (not public API).
package appcompat;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public final class ActionBarHelper {
    public static void setHomeDescription(ActionBar actionBar, int resId) {
        actionBar.setHomeActionContentDescription(resId);
    }

    public static void setHomeIndicator(ActionBar actionBar, Drawable indicator) {
        actionBar.setHomeAsUpIndicator(indicator);
    }
}
