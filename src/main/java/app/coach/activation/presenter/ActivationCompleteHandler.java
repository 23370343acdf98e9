/*
 * Handles completion of the client save started by SyncSuccessHandler. If the presenter still
 * holds a client when the save finishes, it publishes an activation event on the card event bus.
 */
package app.coach.activation.presenter;

import app.coach.activation.CardEvents;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActivationCompleteHandler extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final ElriTecActivationPresenter presenter;

    public ActivationCompleteHandler(ElriTecActivationPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    /**
     * The saved count is ignored. elriTec is read again at completion time, so a client cleared by
     * ElriTecSetter during the save sends no event. The event carries no payload.
     */
    @Override
    public Unit invoke(Integer anInt) {
        if (presenter.elriTec != null) {
            CardEvents.elriTecActivatedBus.onNext(null);
        }
        return Unit.INSTANCE;
    }

}
