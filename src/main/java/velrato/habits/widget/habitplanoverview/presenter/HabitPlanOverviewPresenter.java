/*
 * Holds the plan overview's collaborators as public fields: a HabitInteractor, a listener that
 * receives lists of HabitActivity, and the navigator that the card click listener reads.
 */
package velrato.habits.widget.habitplanoverview.presenter;

import app.base3.LifecycleScopeHolder;
import app.habit.goals.HabitInteractor;
import app.habit.model.HabitActivity;
import habits.navigation.HabitNavigator;

import java.util.List;

public final class HabitPlanOverviewPresenter extends LifecycleScopeHolder {
    public HabitInteractor habitPlan;
    public Listener listener;
    public HabitNavigator navigator;

    public interface Listener {
        void onHabitsLoaded(List<HabitActivity> list);
    }
}
