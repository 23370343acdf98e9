/*
 * Stores one goal for a club: club and goal ids, a technical value, an enabled flag, a display
 * name and an order value. The constructor rejects null technicalValue or name. There is no
 * equals, so instances compare by identity.
 */
package club.tallevik;

import kotlin.jvm.internal.Intrinsics;

public final class ClubGoal {
    public final long clubId;
    public final boolean enabled;
    public final long goalId;
    public final String name;
    /**
     * Filled from the JSON ord field or the cursor column "ord".
     */
    public final long order;
    public final String technicalValue;

    public ClubGoal(long clubId, long goalId, String technicalValue, boolean enabled, String name,
            long order) {
        Intrinsics.checkNotNullParameter(technicalValue, "technicalValue");
        Intrinsics.checkNotNullParameter(name, "name");
        this.clubId = clubId;
        this.goalId = goalId;
        this.technicalValue = technicalValue;
        this.enabled = enabled;
        this.name = name;
        this.order = order;
    }
}
