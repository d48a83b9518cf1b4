/*
 * Runs the choices of a sort bottom sheet. Mode 0 restores displayedNames, modes 1 and 2 sort
 * allNames in place by name ascending or descending, and any other mode puts unread names before
 * read ones. Every branch copies its result into the adapter's filteredItems, notifies the
 * adapter, scrolls the list to the top and dismisses the sheet. allNames is a shared list that
 * gets sorted or overwritten here, so every other user of it sees the new order; displayedNames is
 * only read.
 */
package app.ui.handlers;

import android.view.View;

import com.norrivio.alasmaulhusna.activities.MainActivity;

import androidx.appcompat.app.AppCompatDialog;
import app.core.NameReadStore;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import adapter.NamesAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/// Handles sort dialog interactions: original order, ascending/descending sort, read-state ordering
public final class FilterSortClickListener implements View.OnClickListener {

    public final int mode;
    public final MainActivity activity;
    public final BottomSheetDialog dialog;

    public FilterSortClickListener(MainActivity activity, BottomSheetDialog sortDialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = sortDialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        AppCompatDialog dialog = this.dialog;
        MainActivity activity = this.activity;
        
        switch (mode) {
            case 0:
                // Show the original list again
                NamesAdapter adapter = activity.adapter;
                // displayedNames is never sorted in this class, so it keeps the order that this
                // branch brings back.
                ArrayList defaultOrder = (ArrayList) activity.displayedNames;
                ArrayList shownNames = adapter.filteredItems;
                shownNames.clear();
                // The list is refilled in place rather than swapped for a new one, so the
                // adapter's own reference sees the new contents.
                shownNames.addAll(defaultOrder);
                // Re-renders the list after filteredItems has been replaced in place.
                adapter.notifyDataSetChanged();
                // Scrolling to 0 after the refill shows the first item of the new order instead of
                // keeping the old offset.
                activity.namesRecyclerView.scrollToPosition(0);
                dialog.dismiss();
                return;
            case 1:
                // Sort ascending by transliteration then repopulate the RecyclerView
                Collections.sort(activity.allNames, new NameSortComparator(activity, 0));
                NamesAdapter adapterAToZ = activity.adapter;
                ArrayList aToZ = (ArrayList) activity.allNames;
                ArrayList shownAToZ = adapterAToZ.filteredItems;
                shownAToZ.clear();
                shownAToZ.addAll(aToZ);
                adapterAToZ.notifyDataSetChanged();
                activity.namesRecyclerView.scrollToPosition(0);
                dialog.dismiss();
                return;
            case 2:
                // Sort descending by transliteration then repopulate the RecyclerView
                Collections.sort(activity.allNames, new NameSortComparator(activity, 1));
                NamesAdapter adapterZToA = activity.adapter;
                ArrayList zToA = (ArrayList) activity.allNames;
                ArrayList shownZToA = adapterZToA.filteredItems;
                shownZToA.clear();
                shownZToA.addAll(zToA);
                adapterZToA.notifyDataSetChanged();
                activity.namesRecyclerView.scrollToPosition(0);
                dialog.dismiss();
                return;
            default:
                // Reorder the list so unread names come first and read names last, with their original relative order preserved
                // Read state is keyed by NameEntry.serialNumber, the same field SetMembershipComparator
                // looks up.
                HashSet readNames = NameReadStore.getInstance(activity).getReadNames();
                // A copy of displayedNames is sorted, so this order always starts from
                // displayedNames and not from whatever sort allNames last received.
                ArrayList reorderedList = new ArrayList();
                reorderedList.addAll(activity.displayedNames);
                // Collections.sort is stable, and the comparator returns 0 for two names with the
                // same read state, so each group keeps its displayedNames order. For example,
                // unread 3, read 1, unread 5 becomes 3, 5, 1.
                Collections.sort(reorderedList, new SetMembershipComparator(readNames));
                // allNames is overwritten with the new order, so a later ascending or descending
                // choice sorts this reordered list.
                activity.allNames.clear();
                activity.allNames.addAll(reorderedList);
                NamesAdapter namesAdapter = activity.adapter;
                ArrayList unreadFirst = (ArrayList) activity.allNames;
                ArrayList shownUnreadFirst = namesAdapter.filteredItems;
                shownUnreadFirst.clear();
                shownUnreadFirst.addAll(unreadFirst);
                namesAdapter.notifyDataSetChanged();
                activity.namesRecyclerView.scrollToPosition(0);
                dialog.dismiss();
                return;
        }
    }
}
