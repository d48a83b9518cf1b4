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
     * Position captured at bind time; it indexes the list shared through TypedHolder.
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
        // Type 0 expects a FavouritesAdapter and any other value a NamesAdapter; a mismatched
        // adapter makes the cast throw.
        switch (type){
            case 0:
                FavouritesAdapter adapter = (FavouritesAdapter) this.adapter;
                Intent intent = new Intent(adapter.context, DetailedViewActivity.class);
                // Lets the activity start even when the adapter context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The list is shared through the holder rather than the Intent, and must be set
                // before starting, since position indexes into it.
                TypedHolder.obtainSharedInstance().secondary = adapter.items;
                // As from the main list, the shown name is the intent's "qid", not an id a notification stored.
                adapter.context.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE).edit().putInt("idfromsharedpref", -1).apply();
                intent.putExtra("position", position);
                intent.putExtra("qid", item.id);
                intent.putExtra("fromFavourites", true);
                adapter.context.startActivity(intent);
                break;
            default:
                NamesAdapter adapter3 = (NamesAdapter) this.adapter;
                SharedPreferences pref = adapter3.context.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                // Resets the stored id to -1 before opening the detail view from the main list.
                editor.putInt("idfromsharedpref", -1);
                editor.apply();
                Intent intent2 = new Intent(adapter3.context, DetailedViewActivity.class);
                intent2.putExtra("position", position);
                intent2.putExtra("qid", item.id);
                // Shares the filtered list, so position matches the order the user saw.
                TypedHolder.obtainSharedInstance().secondary = adapter3.filteredItems;
                adapter3.context.startActivity(intent2);
                break;
        }
    }
}
