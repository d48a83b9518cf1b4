/*
 * Robolectric tests that open the detail pager by clicking a row of MainActivity's list, then
 * drive its tabs, menu items, side drawer and the shown DetailFragment. They check read marking,
 * favourites, sharing, font size, audio, expanding and bolding. Each test enters through
 * openFromList, which builds MainActivity, clicks a row and builds DetailedViewActivity from the
 * intent that click started. Later checks reach into public fields of both activities, and idle
 * drains the paused main looper after each step so posted work has run before anything is
 * asserted.
 */
package com.norrivio.alasmaulhusna.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.norrivio.alasmaulhusna.R;

import app.core.FavoritesDatabase;
import app.core.NameReadStore;
import app.core.PlayerHolder;
import app.core.TypedHolder;
import app.detail.BoldSpanTask;
import app.detail.DetailFragment;
import model.NameEntry;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The detail pager opened from the list, its actions and its page. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * Set by openFromList; listRow and readMarker read it, so they only work after openFromList
     * has run in the same test.
     */
    MainActivity main;

    @Before
    public void reset() {
        // The holders are static, so nulling them keeps names, read state and favourites from an
        // earlier test in the same process out of this one.
        TypedHolder.sharedInstance = null;
        TypedHolder.instance = null;
        NameReadStore.instance = null;
        // Paused AsyncTasks, such as the bolding task, then run on the calling thread, so their
        // result is in place once the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A fresh RecyclerView has no view holders until it is measured and laid out; a position
     * outside the 1080x1920 area stays without a holder, and the itemView call then throws.
     */
    View listRow(int position) {
        main.namesRecyclerView.measure(1080, 1920);
        main.namesRecyclerView.layout(0, 0, 1080, 1920);
        return main.namesRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    int readMarker(int position) {
        return listRow(position).findViewById(R.id.ivReadMarker).getVisibility();
    }

    /**
     * The click only records the started intent, so the detail activity is built from that intent
     * to get the same extras the list sent.
     */
    DetailedViewActivity openFromList(int position) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        listRow(position).performClick();
        DetailedViewActivity detail = Robolectric.buildActivity(DetailedViewActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return detail;
    }

    /** Lets animations run their time and draws a frame, as the screen would. */
    static void settle(DetailedViewActivity detail) {
        // The paused looper clock is moved on a full second so delayed posts and animations end,
        // and drawing the decor view runs a layout and draw pass that some view updates wait for;
        // the last idle runs anything posted during that pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
        idle();
    }

    static DetailFragment shownPage(DetailedViewActivity detail) {
        // FragmentStateAdapter tags each fragment "f" plus its item id, which equals the position
        // unless the adapter overrides getItemId.
        return (DetailFragment) detail.getSupportFragmentManager().findFragmentByTag("f" + detail.viewPager.getCurrentItem());
    }

    static NameEntry name(DetailedViewActivity detail, int position) {
        // names is a raw list, hence the cast.
        return (NameEntry) detail.names.get(position);
    }

    static int favouriteIcon(DetailedViewActivity detail) {
        // The icon is compared by the resource it was loaded from, since two drawables from one
        // resource are not equal objects.
        return shadowOf(detail.optionsMenu.findItem(R.id.action_favorite).getIcon()).getCreatedFromResId();
    }

    static float sp(TextView view) {
        // Text size in pixels divided by scaledDensity gives the size in sp that the font setting
        // controls.
        return view.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void tappedNameOpensItsPageAndEveryShownPageIsMarkedRead() {
        DetailedViewActivity detail = openFromList(4);
        NameEntry tapped = name(detail, 4);
        assertEquals(tapped.arabicName, detail.tabLayout.getTabAt(4).getText());
        assertTrue(detail.tabLayout.getTabAt(4).isSelected());
        assertEquals(tapped.arabicName, shownPage(detail).arabicName.getText().toString());
        NameReadStore readStore = NameReadStore.getInstance(main);
        assertTrue(readStore.getReadNames().contains(tapped.id));
        assertEquals(View.VISIBLE, readMarker(4));
        // Page 5 has not been shown yet, so its row still has no marker.
        assertEquals(View.GONE, readMarker(5));

        detail.tabLayout.getTabAt(5).select();
        idle();
        assertTrue(readStore.getReadNames().contains(name(detail, 5).id));
        assertEquals(View.VISIBLE, readMarker(5));

        // The 99th name read clears the set
        for (int i = 0; i < 99; i++) {
            // Every name but the one at position 6 is marked, so showing page 6 adds the 99th and
            // the store empties itself.
            if (i != 6) readStore.markNameRead(name(detail, i).id);
        }
        detail.viewPager.setCurrentItem(6);
        idle();
        assertTrue(readStore.getReadNames().isEmpty());
        assertEquals("All names have been read.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void actionsToggleFavouriteShareAndDriveTheSideSheet() {
        DetailedViewActivity detail = openFromList(2);
        NameEntry shown = name(detail, 2);
        FavoritesDatabase favourites = new FavoritesDatabase(detail);
        // Toggling acts on the page currently shown, here position 2.
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        assertTrue(favourites.isFavorite(shown.id));
        assertEquals(R.drawable.ic_baseline_favorite_24_red, favouriteIcon(detail));
        // The icon follows the page shown
        detail.viewPager.setCurrentItem(3);
        idle();
        DetailFragment neighbour = shownPage(detail);
        // Page 3 is not a favourite, so the menu icon falls back to the outline.
        assertEquals(R.drawable.ic_baseline_favorite_border_24, favouriteIcon(detail));
        detail.viewPager.setCurrentItem(2);
        idle();
        assertEquals(R.drawable.ic_baseline_favorite_24_red, favouriteIcon(detail));
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        assertFalse(favourites.isFavorite(shown.id));
        // Outside favourites mode, removing a favourite keeps all 99 pages.
        assertEquals(99, detail.names.size());
        assertEquals(R.drawable.ic_baseline_favorite_border_24, favouriteIcon(detail));

        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "share.app";
        sharer.activityInfo.name = "Share";
        // Gives the package manager a handler for a plain-text send, so the share action can
        // resolve a target.
        shadowOf(detail.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), sharer);
        shadowOf(detail).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        // The started intent is the chooser; the send intent it wraps is stored under
        // EXTRA_INTENT.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("Benefits: " + shown.benefits + "\nArabic Name: " + shown.arabicName));
        assertTrue(text.contains("\n\n" + shown.description + "\n\n"));

        shadowOf(detail).clickMenuItem(R.id.action_drawer);
        settle(detail);
        assertTrue(detail.drawerLayout.isDrawerOpen(GravityCompat.END));
        // Progress 4 gives the Arabic name 38 sp here, and progress 3 gives 37 sp in
        // savedFontSizeIsAppliedOnOpening.
        detail.fontSizeSeekBar.setProgress(4);
        assertEquals("4", detail.fontSizeStatus.getText().toString());
        assertEquals(4, detail.getSharedPreferences("FontSizePrefs", Context.MODE_PRIVATE).getInt("FontSize", 0));
        assertEquals(38f, sp(shownPage(detail).arabicName), 0.01f);
        // The neighbour built before the change gets the new size when it is shown
        detail.viewPager.setCurrentItem(3);
        idle();
        // Pages 2 and 3 are the only ones shown so far, so the pager reuses the fragment it kept
        // instead of building a new one.
        assertSame(neighbour, shownPage(detail));
        assertEquals(38f, sp(neighbour.arabicName), 0.01f);

        // Clearing the read names asks first: No keeps them, Yes clears them
        View clear = detail.navigationView.getHeaderView(0).findViewById(R.id.btnsideSheetClearNames);
        clear.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Only the names at positions 2 and 3 were shown, so two ids are read and No leaves both.
        assertEquals(2, NameReadStore.getInstance(detail).getReadNames().size());
        clear.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(NameReadStore.getInstance(detail).getReadNames().isEmpty());
        assertEquals("All names have been marked as unread.",
                ((TextView) detail.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void pagePlaysItsClipExpandsAndBoldsWordStarts() throws Exception {
        DetailedViewActivity detail = openFromList(0);
        DetailFragment page = shownPage(detail);
        // The clip is an asset in the audio folder named by the entry's extraInfo.
        AssetFileDescriptor clip = detail.getAssets().openFd("audio/" + name(detail, 0).extraInfo);
        // The transform turns each descriptor into a key built from its offset, so the key
        // registered here matches the one the player builds when it opens the same asset.
        DataSource.setFileDescriptorTransform((descriptor, offset) -> "asset at " + offset);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getFileDescriptor(), clip.getStartOffset(), clip.getLength()),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The key is already built, so the descriptor can be closed.
        clip.close();
        page.playAudioButton.performClick();
        assertTrue(PlayerHolder.player.isPlaying());
        settle(detail);
        assertEquals(null, PlayerHolder.player);

        View bottomBar = detail.findViewById(R.id.bottomNavigationView);
        page.veryDetailedDesc.performClick();
        settle(detail);
        assertFalse(detail.getSupportActionBar().isShowing());
        assertEquals(View.GONE, bottomBar.getVisibility());
        // Expanded, the description has no line limit.
        assertEquals(Integer.MAX_VALUE, page.veryDetailedDesc.getMaxLines());
        page.zoomOutView.performClick();
        settle(detail);
        assertTrue(detail.getSupportActionBar().isShowing());
        assertEquals(View.VISIBLE, bottomBar.getVisibility());
        // Closed by the zoom-out icon, the next tap expands again
        page.veryDetailedDesc.performClick();
        // No settle is needed here: the bar is hidden on the tap itself.
        assertEquals(View.GONE, bottomBar.getVisibility());

        Switch boldSwitch = page.getView().findViewById(R.id.toggleSwtchSideSheet);
        boldSwitch.setChecked(true);
        idle();
        Spanned text = (Spanned) page.veryDetailedDesc.getText();
        // The first span found over the first three characters starts at 0, so the opening word is
        // bold.
        assertEquals(0, text.getSpanStart(text.getSpans(0, 3, StyleSpan.class)[0]));
        boldSwitch.setChecked(false);
        idle();
        text = (Spanned) page.veryDetailedDesc.getText();
        // Switching off leaves no StyleSpan anywhere in the text.
        assertEquals(0, text.getSpans(0, text.length(), StyleSpan.class).length);
    }

    @Test
    public void wordStartsAreBoldedOnWordsOfTwoOrMoreLetters() {
        // doInBackground is called directly, without starting the task, on " ab ab a word" with
        // bolding on.
        Spanned text = (Spanned) new BoldSpanTask(new DetailFragment(), " ab ab a word", true, null).doInBackground(new Void[0]);
        StringBuilder starts = new StringBuilder();
        for (StyleSpan span : text.getSpans(0, text.length(), StyleSpan.class)) {
            starts.append(text.getSpanStart(span)).append('-').append(text.getSpanEnd(span)).append(' ');
        }
        // Each span covers three characters from a word start, so "ab " at 1 and at 4 take in the
        // following space, "wor" runs 9-12, and the lone "a" at 7 gets no span.
        assertEquals("1-4 4-7 9-12 ", starts.toString());
    }

    @Test
    public void savedFontSizeIsAppliedOnOpening() {
        // commit writes synchronously, so the value is saved before the activity is built and
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("FontSizePrefs", Context.MODE_PRIVATE).edit().putInt("FontSize", 3).commit();
        DetailedViewActivity detail = openFromList(1);
        assertEquals(3, detail.fontSizeSeekBar.getProgress());
        assertEquals("3", detail.fontSizeStatus.getText().toString());
        DetailFragment page = shownPage(detail);
        assertEquals(37f, sp(page.arabicName), 0.01f);
        // With progress 3 the Arabic name is 37 sp and the English description 21 sp.
        assertEquals(21f, sp(page.engDescription), 0.01f);
    }
}
