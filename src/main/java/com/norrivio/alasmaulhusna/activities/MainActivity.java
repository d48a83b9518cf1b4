/*
 * Runs the app's home screen: on creation it opens the bundled SQLite database and loads every row
 * of namesfinal into NameEntry objects. It copies a few fields per row into SharedPreferences and
 * shows the list in a swipeable RecyclerView. Sorting, chip filtering, search, scrolling and
 * keyboard padding are wired to handler objects, and each handler is given this activity instance.
 * It also asks for the notification permission, schedules a daily reminder broadcast, starts an
 * in-app review request and checks for app updates. The update listener is registered in onCreate
 * and onResume and removed in onStop, and the database is closed on destroy.
 */
package com.norrivio.alasmaulhusna.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;

import androidx.core.content.ContextCompat;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import java.util.concurrent.Executor;

import androidx.activity.result.contract.ActivityResultContracts;

import com.norrivio.alasmaulhusna.R;
import com.norrivio.alasmaulhusna.UTILS.AlarmReceiver;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.handlers.ScrollFabClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import app.core.DatabaseHelper;
import app.core.NameReadStore;
import app.core.ReviewFlowListener;
import app.core.SwipeCallback;
import app.core.TypedHolder;

import app.ui.handlers.ChipFilterClickListener;
import app.ui.handlers.ChipSearchClickListener;
import app.ui.handlers.ColoredSpinnerAdapter;
import app.ui.handlers.FilterSortClickListener;
import app.ui.handlers.KeyboardPaddingListener;
import app.ui.handlers.MainUpdateHandler;
import app.ui.handlers.QuitDialogListener;
import app.ui.handlers.ScrollVisibilityListener;
import app.ui.handlers.SearchCollapseListener;
import app.ui.handlers.SearchQueryListener;
import app.ui.handlers.SortSpinnerListener;
import util.ActivityUtils;
import app.ui.handlers.UpdateStatusListener;

import adapter.NamesAdapter;

import model.NameEntry;

import com.google.android.play.core.appupdate.AppUpdateManager;


import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public class MainActivity extends AppCompatActivity {

   public RecyclerView namesRecyclerView;
   /**
    * Starts as a second list holding the same entries as allNames, filled once loading ends.
    */
   public ArrayList<NameEntry> displayedNames;
   public NamesAdapter adapter;
   public SearchView searchView;
   public BottomNavigationView bottomNavigation;
   public Spinner sortSpinner;
   public ImageView scrollFab;
   /**
    * Every row of namesfinal in query order; the adapter and the shared TypedHolder both hold this
    * same list object.
    */
   public ArrayList<NameEntry> allNames;
   public DatabaseHelper dbHelper;
   public ChipGroup chipGroup;
   public ConstraintLayout chipGroupContainer;
   public MenuItem sortMenuItem;
   public AppUpdateManager updateManager;
   public AppUpdateManager appUpdateManager;
   /**
    * A single-entry array; index 0 is used both for the grant check and for the launch in
    * onCreate.
    */
   public final String[] notificationPermissions = {Manifest.permission.POST_NOTIFICATIONS};
   public boolean notificationPermissionGranted = false;
   /**
    * Built as a field initializer, so it is registered while the activity is constructed, before
    * it reaches STARTED, which registerForActivityResult requires.
    */
   public final androidx.activity.result.ActivityResultLauncher<String> permissionLauncher =
           registerForActivityResult(
                   new ActivityResultContracts.RequestPermission(),
                   isGranted -> {
                       // A grant schedules the reminder at once instead of waiting for the next
                       // onCreate.
                       if (isGranted) {
                           notificationPermissionGranted = true;
                           scheduleDailyAlarm(this);
                       } else if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                           // No rationale after a denial means the system will not show the dialog
                           // again, so only the settings screen can change the answer.
                           Log.d("Permission", "Permission denied. Prompting user to enable in settings.");
                           new MainUpdateHandler(this, 0).onActivityResult(false);
                           // Makes onResume check the permission once more when the user comes
                           // back, for example from settings.
                           awaitingPermissionResult = true;
                       } else {
                           // A plain denial without "don't ask again" is only logged; the request
                           // runs again on the next onCreate.
                           Log.d("Permissions", "User denied permission temporarily without 'never ask again'");
                       }
                   });

    public static final int DEFAULT_POSITION = 0;

    /**
     * One instance is kept so that the object unregistered in onStop is the same one registered in
     * onCreate and onResume.
     */
    public final UpdateStatusListener updateListener = new UpdateStatusListener(MainActivity.this);

    public boolean searchExpanded = false;
    public boolean isInitialSort = true;
    /**
     * Set by the permission callback on a permanent denial, then read and cleared in onResume.
     */
    public boolean awaitingPermissionResult = false;

    // This method is called when MainActivity is first created
   @SuppressLint({"NotifyDataSetChanged", "AppCompatCustomView", "WrongThread"})
   @Override
   public final void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_main);

       // Set custom action bar title
       ActionBar actionBar = getSupportActionBar();
       if (actionBar != null) {
           actionBar.setTitle("Al Asma ul Husna");
       }

       // Initialize views
       namesRecyclerView = findViewById(R.id.rvMainNames);
       allNames = new ArrayList<>();
       displayedNames = new ArrayList<>();
       bottomNavigation = findViewById(R.id.bottomNavigationView);
       sortSpinner = findViewById(R.id.dropdown_menu);
       chipGroupContainer = findViewById(R.id.cvChipGroup);
       chipGroup = findViewById(R.id.chipGroup);
       scrollFab = findViewById(R.id.fabScroll);

       ActivityUtils.registerActivity(this, MainActivity.class);

       // Open the local database
       dbHelper = new DatabaseHelper(this);
       dbHelper.copyDatabaseFromAssets();
       // The readable handle below is closed in the finally block once the names are loaded.
       dbHelper.openDatabase();
       SQLiteDatabase db = dbHelper.getReadableDatabase();

       // Open SharedPreferences to store values
       SharedPreferences prefs = getSharedPreferences("MyAppPreferences", MODE_PRIVATE);
       // One editor collects every key from the loop, and a single apply() writes them together.
       SharedPreferences.Editor editor = prefs.edit();

       // Try-with-resources closes the cursor even if reading a row throws; the catch below then
       // logs the error and the list keeps the rows read so far.
       try (Cursor cursor = db.rawQuery("SELECT * FROM namesfinal", null)) {
           // Loop through database and add each name to list
           int i = 1;
           // i counts rows from 1, so with 99 rows the keys run from _1 to _99 and i ends at 100.
           if (cursor != null && cursor.moveToFirst()) {
               do {
                   NameEntry nameItem = new NameEntry();
                   // Columns are read by index, so the namesfinal column order must stay id,
                   // Arabic name, English transliteration, English translation, Gujarati
                   // transliteration, Gujarati translation, then four text columns.
                   nameItem.id = cursor.getInt(0);
                   nameItem.arabicName = cursor.getString(1);
                   nameItem.englishTransliteration = cursor.getString(2);
                   nameItem.englishTranslation = cursor.getString(3);
                   nameItem.gujaratiTransliteration = cursor.getString(4);
                   nameItem.gujaratiTranslation = cursor.getString(5);
                   // The serial number is the row's position in the result, not its id, so it
                   // stays 1 to N even if ids have gaps.
                   nameItem.serialNumber = i;
                   nameItem.extraInfo = cursor.getString(6);
                   nameItem.benefits = cursor.getString(7);
                   nameItem.additionalInfo = cursor.getString(8);
                   nameItem.description = cursor.getString(9);

                   allNames.add(nameItem);

                   // Save minimal info to SharedPreferences
                   String namesKey = "arabicName_" + i;
                   editor.putString(namesKey, cursor.getString(1));

                   String meaningsKey = "englishName_" + i;
                   // The englishName_ key holds column 3, the English translation, not the
                   // transliteration.
                   editor.putString(meaningsKey, cursor.getString(3));

                   String idKey = "id_" + i;
                   editor.putInt(idKey, cursor.getInt(0));
                   i++;

               } while (cursor.moveToNext());
           } else {
               Log.e("MainActivity", "No data found in the database");
           }

           // Keep a copy of all names for filtering
           displayedNames.addAll(allNames);

           // Assigns the reference, so changes to allNames are seen through the holder too.
           TypedHolder.obtainSharedInstance().primary = allNames;

           // Set up RecyclerView to show names
           namesRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
           // The adapter is given allNames, not displayedNames.
           adapter = new NamesAdapter(this, allNames);
           namesRecyclerView.setAdapter(adapter);

           // The swipe callback gets the adapter so swipe actions can act on its items.
           SwipeCallback swipeCallback = new SwipeCallback(adapter);
           ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);

           // After inserting names, save the total
           editor.putInt("totalCount", i - 1);
           // totalCount was set to i - 1 just above, which is the number of rows read, or 0 when
           // the table is empty.
           editor.apply();

           // Attach the swipe functionality to the RecyclerView
           itemTouchHelper.attachToRecyclerView(namesRecyclerView);

       } catch (Exception e) {
           Log.e("MainActivity", "Error querying the database", e);
       } finally {
           // Runs whether loading worked or not; dbHelper.database is closed separately in
           // onDestroy.
           db.close();
       }

       // Listen for keyboard showing/hiding so we can adjust padding
       final View rootView = findViewById(android.R.id.content);
       // The listener is given the root content view, whose layout changes as the keyboard opens
       // and closes.
       rootView.getViewTreeObserver().addOnGlobalLayoutListener(
               new KeyboardPaddingListener(this, rootView)
       );

       // Add animations for list when items change
       namesRecyclerView.setItemAnimator(new DefaultItemAnimator());

       // Listen for list scrolling
       namesRecyclerView.addOnScrollListener(new ScrollVisibilityListener(this));

       ArrayList<String> sortOrder = new ArrayList<>();
       // Index 0 is the "Sort" heading, so the real options sit at positions 1 to 3.
       sortOrder.add("Sort");
       sortOrder.add("Default");
       sortOrder.add("A to Z");
       sortOrder.add("Z to A");

       ArrayAdapter<String> spinnerAdapter = new ColoredSpinnerAdapter(this, sortOrder);
       spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
       sortSpinner.setAdapter(spinnerAdapter);

       // Listen for user selecting a sort option
       sortSpinner.setOnItemSelectedListener(new SortSpinnerListener(this));

       // Add some chips for filtering by category
       List<String> chipLabels = Arrays.asList("Blessings", "Family", "Memory", "Protection", "Repentance", "Respect", "Spirituality", "Sustenance", "Wellbeing");
       // Copied into an ArrayList because Arrays.asList returns a fixed-size list.
       ArrayList<String> mutableChipLabels = new ArrayList<>(chipLabels);
       for (String text : mutableChipLabels) {
           Chip chip = new Chip(this, null);
           chip.setText(text);
           // Runs before addView, so each chip is shown already styled with its close icon hidden.
           styleChip(chip); // Custom styling
           chipGroup.addView(chip);

           // When a chip is clicked, filter the list by search
           chip.setOnClickListener(new ChipFilterClickListener(this, chip));
       }

       // Add remove (close icon) listener for each chip
       for (int i = 0; i < chipGroup.getChildCount(); i++) {
           // A second pass over the group sets the close-icon listener on each child that is a
           // Chip; other kinds of child views are skipped.
           View childView = chipGroup.getChildAt(i);

           if (childView instanceof Chip) {
               Chip chip = (Chip) childView;
               chip.setOnCloseIconClickListener(new ChipSearchClickListener(this, chip)
               );
           }
       }

       // notificationPermissionGranted starts false, so at creation this branch runs: an existing
       // grant schedules the reminder, otherwise the launcher asks and its callback handles the
       // answer.
       if (!notificationPermissionGranted) {
           if (ContextCompat.checkSelfPermission(this, notificationPermissions[0]) == PackageManager.PERMISSION_GRANTED) {
               notificationPermissionGranted = true;
               scheduleDailyAlarm(this);
           } else {
               // Both branches only log; the request is launched either way.
               if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                   Log.d("Permissions", "Inside else first time don' allow");
               } else {
                   Log.d("Permission", "inside else 2nd time don't allow");
               }
               permissionLauncher.launch(notificationPermissions[0]);
           }
       } else if (notificationPermissionGranted) {
           scheduleDailyAlarm(this);
       }

       // The handler receives this activity, from which it can reach the list and its layout
       // manager.
       scrollFab.setOnClickListener(new ScrollFabClickListener(this));

       // Shares the adapter through the NameReadStore singleton so code outside this activity can
       // reach it.
       NameReadStore.getInstance(this).tertiary = adapter;

       Log.d("Review Dialog", "showReviewDialog called");
       Context context = getApplicationContext();
       // getApplicationContext can in principle return null, so the activity itself is used as a
       // fallback context.
       if (context == null) {
           context = this; // Use the MainActivity as a fallback
       }
       ReviewManager reviewManager = ReviewManagerFactory.create(context);

       // Request a ReviewInfo object, or fail when the Play Store service is unavailable
       Task request;
       // Without the Play Store the review service cannot be reached. The request then
       // ends at once as a failed task, so the listener below still runs.
       request = reviewManager.requestReviewFlow();
       // Attach a listener to be notified when the request completes
       request.addOnCompleteListener(new ReviewFlowListener(this, reviewManager));

       // Two separate manager instances are created; the install listener is registered only on
       // appUpdateManager, but onStop unregisters from both.
       updateManager = AppUpdateManagerFactory.create(this);
       appUpdateManager = AppUpdateManagerFactory.create(this);

       Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

       // Runs both callbacks on the main thread so they can touch views.
       Executor mainExecutor = TaskExecutors.MAIN_THREAD;
       // Mode 2 handles a successful update-info lookup and mode 3 a failed one.
       appUpdateInfoTask.addOnSuccessListener(mainExecutor, new MainUpdateHandler(this, 2));
       appUpdateInfoTask.addOnFailureListener(mainExecutor, new MainUpdateHandler(this, 3));


       // Local copies shadow the fields and point to the same objects.
       AppUpdateManager appUpdateManager = this.appUpdateManager;
       UpdateStatusListener updateListener = this.updateListener;
       // Register the update status listener
       // Registration refuses a null listener and throws before anything is added.
       appUpdateManager.registerListener(updateListener);


       // Runs whatever the permission outcome was. The PendingIntent uses the same request code
       // and an equal Intent, so each call replaces the earlier alarm instead of adding another.
       scheduleDailyAlarm(this);
   }

    // Inflate the action bar menu with the search and sort items
    @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
       // Must run before the lookups below, which find items in the inflated menu_main.
       getMenuInflater().inflate(R.menu.menu_main, menu);

       // Find the search and sort items
       MenuItem searchItem = menu.findItem(R.id.action_search);
       // Kept in a field so other code can reach the sort item later.
       sortMenuItem = menu.findItem(R.id.action_sort);

       // Set up SearchView
       searchView = (SearchView) searchItem.getActionView();
       searchView.setQueryHint(" Search names or keywords");

       // Customize SearchView background
       @SuppressLint("DiscouragedApi")
       int searchPlateId = searchView.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
       View searchPlate = searchView.findViewById(searchPlateId);
       if (searchPlate != null) {
           // Wrapping in CustomSearchViewTheme lets the drawable resolve theme attributes from
           // that style.
           Context customContext = new ContextThemeWrapper(this, R.style.CustomSearchViewTheme);
           Drawable backgroundDrawable = AppCompatResources.getDrawable(customContext, R.drawable.ic_baseline_favorite_24_red);
           searchPlate.setBackground(backgroundDrawable);
       }

       // Set hint/text color for search input box
       EditText searchEditText = searchView.findViewById(R.id.search_src_text);
       searchEditText.setHintTextColor(getResources().getColor(R.color.iconsAndMenuItems));
       searchEditText.setTextColor(getResources().getColor(R.color.iconsAndMenuItems));

       // setTextCursorDrawable exists only from API 29, hence the version guard.
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
           searchEditText.setTextCursorDrawable(null);
       }

        searchEditText.setEnabled(true);

        // Tints the clear button to match the text colours set above.
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setColorFilter(getResources().getColor(R.color.iconsAndMenuItems));

        // Typing is passed to the query listener, which is given this activity and its lists.
        searchView.setOnQueryTextListener(new SearchQueryListener(this));

       // Expanding and collapsing the search item go to their own listener.
       searchItem.setOnActionExpandListener(new SearchCollapseListener(this));
       // Returning true makes the menu visible.
       return true;
   }

   @Override
   public final void onDestroy() {
       super.onDestroy();
       // Only the helper's database field is closed; the handle from getReadableDatabase was
       // already closed in onCreate.
       SQLiteClosable database = dbHelper.database;
       if (database != null) {
           database.close();
       }
   }

   // Ask for confirmation before quitting when the back button is tapped
    @Override
   public final void onBackPressed() {
       // super is not called, so Back does not finish the activity by itself; the dialog buttons
       // decide.
       AlertDialog.Builder alertDialogBuilder =
               new AlertDialog.Builder(this, R.style.CustomAlertDialogTheme);

       // Mode 1 is attached to "Yes" and mode 0 to "No".
       alertDialogBuilder.setTitle("Quit App")
               .setMessage("Are you sure you want to exit the app?")
               .setPositiveButton("Yes", new QuitDialogListener(this, 1))
               .setNegativeButton("No", new QuitDialogListener(this, 0));

       AlertDialog alertDialog = alertDialogBuilder.create();
       alertDialog.show();
   }

    // This tells the system what to do when an icon in the action bar is tapped
    @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
       // Returning true marks the tap as handled; ids matched by neither branch go to super.
       int id = item.getItemId();

       // The SearchView expands on its own, so nothing more is done here.
       if (id == R.id.action_search) {
           // Search is handled by the SearchView itself
           return true;
       }

       // Sort toggle
       else if (id == R.id.action_sort) {
           // Create a BottomSheetDialog
           BottomSheetDialog bottomSheetDialog =
                    new BottomSheetDialog(MainActivity.this);

            // Inflate the layout for the custom bottom sheet
            View bottomSheetView = getLayoutInflater().inflate(
                    R.layout.bottom_sheet_sort,
                    null
            );

            // Make the window background transparent
            bottomSheetDialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Attach the custom bottom sheet layout
            bottomSheetDialog.setContentView(bottomSheetView);

            // Hook up UI elements and set click listeners
            TextView sortByDefault = bottomSheetView.findViewById(R.id.sort_default);
            TextView sortByAZ = bottomSheetView.findViewById(R.id.sort_a_to_z);
            TextView sortByZA = bottomSheetView.findViewById(R.id.sort_z_to_a);
            TextView sortByUnread = bottomSheetView.findViewById(R.id.sort_unread);
            // Modes 0 to 3 line up with the default, A to Z, Z to A and unread rows; each listener
            // also gets the dialog so it can close it.
            sortByDefault.setOnClickListener(new FilterSortClickListener(this, bottomSheetDialog, 0));
            sortByAZ.setOnClickListener(new FilterSortClickListener(this,
                    bottomSheetDialog, 1));
            sortByZA.setOnClickListener(new FilterSortClickListener(this,
                    bottomSheetDialog, 2));
            sortByUnread.setOnClickListener(new FilterSortClickListener(this,
                    bottomSheetDialog, 3));
            bottomSheetDialog.show();
            return true;
       }

       return super.onOptionsItemSelected(item);
   }

    @Override
    public final void onResume() {
        super.onResume();
        // Marks Home again every time this screen comes back to the front.
        bottomNavigation.getMenu().findItem(R.id.menu_home).setChecked(true);

        Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // Mode 1 is used for update info fetched on resume, apart from the modes 2 and 3 used in
        // onCreate.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MainUpdateHandler(this, 1));
        // onStop removes the install listener, so it is registered again here
        appUpdateManager.registerListener(updateListener);

        if (awaitingPermissionResult) {
            // Cleared before the check, so it runs only once per denial.
            awaitingPermissionResult = false;
            // Schedules only if the user granted the permission while away; otherwise nothing
            // changes.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                notificationPermissionGranted = true;
                scheduleDailyAlarm(this);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 123 is handled; any other code has no effect here.
        if (requestCode == 123) { // Update flow result
            if (resultCode == RESULT_OK) {
                Toast.makeText(MainActivity.this, "App Updated", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MainActivity.this, "Not Updated. Please try again", Toast.LENGTH_SHORT).show();
                Log.e("MainActivity", "Update flow failed! Result code: " + resultCode);
            }
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    /* Removes the Arabic prefix (like Al-, An-, etc.) from a name. */
    public static String stripArabicPrefix(MainActivity instance, String name) {
        // Only these eight prefixes are stripped; name must not be null because startsWith is
        // called on it directly.
        if (name.startsWith("Al-") || name.startsWith("Ad-")
                || name.startsWith("An-") || name.startsWith("Ar-")
                || name.startsWith("As-") || name.startsWith("Ash-")
                || name.startsWith("At-") || name.startsWith("Az-")) {
            // Cuts at the first hyphen: "Ash-Shakur" has it at index 3, so substring(4) gives
            // "Shakur", and "Al-Basit" gives "Basit".
            return name.substring(name.indexOf("-") + 1);
        }
        // Names without a listed prefix, such as "Malik-ul-Mulk", are returned as they are.
        return name;
    }

    public static void scheduleDailyAlarm(Context context) {
        // Step 1: Create the alarm Intent
        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        // The extra tells AlarmReceiver which notification this is; extras do not count in Intent
        // equality, so the PendingIntent lookup still matches earlier ones.
        alarmIntent.putExtra("notification_type", "daily");

        // FLAG_IMMUTABLE is set because newer Android versions require a mutability flag on every
        // PendingIntent.
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(
                context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);

        // Step 2: Get AlarmManager
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Step 3: Set the time
        Calendar calendar = Calendar.getInstance();
        // The time is built in the device's current time zone.
        calendar.setTimeZone(TimeZone.getDefault());

        // Only hour, minute and second are set, so the date stays today.
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 50);
        calendar.set(Calendar.SECOND, 0);

        // If the set time has already passed, set it for next day
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            // Example: at 09:10 today's 08:50 has passed, so the first trigger moves to 08:50
            // tomorrow; at 07:00 it stays today.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        // Step 4: Schedule repeating alarm
        if (alarmManager != null) {
            // Inexact repeating lets the system batch the wakeup, so delivery can drift from
            // 08:50; RTC_WAKEUP wakes the device to deliver it.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY,
                    alarmPendingIntent);
        }

        // Logs the first trigger time after any move to the next day.
        Log.d("AlarmDebug", " Inside Activity Exact alarm set for: " + calendar.getTime());
    }

    /**
     * Gives each filter chip the same stroke, background and text colour.
     */
    public final void styleChip(@NonNull Chip chip) {
        // Set stroke color for the chip
        chip.setChipStrokeColorResource(R.color.actionBarandNavigationColor);

        // Set stroke thickness
        chip.setChipStrokeWidth(getResources().getDimensionPixelSize(R.dimen.chip_border_width));

        chip.setChipBackgroundColorResource(R.color.background_color);
        // getColor(int) ignores the theme; the colour comes straight from resources.
        chip.setTextColor(getResources().getColor(R.color.chipUnSelectedText));

        // Hide the close (remove) icon
        chip.setCloseIconVisible(false);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Unregisters from both managers, so the listener stays removed until onResume registers
        // it again.
        updateManager.unregisterListener(updateListener);
        appUpdateManager.unregisterListener(updateListener);
    }
}
