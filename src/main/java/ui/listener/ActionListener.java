package ui.listener;

/**
 * Generic action listener for events where only the action of an event is relevant
 */
public interface ActionListener {
  /**
   * Called with no arguments when the action fires.
   */
  void onAction();
}
