package app.ui.handlers;

import android.view.View;

/// Hides the scroll button once the list has rested
public final class ScrollFabHideRunnable implements Runnable {
    public final ScrollVisibilityListener listener;

    public ScrollFabHideRunnable(ScrollVisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Reaches the button through the listener's activity; GONE also gives up the button's
        // layout space.
        listener.activity.scrollFab.setVisibility(View.GONE);
    }
}
