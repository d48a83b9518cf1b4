/*
 * Holds the MediaPlayer that the app shares in one static field, which CompletionListener releases
 * and sets back to null.
 */
package app.core;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

public abstract class PlayerHolder {
    public static MediaPlayer player;

    static {
        new Handler();
        new Handler(Looper.getMainLooper());
    }
}
