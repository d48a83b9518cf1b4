package app.ui.handlers;

import android.view.KeyEvent;

import app.core.SpeechManager;
import com.norrivio.alasmaulhusna.activities.DetailedViewActivity;
import model.NameEntry;
import tabs.TabEntry;
import tabs.TabSelectListener;

public final class PagerSelectListener implements
        TabSelectListener {
    public final KeyEvent.Callback host;

    public PagerSelectListener(KeyEvent.Callback host) {
        this.host = host;
    }

    @Override
    public final void onTabSelected(TabEntry tab) {
        ((DetailedViewActivity) host).viewPager.setCurrentItem(tab.position);
        // The selected tab's index must be valid in names as well as the pager, or get throws.
        int currentPosition = ((NameEntry) ((DetailedViewActivity) host).names.get(tab.position)).number;
        // Make sure the shared speech manager exists
        synchronized (SpeechManager.class) {
            if (SpeechManager.instance == null) {
                SpeechManager.instance = new SpeechManager();
            }
        }
    }

    @Override
    public final void onTabUnselected() {
    }

    @Override
    public final void onTabReselected() {
    }
}
