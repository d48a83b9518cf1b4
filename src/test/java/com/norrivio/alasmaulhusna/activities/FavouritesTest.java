/*
 * Robolectric tests for the Favourites list and the detail pager it opens in favourites mode.
 * favouritesOf saves chosen names from the shared name list through FavoritesDatabase and only
 * then builds Favourites, so the list starts with them. openRow clicks a row and builds
 * DetailedViewActivity from the intent that click started, reusing DetailTest's idle and page
 * helpers. The tests check that removing a favourite in the pager drops its page, moves to a
 * neighbour, and shows up in the list after a pause and resume.
 */
package com.norrivio.alasmaulhusna.activities;

import static com.norrivio.alasmaulhusna.activities.DetailTest.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.norrivio.alasmaulhusna.R;

import app.core.FavoritesDatabase;
import app.core.NameReadStore;
import app.core.TypedHolder;
import model.NameEntry;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Favourites list and the pager it opens in favourites mode. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * Raw list of all names, filled by favouritesOf and read by arabic.
     */
    ArrayList names;

    @Before
    public void reset() {
        TypedHolder.sharedInstance = null;
        TypedHolder.instance = null;
        // Static holders are cleared so favourites and read state from an earlier test are not
        // reused.
        NameReadStore.instance = null;
    }

    ActivityController<Favourites> favouritesOf(int... positions) {
        FavoritesDatabase favourites = new FavoritesDatabase(Robolectric.buildActivity(MainActivity.class).setup().get());
        names = (ArrayList) TypedHolder.obtainSharedInstance().primary;
        for (int position : positions) {
            // Rows appear in the order the positions are given: with 1, 4, 7, row 1 holds the name
            // at position 4.
            favourites.addFavourite((NameEntry) names.get(position));
        }
        // Built after the favourites are saved, so its list loads them during setup.
        return Robolectric.buildActivity(Favourites.class).setup();
    }

    static View row(Favourites favourites, int row) {
        // Measuring and laying out creates the row holders; without this,
        // findViewHolderForAdapterPosition returns null.
        favourites.recyclerView.measure(1080, 1920);
        favourites.recyclerView.layout(0, 0, 1080, 1920);
        return favourites.recyclerView.findViewHolderForAdapterPosition(row).itemView;
    }

    static String rowName(Favourites favourites, int row) {
        return ((TextView) row(favourites, row).findViewById(R.id.tvFavArabicName)).getText().toString();
    }

    static DetailedViewActivity openRow(Favourites favourites, int row) {
        row(favourites, row).performClick();
        DetailedViewActivity detail = Robolectric.buildActivity(DetailedViewActivity.class,
                shadowOf(favourites).getNextStartedActivity()).setup().get();
        idle();
        return detail;
    }

    static String shownName(DetailedViewActivity detail) {
        return DetailTest.shownPage(detail).arabicName.getText().toString();
    }

    String arabic(int position) {
        return ((NameEntry) names.get(position)).arabicName;
    }

    @Test
    public void tappedFavouriteOpensInFavouritesModeAndItsRemovalDropsThePage() {
        ActivityController<Favourites> controller = favouritesOf(1, 4, 7);
        Favourites favourites = controller.get();
        assertEquals(3, favourites.adapter.getItemCount());
        assertEquals(arabic(4), rowName(favourites, 1));

        DetailedViewActivity detail = openRow(favourites, 1);
        // In favourites mode the pager is titled Favourites instead of showing all names.
        assertEquals("Favourites", detail.getSupportActionBar().getTitle());
        assertEquals(arabic(4), shownName(detail));
        assertEquals(R.drawable.ic_baseline_favorite_24_red, DetailTest.favouriteIcon(detail));

        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        idle();
        assertEquals(2, detail.tabLayout.getTabCount());
        // Removing the name at 4 drops its page, leaving two tabs, and the page that slides into
        // index 1 is the name at 7.
        assertEquals(arabic(7), shownName(detail));

        // Pausing and resuming Favourites is what refreshes its list, here to two rows with the
        // name at 7 second.
        controller.pause().resume();
        assertEquals(2, favourites.adapter.getItemCount());
        assertEquals(arabic(7), rowName(favourites, 1));
    }

    @Test
    public void removalAtTheEndStepsBackAndTheLastRemovalEmptiesThePager() {
        // Row 2 is the last favourite, the name at position 7.
        DetailedViewActivity detail = openRow(favouritesOf(1, 4, 7).get(), 2);
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        idle();
        // With no page after the removed last one, the pager steps back to the name at 4.
        assertEquals(arabic(4), shownName(detail));
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        // These two removals take the names at 4 and then 1, leaving no favourites.
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        idle();
        assertEquals(0, detail.viewPager.getAdapter().getItemCount());
        assertEquals(0, detail.tabLayout.getTabCount());
        // Nothing is left to toggle
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
    }
}
