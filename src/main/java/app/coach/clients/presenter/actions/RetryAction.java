/*
 * No-argument callback that opens coach signup through the presenter's navigator without a picked
 * contact. ClientSelectedAction makes the same call but passes the chosen contact's details.
 */
package app.coach.clients.presenter.actions;


import app.deeplink.Navigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryAction extends Lambda<Unit> implements Function0<Unit> {
    public final ClientListPresenter presenter;

    @Override
    public Unit invoke() {
        // Default-argument bridge: mask 1 leaves the argument at its default value
        Navigator.openCoachSignup$default(presenter.getNavigator(), null, 1);
        return Unit.INSTANCE;
    }

    public RetryAction(ClientListPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }
}
