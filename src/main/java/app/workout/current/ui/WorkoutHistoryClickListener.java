/*
 * Remove handler for history rows. It turns the presenter's delete options into a list of their
 * name string resource ids, records the tapped item on the presenter, and asks the presenter's
 * view to present those options.
 */
package app.workout.current.ui;

import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryActivity;

import app.activity.selector.DeleteOption;
import app.workout.history.model.WorkoutHistoryItem;
import app.workout.history.presenter.WorkoutHistoryPresenter;

import java.util.ArrayList;
import java.util.List;

import o1.v.c.Intrinsics;

public final class WorkoutHistoryClickListener implements CurrentWorkoutViewHolder.OnRemoveListener {

    public final WorkoutHistoryActivity activity;

    public WorkoutHistoryClickListener(WorkoutHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRemove(WorkoutHistoryItem workoutHistoryItem) {
        Intrinsics.e(workoutHistoryItem, "workoutHistoryItem");
        WorkoutHistoryPresenter presenter2 = activity.getPresenter();
        Intrinsics.e(workoutHistoryItem, "workoutHistoryItem");
        List<Integer> options = new ArrayList<>();
        // Ids are added in the order getDeleteOptions yields them, so a position in the list
        // matches the same position among the options.
        for (DeleteOption deleteOption : presenter2.getDeleteOptions()) {
            options.add(deleteOption.getNameResId());
        }

        // Stored before the view call, so the presenter already holds the target item while the
        // options are on screen.
        presenter2.itemToDelete = workoutHistoryItem;
        WorkoutHistoryPresenter.View view = presenter2.view;
        if (view == null) {
            Intrinsics.m("view");
            throw null;
        }
        view.showDeleteOptionsForItem(options);
    }
}
