package app.ui.handlers;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/// Logs the outcome of the in-app review flow
public final class ReviewCompleteListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        // The failure branch reads the task's exception, which the task guards with its own lock.
        if (task.isSuccessful()) {
            Log.d("Review Dialog", "Review flow completed successfully");
        } else {
            Exception exception;
            exception = task.getException();
            // Concatenation prints "null" rather than throwing when the task holds no exception.
            Log.e("Review Dialog", "Error during review flow: " + exception);
        }
    }
}
