/*
 * List delegate that shows workout history entries as cards sized to part of the parent's width,
 * reusing CurrentWorkoutViewHolder for display.
 */
package app.workout.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.workout.current.ui.CurrentWorkoutViewHolder;
import app.workout.history.model.WorkoutHistoryItem;

import velrato.android.virtuagym.pro.pft.R;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutHistoryDelegate implements ListItemDelegate {
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = ViewUtils.inflate(viewGroup, R.layout.view_holder_workout_history_item, false, 2);
        // The width is 72.5% of the measured parent width, truncated; a 720 px parent gives 522
        // px.
        float measuredWidth = ((float) viewGroup.getMeasuredWidth()) * 0.725f;
        inflate.getLayoutParams().width = (int) measuredWidth;
        return new CurrentWorkoutViewHolder(inflate);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Items must be WorkoutHistoryItem, or the cast throws; the second bind argument is always
        // null here.
        Intrinsics.checkNotNullParameter(listItem, "item");
        ((CurrentWorkoutViewHolder) viewHolder).bind((WorkoutHistoryItem) listItem, null);
    }
}
