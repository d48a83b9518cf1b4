/*
 * Sets the smooth-scroll time per pixel to 20 divided by the screen density in dpi, so at 440 dpi
 * each pixel takes about 0.045 ms.
 */
package app.core;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class ScrollSpeedScroller extends LinearSmoothScroller {
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 20.0f / displayMetrics.densityDpi;
    }

    public ScrollSpeedScroller(Context context) {
        super(context);
    }
}
