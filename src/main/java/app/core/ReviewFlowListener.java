package app.core;

import android.app.Activity;
import android.util.Log;

import com.norrivio.alasmaulhusna.activities.MainActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import app.ui.handlers.ReviewCompleteListener;

/**
 * Completion listener for a review-flow request task. The two fields hold untyped references that
 * onComplete casts to MainActivity and ReviewManager, so any other types passed in fail there with a
 * ClassCastException.
 */
public final class ReviewFlowListener implements OnCompleteListener {
    public final Object activity;
    public final Object reviewManager;

    public ReviewFlowListener(Object activity, Object reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void onComplete(Task task) {
        Activity activity = (MainActivity) this.activity;
        ReviewManager reviewManager = (ReviewManager) this.reviewManager;
        if (task.isSuccessful()) {
            Log.d("Review Dialog", "Review flow request successful");
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            Task reviewTask;
            // The review result arrives through the task's listeners rather than as a value here,
            // whether or not a dialog was shown.
            reviewTask = reviewManager.launchReviewFlow(activity, reviewInfo);
            reviewTask.addOnCompleteListener(new ReviewCompleteListener());
        } else {
            StringBuilder message = new StringBuilder("Error requesting review flow: ");
            Exception exception;
            // The exception is read under the task's lock, the same lock that guards its
            // completion state.
            exception = task.getException();
            message.append(exception);
            Log.e("Review Dialog", message.toString());
        }
    }
}
