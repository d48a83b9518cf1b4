/*
 * Copies the bundled database out of the assets, opens it and walks table namesfinal row by row.
 * Each row must carry the next id, text in columns 1 through 9, and an audio file under the assets
 * named by column 6, while column 7 is scanned for the chip labels.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bundled database read the way MainActivity reads it: 99 names, every chip category found. */
@RunWith(RobolectricTestRunner.class)
public class NamesDatabaseTest {

    @Test
    public void readsTheNinetyNineNamesAsMainActivityDoes() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        // The copy and open happen before getReadableDatabase, so the rows read below come from
        // the bundled file.
        dbHelper.copyDatabaseFromAssets();
        dbHelper.openDatabase();
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        List<String> chipLabels = Arrays.asList("Blessings", "Family", "Memory", "Protection", "Repentance",
                "Respect", "Spirituality", "Sustenance", "Wellbeing");
        Set<String> chipsFound = new HashSet<>();
        // Try-with-resources closes the cursor; the finally block closes both the readable
        // database and the helper's own database field, even when an assertion fails.
        try (Cursor cursor = db.rawQuery("SELECT * FROM namesfinal", null)) {
            assertEquals(99, cursor.getCount());
            assertEquals(10, cursor.getColumnCount());
            int expectedId = 1;
            while (cursor.moveToNext()) {
                // The comparison uses the old value and then increments, so row 1 must hold id 1
                // and row 99 id 99, with no gaps or reordering.
                assertEquals(expectedId++, cursor.getInt(0));
                for (int column = 1; column < 10; column++) {
                    // A NULL column gives null from getString, and isEmpty then throws, so a
                    // missing value fails the test as an empty one does.
                    assertFalse(cursor.getString(column).isEmpty());
                }
                // The detail page plays assets/audio/ + column 6
                context.getAssets().open("audio/" + cursor.getString(6)).close();
                for (String chip : chipLabels) {
                    // contains is a case-sensitive substring test, and one row may count towards
                    // several categories.
                    if (cursor.getString(7).contains(chip)) {
                        chipsFound.add(chip);
                    }
                }
            }
        } finally {
            db.close();
            dbHelper.database.close();
        }
        // Set equality means every label appeared in at least one row.
        assertEquals(new HashSet<>(chipLabels), chipsFound);
    }
}
