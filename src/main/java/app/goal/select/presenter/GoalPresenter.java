package app.goal.select.presenter;

import app.base3.LifecycleScopeHolder;
import app.goal.GoalRepository;
import app.goal.select.model.GoalItem;

import java.util.List;

import kotlin.collections.EmptyList;

public final class GoalPresenter extends LifecycleScopeHolder {
    /**
     * Starts as an empty list so iteration before goals load does nothing.
     */
    public List<GoalItem> goalItems = EmptyList.INSTANCE;

    public GoalRepository goalRepository;
    public GoalView view;

    public interface GoalView {

        public void onGoalsSaved();

        public void showGoals(List<GoalItem> list);
    }
}
