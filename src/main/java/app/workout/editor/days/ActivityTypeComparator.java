package app.workout.editor.days;

import activity.plan.Activity;
import java.util.Comparator;
import java.util.Map;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders activities by the position their remoteId maps to in typeOrder.
 */
public final class ActivityTypeComparator<T> implements Comparator<T> {
    public final Map typeOrder;

    @Override
    public final int compare(T first, T second) {
        // Elements must be Activity or the cast throws; a remoteId missing from the map yields a
        // null position.
        return ComparisonsKt.compareValues((Integer) this.typeOrder.get(((Activity) first).remoteId), (Integer) this.typeOrder.get(((Activity) second).remoteId));
    }

    public ActivityTypeComparator(Map typeOrder) {
        this.typeOrder = typeOrder;
    }
}
