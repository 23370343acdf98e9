/*
 * Sorts Locale values, passed in as T, by the country name shown for the default locale.
 */
package app.coach.addclient.form;

import java.util.Comparator;
import java.util.Locale;
import kotlin.comparisons.ComparisonsKt;

// Orders locales by their display country name.
public final class CountryNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T o1, T o2) {
        // compareValues puts null before any value, and the casts throw ClassCastException for
        // non-Locale input.
        return ComparisonsKt.compareValues(((Locale) o1).getDisplayCountry(), ((Locale) o2).getDisplayCountry());
    }
}
