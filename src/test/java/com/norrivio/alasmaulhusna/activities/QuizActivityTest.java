/*
 * Plays the quiz under Robolectric through its real views. Each test opens the quiz the way the
 * list does, picks a language, taps answer buttons, and moves the main looper clock to drive the
 * answer delay, the 15 s question timer and the results screen. Every test starts from cleared
 * shared singletons and a paused choreographer, so animations and timers follow the same faked
 * clock. Most tests call openQuiz, start, option and advance in that order. option reads the
 * current question from quiz.questions and quiz.currentIndex to find a right or a wrong button.
 * The tests also cover question building per language, the grade text, the timer bar, pausing
 * through the lifecycle or the back dialog, and a reminder notification that opens the quiz
 * directly.
 */
package com.norrivio.alasmaulhusna.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norrivio.alasmaulhusna.R;
import com.norrivio.alasmaulhusna.UTILS.AlarmReceiver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import app.core.NameReadStore;
import app.core.TypedHolder;
import model.NameEntry;
import model.QuizOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The quiz opened from the list's bottom navigation and played by tapping its views. */
@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
    /**
     * Indices of the language radio buttons, which start reads through getChildAt.
     */
    private static final int ENGLISH = 0, GUJARATI = 1;

    @Before
    public void setUp() {
        // Both singletons are cleared so that each test loads names and read marks afresh. This
        // also lets the reminder test start without state left by a list.
        TypedHolder.sharedInstance = null;
        NameReadStore.instance = null;
        // Frames then follow the clock, so the 15 s progress animation runs beside the question timer
        ShadowChoreographer.setPaused(true);
    }

    private ActivityController<QuizActivity> openQuiz() {
        // Goes through the list's bottom navigation, so the quiz receives exactly the intent the
        // list builds.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.menu_quiz);
        // Returns the controller rather than the activity, so that tests can pause and resume it.
        return Robolectric.buildActivity(QuizActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    private static void start(QuizActivity quiz, int language) {
        ((RadioButton) quiz.languageRadioGroup.getChildAt(language)).performClick();
        quiz.startQuizButton.performClick();
        // One 100 ms step runs what the start click posted.
        advance(100);
    }

    private static void advance(long millis) {
        // Moves in 100 ms slices and rounds up: 1900 gives 19 slices, 2100 gives 21, and any value
        // from 1 to 100 gives one.
        for (long step = 0; step < millis; step += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** The shown option that is (or, with right false, is not) the current question's answer. */
    private static Button option(QuizActivity quiz, boolean right) {
        String answer = ((QuizOption) quiz.questions.get(quiz.currentIndex)).correctAnswer;
        for (Button button : quiz.options) {
            // Compares each button's text with the current question's correctAnswer; right chooses
            // equality or inequality.
            if (button.getText().equals(answer) == right) {
                return button;
            }
        }
        // If no button fits the request, the test fails and names the answer.
        throw new AssertionError(answer);
    }

    private static int background(Button button) {
        // The drawable resource that the button's background was inflated from, compared against
        // the quiz background drawables.
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    @Test
    public void quizIsPlayedToItsResults() {
        QuizActivity quiz = openQuiz().get();
        // Starting without a chosen language only shows a toast and stays on the start screen.
        quiz.startQuizButton.performClick();
        assertEquals("Please select a language", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, quiz.startLayout.getVisibility());

        start(quiz, ENGLISH);
        assertEquals(View.VISIBLE, quiz.mainLayout.getVisibility());
        Button right = option(quiz, true);
        right.performClick();
        assertEquals(R.drawable.quiz_correct_bg, background(right));
        Vibrator vibrator = (Vibrator) quiz.getSystemService(Context.VIBRATOR_SERVICE);
        assertFalse(shadowOf(vibrator).isVibrating());
        String first = quiz.questionText.getText().toString();
        // The next question comes 2 s after an answer: it is still the same at 1900 ms and has
        // changed at 2000 ms.
        advance(1900);
        assertEquals(first, quiz.questionText.getText().toString());
        advance(100);
        assertNotEquals(first, quiz.questionText.getText().toString());

        Button wrong = option(quiz, false);
        right = option(quiz, true);
        wrong.performClick();
        assertEquals(R.drawable.quiz_incorrect_bg, background(wrong));
        assertEquals(R.drawable.quiz_correct_bg, background(right));
        // A wrong answer marks both buttons and vibrates for 500 ms; the right answer before it
        // did not vibrate.
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
        advance(2000);

        // The third question is left unanswered: its answer is shown, then the quiz moves on
        String unanswered = quiz.questionText.getText().toString();
        right = option(quiz, true);
        // Fifteen seconds run out the question timer, which marks the right answer and then waits
        // the same 2 s before moving on.
        advance(15000);
        assertEquals(R.drawable.quiz_correct_bg, background(right));
        assertEquals(unanswered, quiz.questionText.getText().toString());
        advance(2000);
        assertNotEquals(unanswered, quiz.questionText.getText().toString());

        // Questions 3 and 4 (0-based) are answered right, giving 3 of 5: the first was right, the
        // second wrong and the third timed out.
        for (int question = 3; question < 5; question++) {
            option(quiz, true).performClick();
            advance(2000);
        }
        assertEquals(View.VISIBLE, quiz.endLayout.getVisibility());
        assertEquals("3", quiz.scoreText.getText().toString());
        assertEquals("You've Scored: 3 / 5\nAlhamdulillah!\nKeep practicing to improve!", quiz.resultText.getText().toString());
        // Both konfetti views are running on the results screen.
        assertTrue(quiz.leftKonfetti.isActive());
        assertTrue(quiz.rightKonfetti.isActive());

        // Home starts the list, and restart goes from the results back to the start screen.
        quiz.homeButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        quiz.restartButton.performClick();
        assertEquals(View.VISIBLE, quiz.startLayout.getVisibility());
        assertEquals(View.GONE, quiz.endLayout.getVisibility());
    }

    @Test
    public void gradeFollowsTheScore() {
        QuizActivity quiz = openQuiz().get();
        String[] results = {
                "You've Scored: 5 / 5\nMashallah! Excellent\nKeep up the great work!",
                "You've Scored: 4 / 5\nSubhanallah! Very Good\nYou're doing really well!",
                "You've Scored: 3 / 5\nAlhamdulillah!\nKeep practicing to improve!",
                "You've Scored: 2 / 5\nAlhamdulillah\nDon't be discouraged! Keep striving!"};
        for (int played = 0; played < results.length; played++) {
            start(quiz, ENGLISH);
            for (int question = 0; question < 5; question++) {
                // The first 5 - played questions are answered right and the rest wrong. Scores
                // therefore run 5, 4, 3, 2, in step with results.
                option(quiz, question < 5 - played).performClick();
                advance(2000);
            }
            assertEquals(results[played], quiz.resultText.getText().toString());
            // Restart returns to the start screen so that the next round can begin on the same
            // activity.
            quiz.restartButton.performClick();
        }
    }

    @Test
    public void questionsAreBuiltFromTheNamesInEachLanguage() {
        // Prompt formats per language, each with one %s for the transliteration.
        String[] prompts = {"What is the translation of %s?", "%s \u0aa8\u0ac1\u0a82 \u0a85\u0aa8\u0ac1\u0ab5\u0abe\u0aa6 \u0ab6\u0ac1\u0a82 \u0a9b\u0ac7?"};
        for (int language : new int[] {ENGLISH, GUJARATI}) {
            QuizActivity quiz = openQuiz().get();
            // allQuestions already holds all 99 names before a language is chosen.
            ArrayList<NameEntry> names = quiz.allQuestions;
            assertEquals(99, names.size());
            start(quiz, language);
            assertEquals(5, quiz.questions.size());
            HashSet<String> translations = new HashSet<>();
            for (NameEntry name : names) {
                translations.add(language == ENGLISH ? name.englishTranslation : name.gujaratiTranslation);
            }
            for (Object item : quiz.questions) {
                QuizOption question = (QuizOption) item;
                NameEntry asked = null;
                for (NameEntry name : names) {
                    // Finds the asked name by rebuilding each name's prompt and comparing it with
                    // the question text.
                    if (question.question.equals(String.format(prompts[language], name.englishTransliteration))) {
                        asked = name;
                    }
                }
                assertEquals(language == ENGLISH ? asked.englishTranslation : asked.gujaratiTranslation, question.correctAnswer);
                // Each question has four distinct options, one of them the answer, and all of them
                // are drawn from the translations in the chosen language.
                assertEquals(4, new HashSet<>(question.options).size());
                assertTrue(question.options.contains(question.correctAnswer));
                assertTrue(translations.containsAll(question.options));
            }
            QuizOption shown = (QuizOption) quiz.questions.get(0);
            assertEquals(shown.question, quiz.questionText.getText().toString());
            // The first question's text and its options appear in order on the four buttons.
            for (int i = 0; i < 4; i++) {
                assertEquals(shown.options.get(i), quiz.options[i].getText().toString());
            }
        }
    }

    @Test
    public void quizReminderOpensAPlayableQuizWhenTheListHasNotRun() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Notification reminder = null;
        // The random reminder may open another screen, so the receiver is run up to 500 times
        // until notification 1 opens the quiz.
        for (int draw = 0; draw < 500 && (reminder == null
                || !QuizActivity.class.getName().equals(shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName())); draw++) {
            new AlarmReceiver().onReceive(context, new Intent(context, AlarmReceiver.class).putExtra("notification_type", "random"));
            reminder = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(1);
        }
        // Sending the notification's PendingIntent starts the quiz from the application, with no
        // MainActivity built in this test.
        reminder.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, opened).setup().get();
        start(quiz, GUJARATI);
        // Gujarati answers are picked by the same text match, and five right answers give full
        // marks.
        for (int question = 0; question < 5; question++) {
            option(quiz, true).performClick();
            advance(2000);
        }
        assertEquals("You've Scored: 5 / 5\nMashallah! Excellent\nKeep up the great work!", quiz.resultText.getText().toString());
    }

    private static int barColour(QuizActivity quiz) {
        // The tint colour of the bar, which the quiz changes as time runs down.
        return quiz.timerProgressBar.getProgressTintList().getDefaultColor();
    }

    @Test
    public void timerBarColourFollowsTheTimeLeft() {
        QuizActivity quiz = openQuiz().get();
        start(quiz, ENGLISH);
        // The colour right after the question starts.
        assertEquals(0xFFA7F4A0, barColour(quiz));
        advance(7500);
        // Halfway through the 15 s the progress is 50, within 2, which matches a bar running from
        // 100 down to 0 over the question time.
        assertEquals(50, quiz.timerProgressBar.getProgress(), 2);
        advance(7600);
        // Past 15 s the colour has reached its end value.
        assertEquals(0xFFFE8170, barColour(quiz));

        // With animations off a countdown sets the bar each second and whitens it when time is up
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0);
        // A fresh quiz is opened so that it picks up the zero animator scale.
        quiz = openQuiz().get();
        start(quiz, ENGLISH);
        assertEquals(99, quiz.timerProgressBar.getProgress());
        assertEquals(0xFFA7F29F, barColour(quiz));
        advance(14000);
        // At 14.1 s the bar is at 6 with a shifted colour, and one more second brings it to 0.
        assertEquals(6, quiz.timerProgressBar.getProgress());
        assertEquals(0xFFF88772, barColour(quiz));
        advance(1000);
        assertEquals(0, quiz.timerProgressBar.getProgress());
        assertEquals(0xFFFFFFFF, barColour(quiz));
    }

    @Test
    public void delayAfterAnAnswerWaitsWhileAwayAndResultsStartNoCountdown() {
        ActivityController<QuizActivity> controller = openQuiz();
        QuizActivity quiz = controller.get();
        start(quiz, ENGLISH);
        String first = quiz.questionText.getText().toString();
        option(quiz, true).performClick();
        // Pausing during the 2 s delay holds it: 20 s away still leaves the first question shown.
        controller.pause();
        advance(20000);
        assertEquals(first, quiz.questionText.getText().toString());
        controller.resume();
        // After resuming, the delay runs its 2 s and the next question appears.
        advance(2000);
        assertNotEquals(first, quiz.questionText.getText().toString());

        // Back during the delay, then Cancel: the delay runs again and the quiz goes on
        String second = quiz.questionText.getText().toString();
        option(quiz, true).performClick();
        quiz.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // 2100 ms covers a full 2 s delay after Cancel and leaves index 2, the third question, on
        // screen.
        advance(2100);
        assertNotEquals(second, quiz.questionText.getText().toString());
        assertEquals(2, quiz.currentIndex);

        for (int question = 2; question < 5; question++) {
            option(quiz, true).performClick();
            advance(2000);
        }
        String seconds = quiz.secondsLeftText.getText().toString();
        // On the results screen, a pause and resume must not start a countdown, so the seconds
        // text stays as it was.
        controller.pause().resume();
        advance(3000);
        assertEquals(seconds, quiz.secondsLeftText.getText().toString());
    }

    @Test
    public void backPausesTheQuizAndCancelResumesIt() {
        ActivityController<QuizActivity> controller = openQuiz();
        QuizActivity quiz = controller.get();
        // On the start screen back goes to the list without asking
        quiz.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        // getLatestDialog is null because no dialog has been shown in this test.
        assertNull(ShadowDialog.getLatestDialog());

        start(quiz, ENGLISH);
        advance(5000);
        // Five seconds into the first question, back shows the quit dialog. While it is open, both
        // the seconds text and the bar stay frozen.
        quiz.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to quit the Quiz?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        String seconds = quiz.secondsLeftText.getText().toString();
        int progress = quiz.timerProgressBar.getProgress();
        advance(5000);
        assertEquals(seconds, quiz.secondsLeftText.getText().toString());
        assertEquals(progress, quiz.timerProgressBar.getProgress());

        // Cancel resumes from where the timer stopped, so five more seconds take five off the
        // shown count.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        advance(5000);
        assertFalse(dialog.isShowing());
        assertEquals(Integer.parseInt(seconds) - 5, Integer.parseInt(quiz.secondsLeftText.getText().toString()));
        assertTrue(quiz.timerProgressBar.getProgress() < progress);

        // Leaving the screen pauses it the same way, and coming back resumes
        seconds = quiz.secondsLeftText.getText().toString();
        controller.pause();
        advance(3000);
        assertEquals(seconds, quiz.secondsLeftText.getText().toString());
        controller.resume();
        advance(3000);
        assertEquals(Integer.parseInt(seconds) - 3, Integer.parseInt(quiz.secondsLeftText.getText().toString()));
        // 5 + 5 + 3 seconds of play, plus the 100 ms start step, stay under the 15 s limit, so the
        // quiz is still on the first question.
        assertEquals(0, quiz.currentIndex);

        quiz.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming quit returns to the list with FLAG_ACTIVITY_CLEAR_TOP set.
        advance(100);
        Intent quit = shadowOf(quiz).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), quit.getComponent().getClassName());
        assertTrue((quit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
