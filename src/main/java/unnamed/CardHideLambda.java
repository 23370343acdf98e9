/*
 * A no-argument callback that hides the ClientInvitationDialog held as its target. Modes 0 and 1
 * both hide it, and any other mode throws a NullPointerException through throw null.
 */
package unnamed;

import app.elritec.detail.ClientInvitationDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CardHideLambda extends Lambda<Unit> implements Function0<Unit> {
    public final int mode;
    public final Object target;

    @Override
    public final Unit invoke() {
        if (this.mode != 0) {
            if (this.mode != 1) {
                throw null;
            }
            ((ClientInvitationDialog) this.target).hide();
            return Unit.INSTANCE;
        }
        ((ClientInvitationDialog) this.target).hide();
        return Unit.INSTANCE;
    }

    public CardHideLambda(int mode, Object target) {
        // Arity 0 because invoke takes no arguments.
        super(0);
        this.mode = mode;
        this.target = target;
    }
}
