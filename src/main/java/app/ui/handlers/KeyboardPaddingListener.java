/*
 * Pads the bottom of the names list while the soft keyboard appears to be open, and recomputes
 * this on every global layout pass.
 */
package app.ui.handlers;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.norrivio.alasmaulhusna.activities.MainActivity;

public final class KeyboardPaddingListener implements
        ViewTreeObserver.OnGlobalLayoutListener {

    public final MainActivity activity;

    public final View rootView;

    public KeyboardPaddingListener(
            MainActivity activity,
            View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    @Override
    public final void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = rootView.getHeight();
        int keypadHeight = screenHeight - r.bottom;

        // The keyboard height is the part of the root view below the visible frame, and only a gap
        // over 15% counts. For example, root 2000 with visible bottom 1200 gives 800 > 300, so
        // padding is 880; a gap of 100 resets it to 0.
        if (keypadHeight > screenHeight * 0.15) {
            activity.namesRecyclerView.setPadding(0, 0, 0, keypadHeight + 80);
        } else {
            activity.namesRecyclerView.setPadding(0, 0, 0, 0);
        }
    }
}
