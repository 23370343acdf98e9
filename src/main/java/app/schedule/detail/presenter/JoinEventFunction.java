/*
 * Turns an event guid into a JoinWaitingListRequest call. The presenter supplies the schedule
 * interactor, and the view supplies the club id. The request carries a new SendEmailRequest, and
 * the API client's execute result is returned with ViewUtils schedulers applied. The steps match
 * EventRequestFunction, and only the request type differs.
 */
package app.schedule.detail.presenter;

import app.api.client.ApiService;
import app.api.response.ResponseData;
import app.core.view.ViewUtils;
import app.email.request.SendEmailRequest;
import app.event.api.JoinWaitingListRequest;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import schedule.activity.mapping.ScheduleSyncDependencies;

public final class JoinEventFunction extends Lambda<rx.Single<ResponseData>> implements Function1<String, rx.Single<ResponseData>> {
    public final EventDetailPresenter owner;

    public JoinEventFunction(EventDetailPresenter eventDetailPresenter) {
        super(1);
        this.owner = eventDetailPresenter;
    }

    @Override
    public rx.Single<ResponseData> invoke(String eventGuid) {
        Intrinsics.checkNotNullParameter(eventGuid, "it");
        ScheduleSyncDependencies scheduleInteractor = this.owner.getScheduleInteractor();
        // The club id is taken from the view on every call rather than cached here.
        long clubId = this.owner.view.getClubId();
        // throw null raises a NullPointerException when the presenter has no schedule interactor.
        if (scheduleInteractor == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(eventGuid, "eventGuid");
        ApiService apiService = scheduleInteractor.scheduleRequester;
        // Throws UninitializedPropertyAccessException if the interactor's scheduleRequester was
        // never assigned.
        if (apiService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scheduleRequester");
            throw null;
        }
        Intrinsics.checkNotNullParameter(eventGuid, "eventGuid");
        rx.Single<ResponseData> execute = apiService.httpClient.execute(new JoinWaitingListRequest(eventGuid, clubId, new SendEmailRequest()));
        Intrinsics.checkNotNullExpressionValue(execute, "executeApiRequest(Schedu…eEventJoinRequestBody()))");
        // The returned Single is what the caller subscribes to for the response.
        return ViewUtils.applySchedulers(execute);
    }
}
