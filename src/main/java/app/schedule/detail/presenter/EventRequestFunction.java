/*
 * Maps an event guid to a network call. It takes the owner presenter's schedule interactor and the
 * view's club id, builds a LeaveWaitingListRequest with a new SendEmailRequest, and executes it
 * through the interactor's API client. The resulting Single is returned with ViewUtils schedulers
 * applied.
 */
package app.schedule.detail.presenter;

import app.api.client.ApiService;
import app.api.response.ResponseData;
import app.core.view.ViewUtils;
import app.email.request.SendEmailRequest;
import app.event.api.LeaveWaitingListRequest;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import schedule.activity.mapping.ScheduleSyncDependencies;

public final class EventRequestFunction extends Lambda<rx.Single<ResponseData>> implements Function1<String, rx.Single<ResponseData>> {
    public final EventDetailPresenter owner;

    public EventRequestFunction(EventDetailPresenter eventDetailPresenter) {
        super(1);
        this.owner = eventDetailPresenter;
    }

    @Override
    public rx.Single<ResponseData> invoke(String eventGuid) {
        // eventGuid must be non-null; the club id is read from the view on each invocation, so a
        // later club change is picked up by the next call.
        Intrinsics.checkNotNullParameter(eventGuid, "it");
        ScheduleSyncDependencies scheduleInteractor = this.owner.getScheduleInteractor();
        long clubId = this.owner.view.getClubId();
        // A null interactor ends in throw null, which raises a NullPointerException before any
        // request is built.
        if (scheduleInteractor == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(eventGuid, "eventGuid");
        ApiService apiService = scheduleInteractor.scheduleRequester;
        // scheduleRequester is a late-initialised property, and reading it before it is set throws
        // UninitializedPropertyAccessException.
        if (apiService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scheduleRequester");
            throw null;
        }
        Intrinsics.checkNotNullParameter(eventGuid, "eventGuid");
        rx.Single<ResponseData> execute = apiService.httpClient.execute(new LeaveWaitingListRequest(eventGuid, clubId, new SendEmailRequest()));
        Intrinsics.checkNotNullExpressionValue(execute, "executeApiRequest(Schedu…eEventJoinRequestBody()))");
        // Subscribers receive the result on whatever threads ViewUtils.applySchedulers sets up.
        return ViewUtils.applySchedulers(execute);
    }
}
