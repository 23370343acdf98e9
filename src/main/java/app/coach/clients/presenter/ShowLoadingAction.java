/*
 * Success callback for the club switch; it receives the Long the switch emits but does not use it.
 * It calls showLoading and then hideLoading on the view, reading the view before each call and
 * throwing if it is unset.
 */
package app.coach.clients.presenter;

import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Called when the club switch has completed.
 */
public final class ShowLoadingAction<T> implements Action1 {

    public ShowLoadingAction(CoachClientsPresenter presenter) {
        this.presenter = presenter;
    }

    public final void call(Object obj) {
        Long result = (Long) obj;
        CoachClientsPresenter.CoachClientsView view = presenter.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }

        view.showLoading();
        view = presenter.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }

        view.hideLoading();
    }

    public final CoachClientsPresenter presenter;
}
