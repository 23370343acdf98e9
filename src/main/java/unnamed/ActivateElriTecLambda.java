/*
 * A one-argument callback for the client-activation card. The constructor fixes a mode and a
 * target card. Each call to invoke takes the clicked view and checks that the card presenter's
 * activateClientBus is set. It then pushes a null item onto a static CardEvents stream: the click
 * stream for mode 0, the dismiss stream for mode 1.
 */
package unnamed;

import android.view.View;

import app.coach.activation.CardEvents;
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateElriTecCard;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivateElriTecLambda extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * Selects the branch in invoke; only 0 and 1 are handled.
     */
    public final int mode;
    public final Object target;

    @Override
    public final Unit invoke(View obj) {
        View view;
        switch (this.mode) {
            case 0:
                view = (View) obj;
                Intrinsics.e(view, "it");
                // If the presenter has no activateClientBus yet, the following throw null raises a
                // NullPointerException and no event is emitted.
                if (((ActivateElriTecCard) this.target).getPresenter().activateClientBus == null) {
                    Intrinsics.m("activateClientBus");
                    throw null;
                }
                CardEvents.cardClickEvents.onNext(null);
                return Unit.INSTANCE;
            case 1:
                view = (View) obj;
                Intrinsics.e(view, "it");
                if (((ActivateElriTecCard) this.target).getPresenter().activateClientBus == null) {
                    Intrinsics.m("activateClientBus");
                    throw null;
                }
                CardEvents.cardDismissEvents.onNext(null);
                return Unit.INSTANCE;
            // Any mode other than 0 or 1 ends in a NullPointerException from throw null.
            default:
                throw null;
        }
    }

    public ActivateElriTecLambda(int mode, Object target) {
        // Arity 1 matches the single View argument of Function1.
        super(1);
        this.mode = mode;
        this.target = target;
    }
}
