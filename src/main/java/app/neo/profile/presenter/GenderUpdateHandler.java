/*
 * Callback for a settings reload that copies only the snapshot's gender into the settings view,
 * looking the view up through UserSettingsPresenter.getView at each call.
 */
package app.neo.profile.presenter;

import app.measurement.zallafen.settings.UserSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GenderUpdateHandler extends Lambda<Unit> implements Function1<UserSettings, Unit> {

    public final UserSettingsPresenter presenter;

    @Override
    public Unit invoke(UserSettings widgetState) {
        UserSettingsPresenter.getView(presenter).setGender(widgetState.gender);
        return Unit.INSTANCE;
    }

    public GenderUpdateHandler(UserSettingsPresenter presenter) {
        // Arity 1 matches the single UserSettings argument of invoke.
        super(1);
        this.presenter = presenter;
    }
}
