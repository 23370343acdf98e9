/*
 * Tells the preview list's diffing when two entries stand for the same workout.
 */
package app.workout.preview.adapter;

import app.workout.list.item.WorkoutPreviewListItem;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class WorkoutItemDiffCallback extends Lambda<Boolean> implements Function2<WorkoutPreviewListItem, WorkoutPreviewListItem, Boolean> {

    /**
     * A single shared instance, which WorkoutPreviewAdapter uses to build its diff callback.
     */
    public static final WorkoutItemDiffCallback INSTANCE = new WorkoutItemDiffCallback();

    public WorkoutItemDiffCallback() {
        super(2);
    }

    /** Two items are the same item when their ids match. */
    @Override
    public Boolean invoke(WorkoutPreviewListItem oldItem, WorkoutPreviewListItem newItem) {
        return Boolean.valueOf(oldItem.id == newItem.id);
    }
}
