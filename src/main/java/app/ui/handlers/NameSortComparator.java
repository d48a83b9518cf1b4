/*
 * Orders NameEntry items by englishTransliteration after MainActivity.stripArabicPrefix, ignoring
 * case. Mode 0 gives ascending order and any other mode gives descending order.
 * FilterSortClickListener passes it to Collections.sort on the activity's allNames.
 */
package app.ui.handlers;

import com.norrivio.alasmaulhusna.activities.MainActivity;

import java.util.Comparator;

import model.NameEntry;

/// Sorts NameEntry items by transliteration name (ascending mode = 0, descending mode = 1)
public final class NameSortComparator implements Comparator {
    public final int mode;
    public final MainActivity activity;

    public NameSortComparator(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Descending order comes from swapping which entry goes first. For stripped names Alim and
     * Basir, mode 0 returns a negative value and mode 1 a positive one.
     */
    public final int compareByName(NameEntry nameA, NameEntry nameB) {
        switch (this.mode) {
            case 0:
                // Standard A-Z sort order
                return MainActivity.stripArabicPrefix(this.activity, nameA.englishTransliteration).compareToIgnoreCase(MainActivity.stripArabicPrefix(this.activity, nameB.englishTransliteration));
            case 1:
            default:
                // Reversed Z-A sort order
                return MainActivity.stripArabicPrefix(this.activity, nameB.englishTransliteration).compareToIgnoreCase(MainActivity.stripArabicPrefix(this.activity, nameA.englishTransliteration));
        }
    }

    @Override
    public final int compare(Object first, Object second) {
        NameEntry nameA;
        NameEntry nameB;
        int mode = this.mode;
        // Both casts throw ClassCastException if the sorted list holds anything other than
        // NameEntry.
        nameA = (NameEntry) first;
        nameB = (NameEntry) second;
        
        // Both cases delegate to compareByName, which checks the mode itself to choose the
        // direction.
        switch (mode) {
            case 0:
                return compareByName(nameA, nameB);
            case 1:
            default:
                return compareByName(nameA, nameB);
        }
    }
}
