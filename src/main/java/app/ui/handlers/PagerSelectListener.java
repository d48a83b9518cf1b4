/*
 * Keeps the detail pager in step with its tab bar and makes sure the shared speech manager exists
 * whenever a tab is chosen.
 */
package app.ui.handlers;

import android.view.KeyEvent;

import app.core.SpeechManager;
import com.norrivio.alasmaulhusna.activities.DetailedViewActivity;
import model.NameEntry;
import com.google.android.material.tabs.TabLayout;

public final class PagerSelectListener implements
        TabLayout.OnTabSelectedListener {
    public final KeyEvent.Callback host;

    public PagerSelectListener(KeyEvent.Callback host) {
        this.host = host;
    }

    /**
     * host must be a DetailedViewActivity because the pager and the names list are reached by
     * casting it, and each tab position must be a valid index into names.
     */
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        ((DetailedViewActivity) host).viewPager.setCurrentItem(tab.getPosition());
        int currentPosition = ((NameEntry) ((DetailedViewActivity) host).names.get(tab.getPosition())).serialNumber;
        // Make sure the shared speech manager exists
        synchronized (SpeechManager.class) {
            // Holding the class lock makes the check and the creation one step, so concurrent
            // callers end up sharing a single instance.
            if (SpeechManager.instance == null) {
                SpeechManager.instance = new SpeechManager();
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
