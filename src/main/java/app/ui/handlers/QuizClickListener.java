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

    public QuizClickListener(QuizActivity quizActivity, int i) {
        this.mode = i;
        this.activity = quizActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        QuizActivity activity = this.activity;
        
        switch (i) {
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
                activity.score = 0;
                // The timer starts before the questions are built and before showNextQuestion
                // runs.
                activity.startTimer(activity.questionTimeMillis);

                ArrayList arrayList = activity.allQuestions;
                // emptyText holds the chosen radio button's label, set by LanguageCheckedListener.
                String languageCode = activity.emptyText;
                int i2 = activity.questionCount;
                ArrayList arrayList2 = new ArrayList();
                // Shuffles allQuestions in place, so taking the first questionCount entries gives
                // a random pick and the pool's order changes for later runs.
                Collections.shuffle(arrayList);

                // Yields at most min(questionCount, pool size) questions.
                for (int i3 = 0; i3 < i2 && i3 < arrayList.size(); i3++) {
                    NameEntry nameEntry = (NameEntry) arrayList.get(i3);
                    String str = nameEntry.englishTransliteration;
                    String str2 = null;
                    // Meanings match the language case-insensitively, but the prompt below matches
                    // exact case, "Gujarati" or "English"; any other casing produces no question.
                    if ("gujarati".equalsIgnoreCase(languageCode)) {
                        str2 = nameEntry.gujaratiTranslation;
                    } else if ("english".equalsIgnoreCase(languageCode)) {
                        str2 = nameEntry.englishTranslation;
                    }
                    String str3 = str2;

                    ArrayList arrayList3 = new ArrayList();
                    arrayList3.add(str3);

                    // Draws random distractors until there are four distinct options. This needs
                    // at least four distinct meanings in the pool, or the loop never ends; any
                    // other language leaves str5 null and throws.
                    while (arrayList3.size() < 4) {
                        NameEntry nameEntry2 = (NameEntry) arrayList.get(new Random().nextInt(arrayList.size()));
                        String str5 = null;
                        if ("gujarati".equalsIgnoreCase(languageCode)) {
                            str5 = nameEntry2.gujaratiTranslation;
                        } else if ("english".equalsIgnoreCase(languageCode)) {
                            str5 = nameEntry2.englishTranslation;
                        }
                        if (!str5.equals(str3) && !arrayList3.contains(str5)) {
                            arrayList3.add(str5);
                        }
                    }
                    
                    // Shuffles so the correct answer is not always first.
                    Collections.shuffle(arrayList3);
                    
                    // Build the localized question prompt
                    QuizOption quizOption = null;
                    if (languageCode.equals("Gujarati")) {
                        quizOption = new QuizOption(str + " \u0aa8\u0ac1\u0a82 \u0a85\u0aa8\u0ac1\u0ab5\u0abe\u0aa6 \u0ab6\u0ac1\u0a82 \u0a9b\u0ac7?", arrayList3, str3);
                    } else if (languageCode.equals("English")) {
                        quizOption = new QuizOption("What is the translation of " + str + "?", arrayList3, str3);
                    } else {
                        Log.d("Quiz", "Error" + languageCode);
                    }
                    
                    if (quizOption == null) {
                        continue;
                    }
                    arrayList2.add(quizOption);
                }
                activity.questions = arrayList2;
                // Questions are shuffled again after building, on top of the pool shuffle.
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
                // Modes 4–7 are the four option buttons and share the same handling.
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
                activity.startActivity(new Intent(activity, MainActivity.class));
                return;
        }
    }
}
