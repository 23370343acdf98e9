/*
 * Holds the collaborators for loading, joining and leaving a club's schedule events; each call
 * returns a Single built on scheduleRequester's HTTP client. Loading by guid runs a chain:
 * request, parse the detail response, map it to events, attach activity definitions through
 * ScheduleEventActivityLoader and take the first element with FirstItemMapper. Join and leave
 * results get ViewUtils.applySchedulers; the loading chain does not.
 */
package schedule.activity.mapping;

import app.activity.store.ActivityDefinitionQuery;
import app.schedule.ScheduleEventMapper;
import app.api.ApiResponseMapper;
import app.api.client.ApiService;
import app.api.response.ResponseData;
import app.core.view.ViewUtils;
import app.email.request.SendEmailRequest;
import app.event.api.EventUriRequest;
import app.event.api.JoinEventRequest;
import app.event.api.LeaveEventRequest;
import app.schedule.ScheduleEvent;
import app.schedule.parse.ScheduleEventDetailResponseParser;
import rx.Single;

public final class ScheduleSyncDependencies {
    public ActivityDefinitionQuery activityDefinitionRepository;
    /**
     * Read by ScheduleEventActivityLoader during getEventFromGuid's flatMap, so it must be set
     * before that Single is subscribed.
     */
    public ScheduleEventMapper scheduleEventMapper;
    public ApiService scheduleRequester;

    /** The club's event with the guid (its details: the one event under "result", ScheduleEventDetailApiResponse), with its activity. */
    public Single<ScheduleEvent> getEventFromGuid(String eventGuid, long clubId) {
        // The mapping step uses app.schedule.mapper.ScheduleEventMapper.INSTANCE, a different
        // class from the app.schedule.ScheduleEventMapper field above.
        return scheduleRequester.httpClient.execute(new EventUriRequest(clubId, null, null, eventGuid))
                .map(new ApiResponseMapper<>(new ScheduleEventDetailResponseParser())).map(app.schedule.mapper.ScheduleEventMapper.INSTANCE)
                .flatMap(new ScheduleEventActivityLoader<>(this)).map(FirstItemMapper.INSTANCE);
    }

    public Single<ResponseData> joinEvent(String eventGuid, long clubId) {
        // Joining sends a SendEmailRequest built with no arguments, while leaving passes the
        // reason into it.
        return ViewUtils.applySchedulers(scheduleRequester.httpClient.execute(new JoinEventRequest(eventGuid, clubId, new SendEmailRequest())));
    }

    public Single<ResponseData> leaveEvent(String eventGuid, String reason, long clubId) {
        return ViewUtils.applySchedulers(scheduleRequester.httpClient.execute(new LeaveEventRequest(eventGuid, clubId, new SendEmailRequest(reason))));
    }
}
