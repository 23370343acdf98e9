package app.meltato.items;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders body metric rows by their definition's order field; both arguments must be
 * MeltaToListItem.
 */
public final class MeltaToOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((MeltaToListItem) t).meltaTo.order, ((MeltaToListItem) t2).meltaTo.order);
    }
}
