package ui.reorder;

/**
 * Interface for ViewHolders that can be dragged
 *
 */
public interface DragHolder {
  /**
   * Called when a long press starts dragging this holder.
   */
  void onDragStarted();

  void onDragEnded();
}
