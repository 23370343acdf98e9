/*
 * Error callback for the club switch. It clears isLoading so a later club tap can start another
 * switch, then hides the loading indicator and shows the load error. The view is read again before
 * the second call, and an unset view throws.
 */
package app.coach.clients.presenter;

import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Called when the club switch has failed.
 */
public final class LoadErrorAction<T> implements Action1 {

    public LoadErrorAction(CoachClientsPresenter presenter) {
        this.presenter = presenter;
    }

    public final void call(Object obj) {
        Throwable error = (Throwable) obj;
        CoachClientsPresenter clientsPresenter = presenter;
        clientsPresenter.isLoading = false;
        CoachClientsPresenter.CoachClientsView view = clientsPresenter.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }

        view.hideLoading();
        view = clientsPresenter.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }

        view.showLoadError();
    }

    public final CoachClientsPresenter presenter;
}
