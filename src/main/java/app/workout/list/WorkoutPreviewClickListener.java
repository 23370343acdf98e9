/*
 * Click handler for workout preview cards: it hands the bound item to the holder's
 * ItemClickListener when one exists, and otherwise publishes the item on the static
 * workout-list-click relay.
 */
package app.workout.list;

import android.view.View;

import app.core.view.ViewUtils;
import app.workout.list.item.WorkoutPreviewListItem;
import app.workout.relays.WorkoutRelays;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutPreviewClickListener implements View.OnClickListener {
    public final WorkoutViewHolder holder;

    public WorkoutPreviewClickListener(WorkoutViewHolder workoutViewHolder) {
        this.holder = workoutViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The holder must have been bound before a click, or reading its item throws
        // UninitializedPropertyAccessException.
        WorkoutViewHolder workoutViewHolder = this.holder;
        WorkoutListAdapter.ItemClickListener itemClickListener = workoutViewHolder.listener;
        // A listener replaces the relay path entirely, so relay subscribers see nothing for clicks
        // on holders that have one.
        if (itemClickListener != null) {
            WorkoutPreviewListItem workoutPreviewListItem = workoutViewHolder.item;
            if (workoutPreviewListItem != null) {
                itemClickListener.onItemClick(workoutPreviewListItem);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
        } else {
            // The bus is only checked for being set; the event goes through the static relay, not
            // through this instance.
            WorkoutRelays workoutRelays = workoutViewHolder.workoutBus;
            if (workoutRelays == null) {
                Intrinsics.throwUninitializedPropertyAccessException("workoutBus");
                throw null;
            } else if (workoutRelays != null) {
                WorkoutPreviewListItem workoutPreviewListItem2 = this.holder.item;
                if (workoutPreviewListItem2 != null) {
                    Intrinsics.checkNotNullParameter(workoutPreviewListItem2, "workoutPreviewListItem");
                    // Unlike the create card's null event, this relay carries the clicked item.
                    rx.subjects.PublishSubject relay = WorkoutRelays.sOnWorkoutListItemClicked;
                    Intrinsics.checkNotNullExpressionValue(relay, "sOnWorkoutListItemClicked");
                    ViewUtils.postEvent(relay, workoutPreviewListItem2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
        }
    }
}
