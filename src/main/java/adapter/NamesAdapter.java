/*
 * Lists the names in a RecyclerView and supports filtering by keeping a separate filteredItems
 * list, which every bind and count reads from. A row shows a read marker when the name's id is in
 * NameReadStore's read set. Each row gets a type 1 ItemClickListener that opens the detail view.
 * Filtering is delegated to a NameFilter built around this adapter.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.core.NameReadStore;
import app.core.TypedHolder;

import com.norrivio.alasmaulhusna.R;

import model.NameEntry;
import model.NameViewHolder;

import filter.NameFilter;

import java.util.ArrayList;
import java.util.Set;

public final class NamesAdapter extends RecyclerView.Adapter implements Filterable {

    public final Context context;
    public final ArrayList items;
    /**
     * Final, so the list published to TypedHolder stays the same object the adapter counts and
     * binds from.
     */
    public final ArrayList filteredItems;


    public NamesAdapter(Context context, ArrayList items) {

        this.context = context;
        this.items = items;
        this.filteredItems = new ArrayList<>(items); // Initialize filteredItems with the same data as items
        TypedHolder.obtainSharedInstance().secondary = filteredItems;

    }

    @Override
    public final int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        NameViewHolder nameViewHolder = (NameViewHolder)holder;
        NameEntry item = ((NameEntry)filteredItems.get(position));
        nameViewHolder.numberView.setText(String.valueOf(item.serialNumber));
        nameViewHolder.arabicNameView.setText(String.valueOf(item.arabicName));
        nameViewHolder.transliterationView.setText(String.valueOf(item.englishTransliteration));
        nameViewHolder.meaningView.setText(String.valueOf(item.gujaratiTransliteration));
        nameViewHolder.explanationView.setText(String.valueOf(item.gujaratiTranslation));


        // The read set is fetched on every bind, so a name marked read elsewhere shows its marker
        // once the row is bound again.
        Set readNameIds = NameReadStore.getInstance(context).getReadNames();
        boolean isRead = readNameIds.contains(item.id);
        nameViewHolder.readMarker.setVisibility(isRead ? View.VISIBLE : View.GONE);

        nameViewHolder.itemView.setOnClickListener(new ItemClickListener(this,position, item,1));


    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.nameslistview, parent, false);
        return new NameViewHolder(view);
    }

    @Override
    public final Filter getFilter() {
        // A new NameFilter is created on each call.
        return new NameFilter(this, 0);
    }

}
