// Stand-in for AppCompat's internal scroll callback of its alert dialog content (not public API).
package scrolling;

import androidx.core.widget.NestedScrollView;

public interface ScrollChangeCallback {
    void onScrollChanged(NestedScrollView nestedScrollView);
}
