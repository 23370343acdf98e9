/*
 * Shows workout preview items in a RecyclerView through ListAdapter, which diffs each new list
 * against the old one. Items are matched by id through WorkoutItemDiffCallback.
 */
package app.workout.preview.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import velrato.android.virtuagym.pro.pft.R;

import app.core.view.ViewUtils;
import app.workout.list.WorkoutViewHolder;
import app.workout.list.item.WorkoutPreviewListItem;

import o1.v.c.Intrinsics;

public final class WorkoutPreviewAdapter extends ListAdapter<WorkoutPreviewListItem, WorkoutViewHolder> {

    public WorkoutPreviewAdapter() {
        // The diff callback is built from WorkoutItemDiffCallback's id comparison.
        super(ViewUtils.createItemCallback(WorkoutItemDiffCallback.INSTANCE, null, 2));
    }

    @Override
    public void onBindViewHolder(WorkoutViewHolder workoutViewHolder, int pos) {
        WorkoutViewHolder workoutViewHolder2 = workoutViewHolder;
        Intrinsics.e(workoutViewHolder2, "holder");
        WorkoutPreviewListItem item = getItem(pos);
        Intrinsics.d(item, "getItem(position)");
        // All display work is left to the holder's bind.
        workoutViewHolder2.bind(item);
    }

    @Override
    public WorkoutViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        Intrinsics.e(parent, "parent");
        // The second argument is not used, so every row inflates the same preview layout.
        return new WorkoutViewHolder(ViewUtils.inflate(parent, R.layout.view_holder_workout_preview_item_layout, false, 2), null);
    }
}
