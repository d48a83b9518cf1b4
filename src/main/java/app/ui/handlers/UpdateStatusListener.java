package app.ui.handlers;

import android.widget.Toast;

import com.norrivio.alasmaulhusna.R;
import com.norrivio.alasmaulhusna.activities.MainActivity;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.zza;

import a0.c_2;
import r2.n_2;
import y2.b_2;
import z.e_2;

/// Handles app update status changes
public final class UpdateStatusListener implements b_2 {
    public final MainActivity activity;

    public UpdateStatusListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(zza installState) {
        int i = MainActivity.DEFAULT_POSITION;
        MainActivity mainActivity = this.activity;
        // Install status 11 means the update is downloaded but not yet installed; the snackbar
        // stays up (duration -2, indefinite) until its action is tapped.
        if (installState.a == 11) {
            n_2 snackbar = n_2.f(mainActivity.findViewById(android.R.id.content), "An update has just been downloaded.", -2);
            // Mode 0 of ActionClickListener hands off to the activity's update manager to finish
            // the install.
            snackbar.g(new ActionClickListener(mainActivity, 0));
            int color = mainActivity.getResources().getColor(R.color.text_color);
            ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView().setTextColor(color);
            Object colorLock = e_2.a;
            snackbar.h(c_2.a(mainActivity, R.color.background_color));
            snackbar.i();
        } else if (installState.a == 5 || installState.a == 6) {
            String message = installState.a == 5 ? "Update Failed" : "Update Cancelled";
            Toast.makeText(mainActivity, message, Toast.LENGTH_SHORT).show();
        } else if (installState.a == 4) {
            // Status 4 means the install finished; duration 0 gives a short snackbar that
            // dismisses itself.
            n_2 snackbar = n_2.f(mainActivity.findViewById(android.R.id.content), "App has been updated.", 0);
            Object colorLock = e_2.a;
            snackbar.h(c_2.a(mainActivity, R.color.background_color));
            snackbar.i();
            snackbar.i();
        }
    }
}
