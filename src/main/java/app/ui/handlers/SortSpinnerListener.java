package app.ui.handlers;

import android.view.View;
import android.widget.AdapterView;

import com.norrivio.alasmaulhusna.activities.MainActivity;

import java.util.ArrayList;
import java.util.Collections;

/// Handles the sort spinner: position 1 default order, 2 A to Z, 3 Z to A
public final class SortSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;

    public SortSpinnerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner reports its first item when it is set up; that call sorts nothing
        if (activity.isInitialSort) {
            activity.isInitialSort = false;
            return;
        }
        // Position 1 shows displayedNames again, without sorting.
        ArrayList sortedNames = activity.displayedNames;
        if (position == 2 || position == 3) {
            // Sorts allNames in place, so later readers of allNames see the new order; the
            // comparator gets 0 for A to Z and 1 for Z to A.
            Collections.sort(activity.allNames, new NameSortComparator(activity, position - 2));
            sortedNames = activity.allNames;
        } else if (position != 1) {
            // Position 0 and any other position leave the list as it is.
            return;
        }
        activity.adapter.filteredItems.clear();
        activity.adapter.filteredItems.addAll(sortedNames);
        activity.adapter.notifyDataSetChanged();
        // Back to the top so the new first name is in view.
        activity.namesRecyclerView.scrollToPosition(0);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
