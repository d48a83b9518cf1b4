/*
 * CountDownTimer with a 1 s tick whose mode decides what happens on ticks and on finish, all
 * acting on QuizActivity state. Mode 0 shows the seconds left; on finish it starts a 2 s mode 2
 * timer if no answer was given, and otherwise moves to the next question. Mode 1 waits and then
 * shows the next question. Mode 2 marks the correct option button on its ticks and advances when
 * it finishes. feedbackTimer holds the running delay timer, and modes 1 and 2 clear it when they
 * finish.
 */
package app.ui.handlers;

import android.os.CountDownTimer;
import android.widget.Button;

import com.norrivio.alasmaulhusna.R;
import com.norrivio.alasmaulhusna.activities.QuizActivity;

import model.QuizOption;

// Shared delay timer; mode 0 = countdown that reveals or advances on finish, 1 = show the next question on finish, 2 = highlight the correct answer then advance
public final class QuizTimerCallback extends CountDownTimer {

    public final int mode;
    public final QuizActivity activity;

    public QuizTimerCallback(QuizActivity activity, long millisInFuture, int mode) {
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        int mode = this.mode;
        QuizActivity quizActivity = this.activity;
        
        switch (mode) {
            case 0:
                quizActivity.remainingTime = 0;
                if (!quizActivity.answered) {
                    // start() returns the timer itself, so feedbackTimer holds the running mode 2
                    // timer, which the resume dialog restarts if the quiz is paused meanwhile.
                    quizActivity.feedbackTimer = new QuizTimerCallback(quizActivity, 2000L, 2).start();
                    return;
                } else if (quizActivity.currentIndex < quizActivity.questions.size()) {
                    quizActivity.currentIndex++;
                    quizActivity.showNextQuestion();
                    return;
                } else {
                    return;
                }
            case 1:
                // feedbackTimer is cleared before showNextQuestion, so a later resume does not
                // restart a timer that has already finished.
                quizActivity.feedbackTimer = null;
                quizActivity.showNextQuestion();
                return;
            default:
                quizActivity.feedbackTimer = null;
                if (quizActivity.currentIndex < quizActivity.questions.size()) {
                    quizActivity.currentIndex++;
                    quizActivity.showNextQuestion();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int mode = this.mode;
        QuizActivity quizActivity = this.activity;

        switch (mode) {
            case 0:
                // Integer division drops the fraction, so 4999 ms shows as 4.
                quizActivity.secondsLeftText.setText(String.valueOf(millisUntilFinished / 1000));
                quizActivity.remainingTime = millisUntilFinished;
                return;
            case 1:
                return;
            default:
                // This check keeps get from reading past the list once currentIndex has reached
                // questions.size().
                if (quizActivity.currentIndex < quizActivity.questions.size()) {
                    String correctAnswer = ((QuizOption) quizActivity.questions.get(quizActivity.currentIndex)).correctAnswer;
                    
                    for (Button button : quizActivity.options) {
                        if (button.getText().equals(correctAnswer)) {
                            button.setBackground(quizActivity.getResources().getDrawable(R.drawable.quiz_correct_bg));
                            return;
                        }
                    }
                }
                return;
        }
    }
}
