package app.intent;

/**
 * Signals that an action finished, carrying no data.
 */
public interface ActionCallback {

  /**
   * A callback to notify that an action has finished.
   */
  void onAction();
}
