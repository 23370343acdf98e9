/*
 * Callback for a settings reload that passes the whole snapshot to showSettings, so the view
 * redraws every setting at once rather than a single field; BirthdaySubscriber uses it after a
 * birthday change.
 */
package app.neo.profile.presenter;

import app.measurement.zallafen.settings.UserSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ModelSaveHandler extends Lambda<Unit> implements Function1<UserSettings, Unit> {

    public final UserSettingsPresenter presenter;

    @Override
    public Unit invoke(UserSettings widgetState) {
        UserSettingsPresenter.getView(presenter).showSettings(widgetState);
        return Unit.INSTANCE;
    }

    public ModelSaveHandler(UserSettingsPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
