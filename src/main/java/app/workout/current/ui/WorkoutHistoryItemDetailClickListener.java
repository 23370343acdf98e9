/*
 * Click handler that hands the row's WorkoutHistoryItem to the remove listener stored on the row's
 * view holder. WorkoutHistoryClickListener is one OnRemoveListener, and it responds by offering
 * delete options.
 */
package app.workout.current.ui;

import android.view.View;

import app.workout.history.model.WorkoutHistoryItem;

import o1.v.c.Intrinsics;

public final class WorkoutHistoryItemDetailClickListener implements View.OnClickListener {

    public final WorkoutHistoryItem workoutHistoryItem;
    public final CurrentWorkoutViewHolder holder;

    public WorkoutHistoryItemDetailClickListener(CurrentWorkoutViewHolder holder, WorkoutHistoryItem workoutHistoryItem) {
        this.holder = holder;
        this.workoutHistoryItem = workoutHistoryItem;
    }

    @Override
    public final void onClick(View it) {
        // The listener is read at click time, not at construction.
        CurrentWorkoutViewHolder.OnRemoveListener onRemoveListener = holder.removeListener;
        Intrinsics.c(onRemoveListener);
        onRemoveListener.onRemove(workoutHistoryItem);
    }
}
