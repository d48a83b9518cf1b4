/*
 * Runs a timed multiple-choice quiz built from name entries, moving through a start screen, a
 * question screen with four option buttons and a shrinking progress bar, and a result screen with
 * confetti. onCreate loads the pool of names from a shared holder or, failing that, from the
 * bundled SQLite database, and routes every button to QuizClickListener with a numeric code. Each
 * answer stops the question countdown and the bar, marks the buttons, updates the score and
 * advances currentIndex, then a two-second feedback timer runs. showNextQuestion either loads the
 * next QuizOption or, past the end, grades the score and shows the result. pauseQuiz stops the
 * timers and the bar, and onResume restarts them from remainingTime, animationPlayTime and
 * feedbackTimer.
 */
package com.norrivio.alasmaulhusna.activities;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.norrivio.alasmaulhusna.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.core.DatabaseHelper;
import app.core.TypedHolder;

import app.ui.handlers.QuizCountdownTimer;
import app.ui.handlers.QuizTimerCallback;
import app.ui.handlers.AnimationUpdateListener;
import app.ui.handlers.QuizClickListener;
import app.ui.handlers.QuizDialogClickListener;
import app.ui.handlers.LanguageCheckedListener;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import util.ActivityUtils;

import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;

import model.NameEntry;
import model.QuizOption;

public class QuizActivity extends AppCompatActivity {
    public final int questionCount = 5; // Total number of questions in a quiz
    public final long questionTimeMillis = 15000; // Time limit for each question in milliseconds

    private final Handler handler = new Handler();
    /**
     * Pool of name entries, taken from the shared holder's primary slot or read from the database
     * in onCreate; its elements are NameEntry objects.
     */
    public ArrayList allQuestions;
    /**
     * Questions of the current run, read as QuizOption objects; onCreate does not fill it, so it
     * must be set before onOptionClicked or showNextQuestion runs.
     */
    public ArrayList questions;
    /**
     * Index into questions of the question on screen; once it equals questions.size(),
     * showNextQuestion shows the result screen instead.
     */
    public int currentIndex;
    public Boolean answered = false;
    public int score = 0;
    public View startLayout, mainLayout, endLayout;
    public Button startQuizButton, mainQuizButton, restartButton, option1Button, option2Button, option3Button, option4Button;
    public Button[] options;
    public TextView questionText, secondsLeftText, scoreText, resultText;
    public ProgressBar timerProgressBar;
    public CountDownTimer questionTimer;
    public CountDownTimer feedbackTimer;
    /**
     * Zero, used as "nothing saved" for remainingTime and animationPlayTime, as the loop start in
     * showNextQuestion and as the click code for the result text.
     */
    public static final int NO_VALUE = 0;
    /**
     * Play position of the progress bar saved by pauseQuiz; showNextQuestion seeks to it when
     * above zero, and onResume clears it after resuming the animator.
     */
    public long animationPlayTime;
    public ObjectAnimator progressAnimator;
    public String selectedLanguage = "";
    public RadioGroup languageRadioGroup;
    public KonfettiView leftKonfetti = null;
    public KonfettiView rightKonfetti = null;
    /**
     * Milliseconds of the question countdown left to restore in onResume; zero means there is no
     * countdown to restart.
     */
    public long remainingTime;
    /**
     * Lets onResume skip the resume that follows onCreate, when nothing has been paused yet.
     */
    public boolean firstResume = true;
    public Button homeButton;
    public BottomNavigationView bottomNavigation;

    // Blends from the start colour at zero progress to the end colour at full progress
    public static int interpolateProgressColor(QuizActivity activity, int progress) {
        int startColor = Color.parseColor("#FE8170");
        int endColor = Color.parseColor("#A7F4A0");
        // The float cast keeps the division from truncating: with a max of 100 and progress 25,
        // fraction is 0.25 and each channel sits a quarter of the way from start to end, after
        // which (int) drops the fractional part.
        float fraction = (float) progress / activity.timerProgressBar.getMax();
        int red = (int) ((Color.red(endColor) - Color.red(startColor)) * fraction + Color.red(startColor));
        int green = (int) ((Color.green(endColor) - Color.green(startColor)) * fraction + Color.green(startColor));
        int blue = (int) (fraction * (Color.blue(endColor) - Color.blue(startColor)) + Color.blue(startColor));
        return Color.rgb(red, green, blue);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Quiz");
        }

        ActivityUtils.registerActivity(this, QuizActivity.class);

        // When the holder's primary value is set it is reused, so the names are not read from the
        // database again.
        allQuestions = (ArrayList) TypedHolder.obtainSharedInstance().primary;
        // Opened from a reminder before the list has run, the quiz reads the names itself
        if (allQuestions == null) {
            allQuestions = new ArrayList();
            DatabaseHelper databaseHelper = new DatabaseHelper(this);
            databaseHelper.copyDatabaseFromAssets();
            databaseHelper.openDatabase();
            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            try (Cursor cursor = db.rawQuery("SELECT * FROM namesfinal", null)) {
                while (cursor.moveToNext()) {
                    NameEntry name = new NameEntry();
                    // Columns are read by position: index 2 goes to the transliteration, 3 to the
                    // English and 5 to the Gujarati translation, so a change in the table's column
                    // order changes what lands in each field.
                    name.englishTransliteration = cursor.getString(2);
                    name.englishTranslation = cursor.getString(3);
                    name.gujaratiTranslation = cursor.getString(5);
                    allQuestions.add(name);
                }
            }
            // The cursor has already been closed by try-with-resources when the database is closed
            // here.
            db.close();
        }

        startLayout = findViewById(R.id.include_quiz_start);
        mainLayout = findViewById(R.id.include_quiz_main);
        endLayout = findViewById(R.id.include_quiz_end);

        startQuizButton = findViewById(R.id.btnStartQuiz);
        mainQuizButton = findViewById(R.id.btnMainQuiz);
        restartButton = findViewById(R.id.btnRestartQuiz);

        // Only the start screen shows at first; the question and result screens stay gone until
        // the quiz moves on.
        startLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        endLayout.setVisibility(View.GONE);

        option1Button = findViewById(R.id.btnOption1);
        option2Button = findViewById(R.id.btnOption2);
        option3Button = findViewById(R.id.btnOption3);
        option4Button = findViewById(R.id.btnOption4);

        questionText = findViewById(R.id.tvQuizSetQues);
        secondsLeftText = findViewById(R.id.tvQuizQNo);

        options = new Button[]{option1Button, option2Button, option3Button, option4Button}; // Array containing the 4 Buttons
        timerProgressBar = findViewById(R.id.progressBarQuiz);
        scoreText = findViewById(R.id.tvQuizScore);
        resultText = findViewById(R.id.tvQuizResult);

        Spinner languageSpinner = findViewById(R.id.spinnerQuizLanguage);
        leftKonfetti = findViewById(R.id.konfettiView);
        rightKonfetti = findViewById(R.id.konfettiView2);


        languageRadioGroup = findViewById(R.id.languageRadioGroup);
        languageRadioGroup.setOnCheckedChangeListener(new LanguageCheckedListener(this));

        homeButton = findViewById(R.id.btnHomePageQuiz);

        bottomNavigation = findViewById(R.id.bottomNavigationView);

        // Every button shares one listener class, and the integer tells it which button fired: 1
        // to 3 for the start, main and restart buttons, 4 to 7 for the four options in order, 8
        // for home.
        startQuizButton.setOnClickListener(new QuizClickListener(this, 1));
        mainQuizButton.setOnClickListener(new QuizClickListener(this, 2));
        restartButton.setOnClickListener(new QuizClickListener(this, 3));
        option1Button.setOnClickListener(new QuizClickListener(this, 4));
        option2Button.setOnClickListener(new QuizClickListener(this, 5));
        option3Button.setOnClickListener(new QuizClickListener(this, 6));
        option4Button.setOnClickListener(new QuizClickListener(this, 7));
        homeButton.setOnClickListener(new QuizClickListener(this, 8));
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so back does not finish the activity directly; on the
        // start screen it goes to MainActivity, where CLEAR_TOP with SINGLE_TOP reuses an existing
        // instance on the stack and drops the activities above it.
        if (startLayout.getVisibility() == View.VISIBLE) {
            Intent intent = new Intent(QuizActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            // Pausing first keeps the countdown from running out while the dialog is open; the
            // listener gets 0 for OK and 1 for Cancel.
            pauseQuiz();
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialogTheme);
            dialogBuilder.setTitle("Confirmation");
            dialogBuilder.setMessage("Are you sure you want to quit the Quiz?");
            dialogBuilder.setPositiveButton("OK", new QuizDialogClickListener(this, 0));
            dialogBuilder.setNegativeButton("Cancel", new QuizDialogClickListener(this, 1));
            dialogBuilder.create().show();
        }
    }

    /**
     * Grades one tap on an option button by comparing the button's text with the current
     * QuizOption's correctAnswer.
     */
    public void onOptionClicked(View view) {
        // Stopping the countdown and the bar first keeps a timeout from firing on a question that
        // is already answered.
        if (questionTimer != null) {
            questionTimer.cancel();
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        Button clickedButton = (Button) view;
        String selectedAnswer = clickedButton.getText().toString();
        String correctAnswer = ((QuizOption) questions.get(currentIndex)).correctAnswer;
        boolean isCorrect = selectedAnswer.equals(correctAnswer);

        // All four buttons are disabled so a second tap cannot score again during the feedback
        // delay.
        for (Button optionButton : options) {
            optionButton.setEnabled(false);
        }

        // Order matters: the tapped button gets the incorrect background first and the correct
        // check runs after it, so a right answer ends on the correct background, while a wrong tap
        // leaves the tapped button incorrect and the right one correct. Buttons are matched by
        // text, so options with equal text would be marked together.
        for (Button optionButton : options) {
            if (optionButton.getText().equals(selectedAnswer)) {
                optionButton.setBackground(getResources().getDrawable(R.drawable.quiz_incorrect_bg));
            }
            if (optionButton.getText().equals(correctAnswer)) {
                optionButton.setBackground(getResources().getDrawable(R.drawable.quiz_correct_bg));
            }
        }

        if (isCorrect) {
            score++;
        } else {
            // A wrong answer vibrates for 500 ms, and only when the device reports a vibrator.
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.vibrate(500);
            }
        }

        // Advancing here, before the feedback delay, means the next showNextQuestion reads the
        // following question or, after the last one, takes the result branch.
        currentIndex++;
        remainingTime = NO_VALUE; // The countdown is over, so a resume has none to restart
        // The timer is kept in feedbackTimer so that pauseQuiz can cancel it and onResume can
        // start it again.
        feedbackTimer = new QuizTimerCallback(this, 2000, 1).start(); // 2000 milliseconds (2 seconds)
    }

    /**
     * Either loads questions[currentIndex] onto the screen with a fresh countdown and bar, or,
     * once currentIndex reaches the end, fills in and shows the result screen.
     */
    public final void showNextQuestion() {
        // Only an existing timer is replaced: it is cancelled, rebuilt by startTimer with the full
        // 15000 ms and started; while questionTimer is still null, no countdown is started here.
        if (questionTimer != null) {
            questionTimer.cancel(); // Cancel question timer before showing next question
            startTimer(questionTimeMillis);
            questionTimer.start();
        }
        if (currentIndex < questions.size()) {
            // A scale of 0 means animations are off, and then the bar is not animated at all.
            if (Settings.Global.getFloat(getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1) != 0) { // Checks animation enabled
                long durationMillis = questionTimeMillis;

                float animationScale = Settings.Global.getFloat(getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1);
                // The system multiplies animator durations by this scale, so dividing by it keeps
                // the bar at about 15 s on screen: at 2.0 the duration is set to 7500 ms and
                // scaled back to 15000, and at 0.5 it is 30000 ms scaled to 15000. A scale not
                // listed, such as 3.0, keeps 15000 ms unadjusted.
                if (animationScale == 0.5f) {
                    durationMillis *= 2;
                } else if (animationScale == 1.0f) {
                    durationMillis = questionTimeMillis;
                } else if (animationScale == 1.5f) {
                    // The compound assignment converts the double result back to long implicitly:
                    // 15000 / 1.5 gives 10000.
                    durationMillis /= 1.5;
                } else if (animationScale == 2.0f) {
                    durationMillis /= 2;
                } else if (animationScale == 5.0f) {
                    durationMillis /= 5;
                } else if (animationScale == 10.0f) {
                    durationMillis /= 10;
                }

                // The bar's progress property falls from 100 to 0 at a steady rate over
                // durationMillis, and the update listener is given this activity for each frame.
                progressAnimator = ObjectAnimator.ofInt(timerProgressBar, "progress", 100, 0);
                progressAnimator.setDuration(durationMillis); // Duration for the animation (in milliseconds)
                progressAnimator.setFrameDelay(1);
                progressAnimator.setInterpolator(new LinearInterpolator()); // Set a linear interpolator
                progressAnimator.addUpdateListener(new AnimationUpdateListener(NO_VALUE, this));
                progressAnimator.start();

                // Seeking to the saved position continues a bar paused mid-question instead of
                // restarting it from full.
                if (animationPlayTime > NO_VALUE) { // Resume from the saved play position
                    progressAnimator.resume();
                    progressAnimator.setCurrentPlayTime(animationPlayTime);
                }

            }
            // Each new question clears the answered flag and re-enables the buttons that
            // onOptionClicked disabled.
            answered = false;
            for (Button optionButton : options) {
                optionButton.setEnabled(true);
            }
            QuizOption question = (QuizOption) questions.get(currentIndex);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_right_quiz);
            Animation fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
            questionText.startAnimation(fadeInAnim);
            questionText.setText(question.question);
            // question.options must hold at least four entries, since option i goes to button i;
            // resetting the background removes the correct and incorrect marks of the previous
            // answer.
            for (int i = NO_VALUE; i < options.length; i++) {
                options[i].setText((CharSequence) question.options.get(i));
                options[i].setBackground(getResources().getDrawable(R.drawable.quiz_options_bg_main));
                options[i].startAnimation(animation);
            }
        } else {
            scoreText.setText(String.valueOf(score));

            // Percentage and Result
            double percentage = (double) score / questionCount * 100;

            String grade;
            String comment;
            // Bands are checked from the top, so each percentage takes the first threshold it
            // meets; with five questions, 3 right gives 60.0 and the fourth band.
            if (percentage >= 90) {
                grade = "Mashallah! Excellent";
                comment = "Keep up the great work!";
            } else if (percentage >= 80) {
                grade = "Subhanallah! Very Good";
                comment = "You're doing really well!";
            } else if (percentage >= 70) {
                grade = "Alhamdulillah! Good";
                comment = "You're on the right track!";
            } else if (percentage >= 60) {
                grade = "Alhamdulillah!";
                comment = "Keep practicing to improve!";
            } else {
                grade = "Alhamdulillah";
                comment = "Don't be discouraged! Keep striving!";
            }

            String result = String.format("Score: %d / %d\nPercentage: %.2f%%\nGrade: %s\n%s", score, questionCount, percentage, grade, comment);
            String resultText1 = String.format("You've Scored: %d / %d", score, questionCount);

            // Show score
            resultText.setText(resultText1);
            // The score line is set first, and the grade and comment are appended beneath it, each
            // on its own line.
            resultText.append("\n" + grade + "\n" + comment);

            // Disable all options
            for (Button optionButton : options) {
                optionButton.setEnabled(false);
            }
            // Switching to the result screen hides the start and question screens.
            startLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.GONE);
            endLayout.setVisibility(View.VISIBLE);

            // Both timers are cancelled so neither fires after the result is shown.
            if (questionTimer != null) {
                questionTimer.cancel();
            }
            if (feedbackTimer != null) {
                feedbackTimer.cancel();
            }
            launchConfetti();

            // Code 0 tells the shared listener that the tap came from the result text.
            resultText.setOnClickListener(new QuizClickListener(this, NO_VALUE));
            bottomNavigation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fires one confetti burst on the two confetti views of the result screen.
     */
    public final void launchConfetti() {
        // The emitter runs for 100 ms, and the same config is handed to every factory below.
        final Emitter timeProvider = new Emitter(100L, TimeUnit.MILLISECONDS);
        final EmitterConfig emitter = new EmitterConfig(timeProvider);
        // max(100) spreads 100 particles over the emitter's 100 ms.
        emitter.max(100);

        final Integer[] colors = {0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF};

        final Drawable drawable = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_baseline_favorite_24_red);

        final PartyFactory leftParty1 = new PartyFactory(emitter);
        leftParty1.spread(0x168);
        leftParty1.shapes(Collections.singletonList(new Shape.DrawableShape(drawable, true)));
        leftParty1.colors(Arrays.asList(colors));
        leftParty1.setSpeedBetween(0f, 30f);
        leftParty1.position(new Position.Relative(0.5, 0.3));

        final PartyFactory leftParty2 = new PartyFactory(emitter);
        leftParty2.spread(0x168);
        leftParty2.shapes(Arrays.asList(Shape.Square.INSTANCE, new Shape.DrawableShape(drawable, true)));
        leftParty2.colors(Arrays.asList(colors));
        leftParty2.setSpeedBetween(0f, 30f);
        leftParty2.position(new Position.Relative(0.5, 0.3));

        final PartyFactory leftParty3 = new PartyFactory(emitter);
        leftParty3.spread(0x168);
        leftParty3.shapes(Arrays.asList(Shape.Square.INSTANCE, new Shape.DrawableShape(drawable, true)));
        leftParty3.colors(Arrays.asList(colors));
        leftParty3.setSpeedBetween(0f, 30f);
        leftParty3.position(new Position.Relative(0.5, 0.3));

        final PartyFactory leftParty4 = new PartyFactory(emitter);
        leftParty4.angle(0xe1);
        leftParty4.spread(0x1e);
        leftParty4.shapes(Arrays.asList(Shape.Square.INSTANCE, new Shape.DrawableShape(drawable, true)));
        leftParty4.colors(Arrays.asList(colors));
        leftParty4.setSpeedBetween(10f, 30f);
        leftParty4.position(new Position.Relative(1.0, 0.5));

        final PartyFactory leftParty5 = new PartyFactory(emitter);
        leftParty5.angle(0x5a);
        leftParty5.spread(0x168);
        leftParty5.shapes(Arrays.asList(Shape.Square.INSTANCE, new Shape.DrawableShape(drawable, true)));
        leftParty5.colors(Arrays.asList(colors));
        leftParty5.setSpeedBetween(0f, 15f);
        leftParty5.timeToLive(5000L);
        Position.Relative positionStart = new Position.Relative(0.0, 0.0);
        Position.Relative positionEnd = new Position.Relative(1.0, 0.0);
        leftParty5.position(new Position.between(positionStart, positionEnd));
        // Only this factory is built into a Party: particles start anywhere between the top-left
        // and top-right relative positions, with speeds between 0 and 15 and a lifetime of 5000
        // ms.
        final Party leftParty5Config = leftParty5.build();

        final PartyFactory rightParty1 = new PartyFactory(emitter);
        rightParty1.angle(0x10e);
        rightParty1.spread(0x168);
        rightParty1.shapes(Arrays.asList(Shape.Square.INSTANCE, new Shape.DrawableShape(drawable, true)));
        rightParty1.colors(Arrays.asList(colors));
        rightParty1.setSpeedBetween(0f, 15f);
        positionStart = new Position.Relative(0.0, 1.0);
        positionEnd = new Position.Relative(1.0, 1.0);
        rightParty1.position(new Position.between(positionStart, positionEnd));

        // Both views are started with the same leftParty5Config; the null checks skip a view that
        // findViewById did not find.
        if (leftKonfetti != null) {
            leftKonfetti.start(leftParty5Config);
            leftKonfetti.invalidate();
        }

        if (rightKonfetti != null) {
            rightKonfetti.start(leftParty5Config);
            rightKonfetti.invalidate();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restores what pauseQuiz stopped, but not on the first resume after onCreate.
        if (!firstResume) {
            // startTimer builds a new timer for the time left; a zero remainingTime, as set after
            // an answer, leaves the countdown stopped.
            if (remainingTime > NO_VALUE) {
                startTimer(remainingTime);
                questionTimer.start();
            }
            if (progressAnimator != null && progressAnimator.isPaused()) {
                progressAnimator.resume();
                // Clearing the saved position keeps the next showNextQuestion from seeking the new
                // question's bar to an old play time.
                animationPlayTime = NO_VALUE;
            }
            // A 2 s delay after a question, cancelled by the pause, runs again in full
            if (feedbackTimer != null) {
                feedbackTimer.start();
            }
        } else {
            firstResume = false;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancelling here keeps the countdown and the feedback delay from firing while the
        // activity is in the background.
        pauseQuiz();
    }

    /**
     * Builds, but does not start, a question timer of the given length, and callers then call
     * start(). The old reference is overwritten without being cancelled, so callers cancel it
     * first, as showNextQuestion does and as pauseQuiz does before onResume.
     */
    public final void startTimer(long progress) {

        float animationScale = Settings.Global.getFloat(getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1);

        // With animations off, QuizCountdownTimer receives the length twice; otherwise
        // QuizTimerCallback is built with code 0.
        if (animationScale == 0f) { // Checks animation disabled
            questionTimer = new QuizCountdownTimer(this, progress, progress);
        } else {
            questionTimer = new QuizTimerCallback(this, progress, 0);
        }

    }

    /**
     * Called from onPause and before the quit dialog, and undone by onResume.
     */
    public final void pauseQuiz() {
        if (questionTimer != null) {
            // CountDownTimer.cancel stops further callbacks, and a later start() runs the timer
            // again from its full length, not from where it stopped.
            questionTimer.cancel(); // Cancel ongoing question timer
        }
        if (feedbackTimer != null) {
            feedbackTimer.cancel();
        }
        // The play time is saved only from a running animator, so a second pause keeps the
        // position saved by the first.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.pause();
            animationPlayTime = progressAnimator.getCurrentPlayTime();
        }
    }

    @Override
    public final void onDestroy() {
        // Adds no cleanup of its own; onPause runs before destruction and has already cancelled
        // the timers and paused the bar.
        super.onDestroy();
    }
}
