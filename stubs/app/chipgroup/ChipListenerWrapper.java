// Stand-in for the listener Material's CheckableGroup gives each chip; its delegate is the group.
package app.chipgroup;

import app.chips.ChipGroupHost;

public final class ChipListenerWrapper implements ChipGroupHost {
    public final Object delegate;

    public ChipListenerWrapper(Object delegate) {
        this.delegate = delegate;
    }
}
