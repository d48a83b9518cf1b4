/*
 * Connects one screen's bottom navigation bar to the four screens through two parallel arrays,
 * where position i pairs a menu item id with the activity class it opens. The item of the calling
 * screen is checked first; then a listener starts the matching activity whenever another item is
 * tapped.
 */
package util;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norrivio.alasmaulhusna.R;
import com.norrivio.alasmaulhusna.activities.Favourites;
import com.norrivio.alasmaulhusna.activities.Info;
import com.norrivio.alasmaulhusna.activities.MainActivity;
import com.norrivio.alasmaulhusna.activities.QuizActivity;

/**
 * Wires a screen's bottom navigation: its own item is checked, the others open their screens.
 */
public final class ActivityUtils {

    public static void registerActivity(Activity activity, Class screen) {
        BottomNavigationView bottomNavigationView = activity.findViewById(R.id.bottomNavigationView);
        // Both arrays must keep the same length and order; a screen class missing from them leaves
        // no item checked and lets every item start its screen.
        int[] itemIds = {R.id.menu_home, R.id.menu_favourites, R.id.menu_quiz, R.id.menu_info};
        Class[] screens = {MainActivity.class, Favourites.class, QuizActivity.class, Info.class};
        for (int i = 0; i < itemIds.length; i++) {
            if (screens[i] == screen) {
                bottomNavigationView.getMenu().findItem(itemIds[i]).setChecked(true);
            }
        }
        bottomNavigationView.setOnItemSelectedListener(item -> {
            for (int i = 0; i < itemIds.length; i++) {
                // The screen already shown is not started again
                if (item.getItemId() == itemIds[i] && screens[i] != screen) {
                    activity.startActivity(new Intent(activity, screens[i]));
                }
            }
            // Returning true lets the tapped item show as selected.
            return true;
        });
    }
}
