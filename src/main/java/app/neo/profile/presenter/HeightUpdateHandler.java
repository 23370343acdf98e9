/*
 * Callback for a settings reload that copies only the formatted height text into the settings
 * view.
 */
package app.neo.profile.presenter;

import app.measurement.zallafen.settings.UserSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HeightUpdateHandler extends Lambda<Unit> implements Function1<UserSettings, Unit> {

    public final UserSettingsPresenter presenter;

    @Override
    public Unit invoke(UserSettings widgetState) {
        UserSettingsPresenter.SettingsView view = UserSettingsPresenter.getView(presenter);
        // The text is passed as stored in the snapshot, so a null heightFormatted reaches
        // setHeightText unchanged.
        String value = widgetState.heightFormatted;
        view.setHeightText(value);
        return Unit.INSTANCE;
    }

    public HeightUpdateHandler(UserSettingsPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
