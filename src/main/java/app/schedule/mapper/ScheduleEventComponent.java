/*
 * ApiService subclass that groups schedule dependencies as public fields: a ScheduleCache, the
 * event-detail parser, a DateFormatter named eventStore and a ServiceLocator.
 */
package app.schedule.mapper;

import app.account.data.ServiceLocator;
import app.api.client.ApiService;
import app.core.util.ScheduleCache;
import app.schedule.parse.ScheduleEventDetailResponseParser;
import app.units2.DateFormatter;

public final class ScheduleEventComponent extends ApiService {

    public ScheduleCache scheduleCache;

    public ScheduleEventDetailResponseParser scheduleEventDetailParser;

    public DateFormatter eventStore;

    /** The API client whose schedule endpoint the range interactor calls. */
    public ServiceLocator apiClient;
}
