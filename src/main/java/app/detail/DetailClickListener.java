/*
 * One click handler shared by the detail screen's views, with kind choosing the action. Kind 0
 * plays the entry's audio asset through the shared PlayerHolder.player. Kinds 2 and 3 toggle the
 * detailed description between expanded and collapsed and flip the fragment's expanded flag. Kind
 * 1 does nothing, and any other kind forces the collapsed state. The fragment supplies the model,
 * the views and the expand and collapse methods.
 */
package app.detail;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import app.core.CompletionListener;
import app.core.PlayerHolder;

import java.io.IOException;

public final class DetailClickListener implements View.OnClickListener {

    public final int kind;
    public final DetailFragment fragment;


    public DetailClickListener(DetailFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final DetailFragment details = fragment;
        switch (kind) {
            case 0:
                // The model's extraInfo is used as a file name under the assets "audio/" folder; a
                // value "x.mp3" opens "audio/x.mp3".
                String audioFileName = details.model.extraInfo;
                Context context = details.getContext();
                MediaPlayer mediaPlayer = PlayerHolder.player;

                // Stop the media player if it is already playing
                if (mediaPlayer != null && PlayerHolder.player.isPlaying()) {
                    // Only a player that is playing is stopped and released here, and the static
                    // field is cleared before a new player is assigned below.
                    PlayerHolder.player.stop();
                    PlayerHolder.player.reset();
                    PlayerHolder.player.release();
                    PlayerHolder.player = null;
                }
                try {
                    // Load the audio file from the assets folder
                    AssetManager assetManager = context.getAssets();

                    // Create a media player and set the audio file as the data source
                    final AssetFileDescriptor descriptor = assetManager.openFd("audio/" + audioFileName);
                    (PlayerHolder.player = new MediaPlayer()).setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                    descriptor.close(); // The player keeps its own copy of the descriptor
                    PlayerHolder.player.setAudioStreamType(AudioManager.STREAM_MUSIC);

                    // Start playing the audio
                    PlayerHolder.player.prepare();
                    // MediaPlayer requires prepare to finish before start; prepare here blocks
                    // until the data source is ready.
                    PlayerHolder.player.start();

                    PlayerHolder.player.setOnCompletionListener(new CompletionListener());
                } catch (IOException e) {
                    // An IOException, for example from openFd when no asset has that name, is only
                    // printed, so the click produces no sound.
                    e.printStackTrace();
                }
                return;
            case 1:
                break;
            case 2:
                // The fragment's expanded flag picks the direction, so the same click alternates
                // between the two states.
                if (details.expanded) {
                    details.collapse();
                    details.zoomOutView.setVisibility(View.GONE);
                } else {
                    details.expand();
                    details.zoomOutView.setVisibility(View.VISIBLE);
                }
                // The flag is flipped after the view change, so it always records the state now on
                // screen.
                details.expanded = !details.expanded;
            break;
            case 3:
                if (details.expanded) {
                    details.collapse();
                    details.zoomOutView.setVisibility(View.GONE);
                } else {
                    details.expand();
                    details.zoomOutView.setVisibility(View.VISIBLE);
                }
                details.expanded = !details.expanded;
                return;
            // Any other kind, such as the 4 given to the zoom-out view, collapses unconditionally
            // and clears the flag.
            default:
                details.collapse();
                details.expanded = false;
        }
    }
}
