package app.sleep.service;

/**
 * Disconnects from the device when the sync result arrives.
 */
public class SyncCompleteAction implements rx.functions.Action1 {
  public final AbstractSyncService service;

  public SyncCompleteAction(AbstractSyncService sleepNotification) {
    this.service = sleepNotification;
  }

  /**
   * The result value is ignored; any arrival disconnects and then stops the service.
   */
  @Override public void call(Object o) {
    service.gattManager.disconnect(new StopServiceAction(SyncCompleteAction.this));
  }
}
