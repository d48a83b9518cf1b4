/*
 * Builds a copy of a text with bold spans off the main thread and then shows it in a text view.
 * doInBackground wraps the text in a SpannableString and adds bold spans only when bold is set.
 * onPostExecute receives that result and sets it on the stored view, so the view ends up with
 * either plain or bolded text.
 */
package app.detail;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

public final class BoldSpanTask extends AsyncTask {

    public final DetailFragment fragment;
    public final String text;
    public final boolean bold;
    public final TextView textView;

    public BoldSpanTask(DetailFragment fragment, String text, boolean bold, TextView textView) {
        super();
        this.fragment = fragment;
        this.text = text;
        this.bold = bold;
        this.textView = textView;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        SpannableString spannableString = new SpannableString(text);
        if (this.bold) {
            // Bolds the first three letters of every word of two or more letters
            String[] words = text.split("\\s+");
            int searchFrom = 0;

            for (String word : words) {
                // Searching from the end of the previous match keeps repeated words on their own
                // occurrence: in "ab ab" the second word is found at index 3, not 0.
                int start = text.indexOf(word, searchFrom);
                if (start >= 0 && word.length() >= 2) {
                    // The end is clamped to the text length; in "x ab", "ab" starts at 2 and the
                    // end becomes min(5, 4) = 4.
                    int end = Math.min(start + 3, text.length());
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // Text with leading whitespace splits into an empty first word, which indexOf
                // finds at 0 with length 0, so it is skipped and searchFrom stays 0.
                searchFrom = start + word.length();
            }
        }

        return spannableString;
    }

    @Override
    public final void onPostExecute(Object object) {
        SpannableString spannableString = (SpannableString) object;
        textView.setText(spannableString);
    }
}
