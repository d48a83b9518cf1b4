/*
 * Frees the shared media player once playback finishes, releasing it and clearing the static slot
 * so that later code sees no player.
 */
package app.core;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MediaPlayer player = PlayerHolder.player;
        if (player != null) {
            player.release();
            PlayerHolder.player = null;
        }
    }
}
