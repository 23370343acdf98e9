/*
 * Forwards each SleepSummary from the controller's detailed-activity stream into the service's
 * list; an item of any other type fails the cast.
 */
package app.sleep.service;

import app.sleep.model.SleepSummary;
import rx.functions.Action1;

public class DetailedActivityAddListener implements Action1 {
    public final AbstractSyncService service;

    public DetailedActivityAddListener(AbstractSyncService service) {
        this.service = service;
    }

    @Override
    public void call(Object o) {
        service.handleDetailedActivityAdded((SleepSummary) o);
    }
}
