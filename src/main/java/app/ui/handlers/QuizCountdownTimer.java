package app.ui.handlers;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.CountDownTimer;

import com.norrivio.alasmaulhusna.activities.QuizActivity;

// Fires every 1 s to update the displayed seconds; on finish, reveals the correct answer if none was given or advances to the next question
public final class QuizCountdownTimer extends CountDownTimer {

    public final QuizActivity activity;
    public final long totalDuration;

    public QuizCountdownTimer(QuizActivity activity, long millisInFuture, long totalMillis) {
        // Ticks every 1000 ms; totalMillis is kept separately so percentages are measured against
        // the full question time even after a resume from a shorter remainder.
        super(millisInFuture, 1000L);
        this.activity = activity;
        this.totalDuration = totalMillis;
    }

    @Override
    public final void onFinish() {
        // The question timer expired: reveal the answer if unanswered, otherwise move on
        QuizActivity quizActivity = this.activity;
        quizActivity.timerProgressBar.setProgress(0);
        quizActivity.timerProgressBar.setProgressTintList(ColorStateList.valueOf(Color.WHITE));

        quizActivity.remainingTime = 0;
        // When unanswered, a 2000 ms mode-2 timer highlights the correct answer, then advances.
        if (!quizActivity.answered) {
            quizActivity.feedbackTimer = new QuizTimerCallback(quizActivity, 2000L, 2).start();
            return;
        }

        if (quizActivity.currentIndex < quizActivity.questions.size()) {
            quizActivity.currentIndex++;
            quizActivity.showNextQuestion();
        }
    }

    // Called every second: refreshes counter, remaining-time percentage, and blended colour
    @Override
    public final void onTick(long millisUntilFinished) {
        QuizActivity quizActivity = this.activity;
        quizActivity.secondsLeftText.setText(String.valueOf(millisUntilFinished / 1000));
        quizActivity.remainingTime = millisUntilFinished;
        // The expression reduces to remaining*100/total; for example, 7500 ms left of 10000 ms
        // gives 75. The result is 0–100 only if the remaining time does not exceed the total.
        int percentLeft = (int) (((this.totalDuration - (this.totalDuration - millisUntilFinished)) * 100) / this.totalDuration);
        quizActivity.timerProgressBar.setProgress(percentLeft);
        int progressColor = QuizActivity.interpolateProgressColor(quizActivity, percentLeft);
        quizActivity.timerProgressBar.setProgressTintList(ColorStateList.valueOf(progressColor));
    }
}
