/*
 * Touch listener for a linked-activity row. On each ACTION_DOWN it tells the holder's mode
 * callback, when one is set, that this holder was selected.
 */
package app.dortenor.viewholder;

import android.view.MotionEvent;
import android.view.View;

import activity.diary.day.list.RowActions;

public final class DragTouchListener implements View.OnTouchListener {
    public final LinkedActivityViewHolder holder;

    public DragTouchListener(LinkedActivityViewHolder linkedActivityViewHolder) {
        super();
        holder = linkedActivityViewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Selection happens as soon as the finger touches, with no
        // need to wait for a long press.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            LinkedActivityViewHolder h = holder;
            RowActions.ViewHolderCallback viewHolderCallback = h.listeners.mode;
            if (viewHolderCallback != null) {
                viewHolderCallback.onViewHolderSelected(h);
            }
        }
        // Returning true for every event consumes the whole gesture, so the view's own click and
        // long-click handling never receives it.
        return true;
    }
}
