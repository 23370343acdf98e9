package ui.reorder;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An ItemTouchHelper callback to enable drag
 */
public class DragCallback extends ItemTouchHelper.Callback {
  /**
   * Receives drag start, move and end events for the whole list.
   */
  public final DragListener listener;

  public interface DragListener {
    /**
     * Called when dragging an item has started
     */
    void onDragStarted(RecyclerView.ViewHolder item);

    /**
     * Called when dragging an item has ended
     */
    void onDragEnded();

    /**
     * Called for each step of the drag with adapter positions; the listener must move the item in
     * its data.
     */
    void onItemMoved(int from, int to);
  }

  /**
   * Callback class for Drag & Drop operations
   * @param item The drag listener
   */
  public DragCallback(DragListener item) {
    listener = item;
  }

  @Override
  public boolean isLongPressDragEnabled() {
    return true;
  }

  @Override
  public boolean isItemViewSwipeEnabled() {
    return false;
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // Holders that are not DragHolder get no flags and cannot be dragged.
    int flags = 0;
    if (viewHolder instanceof DragHolder) {
      // Grids allow movement in all four directions; other layouts allow only vertical movement.
      if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
        flags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
      } else {
        flags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
      }
    }
    // A swipe flag of 0 turns swiping off, matching isItemViewSwipeEnabled.
    return makeMovementFlags(flags, 0);
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                        RecyclerView.ViewHolder target) {
    listener.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
    // Returning true tells ItemTouchHelper the move was accepted.
    return true;
  }

  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    // the selection has changed and the item state has
    // gone from being idle to being selected or activated
    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
      // Only DragHolder items notify the listener; the holder is told before the listener.
      if (viewHolder instanceof DragHolder) {
        ((DragHolder) viewHolder).onDragStarted();
        listener.onDragStarted(viewHolder);
      }
    }
    super.onSelectedChanged(viewHolder, actionState);
  }

  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // The default clearView runs first, then the listener and then the holder, the reverse of the
    // start order.
    super.clearView(recyclerView, viewHolder);
    if (viewHolder instanceof DragHolder) {
      listener.onDragEnded();
      ((DragHolder) viewHolder).onDragEnded();
    }
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
  }
}
