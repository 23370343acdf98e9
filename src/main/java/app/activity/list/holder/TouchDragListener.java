/*
 * Touch listener that starts a reorder drag: on a finger-down while the item is in reorder mode,
 * it hands the holder to the drag callback if one is set.
 */
package app.activity.list.holder;

import android.view.MotionEvent;
import android.view.View;

import activity.diary.day.list.RowActions;
import app.player.model.PlayerItem;
import o1.v.c.Intrinsics;

public final class TouchDragListener implements View.OnTouchListener {

    public final ActivityViewHolder holder;

    public TouchDragListener(ActivityViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Intrinsics.d(event, "event");
        // In reorder mode dragging starts as soon as the row is
        // touched.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && this.holder.getItem().getActionMode() == PlayerItem.ActionMode2.REORDER) {
            RowActions.ViewHolderCallback callback = this.holder.dragListener;
            if (callback != null) {
                callback.onViewHolderSelected(this.holder);
            }
        }

        // Returning true consumes every event, so the view's own touch handling, such as clicks
        // and long presses, never runs.
        return true;
    }
}
