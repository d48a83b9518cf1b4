/*
 * Builds a list of the adapter's full items whose combined text contains the query, then swaps
 * that list into the adapter's filteredItems and redraws. Under Android's Filter, performFiltering
 * runs on a worker thread and publishResults on the UI thread, so only the publish step touches
 * the shown list. Each search reads items, never filteredItems, so a new query starts again from
 * every name rather than from the last result.
 */
package filter;

import android.widget.Filter;

import java.util.ArrayList;

import adapter.NamesAdapter;
import model.NameEntry;

/**
 * Filters the adapter's names by a query found in a name, its meanings or its keywords (benefits);
 * an empty query gives back every name.
 */
public final class NameFilter extends Filter {
    public final NamesAdapter adapter;
    public final int mode;

    public NameFilter(NamesAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        // Trimming and lowercasing make " King " and "king" the same query; a null constraint
        // becomes "", and contains("") is true for any text, so every name matches.
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase();
        ArrayList matches = new ArrayList();
        for (Object object : adapter.items) {
            NameEntry name = (NameEntry) object;
            // Fields are joined with single spaces, so a query can also match across the end of
            // one field and the start of the next.
            String text = name.arabicName + " " + name.englishTransliteration + " " + name.englishTranslation + " "
                    + name.gujaratiTransliteration + " " + name.gujaratiTranslation + " " + name.benefits;
            if (text.toLowerCase().contains(query)) {
                matches.add(name);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        // The same list object the adapter binds from is cleared and refilled, then
        // notifyDataSetChanged makes the list redraw every row.
        adapter.filteredItems.clear();
        adapter.filteredItems.addAll((ArrayList) results.values);
        adapter.notifyDataSetChanged();
    }
}
