/*
 * Opens the detail activity for a tapped row, choosing by type how to read the owning adapter:
 * type 0 treats it as a FavouritesAdapter and any other value as a NamesAdapter. Both branches
 * reset the stored notification id to -1, publish the adapter's list to the shared TypedHolder and
 * pass the row position and the name's id as extras.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.TypedHolder;

import com.norrivio.alasmaulhusna.activities.DetailedViewActivity;

import model.NameEntry;

public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;

    /**
     * Index into the list published to TypedHolder, captured when the row was bound.
     */
    public final int position;
    public final NameEntry item;
    public final int type;
    public ItemClickListener(RecyclerView.Adapter adapter, int position, NameEntry item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (type){
            case 0:
                FavouritesAdapter favouritesAdapter = (FavouritesAdapter) this.adapter;
                Intent intent = new Intent(favouritesAdapter.context, DetailedViewActivity.class);
                // Lets startActivity succeed even when the adapter's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                TypedHolder.obtainSharedInstance().secondary = favouritesAdapter.items;
                // As from the main list, the shown name is the intent's "qid", not an id a notification stored.
                favouritesAdapter.context.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE).edit().putInt("idfromsharedpref", -1).apply();
                intent.putExtra("position", position);
                intent.putExtra("qid", item.id);
                // Only this branch marks the launch as coming from favourites.
                intent.putExtra("fromFavourites", true);
                favouritesAdapter.context.startActivity(intent);
                break;
            default:
                NamesAdapter namesAdapter = (NamesAdapter) this.adapter;
                SharedPreferences pref = namesAdapter.context.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("idfromsharedpref", -1);
                editor.apply();
                Intent detailIntent = new Intent(namesAdapter.context, DetailedViewActivity.class);
                detailIntent.putExtra("position", position);
                detailIntent.putExtra("qid", item.id);
                // filteredItems is published rather than items because the position came from
                // binding filteredItems, so the index matches only that list.
                TypedHolder.obtainSharedInstance().secondary = namesAdapter.filteredItems;
                namesAdapter.context.startActivity(detailIntent);
                break;
        }
    }
}
