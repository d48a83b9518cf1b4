package app.ui.handlers;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.norrivio.alasmaulhusna.R;
import com.norrivio.alasmaulhusna.activities.MainActivity;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import adapter.NamesAdapter;
import model.NameEntry;

/// Handles filter chip taps — styles the selected chip in accent color and filters the names
public final class ChipFilterClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Chip chip;

    public ChipFilterClickListener(MainActivity activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public final void onClick(View view) {
        // Restyles every chip to the unselected look first, so at most one chip is highlighted at
        // a time.
        int i = 0;
        while (true) {
            MainActivity mainActivity = this.activity;
            if (i >= mainActivity.chipGroup.getChildCount()) {
                break;
            }

            View child = mainActivity.chipGroup.getChildAt(i);
            if (child instanceof Chip) {
                mainActivity.styleChip((Chip) child);
            }
            i++;
        }

        MainActivity mainContext = this.activity;
        
        // Highlight the chip the user just tapped with the selected colour
        int chipSelectedTextColor = mainContext.getResources().getColor(R.color.chipSelectedText);
        Chip selectedChip = this.chip;
        selectedChip.setTextColor(chipSelectedTextColor);
        selectedChip.setChipBackgroundColorResource(R.color.chipSelected);
        selectedChip.setCloseIconTint(ColorStateList.valueOf(mainContext.getResources().getColor(R.color.chipSelectedText)));
        selectedChip.setCloseIconVisible(true);
        // Disable the typed-query EditText while a chip filter is active
        SearchView.SearchAutoComplete searchTextView = mainContext.searchView.findViewById(R.id.search_src_text);
        // The search field stays disabled until ChipSearchClickListener turns it back on.
        searchTextView.setEnabled(false);

        // Keep only names whose filter tags contain this chip's text
        String chipText = ((Chip) view).getText().toString();

        NamesAdapter adapter = mainContext.adapter;
        ArrayList filteredNames = new ArrayList();
        ArrayList adapterNames = adapter.items;
        // Filters from items rather than filteredItems, so switching chips never narrows an
        // already filtered list. Matching is a case-sensitive contains on benefits.
        for (int index = 0; index < adapterNames.size(); index++) {
            if (((NameEntry) adapterNames.get(index)).benefits.contains(chipText)) {
                filteredNames.add((NameEntry) adapterNames.get(index));
            }
        }
        
        ArrayList shownNames = adapter.filteredItems;
        shownNames.clear();
        shownNames.addAll(filteredNames);
        adapter.notifyDataSetChanged();
    }
}
