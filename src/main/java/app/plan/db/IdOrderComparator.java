package app.plan.db;

import java.util.Comparator;
import java.util.List;

import app.activity.visibility.ElraLor;

/**
 * Orders plans as their local ids stand in the given list (IdFilterSorter: the order in which the
 * discovered plans were shown and cached); a plan whose id is not listed goes last.
 */
public final class IdOrderComparator<T extends ElraLor> implements Comparator<T> {
    public final List<Long> ids;

    public IdOrderComparator(List<Long> ids) {
        this.ids = ids;
    }

    @Override
    public int compare(T first, T second) {
        return Integer.compare(position(first), position(second));
    }

    private int position(T plan) {
        int index = ids.indexOf(plan.localId);
        return index < 0 ? Integer.MAX_VALUE : index;
    }
}
