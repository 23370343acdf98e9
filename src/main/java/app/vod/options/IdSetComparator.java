/*
 * Orders sets of ids by the number formed by joining their elements with no separator, so {1, 23}
 * compares as 123.
 */
package app.vod.options;

import java.util.Comparator;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

public final class IdSetComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        // An empty set, or digits beyond the long range, makes parseLong throw
        // NumberFormatException, and the result depends on each set's iteration order.
        return ComparisonsKt.compareValues(Long.parseLong(CollectionsKt.joinToString((Set) t, "", "", "", -1, "...", null)), Long.parseLong(CollectionsKt.joinToString((Set) t2, "", "", "", -1, "...", null)));
    }
}
