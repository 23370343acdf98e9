/*
 * Handles a failed privacy request by dismissing progress and then showing the error's message on
 * the view.
 */
package app.settings.privacy.presenter;

import rx.functions.Action1;

public final class PrivacyRequestErrorCallback<T> implements Action1<Throwable> {
    public final PrivacySettingsPresenter presenter;

    public PrivacyRequestErrorCallback(PrivacySettingsPresenter privacySettingsPresenter) {
        this.presenter = privacySettingsPresenter;
    }

    @Override
    public void call(Throwable throwable) {
        Throwable error = throwable;
        this.presenter.getView().dismissProgress();
        PrivacySettingsPresenter.PrivacySettingsView view = this.presenter.getView();
        String message = error.getMessage();
        // A throwable without a message yields an empty string, so showErrorMessage always
        // receives a non-null argument.
        if (message == null) {
            message = "";
        }
        view.showErrorMessage(message);
    }
}
