/*
 * Builds a parent with two children, gives each a listener list under the tag the dispatcher
 * reads, and records in the dispatcher's map which views have listeners. A dispatch returns null
 * while only the declining child is recorded, and returns the handling child once it is recorded
 * too. The asked list records the order in which children were consulted.
 */
package app.insets;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.norrivio.alasmaulhusna.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnhandledKeyDispatcherTest {
    @Test
    public void keyGoesToTheRecordedViewWhoseListenerHandlesIt() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View declines = new View(parent.getContext());
        View handles = new View(parent.getContext());
        parent.addView(handles);
        parent.addView(declines);
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
        ArrayList<View> asked = new ArrayList<>();
        // asked.add returns true, so evaluation goes on: each listener first records its view,
        // then declines always while the other one handles only this exact key event.
        listen(declines, (v, event) -> asked.add(v) && false);
        listen(handles, (v, event) -> asked.add(v) && event == key);

        UnhandledKeyDispatcher dispatcher = new UnhandledKeyDispatcher();
        // The test fills the map itself; a view absent from it is not asked, so the first dispatch
        // records only declines, at index 0.
        dispatcher.viewsWithListeners = new WeakHashMap();
        dispatcher.viewsWithListeners.put(parent, true);
        dispatcher.viewsWithListeners.put(declines, true);
        // No recorded view handles the key, so the result is null.
        assertNull(dispatcher.dispatchUnhandledKeyEvent(parent, key));

        dispatcher.viewsWithListeners.put(handles, true);
        assertSame(handles, dispatcher.dispatchUnhandledKeyEvent(parent, key));
        // The child drawn on top is asked first
        assertSame(declines, asked.get(1));
        // declines was added after handles, so it sits last among the children and is consulted
        // first in the second dispatch.
        assertSame(handles, asked.get(2));
    }

    private static void listen(View view, ViewCompat.OnUnhandledKeyEventListenerCompat listener) {
        // The tag holds a list so a view could carry several listeners; this helper stores a
        // single one and replaces any earlier list.
        ArrayList listeners = new ArrayList();
        listeners.add(listener);
        view.setTag(R.id.tag_unhandled_key_listeners, listeners);
    }
}
