/*
 * Checks two stores against a Robolectric application: favourites added, looked up and deleted by
 * a name's id, and the set of read name ids, which holds an id once however often it is marked.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.HashSet;

import model.NameEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavouritesAndReadNamesTest {
    @Test
    public void favouriteToggleAddsChecksAndDeletesByQuestionId() {
        FavoritesDatabase dbHelper = new FavoritesDatabase(RuntimeEnvironment.getApplication());
        // Only the id is set, since isFavorite and deleteFavourite take just the id.
        NameEntry name = new NameEntry();
        name.id = 7;

        dbHelper.addFavourite(name);
        assertTrue(dbHelper.isFavorite(7));
        assertFalse(dbHelper.isFavorite(8));

        assertTrue(dbHelper.deleteFavourite(7));
        assertFalse(dbHelper.isFavorite(7));
        // A second delete finds no row, the case DetailedViewActivity reports as an error
        assertFalse(dbHelper.deleteFavourite(7));
    }

    @Test
    public void markedNameIsReadBackOnce() {
        // NameReadStore keeps a static instance; clearing it makes getInstance build a fresh store
        // instead of reusing state from another test.
        NameReadStore.instance = null;
        Context context = RuntimeEnvironment.getApplication();

        NameReadStore.getInstance(context).markNameRead(12);
        // The repeated mark must not add a second entry, so the set stays at size 1.
        NameReadStore.getInstance(context).markNameRead(12);

        HashSet readNames = NameReadStore.getInstance(context).getReadNames();
        assertTrue(readNames.contains(12));
        assertEquals(1, readNames.size());
    }
}
