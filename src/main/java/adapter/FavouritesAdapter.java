/*
 * Shows the favourite names in a RecyclerView. Rows are inflated from the nameslistview2 layout,
 * and each NameViewHolder's favourite views are filled from the NameEntry at that position. Each
 * row gets an ItemClickListener of type 0, which opens the detail screen using this adapter's list
 * and the row's position. The poppins font is applied to the row's text when a typeface is
 * obtained.
 */
package adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.res.ResourcesCompat;

import com.norrivio.alasmaulhusna.R;

import model.NameEntry;
import model.NameViewHolder;

import java.util.ArrayList;

public final class FavouritesAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Stored by reference, not copied; every element is cast to NameEntry when bound, so an
     * element of any other type fails there.
     */
    public final ArrayList items;

    public FavouritesAdapter(Context context, ArrayList items) {

        this.context = context;
        this.items = items;


    }

    @Override
    public final int getItemCount() {
        return items.size();

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NameViewHolder nameViewHolder = (NameViewHolder)holder;
        NameEntry item = ((NameEntry) items.get(position));
        nameViewHolder.favouriteNumberView.setText(String.valueOf(item.serialNumber));
        nameViewHolder.favouriteArabicNameView.setText(String.valueOf(item.arabicName));
        nameViewHolder.favouriteTransliterationView.setText(String.valueOf(item.englishTransliteration));
        nameViewHolder.favouriteMeaningView.setText(String.valueOf(item.gujaratiTransliteration));
        nameViewHolder.favouriteExplanationView.setText(String.valueOf(item.gujaratiTranslation));
        nameViewHolder.arrowView.setImageResource(R.drawable.baseline_keyboard_arrow_right_24);
        // The position is fixed when the row is bound, and type 0 makes the listener cast this
        // adapter back to FavouritesAdapter.
        nameViewHolder.itemView.setOnClickListener(new ItemClickListener(this,position, item,0));

        Context viewContext = nameViewHolder.itemView.getContext();
        Typeface typeface;
        // Restricted contexts cannot load resources, so no font is applied.
        if (viewContext.isRestricted()) {
            typeface = null;
        } else {
            typeface = ResourcesCompat.getFont(viewContext, R.font.poppins);
        }

        // The null check also covers getFont yielding no typeface, so the views then keep their
        // default font.
        if (typeface != null) {
            nameViewHolder.favouriteNumberView.setTypeface(typeface);
            nameViewHolder.favouriteArabicNameView.setTypeface(typeface);
            nameViewHolder.favouriteTransliterationView.setTypeface(typeface);
            nameViewHolder.favouriteMeaningView.setTypeface(typeface);
            nameViewHolder.favouriteExplanationView.setTypeface(typeface);

        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's, and with attachToRoot
        // false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.nameslistview2, parent, false);
        return new NameViewHolder(view);

    }
}
