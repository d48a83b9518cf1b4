// Stand-in for Play review's internal service connection: the task sources it waits on (not public API).
package listeners;

import java.util.HashSet;
import java.util.Set;

public class ListenerStore {
    public final Object lock = new Object();
    public final Set listeners = new HashSet();
}
