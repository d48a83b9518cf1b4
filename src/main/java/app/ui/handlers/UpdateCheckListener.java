/*
 * Reports the result of an update-info request started from the Info screen. On success it either
 * sends the user to the app's store page or says the installed version is current. On failure it
 * logs the error and shows a retry message.
 */
package app.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.norrivio.alasmaulhusna.R;
import com.norrivio.alasmaulhusna.activities.Info;
import androidx.core.content.ContextCompat;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class UpdateCheckListener implements OnFailureListener, OnSuccessListener {

    public final Info info;

    public UpdateCheckListener(Info info) {
        this.info = info;
    }

    @Override
    public final void onSuccess(Object result) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) result;

        // Any availability other than UPDATE_AVAILABLE, including unknown or an update already in
        // progress, leads to the already-installed message.
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // Redirect to Play Store
            final String appPackageName = info.getPackageName();
            // The market: scheme opens the store app directly; if no app handles it, startActivity
            // throws and the same page opens over https instead.
            try {
                info.startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                info.startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                                "https://play.google.com/store/apps/details?id="
                                        + appPackageName)));
            }
        } else {
            // Inform the user
            Snackbar snackbar = Snackbar
                    .make(info.findViewById(android.R.id.content),
                            "Latest version already installed",
                            Snackbar.LENGTH_LONG);
            snackbar.setBackgroundTint(ContextCompat.getColor(info,
                    R.color.background_color));
            snackbar.show();
        }

    }

    @Override
    public final void onFailure(Exception e) {
        // The failure path matches MainUpdateHandler's: it logs under UpdateCheck and then shows a
        // long snackbar.
        Log.e("UpdateCheck", "Failed to check for updates", e);
        Snackbar snackbar = Snackbar.make(info.findViewById(android.R.id.content),
                "Failed to check for updates. Please try again later.",
                Snackbar.LENGTH_LONG);
        snackbar.setBackgroundTint(ContextCompat.getColor(info,
                R.color.background_color));
        snackbar.show();
    }
}
