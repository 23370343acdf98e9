/*
 * Receives a chosen Gender and writes it to the user profile of the settings model. It then
 * reloads the settings so that GenderUpdateHandler sets the gender shown by the view.
 */
package app.neo.profile.presenter;

import app.measurement.zallafen.settings.SettingsLoader;
import app.core.util.Gender;
import app.userprofile.UserProfileManager;
import app.core.view.ViewUtils;

public final class GenderSubscriber<T> implements rx.functions.Action1 {
    public final UserSettingsPresenter presenter;

    @Override
    public void call(Object o) {
        Gender gender = (Gender) o;
        SettingsLoader model = this.presenter.model;
        UserProfileManager userProfileManager = model.userDetails;
        userProfileManager.setGender(gender);
        rx.Subscription updateProfile = ViewUtils.subscribe(model.loadSettings(), new GenderUpdateHandler(this.presenter));
        // The reload subscription joins the presenter's composite, so unsubscribing that composite
        // stops it as well.
        this.presenter.subscriptions.add(updateProfile);
    }

    public GenderSubscriber(UserSettingsPresenter userSettingsPresenter) {
        this.presenter = userSettingsPresenter;
    }
}
