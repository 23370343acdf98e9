/*
 * Ignores the emitted value and finishes through the presenter's goalRefresher.
 */
package app.goal.presenter;

import rx.functions.Action1;

public class MainGoalRefreshCallback implements Action1 {
    public final GoalPresenter presenter;

    public MainGoalRefreshCallback(GoalPresenter p) {
        this.presenter = p;
    }

    @Override
    public void call(Object o) {
        this.presenter.goalRefresher.finish();
    }
}
