// Stand-in for AppCompat's ActionBarDrawerToggle.Delegate, taking the arrow drawable stand-in.
package appcompat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import drawable.ArrowDrawable;

public interface DrawerToggleDelegate {
    void setActionBarUpIndicator(ArrowDrawable upDrawable, int contentDescription);

    void setActionBarDescription(int contentDescription);

    Drawable getThemeUpIndicator();

    Context getActionBarThemedContext();

    boolean isNavigationVisible();
}
