/*
 * Supplies ViewPager2 with one DetailFragment page per NameEntry in the given list.
 */
package adapter;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import app.detail.DetailFragment;
import model.NameEntry;

public final class NameListAdapter extends FragmentStateAdapter {
    public final FragmentActivity activity;
    public final ArrayList items;

    public NameListAdapter(FragmentActivity fragmentActivity, ArrayList data) {
        super(fragmentActivity);
        this.items = data;
        this.activity = fragmentActivity;
    }

    @Override
    public final int getItemCount() {
        // A null list means the data never loaded, so each count request shows a short toast and
        // reports zero pages instead of throwing.
        if (items == null) {
            String message = "Couldn't load data from Database";
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return 0;
        }
        return items.size();
    }

    /**
     * One DetailFragment per name, with the name under "model" in its arguments.
     */
    @Override
    public final Fragment createFragment(int position) {
        Bundle args = new Bundle();
        // The cast relies on every element being a NameEntry, which must be Parcelable to be
        // accepted by putParcelable.
        args.putParcelable("model", (NameEntry) items.get(position));
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
