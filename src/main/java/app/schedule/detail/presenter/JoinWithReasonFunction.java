/*
 * Supplies a leave request in the Function1 form that runEventAction and runWaitingListAction
 * take: given an event guid, it calls leaveEvent on the presenter's schedule interactor with the
 * stored reason and the view's club id.
 */
package app.schedule.detail.presenter;

import app.api.response.ResponseData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import schedule.activity.mapping.ScheduleSyncDependencies;

public final class JoinWithReasonFunction extends Lambda<rx.Single<ResponseData>> implements Function1<String, rx.Single<ResponseData>> {

    public final EventDetailPresenter owner;
    public final String reason;

    @Override
    public rx.Single<ResponseData> invoke(String eventGuid) {
        // Interactor and club id are read from owner on each call, so they follow the presenter's
        // current fields, not those at construction.
        ScheduleSyncDependencies interactor = owner.getScheduleInteractor();
        long clubId = owner.view.getClubId();
        ScheduleSyncDependencies scheduleEventRetrieveInteractor=interactor;
        String ev=eventGuid;
        final String reason=this.reason;
        String reason2 = reason;

        long clubId2 = clubId;
        return scheduleEventRetrieveInteractor.leaveEvent(ev, reason2, clubId2);
    }

    public JoinWithReasonFunction(EventDetailPresenter eventDetailPresenter, String str) {
        // Arity one matches the single guid argument.
        super(1);
        this.owner = eventDetailPresenter;
        this.reason = str;
    }
}
