/*
 * Builds the favourites screen by taking the full name list from the shared TypedHolder's primary
 * slot and keeping each entry whose id appears in the favorites table's original_question_id
 * column. onCreate hands favouriteList to the adapter before filtering, so filterFavourites only
 * has to refill that same list and call notifyDataSetChanged. onResume filters again, so
 * favourites changed on another screen show up when this one returns.
 */
package com.norrivio.alasmaulhusna.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrivio.alasmaulhusna.R;

import java.util.ArrayList;

import app.core.FavoritesDatabase;
import app.core.TypedHolder;

import adapter.FavouritesAdapter;

import model.NameEntry;

import util.ActivityUtils;

public class Favourites extends AppCompatActivity {

    public FavoritesDatabase dbHelper;
    public ArrayList allNames, favouriteList;
    public RecyclerView recyclerView;
    public FavouritesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_favourites);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Favourites");
        }

        recyclerView = findViewById(R.id.rvFavourites);
        favouriteList = new ArrayList();
        dbHelper = new FavoritesDatabase(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        // The adapter holds this exact list object, so later updates must clear and refill it
        // rather than assign a new list, or the RecyclerView keeps showing the old contents.
        adapter = new FavouritesAdapter(getApplicationContext(), favouriteList);

        recyclerView.setAdapter(adapter);

        ActivityUtils.registerActivity(this, Favourites.class);


        TypedHolder dataStore = TypedHolder.obtainSharedInstance();
        allNames = (ArrayList) dataStore.primary;

        filterFavourites(allNames);
    }

    public void filterFavourites(ArrayList allNames) {
        favouriteList.clear();

        for (Object nameObj : allNames) {
            NameEntry name = (NameEntry) nameObj;
            int nameId = name.id;

            // Look the name up in the favorites table
            boolean isFavourite = false;
            // The whole favorites table is read again for every name, so 99 names mean 99 queries,
            // each scanned until its id matches or the rows run out.
            Cursor cursor = dbHelper.getWritableDatabase().rawQuery("SELECT * FROM favorites", null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    if (nameId == cursor.getInt(cursor.getColumnIndex("original_question_id"))) {
                        isFavourite = true;
                        break;
                    }
                } while (cursor.moveToNext());
            }
            // Closing here runs on every pass, whether the loop broke early on a match or read
            // every row.
            if (cursor != null) {
                cursor.close();
            }

            if (isFavourite) {
                favouriteList.add(name);  // Add favourite name
            }
        }
        adapter.notifyDataSetChanged();  // Update the RecyclerView
    }

    @Override
    public void onBackPressed() {
        // Start the MainActivity
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and drops the
        // activities above it, including this one, instead of stacking a new copy. Super is not
        // called.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        favouriteList.clear();
        filterFavourites(allNames);
    }
}
