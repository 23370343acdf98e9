/*
 * Receives a picked birthday and stores it in the user profile held by the settings model. It then
 * reloads the settings and hands the result to ModelSaveHandler, which redraws the whole settings
 * view.
 */
package app.neo.profile.presenter;

import app.measurement.zallafen.settings.SettingsLoader;
import app.userprofile.UserProfileManager;
import app.core.view.ViewUtils;

import java.util.Calendar;

public final class BirthdaySubscriber<T> implements rx.functions.Action1 {
    public final UserSettingsPresenter presenter;

    @Override
    public void call(Object o) {
        // Any value other than a Calendar throws ClassCastException here.
        Calendar birthday = (Calendar) o;
        SettingsLoader model = this.presenter.model;
        UserProfileManager userProfileManager = model.userDetails;
        userProfileManager.setBirthday(birthday);
        rx.Subscription updateSettings = ViewUtils.subscribe(model.loadSettings(), new ModelSaveHandler(this.presenter));
        // Kept in the presenter's composite, so unsubscribing that composite also stops this
        // reload.
        this.presenter.subscriptions.add(updateSettings);
    }

    public BirthdaySubscriber(UserSettingsPresenter userSettingsPresenter) {
        this.presenter = userSettingsPresenter;
    }
}
