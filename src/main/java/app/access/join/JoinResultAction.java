/*
 * Routes an authentication result. Success runs the given callback, while a failure dismisses
 * loading and shows one dialog chosen by the kind of result.
 */
package app.access.join;

import auth.AuthenticationResult;

public final class JoinResultAction<T> implements rx.functions.Action1 {
    public final JoinClubPresenter presenter;
    public final kotlin.jvm.functions.Function0 onSuccess;

    @Override
    public void call(Object value) {
        AuthenticationResult result = (AuthenticationResult) value;
        // A null result is shown as a server timeout.
        if (result != null) {
            if (result.isSuccessful()) {
                // Loading stays visible on success; the callback takes over from here.
                this.onSuccess.invoke();
            } else {
                this.presenter.getAccessView().dismissLoading();
                // The checks run in order, so a result that is both device-limited and
                // unauthorized shows the too-many-attempts dialog.
                if (result.isLimitedDevice()) {
                    this.presenter.getAccessView().showTooManyAttemptsDialog();
                } else if (result.isUnauthorized()) {
                    this.presenter.getAccessView().showLoginError(result.getErrorMessage());
                } else {
                    this.presenter.getAccessView().showErrorDialog(result.getErrorMessage());
                }
            }
        } else {
            this.presenter.getAccessView().dismissLoading();
            this.presenter.getAccessView().showServerTimeoutError();
        }

    }

    public JoinResultAction(JoinClubPresenter presenter, kotlin.jvm.functions.Function0 onSuccess) {
        this.presenter = presenter;
        this.onSuccess = onSuccess;
    }
}
