/*
 * Offers an unhandled key event to listeners stored on views and searches a view tree depth first.
 * dispatchUnhandledKeyEvent descends only into views present in viewsWithListeners and tries
 * children from last to first before the view itself. It returns the first view whose listeners
 * consume the event, or null. notifyUnhandledKey reads the listener list kept under the
 * tag_unhandled_key_listeners view tag.
 */
package app.insets;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.norrivio.alasmaulhusna.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyDispatcher {
    public static final ArrayList sInstances = new ArrayList<>();

    public WeakHashMap viewsWithListeners = null;

    public SparseArray pendingKeyEvents = null;

    public WeakReference focusedView = null;

    public static boolean notifyUnhandledKey(View v, KeyEvent event) {
        ArrayList listeners =
                (ArrayList) v.getTag(R.id.tag_unhandled_key_listeners);
        if (listeners != null) {
            int last = listeners.size() - 1;
            // Listeners at the end of the list, the ones added last, are asked first, and the loop
            // stops at the first one that returns true.
            for (int i = last; i >= 0; i--) {
                if (((ViewCompat.OnUnhandledKeyEventListenerCompat) listeners.get(i)).onUnhandledKeyEvent(v, event)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final View dispatchUnhandledKeyEvent(View v, KeyEvent event) {
        WeakHashMap viewsWithListeners = this.viewsWithListeners;
        // A null map returns null at once, and a view missing from the map is skipped together
        // with its whole subtree.
        if (viewsWithListeners != null && viewsWithListeners.containsKey(v)) {
            if (v instanceof ViewGroup) {
                ViewGroup vGroup = (ViewGroup) v;
                int childCount = vGroup.getChildCount();
                // Children are visited from the last index down, so later children, which are
                // drawn on top, get the event first.
                for (int i = childCount - 1; i >= 0; i--) {
                    View child = vGroup.getChildAt(i);
                    View handlerView = dispatchUnhandledKeyEvent(child, event);
                    if (handlerView != null) {
                        return handlerView;
                    }
                }
            }
            if (notifyUnhandledKey(v, event)) {
                return v;
            }
        }
        return null;
    }
}
