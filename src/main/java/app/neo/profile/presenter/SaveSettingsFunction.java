/*
 * Callback that applies a full settings snapshot to the view, doing the work of ModelSaveHandler,
 * GenderUpdateHandler, HeightUpdateHandler and ModelUpdateHandler in that order.
 */
package app.neo.profile.presenter;

import app.measurement.zallafen.settings.UserSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveSettingsFunction extends Lambda<Unit> implements Function1<UserSettings, Unit> {

    public final UserSettingsPresenter presenter;

    @Override
    public Unit invoke(UserSettings settings) {
        // showSettings runs first; the three targeted calls after it set gender, height text and
        // unit selection again from the same snapshot.
        UserSettingsPresenter.getView(presenter).showSettings(settings);
        UserSettingsPresenter.getView(presenter).setGender(settings.gender);
        UserSettingsPresenter.SettingsView view = UserSettingsPresenter.getView(presenter);
        String value = settings.heightFormatted;
        view.setHeightText(value);
        UserSettingsPresenter.getView(presenter).showUnitSelection(settings.measurement);
        return Unit.INSTANCE;
    }

    public SaveSettingsFunction(UserSettingsPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
