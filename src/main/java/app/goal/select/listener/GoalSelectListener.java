/*
 * Handles a goal tap by making the tapped item the only selected one in the presenter's goal list,
 * then asks the presenter's view to show the list again.
 */
package app.goal.select.listener;

import app.goal.select.action.GoalIntakeAdapter;
import app.goal.select.model.GoalItem;
import app.goal.select.presenter.GoalPresenter;

import o1.v.c.Intrinsics;

public final class GoalSelectListener implements GoalIntakeAdapter.OnGoalClickListener {
    public final GoalIntakeFragment view;

    public GoalSelectListener(GoalIntakeFragment goalIntakeFragment) {
        this.view = goalIntakeFragment;
    }

    @Override
    public void onGoalClicked(GoalItem goalItem) {
        Intrinsics.e(goalItem, "item");
        GoalPresenter goalPresenter = this.view.presenter;
        if (goalPresenter != null) {
            Intrinsics.e(goalItem, "item");
            // All listed items are cleared before the tapped one is set, so at most one item in
            // the list stays selected, even when the same item is tapped twice.
            for (GoalItem otherItem : goalPresenter.goalItems) {
                otherItem.selected = false;
            }
            goalItem.selected = true;
            GoalPresenter.GoalView goalView = goalPresenter.view;
            if (goalView != null) {
                goalView.showGoals(goalPresenter.goalItems);
            } else {
                // A missing presenter or view ends in an exception; throw null raises
                // NullPointerException if the call before it returns.
                Intrinsics.m("view");
                throw null;
            }
        } else {
            Intrinsics.m("presenter");
            throw null;
        }
    }
}
