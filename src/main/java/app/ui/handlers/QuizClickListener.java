/*
 * Routes quiz screen clicks by mode: confetti, building and starting a quiz, showing the start
 * screen again, recording an answer from one of four option buttons, and opening MainActivity. The
 * start path shuffles the shared question pool and turns up to questionCount entries into
 * QuizOption prompts. Each prompt gets four shuffled choices in the selected language. The result
 * is stored in the activity's questions, and the first question is shown. The option modes set
 * answered, which QuizCountdownTimer and QuizTimerCallback read when time runs out.
 */
package app.ui.handlers;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.norrivio.alasmaulhusna.activities.MainActivity;
import com.norrivio.alasmaulhusna.activities.QuizActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import model.NameEntry;
import model.QuizOption;

/// Handles quiz button clicks and option selections (routing to game logic)
public final class QuizClickListener implements View.OnClickListener {

    public final int mode;
    public final QuizActivity activity;

    public QuizClickListener(QuizActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        QuizActivity activity = this.activity;
        
        switch (mode) {
            case 0:
                activity.launchConfetti();
                return;
            case 1:
                // Commit the selected language, build the randomised question set, and start the quiz
                if (activity.languageRadioGroup.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(activity, "Please select a language", Toast.LENGTH_SHORT).show();
                    return;
                }
                
                activity.startLayout.setVisibility(View.GONE);
                activity.mainLayout.setVisibility(View.VISIBLE);
                activity.endLayout.setVisibility(View.GONE);
                activity.bottomNavigation.setVisibility(View.GONE);
                // The score is reset before any question is shown, so a replay starts at zero.
                activity.score = 0;
                activity.startTimer(activity.questionTimeMillis);

                ArrayList pool = activity.allQuestions;
                // selectedLanguage holds the chosen radio button's label, set by LanguageCheckedListener.
                String languageCode = activity.selectedLanguage;
                int count = activity.questionCount;
                ArrayList questions = new ArrayList();
                // The pool is shuffled in place, so the first count entries form a random subset,
                // and allQuestions itself changes order on each start.
                Collections.shuffle(pool);

                // Both bounds keep the index inside the pool. With questionCount 10 and a pool of
                // 6 entries, at most 6 questions are built.
                for (int index = 0; index < count && index < pool.size(); index++) {
                    NameEntry nameEntry = (NameEntry) pool.get(index);
                    String name = nameEntry.englishTransliteration;
                    String meaning = null;
                    if ("gujarati".equalsIgnoreCase(languageCode)) {
                        meaning = nameEntry.gujaratiTranslation;
                    } else if ("english".equalsIgnoreCase(languageCode)) {
                        meaning = nameEntry.englishTranslation;
                    }
                    String answer = meaning;

                    ArrayList options = new ArrayList();
                    options.add(answer);

                    // Draws random distractors until there are four distinct options. This needs
                    // at least four distinct meanings in the pool, or the loop never ends; any
                    // other language leaves distractorMeaning null and throws.
                    while (options.size() < 4) {
                        // A fresh Random is made for each draw. Any entry can be picked, including
                        // the question's own entry, which the check below rejects.
                        NameEntry distractor = (NameEntry) pool.get(new Random().nextInt(pool.size()));
                        String distractorMeaning = null;
                        if ("gujarati".equalsIgnoreCase(languageCode)) {
                            distractorMeaning = distractor.gujaratiTranslation;
                        } else if ("english".equalsIgnoreCase(languageCode)) {
                            distractorMeaning = distractor.englishTranslation;
                        }
                        // Rejecting the answer and repeats keeps the four choices distinct, so
                        // only one button carries correctAnswer.
                        if (!distractorMeaning.equals(answer) && !options.contains(distractorMeaning)) {
                            options.add(distractorMeaning);
                        }
                    }
                    
                    // Shuffling moves the correct answer off slot 0, where it was added first.
                    Collections.shuffle(options);
                    
                    // Build the localized question prompt
                    QuizOption quizOption = null;
                    if (languageCode.equals("Gujarati")) {
                        quizOption = new QuizOption(name + " \u0aa8\u0ac1\u0a82 \u0a85\u0aa8\u0ac1\u0ab5\u0abe\u0aa6 \u0ab6\u0ac1\u0a82 \u0a9b\u0ac7?", options, answer);
                    } else if (languageCode.equals("English")) {
                        quizOption = new QuizOption("What is the translation of " + name + "?", options, answer);
                    } else {
                        Log.d("Quiz", "Error" + languageCode);
                    }
                    
                    // An entry whose language matched neither prompt is skipped, so fewer than
                    // count questions can come out.
                    if (quizOption == null) {
                        continue;
                    }
                    questions.add(quizOption);
                }
                activity.questions = questions;
                // The built list is shuffled again before currentIndex is reset to 0 and the first
                // question is shown.
                Collections.shuffle(activity.questions);
                activity.currentIndex = 0;
                activity.showNextQuestion();
                return;
            case 2:
                return;
            case 3:
                activity.startLayout.setVisibility(View.VISIBLE);
                activity.mainLayout.setVisibility(View.GONE);
                activity.endLayout.setVisibility(View.GONE);
                return;
            case 4:
                // Modes 4 to 7 are the four option buttons and all behave alike. answered is set
                // after onOptionClicked returns, and the timers read it on finish to choose
                // between revealing the answer and moving on.
                activity.onOptionClicked(view);
                activity.answered = true;
                return;
            case 5:
                activity.onOptionClicked(view);
                activity.answered = true;
                return;
            case 6:
                activity.onOptionClicked(view);
                activity.answered = true;
                return;
            case 7:
                activity.onOptionClicked(view);
                activity.answered = true;
                return;
            default:
                // Any other mode starts MainActivity with a plain intent and no flags, unlike the
                // dialog path, which clears the activities above it.
                activity.startActivity(new Intent(activity, MainActivity.class));
                return;
        }
    }
}
