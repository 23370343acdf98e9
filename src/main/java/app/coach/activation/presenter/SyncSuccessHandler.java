/*
 * Handles a successful member invite response. It ends the sync round and, when a client is held,
 * marks that client as pending activation and saves it; the response body itself is not read.
 * Completion of the save goes to ActivationCompleteHandler.
 */
package app.coach.activation.presenter;

import app.api.response.ResponseData;
import app.coach.activation.ActivateElriTecDependencies;
import app.elritec.mapper.Member;
import app.core.view.ViewUtils;
import app.units.Timestamp;
import rx.Single;
import rx.Subscription;
import rx.functions.Action1;

public final class SyncSuccessHandler<T> implements Action1<ResponseData> {

    public final ElriTecActivationPresenter presenter;

    public SyncSuccessHandler(ElriTecActivationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(ResponseData syncData) {
        ElriTecActivationPresenter.getView(presenter).hideProgress();
        // Cancels the bus listener for this round, so a later ALL_COACH_CLIENTS state does not
        // send another invite request.
        presenter.syncSubscriptions.clear();
        // The name is only shown
        // when a client is set.
        Member elriTec = presenter.elriTec;
        if (elriTec != null) {
            presenter.view.showElriTecName(elriTec.username);
            // The renewal date and the modification time come from two separate now() calls, so
            // they can differ slightly.
            elriTec.renewalDate = Timestamp.Companion.now();
            ActivateElriTecDependencies interactor = presenter.elriTecActivationInteractor;
            elriTec.lastModified = Timestamp.Companion.now();
            elriTec.isVerified = false; // Member keeps "activation pending" in isVerified
            // prepareForSave runs before insertClient, so the insert sees the client already
            // prepared. The insert's subscription is kept in the long-lived subscriptions, so a
            // later refresh does not cancel the save.
            interactor.clientRepository.prepareForSave(elriTec);
            Single<Integer> updated = interactor.clientRepository.insertClient(elriTec);
            Subscription subscription = ViewUtils.subscribe(ViewUtils.applySchedulers(updated),
                    new ActivationCompleteHandler(presenter));
            presenter.subscriptions.add(subscription);
        }
    }


}
