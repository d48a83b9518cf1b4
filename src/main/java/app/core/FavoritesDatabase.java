/*
 * Keeps favourite names in one SQLite table whose rows hold an autoincrement id plus the name's id
 * in original_question_id. addFavourite inserts a row, deleteFavourite removes every row for an
 * id, and isFavorite checks whether any row exists. addFavourite does not look for an existing
 * row, so repeated adds leave duplicate rows, and a single delete clears all of them.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import model.NameEntry;

public final class FavoritesDatabase extends SQLiteOpenHelper {
    public FavoritesDatabase(Context context) {
        super(context, "FavoritesDatabase", null, 2);
    }

    /**
     * Stores the name under its question id, the key that isFavorite and the favourites list read.
     */
    public final void addFavourite(NameEntry nameEntry) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("original_question_id", nameEntry.id);
        getWritableDatabase().insert("favorites", null, contentValues);
    }

    /**
     * Removes every row of the question id; true when at least one row went.
     */
    public final boolean deleteFavourite(int nameId) {
        return getWritableDatabase().delete("favorites", "original_question_id=?", new String[]{String.valueOf(nameId)}) > 0;
    }

    public final boolean isFavorite(int nameId) {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        // Only existence matters here, so the query asks for the id column alone and moveToFirst
        // is true when at least one row matches.
        Cursor query = readableDatabase.query("favorites", new String[]{"id"}, "original_question_id=?", new String[]{String.valueOf(nameId)}, null, null, null, null);
        boolean found = query.moveToFirst();
        query.close();
        return found;
    }

    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favorites (id INTEGER PRIMARY KEY AUTOINCREMENT, original_question_id INTEGER) ");
    }

    /**
     * The helper is at version 2, but nothing is migrated on upgrade, so an existing table is kept
     * as it stands.
     */
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
