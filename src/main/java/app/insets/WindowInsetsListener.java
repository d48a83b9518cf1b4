package app.insets;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Callback that receives a view's insets and returns the insets to pass on, possibly changed.
 */
public interface WindowInsetsListener {
    /**
     * Called with a view and its insets.
     *
     * @param v The view the insets belong to.
     * @param insets The insets of the view.
     * @return The resulting insets.
     */
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
