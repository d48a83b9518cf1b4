// Stand-in for AppCompat's internal scroll-indicator update of its alert dialog (not public API).
package appcompat;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class ScrollIndicators {
    /** Shows each indicator only while the content can still scroll towards its side. */
    public static void update(NestedScrollView content, View top, View bottom) {
        if (top != null) {
            top.setVisibility(content.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (bottom != null) {
            bottom.setVisibility(content.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
