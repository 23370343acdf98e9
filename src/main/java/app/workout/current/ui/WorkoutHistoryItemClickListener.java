/*
 * Click handler for a history row that opens the diary through the navigator held by the row's
 * view holder. Workouts that ended before today began open at their start date, and all others
 * open at the current time.
 */
package app.workout.current.ui;

import app.deeplink.Navigator;
import android.view.View;

import app.units.Timestamp;
import app.workout.history.model.WorkoutHistoryItem;

import o1.v.c.Intrinsics;

public final class WorkoutHistoryItemClickListener implements View.OnClickListener {

    public final WorkoutHistoryItem workoutHistoryItem;

    public final CurrentWorkoutViewHolder holder;

    public WorkoutHistoryItemClickListener(CurrentWorkoutViewHolder holder, WorkoutHistoryItem workoutHistoryItem) {
        this.holder = holder;
        this.workoutHistoryItem = workoutHistoryItem;
    }

    @Override
    public final void onClick(View it) {
        // Example: a workout that ended yesterday evening is before today's start of day, so the
        // diary opens at its start date; one ending today opens today's diary.
        if (workoutHistoryItem.getEndDate().isBefore(Timestamp.Companion.now().getStartOfDay())) {
            Navigator navigator2 = holder.workoutInteractor;
            if (navigator2 != null) {
                navigator2.openDiary(workoutHistoryItem.getStartDate());
            } else {
                Intrinsics.m("navigator");
                throw null;
            }
        } else {
            Navigator navigator3 = holder.workoutInteractor;
            if (navigator3 != null) {
                navigator3.openDiary(Timestamp.Companion.now());
            } else {
                Intrinsics.m("navigator");
                throw null;
            }
        }
    }
}
