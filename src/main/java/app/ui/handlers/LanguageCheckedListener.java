/*
 * Records the label of the checked radio button in the quiz activity's selectedLanguage.
 * QuizClickListener later reads that label to pick the translation field and the wording of each
 * prompt.
 */
package app.ui.handlers;

import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norrivio.alasmaulhusna.activities.QuizActivity;

/// Stores the picked language when the user selects a radio button in the language RadioGroup
public final class LanguageCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final QuizActivity activity;

    public LanguageCheckedListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        QuizActivity quizActivity = this.activity;
        RadioButton radioButton = quizActivity.findViewById(checkedId);
        // Activity.findViewById returns null for an id of -1, which RadioGroup reports when its
        // check is cleared, so nothing is stored in that case.
        if (radioButton != null) {
            quizActivity.selectedLanguage = radioButton.getText().toString();
            Log.d("Quiz", quizActivity.selectedLanguage);
        }
    }
}
