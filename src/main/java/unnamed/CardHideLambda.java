package unnamed;

import app.elritec.detail.ElriTecDetailDialog;
import o1.Unit;
import o1.v.b.Function0;
import o1.v.c.Lambda;

/**
 * Both modes hide the client detail dialog; any other mode throws on invoke.
 */
public final class CardHideLambda extends Lambda implements Function0<Unit> {
    public final int mode;
    public final Object target;

    @Override
    public final Object invoke() {
        if (this.mode != 0) {
            if (this.mode != 1) {
                throw null;
            }
            ((ElriTecDetailDialog) this.target).hide();
            return Unit.a;
        }
        ((ElriTecDetailDialog) this.target).hide();
        return Unit.a;
    }

    public CardHideLambda(int mode, Object target) {
        super(0);
        this.mode = mode;
        this.target = target;
    }
}
