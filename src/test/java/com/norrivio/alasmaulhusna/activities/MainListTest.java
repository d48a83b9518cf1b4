/*
 * Drives the names list in MainActivity under Robolectric as a user would, with touch events, menu
 * actions and clicks on real views, and checks what the list then shows. Each test starts from a
 * cleared read store and a freshly set-up activity. settle advances the main looper's fake clock,
 * while awaitCount waits for search results that arrive from the filter thread. Rows are read back
 * through the layout manager, so a checked position must be laid out on screen. The tests cover
 * search with chips, the sort sheet and spinner, swipe marking, the scroll button, bottom
 * navigation and the quit dialog.
 */
package com.norrivio.alasmaulhusna.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.NameReadStore;
import model.NameEntry;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.Chip;
import com.norrivio.alasmaulhusna.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVibrator;

/** The names list as a user works it: search, chips, sort, swipe, scroll button, bottom navigation, quit. */
@RunWith(RobolectricTestRunner.class)
public class MainListTest {
    private MainActivity activity;

    @Before
    public void startList() {
        // Clears the shared read store so that read marks left by an earlier test do not change
        // the unread sort or the row markers here.
        NameReadStore.instance = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks posted during setup, so the list is laid out before any row is looked up.
        settle(0);
    }

    @Test
    public void searchNarrowsTheListAndCollapsingRestoresIt() throws InterruptedException {
        MenuItem search = menu().findItem(R.id.action_search);
        // Opening the search view shows the category chips and hides both sort controls.
        menu().performIdentifierAction(R.id.action_search, 0);
        settle(0);
        assertEquals(View.VISIBLE, activity.chipGroupContainer.getVisibility());
        assertEquals(View.GONE, activity.sortSpinner.getVisibility());
        assertFalse(activity.sortMenuItem.isVisible());

        // type waits on the adapter count, because the filter answers from another thread.
        type("rahman", 1);
        assertEquals("Ar-Rahman", rowName(0));
        type("memory", 17);

        // The first chip is checked here so that collapsing the search must also undo a chip
        // selection.
        Chip chip = (Chip) activity.chipGroup.getChildAt(0);
        chip.performClick();
        search.collapseActionView();
        // Collapsing brings back all 99 names and hides the chip's close icon.
        awaitCount(99);
        assertEquals(View.GONE, activity.chipGroupContainer.getVisibility());
        assertFalse(chip.isCloseIconVisible());
        // The sort spinner is back and sorts
        assertEquals(View.VISIBLE, activity.sortSpinner.getVisibility());
        // Position 2 is A to Z, whose first row is Al-Adl once prefixes are dropped. settle(100)
        // lets the posted selection and the re-layout run.
        activity.sortSpinner.setSelection(2);
        settle(100);
        assertEquals("Al-Adl", rowName(0));
    }

    @Test
    public void chipFiltersByCategoryAndItsCloseIconClearsIt() throws InterruptedException {
        menu().performIdentifierAction(R.id.action_search, 0);
        settle(0);
        // The chip at index 2 narrows the list to the 17 names whose benefits mention Memory.
        Chip memory = (Chip) activity.chipGroup.getChildAt(2);
        memory.performClick();
        settle(0);
        assertEquals(17, activity.adapter.getItemCount());
        for (Object name : activity.adapter.filteredItems) {
            assertTrue(((NameEntry) name).benefits.contains("Memory"));
        }
        View searchField = activity.searchView.findViewById(R.id.search_src_text);
        // The query field is disabled while a chip is checked.
        assertFalse(searchField.isEnabled());
        assertTrue(memory.isCloseIconVisible());

        // The close icon clears the chip, and the full list comes back through the same
        // asynchronous filter.
        memory.performCloseIconClick();
        awaitCount(99);
        assertTrue(searchField.isEnabled());
        assertFalse(memory.isCloseIconVisible());
    }

    @Test
    public void sortSheetAndSpinnerReorderFromTheFirstRow() {
        // Names 1 and 3 are marked read so that the unread sort has something to move.
        NameReadStore.getInstance(activity).markNameRead(1);
        NameReadStore.getInstance(activity).markNameRead(3);
        sortBy(R.id.sort_a_to_z);
        assertEquals("Al-Adl", rowName(0));
        sortBy(R.id.sort_z_to_a);
        assertEquals("Az-Zahir", rowName(0));
        sortBy(R.id.sort_unread);
        // Ar-Rahman (1) and Al-Malik (3) are read, so Ar-Rahim (2) leads and Al-Malik ends at
        // index 98, the last of 99.
        assertEquals("Ar-Rahim", rowName(0));
        assertEquals("Al-Malik", ((NameEntry) activity.adapter.filteredItems.get(98)).englishTransliteration);
        sortBy(R.id.sort_default);
        assertEquals("Ar-Rahman", rowName(0));

        // rowName(0) only finds a row 0 if the sort also scrolled the list back to the top.
        activity.namesRecyclerView.scrollToPosition(60);
        activity.sortSpinner.setSelection(2);
        settle(100);
        assertEquals("Al-Adl", rowName(0));
        activity.sortSpinner.setSelection(3);
        settle(100);
        assertEquals("Az-Zahir", rowName(0));
        activity.sortSpinner.setSelection(1);
        settle(100);
        assertEquals("Ar-Rahman", rowName(0));
    }

    @Test
    public void swipeRightMarksReadAndLeftUnread() {
        RecyclerView list = activity.namesRecyclerView;
        View row = list.getChildAt(1);
        // Uses the vertical centre of row 1, so the horizontal drag stays on that row.
        float y = row.getTop() + row.getHeight() / 2f;
        // Dragging from x 20 to 300 swipes right. settle(1000) lets the swipe animation and the
        // rebind finish before the marker is read.
        drag(list, 20, y, 300, y);
        settle(1000);
        assertEquals(View.VISIBLE, rowView(1).findViewById(R.id.ivReadMarker).getVisibility());

        drag(list, 300, y, 20, y);
        settle(1000);
        assertEquals(View.GONE, rowView(1).findViewById(R.id.ivReadMarker).getVisibility());
    }

    @Test
    public void swipePastHalfTheRowBuzzesOnce() {
        RecyclerView list = activity.namesRecyclerView;
        View row = list.getChildAt(1);
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // No ACTION_UP is sent, so the row stays held. A short move comes first, then the final
        // move puts the row at 70% of the list's width, which is past half.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 20, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, 60, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_MOVE, 20 + list.getWidth() * 0.7f, y, 0));
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        Canvas canvas = new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888));
        // Frames drawn while the row is held past half its width
        list.draw(canvas);
        assertTrue(vibrator.isVibrating());
        // After 400 ms and a further frame still past half, nothing is vibrating, so holding past
        // the threshold does not buzz on every frame.
        settle(200);
        list.draw(canvas);
        settle(200);
        assertFalse(vibrator.isVibrating());
    }

    @Test
    public void scrollButtonShowsDirectionJumpsToThatEndAndHides() {
        RecyclerView list = activity.namesRecyclerView;
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // Dragging up from y 250 to 50 scrolls toward the end, so the button offers the bottom.
        // Its tag holds the icon resource it shows.
        drag(list, 160, 250, 160, 50);
        assertEquals(View.VISIBLE, activity.scrollFab.getVisibility());
        assertEquals(R.drawable.baseline_vertical_align_bottom_24, activity.scrollFab.getTag());
        activity.scrollFab.performClick();
        // Ten seconds of fake clock let the smooth scroll finish. 98 is the last of the 99
        // positions.
        settle(10000);
        assertEquals(98, layout.findLastVisibleItemPosition());
        assertEquals(View.GONE, activity.scrollFab.getVisibility());

        // Dragging the other way flips the button to point at the top.
        drag(list, 160, 50, 160, 250);
        assertEquals(View.VISIBLE, activity.scrollFab.getVisibility());
        assertEquals(R.drawable.baseline_vertical_align_top_24, activity.scrollFab.getTag());
        activity.scrollFab.performClick();
        settle(10000);
        assertEquals(0, layout.findFirstVisibleItemPosition());
    }

    @Test
    public void bottomNavigationGoesToEachScreenAndBack() {
        // items and screens are parallel arrays: each menu id next to the activity it must start.
        int[] items = {R.id.menu_favourites, R.id.menu_quiz, R.id.menu_info};
        Class[] screens = {Favourites.class, QuizActivity.class, Info.class};
        assertTrue(activity.bottomNavigation.getMenu().findItem(R.id.menu_home).isChecked());
        for (int i = 0; i < items.length; i++) {
            activity.bottomNavigation.findViewById(items[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());

            // Each screen is built from the very intent the list started, and it must show its own
            // navigation item checked.
            Activity screen = (Activity) Robolectric.buildActivity(screens[i], intent).setup().get();
            BottomNavigationView navigation = screen.findViewById(R.id.bottomNavigationView);
            assertTrue(navigation.getMenu().findItem(items[i]).isChecked());
            navigation.findViewById(R.id.menu_home).performClick();
            assertEquals(MainActivity.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backAsksToQuitNoKeepsYesLeaves() {
        // Back does not leave at once; it shows the Quit App dialog.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Quit App", shadowOf(dialog).getTitle());
        // The negative button dismisses the dialog and leaves the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(0);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The positive button finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(0);
        assertTrue(activity.isFinishing());
    }

    private Menu menu() {
        // The app bar is a Toolbar with id action_bar, and its menu holds the search and sort
        // items.
        return ((Toolbar) activity.findViewById(R.id.action_bar)).getMenu();
    }

    private void sortBy(int optionId) {
        // Scrolls away first so that callers can check that the chosen sort brings the list back
        // to row 0.
        activity.namesRecyclerView.scrollToPosition(60);
        settle(0);
        menu().performIdentifierAction(R.id.action_sort, 0);
        settle(0);
        ShadowDialog.getLatestDialog().findViewById(optionId).performClick();
        settle(100);
        // Picking an option must also close the sort sheet.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private void type(String query, int count) throws InterruptedException {
        activity.searchView.setQuery(query, false);
        awaitCount(count);
    }

    /** NameFilter works on its own thread and posts its result to the main looper. */
    private void awaitCount(int count) throws InterruptedException {
        // Polls for about 2 s at most. Real sleeps let the filter thread finish, and each settle
        // delivers what it posted to the main looper. The final assert reports the count if time
        // runs out.
        for (int i = 0; i < 200 && activity.adapter.getItemCount() != count; i++) {
            Thread.sleep(10);
            settle(0);
        }
        assertEquals(count, activity.adapter.getItemCount());
    }

    private void settle(long millis) {
        // idleFor moves the fake clock forward and runs tasks as they fall due. idle then runs
        // whatever is still pending at the new time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View rowView(int position) {
        // Returns null for a position that is not laid out, so callers only ask for visible rows.
        return activity.namesRecyclerView.getLayoutManager().findViewByPosition(position);
    }

    private String rowName(int position) {
        return ((TextView) rowView(position).findViewById(R.id.tvTransliteration)).getText().toString();
    }

    /**
     * Sends a down, ten evenly spaced moves 20 ms apart, and an up at 220 ms. For 160,250 to
     * 160,50, each move is 20 px up.
     */
    private void drag(View view, float fromX, float fromY, float toX, float toY) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
