/*
 * Checks the rules under the names list without opening any screen: which leading prefixes sorting
 * drops, how the set comparator splits names while keeping their order, and which fields and
 * spellings the search filter matches. Each test builds bare NameEntry objects with the names
 * helper, sorts or filters them, and compares the transliterations in the resulting order.
 */
package com.norrivio.alasmaulhusna.activities;

import static org.junit.Assert.assertEquals;

import adapter.NamesAdapter;
import app.ui.handlers.NameSortComparator;
import app.ui.handlers.SetMembershipComparator;
import filter.NameFilter;
import model.NameEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules under the list's sort and search: prefix stripping, unread first, the filter's matching. */
@RunWith(RobolectricTestRunner.class)
public class MainListRulesTest {

    @Test
    public void sortIgnoresOnlyTheArabicPrefixes() {
        // A leading "Ash-" is stripped, but "Malik-ul-Mulk" and "Dhul-Jalali wal-Ikram" come back
        // whole, so an inner "-ul-" or "wal-" is not treated as a prefix.
        assertEquals("Shakur", MainActivity.stripArabicPrefix(null, "Ash-Shakur"));
        assertEquals("Malik-ul-Mulk", MainActivity.stripArabicPrefix(null, "Malik-ul-Mulk"));
        assertEquals("Dhul-Jalali wal-Ikram", MainActivity.stripArabicPrefix(null, "Dhul-Jalali wal-Ikram"));

        ArrayList names = names("Az-Zahir", "Malik-ul-Mulk", "Ash-Shakur", "Ad-Darr", "An-Nur");
        // With 0 the stripped keys sort ascending (Darr, Malik-ul-Mulk, Nur, Shakur, Zahir), which
        // is why Malik-ul-Mulk lands between Ad-Darr and An-Nur; with 1 the same order is
        // reversed.
        Collections.sort(names, new NameSortComparator(null, 0));
        assertEquals(Arrays.asList("Ad-Darr", "Malik-ul-Mulk", "An-Nur", "Ash-Shakur", "Az-Zahir"), transliterations(names));
        Collections.sort(names, new NameSortComparator(null, 1));
        assertEquals(Arrays.asList("Az-Zahir", "Ash-Shakur", "An-Nur", "Malik-ul-Mulk", "Ad-Darr"), transliterations(names));
    }

    @Test
    public void unreadFirstKeepsTheOrderWithinEachGroup() {
        ArrayList names = names("Ar-Rahman", "Ar-Rahim", "Al-Malik", "Al-Quddus", "As-Salam");
        // Serials 1 and 4 are in the set, so Ar-Rahman and Al-Quddus go after the other three.
        // Collections.sort is stable, so each group keeps its input order.
        Collections.sort(names, new SetMembershipComparator(new HashSet(Arrays.asList(1, 4))));
        assertEquals(Arrays.asList("Ar-Rahim", "Al-Malik", "As-Salam", "Ar-Rahman", "Al-Quddus"), transliterations(names));
    }

    @Test
    public void filterMatchesAnyFieldIgnoringCaseAndSpaces() {
        ArrayList names = names("Ar-Rahman", "Al-Malik", "Malik-ul-Mulk");
        ((NameEntry) names.get(0)).englishTranslation = "The Most Gracious";
        ((NameEntry) names.get(1)).benefits = "Recalled for Respect and Sustenance.";
        ((NameEntry) names.get(2)).arabicName = "مالك الملك";
        NameFilter filter = new NameFilter(new NamesAdapter(RuntimeEnvironment.getApplication(), names), 0);

        // Matching ignores case, so MALIK hits both transliterations that contain Malik.
        assertEquals(Arrays.asList("Al-Malik", "Malik-ul-Mulk"), matches(filter, "MALIK"));
        // The spaces around the query are dropped before it is matched against the English
        // translation.
        assertEquals(Arrays.asList("Ar-Rahman"), matches(filter, " gracious "));
        // The benefits text is searched as well as the names.
        assertEquals(Arrays.asList("Al-Malik"), matches(filter, "sustenance"));
        // A query in Arabic script matches part of the arabicName field.
        assertEquals(Arrays.asList("Malik-ul-Mulk"), matches(filter, "الملك"));
        assertEquals(Collections.emptyList(), matches(filter, "Zahir"));
        // An empty query keeps all three names.
        assertEquals(3, matches(filter, "").size());
    }

    /**
     * Serial numbers run from 1 in argument order. The set {1, 4} above relies on this numbering.
     */
    private static ArrayList names(String... transliterations) {
        ArrayList names = new ArrayList();
        for (String transliteration : transliterations) {
            NameEntry name = new NameEntry();
            name.serialNumber = names.size() + 1;
            name.englishTransliteration = transliteration;
            names.add(name);
        }
        return names;
    }

    private static List<String> transliterations(List names) {
        List<String> result = new ArrayList<>();
        for (Object name : names) {
            result.add(((NameEntry) name).englishTransliteration);
        }
        return result;
    }

    /**
     * Runs both halves of the filter on the calling thread instead of through filter(). The
     * adapter's filteredItems therefore already hold the result when this returns.
     */
    private static List<String> matches(NameFilter filter, String query) {
        filter.publishResults(query, filter.performFiltering(query));
        return transliterations(filter.adapter.filteredItems);
    }
}
