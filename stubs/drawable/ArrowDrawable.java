// Stand-in for the drawer toggle's up-indicator drawable; hands on to AppCompat's DrawerArrowDrawable.
package drawable;

import android.content.Context;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public class ArrowDrawable extends DrawerArrowDrawable {
    public ArrowDrawable(Context context) {
        super(context);
    }
}
