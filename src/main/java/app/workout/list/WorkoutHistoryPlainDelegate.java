/*
 * Shows the same history card as WorkoutHistoryDelegate but keeps the width from the layout
 * instead of scaling it to the parent.
 */
package app.workout.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.workout.current.ui.CurrentWorkoutViewHolder;
import app.workout.history.model.WorkoutHistoryItem;

import velrato.android.virtuagym.pro.pft.R;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutHistoryPlainDelegate implements ListItemDelegate {
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // No measured parent width is read here, so holders come out the same size whenever they
        // are created.
        return new CurrentWorkoutViewHolder(ViewUtils.inflate(viewGroup, R.layout.view_holder_workout_history_item, false, 2));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Items must be WorkoutHistoryItem, or the cast throws; bind gets null as its second
        // argument.
        Intrinsics.checkNotNullParameter(listItem, "item");
        ((CurrentWorkoutViewHolder) viewHolder).bind((WorkoutHistoryItem) listItem, null);
    }
}
