package com.norrivio.alasmaulhusna.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.norrivio.alasmaulhusna.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.detail.DetailFragment;

import java.util.ArrayList;

import app.core.DatabaseHelper;
import app.core.FavoritesDatabase;
import app.core.NameReadStore;
import app.core.TypedHolder;

import adapter.NameListAdapter;

import model.NameEntry;

import app.ui.handlers.ClearReadNamesListener;
import app.ui.handlers.FontSizeListener;
import app.ui.handlers.PagerSelectListener;

import util.ActivityUtils;

/**
 * Pager of names with favourite toggling, read tracking and a font-size side sheet. The names list
 * is shared through the TypedHolder instance, so removing an entry here also changes the list
 * other screens read from it.
 */
public class DetailedViewActivity extends AppCompatActivity {
    public DrawerLayout drawerLayout;
    public TypedHolder dataStore;
    public int nameId;
    public ViewPager2 viewPager;
    public FavoritesDatabase dbHelper;
    public boolean isFavourite = false; // Initialize as false
    public ActionBarDrawerToggle drawerToggle;
    public NavigationView navigationView;
    public SeekBar fontSizeSeekBar;
    public TextView fontSizeStatus;
    public ArrayList names;
    public TabLayout tabLayout;
    public int currentPosition;
    public Menu optionsMenu;

    /**
     * The icon shows as favourite whenever the screen was opened from Favourites, regardless of
     * the argument, because every name listed there is a favourite. Does nothing until the options
     * menu has been created.
     */
    public void updateFavouriteIcon(Boolean isFavourite) {
        if (optionsMenu == null) return;
        boolean fromFavourites = getIntent().getBooleanExtra("fromFavourites", false);
        MenuItem favoriteItem = optionsMenu.findItem(R.id.action_favorite);
        if (fromFavourites || isFavourite) {
            favoriteItem.setIcon(R.drawable.ic_baseline_favorite_24_red);
        } else {
            favoriteItem.setIcon(R.drawable.ic_baseline_favorite_border_24);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed_view);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Detailed View");
        }
        viewPager = findViewById(R.id.viewPagerDetailA);
        tabLayout = findViewById(R.id.tabLayout); // Ensure this ID matches the one in your XML layout
        dbHelper = new FavoritesDatabase(this.getApplicationContext());

        TypedHolder dataStore = TypedHolder.obtainSharedInstance();
        // Starts from the holder's second slot; it is rebuilt from the database only when this is
        // null and no -1 sentinel is stored.
        this.names = (ArrayList) dataStore.secondary;

        if (getIntent().getBooleanExtra("fromFavourites", false)) { // Check if it's from favourites
            ActivityUtils.registerActivity(this, Favourites.class);
            if (actionBar != null) actionBar.setTitle("Favourites");
        } else { // If it's not from favourites
            ActivityUtils.registerActivity(this, DetailedViewActivity.class);
            if (actionBar != null) actionBar.setTitle("Al Asma ul Husna");
        }


        // Get the idfromsharedpref from SharedPreferences using default value 3
        SharedPreferences sharedPreferences = getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
        // A stored -1 means the name id comes from the intent's "qid" extra; any other value,
        // including the default 3, is used directly as the id.
        int idFromSharedPref = sharedPreferences.getInt("idfromsharedpref", 3);

        // If idfromsharedpref is -1, take the name id from the qid of the intent
        if (idFromSharedPref == -1) {
            nameId = getIntent().getIntExtra("qid", 0); // Default to 0 if not found
        } else {
            // idfromsharedpref is not -1, use it as the name id
            nameId = idFromSharedPref;

            // If dataStore.second is null, create the list from the database
            if (names == null) {
                // This local list shadows the field; the field is only reassigned once the query
                // finishes without an exception.
                ArrayList<NameEntry> names = new ArrayList<>();

                // Create a DatabaseHelper instance
                DatabaseHelper databaseHelper = new DatabaseHelper(this);
                // The bundled database must be copied from assets and opened before the readable
                // handle is taken, or the query has no table to read.
                databaseHelper.copyDatabaseFromAssets();
                databaseHelper.openDatabase();

                // Get the database instance
                SQLiteDatabase db = databaseHelper.getReadableDatabase();

                // Query the database to populate the list of names
                try (Cursor cursor = db.rawQuery("SELECT * FROM namesfinal", null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        // Serial numbers are 1-based row order, not the stored id, so the third
                        // row gets 3 whatever its id is.
                        int serialNumber = 1;
                        do {
                            NameEntry name = new NameEntry();
                            name.id = cursor.getInt(0);
                            name.arabicName = cursor.getString(1);
                            name.englishTransliteration = cursor.getString(2);
                            name.englishTranslation = cursor.getString(3);
                            name.gujaratiTransliteration = cursor.getString(4);
                            name.gujaratiTranslation = cursor.getString(5);
                            name.serialNumber = serialNumber++;
                            name.extraInfo = cursor.getString(6);
                            name.benefits = cursor.getString(7);
                            name.additionalInfo = cursor.getString(8);
                            name.description = cursor.getString(9);
                            names.add(name);
                        } while (cursor.moveToNext());
                    } else {
                        // Log or handle case where no data is found
                        Log.e("Database", "No data found in the database");
                    }
                    // The built list is stored in the first slot, while the null check above reads
                    // the second slot.
                    dataStore.primary = names;
                    this.names = (ArrayList) dataStore.primary;
                } catch (Exception e) {
                    // Handle the error
                    Log.e("Database", "Error querying the database", e); // Log the exception
                } finally {
                    db.close();
                }
            }
        }

        // Find the index of the object with id = nameId
        int currentPosition = 0; // Default position
        // If no entry matches nameId, the pager opens at position 0.
        if (names != null) {
            for (int i = 0; i < names.size(); i++) {
                if (((NameEntry) names.get(i)).id == nameId) {
                    currentPosition = i;
                    break;
                }
            }
        }

        this.currentPosition = currentPosition;

        NameListAdapter adapter = new NameListAdapter(this, names);
        viewPager.setAdapter(adapter);

        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
                tabLayout,
                viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, int position) {
                        // Set the Arabic name as the tab title
                        if (position < names.size()) {
                            NameEntry name = (NameEntry) names.get(position);
                            tab.setText(name.arabicName); // Arabic name
                        }
                    }
                }
        );
        tabLayoutMediator.attach();

        viewPager.setCurrentItem(currentPosition);

        // Use the id of the name at the current position for marking the name as read
        if (names != null && currentPosition >= 0 && currentPosition < names.size()) {
            // nameId is replaced by the id actually shown, so an unmatched id is never marked read
            // or checked as a favourite.
            nameId = ((NameEntry) names.get(currentPosition)).id;
        }
        markNameRead(nameId);

        // Mark the name as read when its page is selected
        // The favourite icon and the font size follow the page selected
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (names != null && position >= 0 && position < names.size()) {
                    int nameIdToMark = ((NameEntry) names.get(position)).id;
                    markNameRead(nameIdToMark);
                    updateFavouriteIcon(dbHelper.isFavorite(nameIdToMark));
                }
                refreshCurrentFragment();
            }
        });

        // Set a TabSelectedListener to update ViewPager when a Tab is clicked
        tabLayout.addOnTabSelectedListener(new PagerSelectListener(this));

        // Read before the menu exists; onCreateOptionsMenu applies it once the icon can be set.
        isFavourite = dbHelper.isFavorite(nameId);

        // Initialize DataStore
        TypedHolder sharedDataStore;
        // Lazily creates the shared holder under a class lock so concurrent callers share one
        // instance.
        synchronized (TypedHolder.class) {
            if (TypedHolder.instance == null) {
                TypedHolder.instance = new TypedHolder(getApplicationContext());
            }
            sharedDataStore = TypedHolder.instance;
        }
        this.dataStore = sharedDataStore;


        // Initialize DrawerLayout and NavigationView
        drawerLayout = findViewById(R.id.drawer_layout);
        // Locked closed so the drawer opens only through the menu action, not by swiping.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        navigationView = findViewById(R.id.nav_view);

        // Setup ActionBarDrawerToggle to handle state and interactions
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);

        drawerToggle.syncState();

        navigationView.setNavigationItemSelectedListener(menuItem -> {
            drawerLayout.closeDrawer(GravityCompat.END);
            return true;
        });

        ActionBar actionBar2 = getSupportActionBar();
        assert actionBar2 != null;
        actionBar2.setDisplayHomeAsUpEnabled(false);

        // Initialize the SeekBar and TextView for font size
        fontSizeSeekBar = navigationView.getHeaderView(0).findViewById(R.id.seekBarFontSizeSideSheet);
        fontSizeStatus = navigationView.getHeaderView(0).findViewById(R.id.tvFontSizeSeekingStatus);

        // Default font size when none is saved
        int minFontSize = 0;

        // Set the initial progress based on dataStore value
        int initialFontSize = ((SharedPreferences) this.dataStore.primary).getInt("FontSize", minFontSize);

        // Both reads use the same key, so this equals initialFontSize; 0 is used when nothing is
        // saved.
        int savedFontSize = ((SharedPreferences) this.dataStore.primary).getInt("FontSize", initialFontSize);
        fontSizeSeekBar.setProgress(savedFontSize);
        fontSizeStatus.setText(String.valueOf(savedFontSize));

        fontSizeSeekBar.setOnSeekBarChangeListener(new FontSizeListener(this));

        // Ensure the button is correctly referenced
        Button sideSheetClear = navigationView.getHeaderView(0).findViewById(R.id.btnsideSheetClearNames);

        sideSheetClear.setOnClickListener(v -> {
            new AlertDialog.Builder(this, R.style.CustomAlertDialogTheme)
                    .setTitle("Clear Read Names")
                    .setMessage("Are you sure you want to mark all names as unread?")
                    .setPositiveButton("Yes", new ClearReadNamesListener(this, 1))
                    .setNegativeButton("No", new ClearReadNamesListener(this, 0))
                    .show();
        });
    }


    @Override
    public void onBackPressed() {
        // Start the MainActivity
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity instead of stacking a new
        // copy; super is never called, so this screen is dropped only through the cleared stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.favourite_share_menu, menu);
        optionsMenu = menu;

        // Set initial icon state
        updateFavouriteIcon(this.isFavourite);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_share) {
            // Get the current position of the ViewPager
            int currentPosition = viewPager.getCurrentItem();
            String toastText = "Invalid position in the dataset";
            String shareCombinedData;

            // Ensure the position is valid
            if (currentPosition < 0 || currentPosition >= names.size()) {
                Toast.makeText(this, toastText, Toast.LENGTH_SHORT).show();
                return true;
            }

            // Get the name object at the current position
            NameEntry currentName = (NameEntry) names.get(currentPosition);

            String description = currentName.description;
            String benefits = currentName.benefits;

            // Combine the texts
            shareCombinedData = "Benefits: " + benefits + "\nArabic Name: " + currentName.arabicName + "\nEnglish Translation: " + currentName.englishTranslation + "\nEnglish Transliteration: " + currentName.englishTransliteration + "\nGujarati Translation: " +  currentName.gujaratiTranslation  + "\nGujarati Transliteration: " + currentName.gujaratiTransliteration + "\n\n" + description + "\n\nShared via *Al Asma ul Husna App*\n\n\nDownload it here: https://play.google.com/store/apps/details?id=" + getPackageName();

            // Create the Intent with the combined shareData
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareCombinedData);

            // Ensure there's an app available to handle the intent
            if (shareIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            } else {
                toastText = "No apps available to share";
                Toast.makeText(this, toastText, Toast.LENGTH_SHORT).show();
            }

            return true;
        } if (id == R.id.action_favorite) {
            // Nothing left to toggle once every name has been removed
            if (names.isEmpty()) {
                return true;
            }
            NameEntry currentName = (NameEntry) names.get(viewPager.getCurrentItem());
            int currentNameId = currentName.id;
            boolean isCurrentlyFavorite = dbHelper.isFavorite(currentNameId);
            if (isCurrentlyFavorite) {
                boolean success = dbHelper.deleteFavourite(currentNameId);
                if (success) {
                    boolean fromFavourites = getIntent().getBooleanExtra("fromFavourites", false);

                    // Only opened from Favourites does removal also drop the page, since that list
                    // holds favourites only.
                    if (fromFavourites) {
                        // Get the current position
                        int currentPosition = viewPager.getCurrentItem();

                        // Remove only the deleted element from the dataset
                        names.remove(currentPosition);

                        // Notify the adapter that the data set has changed
                        viewPager.getAdapter().notifyDataSetChanged();

                        // Update the TabLayout with the remaining items
                        tabLayout.removeAllTabs();
                        // Tabs are rebuilt by hand, in addition to the attached mediator, so their
                        // titles match the shortened list.
                        for (Object nameObj : names) {
                            NameEntry name = (NameEntry) nameObj;
                            TabLayout.Tab tab = tabLayout.newTab();
                            String tabTitle = name.arabicName; // Arabic name is used for the tab title
                            tab.setText(tabTitle);
                            tabLayout.addTab(tab);
                        }

                        // Check if there are elements left
                        if (!names.isEmpty()) {
                            // Adjust the position after deletion
                            int newPosition = (currentPosition >= names.size()) ? names.size() - 1 : currentPosition;

                            // Set new adapter for the view pager
                            NameListAdapter adapter = new NameListAdapter(this, names);
                            viewPager.setAdapter(adapter);

                            viewPager.setCurrentItem(newPosition);
                        }
                    }
                } else {
                    // Handle the case where the deletion fails
                    Snackbar.make(findViewById(android.R.id.content), "Error Deleting", Snackbar.LENGTH_SHORT).show();

                }
            } else { // If the name is not in favorites, add it
                dbHelper.addFavourite((NameEntry) names.get(viewPager.getCurrentItem()));
            }
            // The icon shows the stored state, so a failed delete leaves it marked.
            updateFavouriteIcon(dbHelper.isFavorite(currentNameId));
            // Refresh the fragment after toggling favorite status
            int currentPage = viewPager.getCurrentItem();
            viewPager.setCurrentItem(currentPage);

            return true;
        } if (id == R.id.action_drawer) {
            boolean isDrawerOpen = drawerLayout.isDrawerOpen(GravityCompat.END);

            if (isDrawerOpen) {
                drawerLayout.closeDrawer(GravityCompat.END);
            } else {
                drawerLayout.openDrawer(GravityCompat.END);
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void refreshCurrentFragment() {
        // Get the current fragment using the position (ViewPager2 uses "f" prefix)
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag("f" + viewPager.getCurrentItem());

        if (currentFragment instanceof DetailFragment) {
            DetailFragment detailFragment = (DetailFragment) currentFragment;
            detailFragment.applyFontSize();
        }
    }

    /**
     * Records a name as read; once 99 distinct names are read, the set is cleared so the cycle
     * starts over.
     */
    public void markNameRead(int nameId) {
        NameReadStore readStore = NameReadStore.getInstance(this);

        // Check if the name is already read
        if (!readStore.getReadNames().contains(nameId)) {
            readStore.markNameRead(nameId);
        } else {
            Log.d("NameReadUtils", "Name ID " + nameId + " already read");
        }

        // Check if all names have been read
        if (readStore.getReadNames().size() == 99) {
            // Clear the read names
            ((SharedPreferences.Editor) readStore.secondary).remove("read_names").apply(); // Remove old data
            readStore.notifyAdapter();

            // Notify the user
            Toast.makeText(this, "All names have been read.", Toast.LENGTH_SHORT).show();
        }
    }

}
