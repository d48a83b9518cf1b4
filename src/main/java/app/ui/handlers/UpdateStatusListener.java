/*
 * Listens to the progress of an in-app update install and reports the states it handles to the
 * user. A downloaded update gets an indefinite snackbar whose RESTART action goes to
 * ActionClickListener and the update manager. A failed or cancelled install gets a short toast,
 * and an installed update gets a long snackbar. Other states, such as downloading, produce no
 * feedback.
 */
package app.ui.handlers;

import android.widget.Toast;

import com.norrivio.alasmaulhusna.R;
import com.norrivio.alasmaulhusna.activities.MainActivity;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;

import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/// Handles app update status changes
public final class UpdateStatusListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public UpdateStatusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        MainActivity mainActivity = this.activity;
        // A downloaded update is not yet installed; the snackbar
        // stays up until its action is tapped.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            // android.R.id.content is the activity's root content view, so the snackbar attaches
            // to whatever screen the activity is showing.
            Snackbar snackbar = Snackbar.make(mainActivity.findViewById(android.R.id.content), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RESTART", new ActionClickListener(mainActivity, 0));
            // The action colour is applied to the action view inside the snackbar's first child,
            // which is cast to SnackbarContentLayout; a different child layout would make that
            // cast throw.
            int color = mainActivity.getResources().getColor(R.color.text_color);
            ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(color);
            snackbar.setBackgroundTint(ContextCompat.getColor(mainActivity, R.color.background_color));
            snackbar.show();
        } else if (installState.installStatus() == InstallStatus.FAILED || installState.installStatus() == InstallStatus.CANCELED) {
            // Only FAILED and CANCELED reach this branch, so the condition picks one of two
            // messages.
            String message = installState.installStatus() == InstallStatus.FAILED ? "Update Failed" : "Update Cancelled";
            Toast.makeText(mainActivity, message, Toast.LENGTH_SHORT).show();
        } else if (installState.installStatus() == InstallStatus.INSTALLED) {
            // The install finished; the snackbar is long and
            // dismisses itself.
            Snackbar snackbar = Snackbar.make(mainActivity.findViewById(android.R.id.content), "App has been updated.", Snackbar.LENGTH_LONG);
            snackbar.setBackgroundTint(ContextCompat.getColor(mainActivity, R.color.background_color));
            snackbar.show();
            snackbar.show();
        }
    }
}
