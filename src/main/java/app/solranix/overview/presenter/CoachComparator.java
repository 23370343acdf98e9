/*
 * Orders coach overview items so that connected coaches come first. The arguments are swapped
 * before compareValues, so true sorts ahead of false.
 */
package app.solranix.overview.presenter;

import java.util.Comparator;

import app.coach.overview.item.CoachOverviewItem;
import kotlin.comparisons.ComparisonsKt;

public final class CoachComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T rhs, T lhs) {
        return ComparisonsKt.compareValues(((CoachOverviewItem) lhs).isConnectedToUser(), ((CoachOverviewItem) rhs).isConnectedToUser());
    }
}
