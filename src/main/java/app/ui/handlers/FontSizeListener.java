/*
 * Saves a seek bar's value as the text font size and redraws the current page on every change.
 */
package app.ui.handlers;

import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.norrivio.alasmaulhusna.activities.DetailedViewActivity;

public final class FontSizeListener implements
        SeekBar.OnSeekBarChangeListener {
    public final DetailedViewActivity activity;

    public FontSizeListener(DetailedViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This runs for every progress change, including ones the user did not make, so each step
        // shows the number, stores it under FontSize, applies the edit and refreshes the fragment;
        // touch start and stop do nothing.
        activity.fontSizeStatus.setText(String.valueOf(progress));
        ((SharedPreferences.Editor) activity.dataStore.secondary).putInt("FontSize",
                seekBar.getProgress());
        ((SharedPreferences.Editor) activity.dataStore.secondary).apply();
        activity.refreshCurrentFragment();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
