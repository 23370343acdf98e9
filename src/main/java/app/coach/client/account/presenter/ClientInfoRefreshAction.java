/*
 * When a sync finishes, tells the presenter's view to show loading and then show its content, in
 * that order, through access$getView, so an unset view throws.
 */
package app.coach.client.account.presenter;

import app.coach.activation.presenter.ElriTecSyncListener;

public final class ClientInfoRefreshAction extends ElriTecSyncListener {
    public final ClientInfoPresenter presenter;

    public ClientInfoRefreshAction(ClientInfoPresenter clientInfoPresenter) {
        this.presenter = clientInfoPresenter;
    }

    @Override
    public void onSyncFinished() {
        ClientInfoPresenter.access$getView(this.presenter).showLoading();
        ClientInfoPresenter.access$getView(this.presenter).showContent();
    }
}
