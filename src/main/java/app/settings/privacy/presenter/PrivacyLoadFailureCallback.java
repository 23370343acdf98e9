/*
 * Sends any privacy load error to the presenter's failure path (hide loader, show error, show
 * retry) without looking at the throwable.
 */
package app.settings.privacy.presenter;

import rx.functions.Action1;

public final class PrivacyLoadFailureCallback<T> implements Action1<Throwable> {
    public final PrivacySettingsPresenter presenter;

    public PrivacyLoadFailureCallback(PrivacySettingsPresenter privacySettingsPresenter) {
        this.presenter = privacySettingsPresenter;
    }

    @Override
    public void call(Throwable throwable) {
        this.presenter.showLoadFailure();
    }
}
