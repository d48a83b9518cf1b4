/*
 * Click handler for the RESTART action on the update snackbar: it tells the activity's update
 * manager to finish applying a downloaded update. UpdateStatusListener creates it with mode 0.
 */
package app.ui.handlers;

import android.view.View;

import com.norrivio.alasmaulhusna.activities.MainActivity;

/// Click handler for the update snackbar action; hands off to the activity's update manager
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public ActionClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        MainActivity mainActivity = this.activity;
        // Both branches make the same call, so the stored mode does not change what a click does.
        switch (mode) {
            case 0:
                mainActivity.updateManager.completeUpdate();
                return;
            default:
                mainActivity.updateManager.completeUpdate();
                return;
        }
    }
}
