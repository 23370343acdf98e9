/*
 * Provides two sort-key functions over ClubGoal, picked by a case index fixed at construction and
 * exposed as the shared DISABLED_SELECTOR and ORDER_SELECTOR instances. Each returns a Comparable,
 * so the two can be chained to sort goals.
 */
package unnamed;

import club.tallevik.ClubGoal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityPropertySelector extends Lambda<Comparable<?>> implements Function1<ClubGoal, Comparable<?>> {
    public static final ActivityPropertySelector DISABLED_SELECTOR = new ActivityPropertySelector(0);
    public static final ActivityPropertySelector ORDER_SELECTOR = new ActivityPropertySelector(1);
    public final int caseIndex;

    public ActivityPropertySelector(int i) {
        super(1);
        this.caseIndex = i;
    }

    @Override
    public final Comparable<?> invoke(ClubGoal clubGoal) {
        int i = this.caseIndex;
        if (i == 0) {
            Intrinsics.checkNotNullParameter(clubGoal, "it");
            // Negation maps enabled goals to false and disabled ones to true; Boolean orders false
            // before true, so an ascending sort puts enabled goals first.
            return Boolean.valueOf(!clubGoal.enabled);
        } else if (i == 1) {
            Intrinsics.checkNotNullParameter(clubGoal, "it");
            return clubGoal.order;
        } else {
            // Only indices 0 and 1 have a branch; any other index throws NullPointerException
            // here.
            throw null;
        }
    }
}
