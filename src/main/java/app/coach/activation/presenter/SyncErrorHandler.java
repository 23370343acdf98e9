/*
 * Ends a failed member invite request by hiding progress and showing the missing-client message,
 * whatever the error was.
 */
package app.coach.activation.presenter;

import rx.functions.Action1;

public final class SyncErrorHandler<T> implements Action1<Throwable> {

    public final ElriTecActivationPresenter presenter;

    public SyncErrorHandler(ElriTecActivationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        // syncSubscriptions is not cleared here, so the bus listener for this round stays
        // subscribed.
        ElriTecActivationPresenter.getView(presenter).hideProgress();
        ElriTecActivationPresenter.getView(presenter).showMissingElriTec();
    }
}
