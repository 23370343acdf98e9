package app.workout.browser.main.presenter;

import app.goal.Goal;
import o1.v.b.l;
import o1.v.c.i;
import o1.v.c.j;

/**
 * This acts as a predicate that is true for goals whose enabled flag is set.
 */
public final class GoalIsDefaultSelector extends j implements l<Goal, Boolean> {
    public static final GoalIsDefaultSelector INSTANCE = new GoalIsDefaultSelector();

    public GoalIsDefaultSelector() {
        super(1);
    }

    @Override
    public Boolean invoke(Goal goal) {
        i.e(goal, "it");
        return goal.enabled;
    }
}
