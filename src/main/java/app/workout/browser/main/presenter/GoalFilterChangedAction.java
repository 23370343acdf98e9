/*
 * Applies goal choices from the bottom sheet to the workout overview. It treats a full selection
 * as no selection, stores the options on the presenter, and maps each selected option to goals
 * from the presenter's goal list. The flattened result becomes the goals of the workout query,
 * followed by a reload and a goal filter event.
 */
package app.workout.browser.main.presenter;

import app.analytics.AnalyticsEvent;
import app.filter.options.BottomSheetFilterOptionItem;
import app.goal.Goal;
import app.workout.filter.WorkoutFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoalFilterChangedAction extends Lambda<Unit> implements Function1<List<? extends BottomSheetFilterOptionItem>, Unit> {
    public final WorkoutOverviewPresenter presenter;

    @Override
    public Unit invoke(List<? extends BottomSheetFilterOptionItem> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        WorkoutOverviewPresenter workoutOverviewPresenter = this.presenter;
        boolean allSelected = true;
        // An empty list leaves allSelected true, but the clearing loop then has nothing to clear.
        if (!list.isEmpty()) {
            for (BottomSheetFilterOptionItem bottomSheetFilterOptionItem : list) {
                if (!bottomSheetFilterOptionItem.isSelected) {
                    allSelected = false;
                    break;
                }
            }
        }
        // Selecting every option counts as selecting none.
        if (allSelected) {
            // This writes to the incoming items themselves, so the stored goalOptions also show
            // nothing selected.
            for (BottomSheetFilterOptionItem bottomSheetFilterOptionItem : list) {
                bottomSheetFilterOptionItem.isSelected = false;
            }
        }
        workoutOverviewPresenter.goalOptions = (List) list;
        WorkoutFilter workoutFilter = workoutOverviewPresenter.workoutQuery;
        ArrayList<BottomSheetFilterOptionItem> arrayList = new ArrayList<>();
        for (BottomSheetFilterOptionItem bottomSheetFilterOptionItem : list) {
            if (bottomSheetFilterOptionItem.isSelected) {
                arrayList.add(bottomSheetFilterOptionItem);
            }
        }
        // Builds one goal list per selected option; these lists are flattened below.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (BottomSheetFilterOptionItem bottomSheetFilterOptionItem2 : arrayList) {
            Iterable<Goal> iterable = workoutOverviewPresenter.goalList;
            // goalList must be set before this runs, or an UninitializedPropertyAccessException is
            // thrown.
            if (iterable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("goalList");
                throw null;
            }
            Goal matchingGoal = null;
            for (Goal goal : iterable) {
                if (bottomSheetFilterOptionItem2.uniqueId == goal.goalId) {
                    matchingGoal = goal;
                    break;
                }
            }
            // Every selected option id must match a goalId in goalList, and one that does not
            // throws NoSuchElementException.
            if (matchingGoal == null) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            List goals;
            // An enabled goal stands only for itself, while a disabled one stands for every
            // disabled goal in goalList. So two disabled selections add that group twice.
            if (matchingGoal.getEnabled()) {
                goals = CollectionsKt.listOf(matchingGoal);
            } else {
                Iterable<Goal> iterable2 = workoutOverviewPresenter.goalList;
                if (iterable2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("goalList");
                    throw null;
                }
                ArrayList<Goal> arrayList3 = new ArrayList<>();
                for (Goal goal : iterable2) {
                    if (!goal.getEnabled()) {
                        arrayList3.add(goal);
                    }
                }
                goals = arrayList3;
            }
            arrayList2.add(goals);
        }
        // Example: with goals A (enabled, id 1), B and C (disabled, ids 2 and 3), selecting 1 and
        // 2 gives [A] + [B, C] = [A, B, C].
        List selectedGoals = CollectionsKt.flatten(arrayList2);
        workoutFilter.setGoals(selectedGoals);
        workoutOverviewPresenter.reloadData();
        workoutOverviewPresenter.sendFilterAnalytics("goal", AnalyticsEvent.ACTION_FILTER_APPLY);
        return Unit.INSTANCE;
    }

    public GoalFilterChangedAction(WorkoutOverviewPresenter workoutOverviewPresenter) {
        super(1);
        this.presenter = workoutOverviewPresenter;
    }
}
