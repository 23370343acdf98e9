/*
 * Pairs a goal with a mutable selected flag, which the goal-tap handlers clear and set in place.
 */
package app.goal.select.model;

import app.goal.Goal;

import o1.v.c.Intrinsics;

public final class GoalItem {
    public final Goal goal;
    public boolean selected;

    public GoalItem(Goal goal, boolean selected) {
        Intrinsics.e(goal, "goal");
        this.goal = goal;
        this.selected = selected;
    }
}
