/*
 * No-argument callback whose only effect is to make the presenter request the contacts permission.
 * It holds nothing but the presenter it was built with.
 */
package app.coach.clients.presenter.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowContentAction extends Lambda<Unit> implements Function0<Unit> {
    public final ClientListPresenter presenter;

    @Override
    public Unit invoke() {
        presenter.requestContactsPermission();
        return Unit.INSTANCE;
    }

    public ShowContentAction(ClientListPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }
}
