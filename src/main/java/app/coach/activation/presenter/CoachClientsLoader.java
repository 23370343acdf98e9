/*
 * Runs after the all-coach-clients sync reaches the bus. It sends a member invite request for the
 * stored club and member IDs and hands the result to SyncSuccessHandler or SyncErrorHandler.
 */
package app.coach.activation.presenter;

import app.api.response.ResponseData;
import app.club.member.request.ClubMemberInviteRequest;
import app.coach.activation.ActivateElriTecDependencies;
import app.core.view.ViewUtils;
import rx.Single;
import rx.Subscription;

public final class CoachClientsLoader extends AllCoachClientsSyncListener {

    public final ElriTecActivationPresenter presenter;

    public CoachClientsLoader(ElriTecActivationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSyncFinished() {
        ActivateElriTecDependencies interactor = presenter.elriTecActivationInteractor;
        long clubId = interactor.preferences.getClubId();
        long memberId = interactor.preferences.getElriTecMemberId();
        Single<ResponseData> observable = interactor.dataCache.apiService
                .executeApiRequest(new ClubMemberInviteRequest(clubId, memberId));
        Subscription subscription = ViewUtils.applySchedulers(observable)
                .subscribe(new SyncSuccessHandler<>(presenter), new SyncErrorHandler<>(presenter));
        // The subscription goes into syncSubscriptions, so refresh and SyncSuccessHandler cancel
        // it together with the bus listener for the same round.
        presenter.syncSubscriptions.add(subscription);
    }

}
