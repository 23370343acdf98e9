/*
 * Handles a successful privacy save by closing the progress indicator and then confirming the save
 * on the presenter's view; the response contents are ignored.
 */
package app.settings.privacy.presenter;

import app.api.response.ResponseData;
import rx.functions.Action1;

public final class PrivacyChangeSuccessCallback<T> implements Action1<ResponseData> {
    public final PrivacySettingsPresenter presenter;

    public PrivacyChangeSuccessCallback(PrivacySettingsPresenter privacySettingsPresenter) {
        this.presenter = privacySettingsPresenter;
    }

    @Override
    public void call(ResponseData responseData) {
        this.presenter.getView().dismissProgress();
        this.presenter.getView().showSaved();
    }
}
