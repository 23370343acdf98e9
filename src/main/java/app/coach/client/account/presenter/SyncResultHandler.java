/*
 * RxJava callback that switches the presenter's view to its loading state whenever an ApiException
 * is delivered. The exception itself is not inspected.
 */
package app.coach.client.account.presenter;

import rx.functions.Action1;

import app.account.data.error.ApiException;

public final class SyncResultHandler<T> implements Action1<ApiException> {
    public final ClientInfoPresenter presenter;

    public SyncResultHandler(ClientInfoPresenter clientInfoPresenter) {
        this.presenter = clientInfoPresenter;
    }

    @Override
    public void call(ApiException apiException) {
        ClientInfoPresenter.access$getView(this.presenter).showLoading();
    }
}
