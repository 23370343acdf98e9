/*
 * Lets rows be reordered by vertical drag only. Swiping is turned off, and long-press drag is off,
 * so a drag starts only through an explicit startDrag call. Each move over another row is
 * reported, as two adapter positions, to the MoveListener given at construction.
 */
package meltato.selector.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A drag callback that allows the user to drag list items up and down.
 */
public final class MetricsDragCallback extends ItemTouchHelper.Callback {

    public final MoveListener listener;

    public MetricsDragCallback(final MoveListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        // Drag directions are UP | DOWN and swipe directions are 0, so no swipe gesture is ever
        // recognised and onSwiped stays empty.
        int dragFlags = ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        return dragFlags;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
        // No impl needed
    }

    @Override
    public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder target) {
        int fromPos = viewHolder.getAdapterPosition();
        int toPos = target.getAdapterPosition();
        // The listener's result goes back to ItemTouchHelper; true tells it the item has moved to
        // the target's position.
        return listener.moveItem(fromPos, toPos);
    }

    public interface MoveListener {

        boolean moveItem(int indexA, int indexB);
    }
}
