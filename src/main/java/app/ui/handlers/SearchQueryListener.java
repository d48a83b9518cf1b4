/*
 * Sends every query, both while typing and on submit, to the main activity's adapter filter, which
 * narrows the names shown; both callbacks return true so the SearchView treats the event as
 * handled and takes no default action of its own.
 */
package app.ui.handlers;

import androidx.appcompat.widget.SearchView;

import com.norrivio.alasmaulhusna.activities.MainActivity;

/// Filters the names list by the search query as it is typed
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final MainActivity activity;

    public SearchQueryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        activity.adapter.getFilter().filter(query);
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        activity.adapter.getFilter().filter(newText);
        return true;
    }
}
