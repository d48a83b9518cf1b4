/*
 * Handles a button of a confirmation dialog that clears which names were marked as read. Mode 0
 * only dismisses the dialog. Any other mode removes the stored read_names entry, checks that it is
 * gone, refreshes the list on success, and reports the outcome in a long snackbar tinted with the
 * app's icon colour.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.core.NameReadStore;
import com.norrivio.alasmaulhusna.R;
import com.norrivio.alasmaulhusna.activities.DetailedViewActivity;
import androidx.core.content.ContextCompat;
import com.google.android.material.snackbar.Snackbar;

public final class ClearReadNamesListener implements
        DialogInterface.OnClickListener {
    public final DetailedViewActivity activity;

    public final int mode;

    public ClearReadNamesListener(DetailedViewActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
        default:
            NameReadStore readStore = NameReadStore
                    .getInstance(activity);
            ((SharedPreferences.Editor) readStore.secondary).remove("read_names").apply();
            // Success is judged by reading the key back from the primary preferences after the
            // edit is applied, and the adapter is only refreshed when the key is absent.
            boolean success = !((SharedPreferences) readStore.primary).contains("read_names");
            if (success) {
                readStore.notifyAdapter();
            }
            String message = success ? "All names have been marked as unread." : "Error clearing Names";
            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content),
                    message,
                    Snackbar.LENGTH_LONG);
            snackbar.setBackgroundTint(ContextCompat.getColor(activity.getApplicationContext(),
                    R.color.iconsAndMenuItems));
            snackbar.show();
            break;
        case 0:
            dialog.dismiss();
        }

    }
}
