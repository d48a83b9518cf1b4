/*
 * Reacts to the search action view opening and closing. On collapse it runs the adapter filter
 * with an empty query, hides the chip container, shows the sort spinner, resets every chip's style
 * and rebuilds the options menu. On expand it hides the sort menu item, shows the chips and hides
 * the spinner. Both callbacks return true, so the menu item goes ahead with the change.
 */
package app.ui.handlers;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.norrivio.alasmaulhusna.activities.MainActivity;
import com.google.android.material.chip.Chip;

/// Handles search collapse/expand — reloads full list and toggles chip group
public final class SearchCollapseListener implements MenuItem.OnActionExpandListener {

    public final MainActivity activity;

    public SearchCollapseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        MainActivity mainActivity = this.activity;

        // searchExpanded is set to true on collapse and to false on expand.
        mainActivity.searchExpanded = true;
        mainActivity.adapter.getFilter().filter("");
        mainActivity.chipGroupContainer.setVisibility(View.GONE);
        mainActivity.sortSpinner.setVisibility(View.VISIBLE);

        ViewGroup viewGroup = mainActivity.chipGroup;
        // Restyling every chip clears any selected look left by ChipFilterClickListener.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof Chip) {
                mainActivity.styleChip((Chip) child);
            }
        }

        // Asks the activity to rebuild its options menu after the state changes above.
        mainActivity.invalidateOptionsMenu();
        return true;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        MainActivity mainActivity = this.activity;
        mainActivity.searchExpanded = false;
        mainActivity.sortMenuItem.setVisible(false);
        Log.d("Menu", "Search expanded");
        mainActivity.chipGroupContainer.setVisibility(View.VISIBLE);
        mainActivity.sortSpinner.setVisibility(View.GONE);
        return true;
    }
}
