package app.ui.handlers;

import android.util.Log;

import com.norrivio.alasmaulhusna.activities.MainActivity;

import t1.b_2;
import t1.k_2;
import t2.z_2;

/// Logs the outcome of the in-app review flow
public final class ReviewFlowListener implements b_2, z_2 {
    @Override
    public final void a(k_2 task) {
        int i = MainActivity.DEFAULT_POSITION;
        // The failure branch reads the task's exception while holding task.a, the same object the
        // task itself locks on.
        if (task.c()) {
            Log.d("Review Dialog", "Review flow completed successfully");
        } else {
            Exception exception;
            synchronized (task.a) {
                exception = task.e;
            }
            Log.e("Review Dialog", "Error during review flow: " + exception);
        }
    }
}
