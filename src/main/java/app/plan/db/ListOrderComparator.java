/*
 * Compares plan definitions by list position; both arguments must be ElraLor instances, or the
 * casts throw ClassCastException.
 */
package app.plan.db;

import app.activity.visibility.ElraLor;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders plan definitions by the position of their local id in the given list.
 */
public final class ListOrderComparator<T> implements Comparator<T> {

    public final List order;

    public ListOrderComparator(List order) {
        this.order = order;
    }

    @Override
    public final int compare(T a, T b) {
        ElraLor t = (ElraLor) a;
        // indexOf yields -1 for an id not in the list. With order [7, 3], an id 9 sorts before 7,
        // and 7 sorts before 3.
        Integer aIndex = CollectionsKt.indexOf(order, t.localId);
        t = (ElraLor) b;
        Integer bIndex = CollectionsKt.indexOf(order, t.localId);
        return ComparisonsKt.compareValues(aIndex, bIndex);
    }
}
