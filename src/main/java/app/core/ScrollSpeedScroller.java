package app.core;

import android.util.DisplayMetrics;

import androidx.recyclerview.widget.e0_2;

public final class ScrollSpeedScroller extends e0_2 {
    public final float c(DisplayMetrics displayMetrics) {
        // Time per pixel in ms, so higher-density screens scroll faster; at 160 dpi this gives
        // 0.125.
        return 20.0f / displayMetrics.densityDpi;
    }

    protected ScrollSpeedScroller() {
        super(null);
    }
}
