/*
 * While the RecyclerView scrolls, shows the scroll button and points its icon down or up. When
 * scrolling stops, it posts a ScrollFabHideRunnable to run one second later. The button's tag
 * always carries the same drawable id as its icon, so the current direction can be read from the
 * tag.
 */
package app.ui.handlers;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrivio.alasmaulhusna.R;
import com.norrivio.alasmaulhusna.activities.MainActivity;

/// Handles RecyclerView scroll interactions (updating scroll FAB appearance)
public final class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
    public final MainActivity activity;

    public ScrollVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Schedule a delayed action once scrolling has stopped
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // new Handler() binds to the calling thread's looper. Each stop posts its own
            // runnable, so stopping several times within a second queues several of them.
            new Handler().postDelayed(new ScrollFabHideRunnable(this), 1000);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        MainActivity mainActivity = this.activity;
        // dy > 0 means scrolled down; dy < 0 means scrolled up
        if (dy > 10) {
            // Only a GONE button is made visible here; its icon is set either way.
            if (mainActivity.scrollFab.getVisibility() == View.GONE) {
                mainActivity.scrollFab.setVisibility(View.VISIBLE);
            }
            mainActivity.scrollFab.setImageResource(R.drawable.baseline_vertical_align_bottom_24);
            mainActivity.scrollFab.setTag(R.drawable.baseline_vertical_align_bottom_24);
        } else if (dy < -10) {
            if (mainActivity.scrollFab.getVisibility() == View.GONE) {
                mainActivity.scrollFab.setVisibility(View.VISIBLE);
            }
            mainActivity.scrollFab.setImageResource(R.drawable.baseline_vertical_align_top_24);
            mainActivity.scrollFab.setTag(R.drawable.baseline_vertical_align_top_24);
        }
    }
}
