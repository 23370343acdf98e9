/*
 * RecyclerView adapter that shows the items list as one row per WorkoutHistoryItem. Every row is
 * built from the same history item layout and bound with the shared remove listener.
 */
package app.workout.current.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import velrato.android.virtuagym.pro.pft.R;

import app.core.view.ViewUtils;
import app.workout.history.model.WorkoutHistoryItem;

import java.util.ArrayList;
import java.util.List;

import o1.v.c.Intrinsics;

public final class WorkoutHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so the list shows no rows until callers assign or fill it.
     */
    public List<WorkoutHistoryItem> items = new ArrayList<>();
    public CurrentWorkoutViewHolder.OnRemoveListener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates a CurrentWorkoutViewHolder for every
        // view type.
        CurrentWorkoutViewHolder currentHolder = (CurrentWorkoutViewHolder) holder;
        Intrinsics.e(currentHolder, "holder");
        WorkoutHistoryItem workoutHistoryItem = items.get(position);
        // Every row receives the same listener instance, so one handler serves removals for the
        // whole list.
        CurrentWorkoutViewHolder.OnRemoveListener onRemoveListener = this.listener;
        Intrinsics.c(onRemoveListener);
        currentHolder.bind(workoutHistoryItem, onRemoveListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.e(parent, "parent");
        View view = ViewUtils.inflate(parent, R.layout.view_holder_workout_history_item, false, 2);
        return new CurrentWorkoutViewHolder(view);
    }
}
