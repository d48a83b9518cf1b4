// Stand-in for Play app-update's internal service connection: the task sources it waits on (not public API).
package support;

import java.util.HashSet;
import java.util.Set;

public class ListenerRegistry {
    public final Object lock = new Object();
    public final Set listeners = new HashSet();
}
