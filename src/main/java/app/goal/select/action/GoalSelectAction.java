/*
 * Zero-argument callback bound to one view holder and one goal item. Invoking it hands that item
 * to the holder's listener through onGoalClicked and returns Unit.
 */
package app.goal.select.action;

import app.goal.select.model.GoalItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GoalSelectAction extends Lambda<Unit> implements Function0<Unit> {

    public final GoalIntakeAdapter.GoalViewHolder outer;
    public final GoalItem goalItem;

    public GoalSelectAction(GoalIntakeAdapter.GoalViewHolder goalViewHolder, GoalItem goalItem) {
        super(0);
        this.outer = goalViewHolder;
        this.goalItem = goalItem;
    }

    @Override
    public Unit invoke() {
        this.outer.getListener().onGoalClicked(this.goalItem);
        return Unit.INSTANCE;
    }
}
