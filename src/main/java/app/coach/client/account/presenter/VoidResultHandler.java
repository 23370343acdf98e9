/*
 * RxJava callback that shows the presenter's loading state whenever an item arrives. It ignores
 * the Void item, which can only be null.
 */
package app.coach.client.account.presenter;

import rx.functions.Action1;

public final class VoidResultHandler<T> implements Action1<Void> {
    public final ClientInfoPresenter presenter;

    public VoidResultHandler(ClientInfoPresenter clientInfoPresenter) {
        this.presenter = clientInfoPresenter;
    }

    @Override
    public void call(Void result) {
        ClientInfoPresenter.access$getView(this.presenter).showLoading();
    }
}
