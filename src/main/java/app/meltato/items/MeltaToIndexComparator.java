/*
 * Orders MeltaToListItem rows by the integer that positionMap gives each row's metric type; both
 * arguments are cast to MeltaToListItem.
 */
package app.meltato.items;

import java.util.Comparator;
import java.util.Map;
import kotlin.comparisons.ComparisonsKt;

public final class MeltaToIndexComparator<T> implements Comparator<T> {
    public final Map positionMap;

    @Override
    public final int compare(T t, T t2) {
        Map map = this.positionMap;
        MeltaToListItem meltaToListItem = (MeltaToListItem) t;
        // A type missing from the map yields null, and compareValues puts null before any number,
        // so unmapped types sort first.
        return ComparisonsKt.compareValues((Integer) map.get(meltaToListItem.meltaTo.type), (Integer) this.positionMap.get(((MeltaToListItem) t2).meltaTo.type));
    }

    public MeltaToIndexComparator(Map positionMap) {
        this.positionMap = positionMap;
    }
}
