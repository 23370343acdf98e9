/*
 * Forwards each DailySummary from the controller's activity stream into the service's list,
 * casting the untyped item.
 */
package app.sleep.service;

import app.sleep.model.DailySummary;
import rx.functions.Action1;

public class ActivityAddListener implements Action1 {
    public final AbstractSyncService service;

    public ActivityAddListener(AbstractSyncService service) {
        this.service = service;
    }

    @Override
    public void call(Object o) {
        service.handleActivityAdded((DailySummary) o);
    }
}
