/*
 * Receives an ActivityLevel and sets it on the scale object held by the settings model instead of
 * the user profile. It then reloads the settings so that ModelUpdateHandler shows the reloaded
 * activity level as the unit selection.
 */
package app.neo.profile.presenter;

import app.measurement.zallafen.settings.SettingsLoader;
import app.core.view.ViewUtils;
import app.onyx.ble.scale.ActivityLevel;
import app.onyx.ble.scale.OnyxScale;

public final class HealthDataSubscriber<T> implements rx.functions.Action1 {
    public final UserSettingsPresenter presenter;

    @Override
    public void call(Object o) {
        // Any other value type throws ClassCastException here.
        ActivityLevel measurement = (ActivityLevel) o;
        SettingsLoader model = this.presenter.model;
        OnyxScale onyxScale = model.zallaFenOnyx;
        onyxScale.setActivityLevel(measurement);
        rx.Subscription updateDate = ViewUtils.subscribe(model.loadSettings(), new ModelUpdateHandler(this.presenter));
        this.presenter.subscriptions.add(updateDate);
    }

    public HealthDataSubscriber(UserSettingsPresenter userSettingsPresenter) {
        this.presenter = userSettingsPresenter;
    }
}
