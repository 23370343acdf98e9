/*
 * Click listener for an image adapter row. Variant 0 reports the holder's bound image item to the
 * adapter's listener, and variant 1 reports a click on the add control.
 */
package unnamed;

import android.view.View;

import app.workout.editor.days.WorkoutEditorImageItem;
import app.module.main.ui.screen.workout.editor.view.media.ImageAdapterListener;
import app.workout.editor.adapter.ImageViewHolder;
import o1.v.c.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public ItemClickListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.variant) {
            case 0:
                ImageViewHolder imageViewHolder = (ImageViewHolder) this.target;
                ImageAdapterListener listener = imageViewHolder.adapter.listener;
                WorkoutEditorImageItem workoutEditorImageItem = imageViewHolder.item;
                // The holder's item must be bound before the click. If it is still null, the
                // branch throws instead of calling the listener.
                if (workoutEditorImageItem != null) {
                    listener.onItemClicked(workoutEditorImageItem);
                    return;
                } else {
                    Intrinsics.m("item");
                    throw null;
                }
            case 1:
                ((ImageViewHolder) this.target).adapter.listener.onAddClicked();
                return;
            default:
                throw null;
        }
    }
}
