/*
 * Reloads the selected client once a picture upload finishes.
 */
package app.coach.activation.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SyncSubscriber extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final ElriTecDetailPresenter presenter;

    public SyncSubscriber(ElriTecDetailPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    /**
     * The upload's Boolean is ignored: true and false both lead to the same reload.
     */
    @Override
    public Unit invoke(Boolean changed) {
        presenter.loadSelectedClient();
        return Unit.INSTANCE;
    }

}
