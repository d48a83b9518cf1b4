package app.ui.handlers;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;

import com.norrivio.alasmaulhusna.activities.MainActivity;
import com.norrivio.alasmaulhusna.activities.QuizActivity;

/// Handles quiz pause/resume dialog button clicks
public final class QuizDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final QuizActivity activity;

    public QuizDialogClickListener(QuizActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        QuizActivity quizActivity = this.activity;
        
        switch (mode) {
            case 0:
                // Return to MainActivity, clearing the activities above it
                Intent intent = new Intent(quizActivity, MainActivity.class);
                // Both flags are set,
                // so an existing MainActivity is reused and the activities above it are closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                quizActivity.startActivity(intent);
                return;
            default:
                // Restart the countdown from wherever it paused and resume the progress animation
                // and the 2 s delay after a question; what a resume behind the dialog restarted is
                // paused again first, so nothing runs twice.
                quizActivity.pauseQuiz();
                if (quizActivity.feedbackTimer != null) {
                    quizActivity.feedbackTimer.start();
                }
                long remaining = quizActivity.remainingTime;
                // A remaining time of 0 means no paused countdown to resume.
                if (remaining > 0) {
                    quizActivity.startTimer(remaining);
                    quizActivity.questionTimer.start();
                }
                Animator animator = quizActivity.progressAnimator;
                if (animator != null && animator.isPaused()) {
                    quizActivity.progressAnimator.resume();
                    // The stored play time is reset only when a paused animator is actually
                    // resumed.
                    quizActivity.animationPlayTime = 0L;
                    return;
                }
                return;
        }
    }
}
