/*
 * Holds the goal list, a goal repository and the view, and defines the view contract for showing
 * goals and reporting that they were saved.
 */
package app.goal.select.presenter;

import app.base3.LifecycleScopeHolder;
import app.goal.GoalRepository;
import app.goal.select.model.GoalItem;

import java.util.List;

import kotlin.collections.EmptyList;

public final class GoalPresenter extends LifecycleScopeHolder {
    /**
     * The list starts as Kotlin's shared empty list, so a tap before items are assigned only marks
     * the passed item and shows an empty list.
     */
    public List<GoalItem> goalItems = EmptyList.INSTANCE;

    public GoalRepository goalRetrieveInteractor;
    public GoalView view;

    /** A goal tapped: it alone is selected, and the goals are shown again. */
    public final void goalClicked(GoalItem goalItem) {
        for (GoalItem otherItem : goalItems) {
            otherItem.selected = false;
        }
        goalItem.selected = true;
        view.showGoals(goalItems);
    }

    public interface GoalView {

        public void onGoalsSaved();

        public void showGoals(List<GoalItem> list);
    }
}
