/*
 * Starts a drag of a metrics row when a finger goes down on its drag handle, using the
 * ItemTouchHelper stored on the holder's owning delegate.
 */
package meltato.selector.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

public final class DragTouchListener implements View.OnTouchListener {
    public final MetricsItemDelegate.MetricsViewHolder holder;

    public DragTouchListener(final MetricsItemDelegate.MetricsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        if (event != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ItemTouchHelper helper = holder.delegate.itemTouchHelper;
            // The delegate's helper field is assigned from outside and may still be null; then the
            // touch starts nothing.
            if (helper != null) {
                helper.startDrag(holder);
            }
        }
        // Returning false leaves the event unconsumed, so the view's other touch handling still
        // runs.
        return false;
    }
}
