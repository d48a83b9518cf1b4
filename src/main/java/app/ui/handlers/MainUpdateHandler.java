package app.ui.handlers;

import android.app.AlertDialog;
import android.content.IntentSender;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.norrivio.alasmaulhusna.R;
import com.norrivio.alasmaulhusna.activities.MainActivity;
import com.google.android.material.snackbar.SnackbarContentLayout;
import compat.ColorCompat;
import snackbar.SnackbarHelper;
import tasks.TaskFailureListener;
import tasks.TaskSuccessListener;
import updates.UpdateInfo;
import updates.UpdateOptions;

public final class MainUpdateHandler implements ActivityResultCallback,
        TaskFailureListener,
        TaskSuccessListener {

    public final int mode;

    public final MainActivity activity;

    public MainUpdateHandler(
            MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The result is the granted flag from a permission request; a denial offers settings or
        // exit.
        boolean isGranted = (boolean) result;
        if (isGranted) {
            activity.notificationPermissionGranted = true;
            // The daily alarm is only scheduled once permission has been granted.
            MainActivity.scheduleDailyAlarm(activity);
        } else {
            activity.notificationPermissionGranted = false;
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
        // Mode 1 handles download-complete reports; every other mode checks availability and
        // starts the update flow.
        switch (mode) {
        default:
            UpdateInfo updateInfoForCheck = (UpdateInfo) result;
            // 2: an update is available
            if (updateInfoForCheck.availability == 2) {
                if (updateInfoForCheck.pendingIntentFor(UpdateOptions.defaults()) != null) {
                    try {
                        activity.updateManager.getClass();
                        UpdateOptions options = UpdateOptions
                                .defaults();
                        // flowStarted stops a second start of the flow for the same UpdateInfo if
                        // success is reported again.
                        if ((updateInfoForCheck.pendingIntentFor(
                                options) != null)
                                && (!updateInfoForCheck.flowStarted)) {
                            updateInfoForCheck.flowStarted = true;
                            // Request code 123 identifies this flow's result when it comes back to
                            // the activity.
                            activity.startIntentSenderForResult(
                                    updateInfoForCheck.pendingIntentFor(
                                            options).getIntentSender(),
                                    123, null, 0, 0,
                                    0, null);
                        }
                    } catch (IntentSender.SendIntentException e) {
                        // A failed launch becomes an unchecked exception and is not shown to the
                        // user.
                        throw new RuntimeException(e);
                    }
                }
            }
            break;
        case 1:
            UpdateInfo updateInfoForInstall = (UpdateInfo) result;
            // 11: the update has finished downloading
            if (updateInfoForInstall.installStatus == 11) {
                SnackbarHelper snackbar = SnackbarHelper
                        .make(activity.findViewById(android.R.id.content),
                                "An update has just been downloaded.",
                                -2);
                snackbar.setAction(new MainClickListener(activity, 1));
                int color = activity.getResources().getColor(
                        R.color.text_color);
                ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView().setTextColor(color);
                snackbar.setBackgroundTint(ColorCompat.getColor(activity,
                        R.color.background_color));
                snackbar.show();
            }
        }
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("UpdateCheck", "Failed to check for updates", e);
        SnackbarHelper snackbar = SnackbarHelper.make(activity.findViewById(android.R.id.content),
                "Failed to check for updates. Please try again later.",
                0);
        snackbar.setBackgroundTint(ColorCompat.getColor(activity,
                R.color.background_color));
        snackbar.show();
    }
}
