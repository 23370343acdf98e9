/*
 * Receives a new Height and stores it in the user profile. It then reloads the settings so that
 * HeightUpdateHandler can show the formatted height text from the reloaded snapshot.
 */
package app.neo.profile.presenter;

import app.measurement.zallafen.settings.SettingsLoader;
import app.units.Height;
import app.userprofile.UserProfileManager;
import app.core.view.ViewUtils;

public final class DetailsSubscriber<T> implements rx.functions.Action1 {
    public final UserSettingsPresenter presenter;

    @Override
    public void call(Object o) {
        // Any value other than a Height throws ClassCastException here.
        Height newHeight = (Height) o;
        SettingsLoader model = this.presenter.model;
        UserProfileManager userProfileManager = model.userDetails;
        userProfileManager.setHeight(newHeight);
        // Only the height text is refreshed from the reload; the other settings views stay as they
        // are.
        rx.Subscription updateHeightText = ViewUtils.subscribe(model.loadSettings(), new HeightUpdateHandler(this.presenter));
        this.presenter.subscriptions.add(updateHeightText);
    }

    public DetailsSubscriber(UserSettingsPresenter userSettingsPresenter) {
        this.presenter = userSettingsPresenter;
    }
}
