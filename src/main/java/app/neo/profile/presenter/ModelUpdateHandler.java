/*
 * Callback for a settings reload that hands the snapshot's measurement, an ActivityLevel, to
 * showUnitSelection; HealthDataSubscriber uses it after the activity level changes.
 */
package app.neo.profile.presenter;

import app.measurement.zallafen.settings.UserSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ModelUpdateHandler extends Lambda<Unit> implements Function1<UserSettings, Unit> {

    public final UserSettingsPresenter presenter;

    @Override
    public Unit invoke(UserSettings widgetState) {
        // Only this one view call is made, so gender, height text and the other settings stay as
        // previously shown.
        UserSettingsPresenter.getView(presenter).showUnitSelection(widgetState.measurement);
        return Unit.INSTANCE;
    }

    public ModelUpdateHandler(UserSettingsPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
