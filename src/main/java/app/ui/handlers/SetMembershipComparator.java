package app.ui.handlers;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import model.NameEntry;

/// Sorts items: names not in the set first, names in the set (read names) after
public final class SetMembershipComparator implements Comparator {
    public final Set set;

    public SetMembershipComparator(HashSet set) {
        this.set = set;
    }

    @Override
    public final int compare(Object first, Object second) {
        NameEntry entry1 = (NameEntry) first;
        NameEntry entry2 = (NameEntry) second;
        boolean inSet1 = set.contains(entry1.serialNumber);
        boolean inSet2 = set.contains(entry2.serialNumber);

        // Equal membership returns 0, so a stable sort such as Collections.sort keeps the existing
        // order within the unread group and within the read group.
        if (inSet1 == inSet2) return 0;

        // A name in the set sorts after one that is not in it.
        return inSet1 ? 1 : -1;
    }
}
