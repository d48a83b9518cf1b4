/*
 * Copies a bundled SQLite file from the app assets into the app's database directory, then opens
 * it directly for reading and writing and keeps the handle in a public field. The SQLiteOpenHelper
 * callbacks are empty, so the schema comes only from the copied file. copyDatabaseFromAssets has
 * to run before openDatabase, because opening without a create flag needs the file to exist at
 * that path.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public final Context context;
    public SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context, "database.db", null, 1);
        this.context = context;
    }

    public final void copyDatabaseFromAssets() {
        try {
            InputStream input = context.getAssets().open("database.db");
            String absolutePath = context.getDatabasePath("database.db").getPath();
            OutputStream output = new FileOutputStream(absolutePath);
            // Copies in 1 KB chunks; at end of stream read returns -1, which falls into the else
            // branch that flushes and closes both streams.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = input.read(buffer);
                if (read > 0) {
                    output.write(buffer, 0, read);
                } else {
                    output.flush();
                    output.close();
                    input.close();
                    return;
                }
            }
        } catch (IOException e) {
            // Failures are only logged, and the method returns normally either way, so the caller
            // gets no signal.
            Log.e("DatabaseHelper", "Error copying database", e);
        }
    }

    /**
     * Creates nothing, because the tables arrive with the copied asset rather than from SQL run
     * here.
     */
    public final void onCreate(SQLiteDatabase db) {
    }

    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Opens the copied file read-write, and only when no open handle is held, so repeated
     * calls reuse one connection.
     */
    public final void openDatabase() {
        String absolutePath = this.context.getDatabasePath("database.db").getPath();
        SQLiteDatabase openDatabase = this.database;
        if (openDatabase == null || !openDatabase.isOpen()) {
            this.database = SQLiteDatabase.openDatabase(absolutePath, null, SQLiteDatabase.OPEN_READWRITE);
            if (this.database == null) {
                Log.e("DatabaseHelper", "Failed to open database");
            }
        }
    }
}
