package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.norrivio.alasmaulhusna.activities.MainActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import callbacks.OnCompleteListener;
import listeners.ReviewCompleteListener;
import review.ReviewInfo;
import review.ReviewInfoImpl;
import review.ReviewResultReceiver;
import tasks.ResultHolder;
import tasks.ReviewTask;
import tasks.TaskCompleteListener;

/**
 * Completion listener for a review-flow request task. The two fields hold untyped references that
 * onComplete casts to MainActivity and TypedHolder, so any other types passed in fail there with a
 * ClassCastException.
 */
public final class ReviewFlowListener implements OnCompleteListener, TaskCompleteListener {
    public final Object activity;
    public final Object helper;

    public ReviewFlowListener(Object activity, Object helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public final void onComplete(ReviewTask task) {
        Activity activity = (MainActivity) this.activity;
        TypedHolder helper = (TypedHolder) this.helper;
        int position = MainActivity.DEFAULT_POSITION;
        if (task.isSuccessful()) {
            Log.d("Review Dialog", "Review flow request successful");
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            ReviewInfoImpl reviewInfoImpl = (ReviewInfoImpl) reviewInfo;
            ReviewTask reviewTask;
            if (reviewInfoImpl.skipDialog) {
                // No dialog to show: complete at once with a null result
                reviewTask = new ReviewTask();
                synchronized (reviewTask.lock) {
                    reviewTask.checkNotDone();
                    reviewTask.complete = true;
                    reviewTask.result = null;
                }
                reviewTask.listeners.notifyListeners(reviewTask);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfoImpl.confirmationIntent);
                // Passes the current system UI visibility flags so the wrapper activity can match
                // the caller's window appearance.
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                ResultHolder resultHolder = new ResultHolder();
                // The receiver posts on the Handler held in helper.second and fills resultHolder,
                // whose task is picked up right after startActivity.
                intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) helper.second, resultHolder));
                activity.startActivity(intent);
                // This task is taken from the holder right after launch, so the review result
                // arrives through its listeners rather than as a value here.
                reviewTask = resultHolder.result;
            }
            // Both branches reach this line, so the completion listener is attached whether or not
            // a dialog was shown.
            reviewTask.addOnCompleteListener(new ReviewCompleteListener());
        } else {
            StringBuilder message = new StringBuilder("Error requesting review flow: ");
            Exception exception;
            // The exception is read under the task's lock, the same lock that guards its
            // completion state.
            synchronized (task.lock) {
                exception = task.exception;
            }
            message.append(exception);
            Log.e("Review Dialog", message.toString());
        }
    }
}
