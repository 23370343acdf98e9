/*
 * DiffUtil callback for workout images. Two images count as the same item when their idNumber
 * fields match. Their contents count as the same when their selected flags match, so the selected
 * flag is the only change that redraws an existing image.
 */
package app.workout.editor.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.workout.editor.days.WorkoutEditorImageItem;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutItemDiffCallback extends DiffUtil.ItemCallback<WorkoutEditorImageItem> {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(WorkoutEditorImageItem workoutEditorImageItem, WorkoutEditorImageItem workoutEditorImageItem2) {
        WorkoutEditorImageItem workoutEditorImageItem3 = workoutEditorImageItem;
        WorkoutEditorImageItem workoutEditorImageItem4 = workoutEditorImageItem2;
        Intrinsics.checkNotNullParameter(workoutEditorImageItem3, "oldItem");
        Intrinsics.checkNotNullParameter(workoutEditorImageItem4, "newItem");
        // No other field is compared, so an image that keeps its id and selected flag but changes
        // other data is treated as unchanged.
        return workoutEditorImageItem3.selected == workoutEditorImageItem4.selected;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(WorkoutEditorImageItem workoutEditorImageItem, WorkoutEditorImageItem workoutEditorImageItem2) {
        WorkoutEditorImageItem workoutEditorImageItem3 = workoutEditorImageItem;
        WorkoutEditorImageItem workoutEditorImageItem4 = workoutEditorImageItem2;
        Intrinsics.checkNotNullParameter(workoutEditorImageItem3, "oldItem");
        Intrinsics.checkNotNullParameter(workoutEditorImageItem4, "newItem");
        // For example, old id 7 and new id 7 are the same item, and areContentsTheSame then
        // decides. Old id 7 and new id 8 are handled as a removal plus an insertion.
        return workoutEditorImageItem3.idNumber == workoutEditorImageItem4.idNumber;
    }
}
