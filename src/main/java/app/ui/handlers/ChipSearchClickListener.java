/*
 * Undoes a chip filter when clicked. The chip gets its normal style back, the search text field is
 * enabled and focused with the soft keyboard shown, and the adapter's filter runs with an empty
 * query. This reverses the disabled field and the narrowed list that ChipFilterClickListener sets
 * up.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norrivio.alasmaulhusna.R;
import com.norrivio.alasmaulhusna.activities.MainActivity;
import com.google.android.material.chip.Chip;

/// Clears a chip's selected style and returns focus and the keyboard to the search text
public final class ChipSearchClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Chip chip;

    public ChipSearchClickListener(MainActivity activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        mainActivity.styleChip(this.chip);

        View searchText = mainActivity.searchView.findViewById(R.id.search_src_text);
        // ChipFilterClickListener disables this field while a chip filter is active, so it is
        // enabled again before it is given focus.
        searchText.setEnabled(true);
        searchText.requestFocus();

        InputMethodManager inputMethodManager = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // getSystemService may return null, hence the check.
            inputMethodManager.showSoftInput(searchText, InputMethodManager.SHOW_IMPLICIT);
        }

        // SearchCollapseListener makes the same empty-query filter call when search collapses.
        mainActivity.adapter.getFilter().filter("");
    }
}
