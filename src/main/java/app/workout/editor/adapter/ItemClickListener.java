/*
 * Click handler for a day cell that publishes the holder's current item on the static
 * WorkoutEditorSubjects.dayRelay. The holder's bus and its item must both be set before a click
 * comes in. If either is unset, the click fails with UninitializedPropertyAccessException naming
 * that field.
 */
package app.workout.editor.adapter;

import android.view.View;

import app.workout.editor.WorkoutEditorSubjects;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {

    public final ItemViewHolder viewHolder;

    public ItemClickListener(ItemViewHolder itemViewHolder) {
        this.viewHolder = itemViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemViewHolder itemViewHolder = this.viewHolder;
        if (itemViewHolder.bus != null) {
            // The item is read when the click happens, so a holder rebound to another day
            // publishes its newest item.
            WorkoutEditorDayItem workoutEditorDayItem = itemViewHolder.item;
            if (workoutEditorDayItem != null) {
                Intrinsics.checkNotNullParameter(workoutEditorDayItem, "item");
                WorkoutEditorSubjects.dayRelay.onNext(workoutEditorDayItem);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bus");
            throw null;
        }
    }
}
