/*
 * Runs the service's handleSyncDone when the controller signals that the sync is done, ignoring
 * the emitted value.
 */
package app.sleep.service;

import rx.functions.Action1;

public class ActivitySyncProcessor implements Action1 {
    public final AbstractSyncService service;

    public ActivitySyncProcessor(AbstractSyncService service) {
        this.service = service;
    }

    @Override
    public void call(Object o) {
        service.handleSyncDone();
    }
}
