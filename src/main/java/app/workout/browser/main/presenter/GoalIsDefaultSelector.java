/*
 * Predicate function that answers whether a goal is enabled through its getEnabled. It holds no
 * state, so its shared INSTANCE serves every caller.
 */
package app.workout.browser.main.presenter;

import app.goal.Goal;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoalIsDefaultSelector extends Lambda<Boolean> implements Function1<Goal, Boolean> {
    public static final GoalIsDefaultSelector INSTANCE = new GoalIsDefaultSelector();

    public GoalIsDefaultSelector() {
        super(1);
    }

    @Override
    public Boolean invoke(Goal goal) {
        Intrinsics.checkNotNullParameter(goal, "it");
        return goal.getEnabled();
    }
}
