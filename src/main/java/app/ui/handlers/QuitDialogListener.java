package app.ui.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.norrivio.alasmaulhusna.activities.MainActivity;

/// Handles the quit and notification-permission dialogs (0 No, 1 Yes, 2 Exit, 3 Setting)
public final class QuitDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public QuitDialogListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button pressed is not read; the mode fixed at construction alone picks the action.
        switch (mode) {
            // No closes only the dialog and leaves the app running; modes 1 and 2 fall through to
            // default.
            case 0:
                dialog.dismiss();
                break;
            case 3:
                // Opens this app's notification settings, where the permission can be granted
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // The extra names whose settings page opens, here this app's own package.
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                activity.startActivity(intent);
                break;
            default:
                // Yes and Exit leave the app
                activity.finishAffinity();
        }
    }
}
