package app.ui.handlers;

import android.view.View;

import com.norrivio.alasmaulhusna.R;
import com.norrivio.alasmaulhusna.activities.MainActivity;

import app.core.ScrollSpeedScroller;

/// Scrolls the names list to the end that the scroll button's arrow shows
public final class ScrollFabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ScrollFabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A new scroller on every click, built on this activity.
        ScrollSpeedScroller scroller = new ScrollSpeedScroller(activity);
        // ScrollVisibilityListener tags the button with the arrow it shows
        boolean toBottom = Integer.valueOf(R.drawable.baseline_vertical_align_bottom_24).equals(activity.scrollFab.getTag());
        // With 99 names the bottom target is position 98; any other tag, or none, scrolls to
        // position 0.
        scroller.setTargetPosition(toBottom ? activity.adapter.getItemCount() - 1 : 0);
        activity.namesRecyclerView.getLayoutManager().startSmoothScroll(scroller);
    }
}
