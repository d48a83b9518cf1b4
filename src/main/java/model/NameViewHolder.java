/*
 * Finds, once per inflated row, the ids of both row layouts and keeps them in final fields, so
 * binding a row reads fields rather than searching the view tree each time. findViewById returns
 * null for an id absent from the inflated layout, so the first six fields and the favourite six
 * are never both filled. Code that binds a holder must use only the group matching the layout it
 * inflated, or it will dereference null.
 */
package model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrivio.alasmaulhusna.R;

/**
 * Holds the row views of nameslistview (names list) or nameslistview2 (favourites); the views of
 * the other layout stay null.
 */
public class NameViewHolder extends RecyclerView.ViewHolder {
    public final TextView numberView;
    public final TextView arabicNameView;
    public final TextView transliterationView;
    public final TextView meaningView;
    public final TextView explanationView;
    public final ImageView readMarker;
    public final TextView favouriteNumberView;
    public final TextView favouriteArabicNameView;
    public final TextView favouriteTransliterationView;
    public final TextView favouriteMeaningView;
    public final TextView favouriteExplanationView;
    public final ImageView arrowView;

    public NameViewHolder(View view) {
        // The superclass keeps the row view as itemView for RecyclerView.
        super(view);
        numberView = view.findViewById(R.id.tvNumber);
        arabicNameView = view.findViewById(R.id.tvArabicName);
        transliterationView = view.findViewById(R.id.tvTransliteration);
        meaningView = view.findViewById(R.id.tvMeaning);
        explanationView = view.findViewById(R.id.tvExplanation);
        // The list test expects this marker VISIBLE on a row whose name was marked read and GONE
        // on the others.
        readMarker = view.findViewById(R.id.ivReadMarker);
        favouriteNumberView = view.findViewById(R.id.tvFavNumber);
        favouriteArabicNameView = view.findViewById(R.id.tvFavArabicName);
        favouriteTransliterationView = view.findViewById(R.id.tvFavTransliteration);
        favouriteMeaningView = view.findViewById(R.id.tvFavMeaning);
        favouriteExplanationView = view.findViewById(R.id.tvFavExplanation);
        arrowView = view.findViewById(R.id.ivFavArrow);
    }
}
