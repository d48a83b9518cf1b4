/*
 * Runs the two launch screens under Robolectric. The splash activity's delayed start of the list
 * is released by advancing the main looper one second. The main activity is checked after setup
 * for its row count, the number and read marker of its rows, and the names it shares through
 * TypedHolder and through shared preferences.
 */
package com.norrivio.alasmaulhusna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.NameReadStore;
import app.core.TypedHolder;

import com.norrivio.alasmaulhusna.activities.MainActivity;

import java.util.concurrent.TimeUnit;

import model.NameEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @Test
    public void splashHidesItsBarAndOpensTheListAfterOneSecond() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertFalse(splash.getSupportActionBar().isShowing());

        // Nothing has started before the clock moves, so the start is delayed; idling one second
        // then runs the posted start.
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself right after starting the list, so it does not stay behind it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void listShowsEveryNameWithItsReadMarkerAndSharesTheNames() {
        // Clearing the static store keeps read marks from other tests out of this list.
        NameReadStore.instance = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NameReadStore.getInstance(main).markNameRead(1);
        // The rows are read only after this idle, by which point name 1 is marked read.
        ShadowLooper.idleMainLooper();

        RecyclerView list = main.findViewById(R.id.rvMainNames);
        assertEquals(99, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        // Rows show the 1-based number, so the first row reads "1".
        assertEquals("1", ((TextView) first.findViewById(R.id.tvNumber)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ivReadMarker).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ivReadMarker).getVisibility());

        // assertSame proves the shared holder has the very list object, not a copy.
        assertSame(main.allNames, TypedHolder.obtainSharedInstance().primary);
        NameEntry firstName = main.allNames.get(0);
        // MainActivity saves the names under keys suffixed from 1 to totalCount; suffix 1 belongs
        // to the first entry of allNames.
        SharedPreferences prefs = main.getSharedPreferences("MyAppPreferences", 0);
        assertEquals(99, prefs.getInt("totalCount", 0));
        assertEquals(firstName.arabicName, prefs.getString("arabicName_1", null));
        assertEquals(firstName.englishTranslation, prefs.getString("englishName_1", null));
        assertEquals(firstName.id, prefs.getInt("id_1", 0));
    }
}
