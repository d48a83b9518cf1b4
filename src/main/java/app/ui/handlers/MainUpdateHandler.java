/*
 * Serves MainActivity as three callbacks at once: the notification permission result, the success
 * of an update-info task, and its failure. The mode selects the success behaviour: 1 checks for a
 * finished download and offers a restart, and any other value starts a flexible in-app update when
 * one is available. Failure handling ignores the mode.
 */
package app.ui.handlers;

import android.app.AlertDialog;
import android.content.IntentSender;
import android.util.Log;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;

import com.norrivio.alasmaulhusna.R;
import com.norrivio.alasmaulhusna.activities.MainActivity;
import com.google.android.material.snackbar.SnackbarContentLayout;
import androidx.core.content.ContextCompat;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class MainUpdateHandler implements ActivityResultCallback,
        OnFailureListener,
        OnSuccessListener {

    /**
     * Only onSuccess reads this: 1 means an install status check, and any other value means an
     * availability check.
     */
    public final int mode;

    public final MainActivity activity;

    public MainUpdateHandler(
            MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The result is unboxed to boolean, so it must be a non-null Boolean.
        boolean isGranted = (boolean) result;
        if (isGranted) {
            activity.notificationPermissionGranted = true;
            MainActivity.scheduleDailyAlarm(activity);
        } else {
            activity.notificationPermissionGranted = false;
            // On refusal the flag is cleared and a dialog offers two choices, handled by
            // QuitDialogListener with modes 3 and 2.
            new AlertDialog
                    .Builder(activity, R.style.CustomAlertDialogTheme)
                    .setTitle("Please allow notification permission for receiving reminders.")
                    .setPositiveButton(
                            "Setting",
                            new QuitDialogListener(
                                    activity, 3))
                    .setNegativeButton(
                            "Exit",
                            new QuitDialogListener(
                                    activity, 2))
                    .show();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (mode) {
        default:
            AppUpdateInfo updateInfoForCheck = (AppUpdateInfo) result;
            if (updateInfoForCheck.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Nothing happens when no update is available or when a flexible update is not
                // allowed.
                if (updateInfoForCheck.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        AppUpdateOptions options = AppUpdateOptions
                                .defaultOptions(AppUpdateType.FLEXIBLE);
                        // Request code 123 marks this flow's result when it comes back to the
                        // activity.
                        activity.updateManager.startUpdateFlowForResult(
                                updateInfoForCheck, activity, options, 123);
                    } catch (IntentSender.SendIntentException e) {
                        // A failure to launch the update intent is rethrown as an unchecked
                        // exception.
                        throw new RuntimeException(e);
                    }
                }
            }
            break;
        case 1:
            AppUpdateInfo updateInfoForInstall = (AppUpdateInfo) result;
            // Only a fully downloaded update gets the prompt; other install states are ignored.
            if (updateInfoForInstall.installStatus() == InstallStatus.DOWNLOADED) {
                Snackbar snackbar = Snackbar
                        .make(activity.findViewById(android.R.id.content),
                                "An update has just been downloaded.",
                                Snackbar.LENGTH_INDEFINITE);
                // The indefinite snackbar stays until it is acted on or dismissed, and its RESTART
                // action goes to ActionClickListener with mode 1.
                snackbar.setAction("RESTART", new ActionClickListener(activity, 1));
                // The action button's text colour is set by reaching the SnackbarContentLayout,
                // taken as the first child of the snackbar view.
                int color = activity.getResources().getColor(
                        R.color.text_color);
                ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(color);
                snackbar.setBackgroundTint(ContextCompat.getColor(activity,
                        R.color.background_color));
                snackbar.show();
            }
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // Logs under the UpdateCheck tag and shows a long retry message for either mode.
        Log.e("UpdateCheck", "Failed to check for updates", e);
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content),
                "Failed to check for updates. Please try again later.",
                Snackbar.LENGTH_LONG);
        snackbar.setBackgroundTint(ContextCompat.getColor(activity,
                R.color.background_color));
        snackbar.show();
    }
}
