/*
 * An Rx Action1 that ignores its ResponseData argument and runs the Function0 held as target.
 * Variants 0 and 1 act the same.
 */
package unnamed;

import app.api.response.ResponseData;
import rx.functions.Action1;
import kotlin.jvm.functions.Function0;

public final class InvokeAction<T> implements Action1 {
    public final int variant;
    public final Object target;

    public InvokeAction(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // d3.t.Action1
    public final void call(Object o) {
        switch (this.variant) {
            case 0:
                // The cast still checks the type: a non-null value of another class throws a
                // ClassCastException, while null passes through.
                ResponseData it = (ResponseData) o;
                ((Function0) this.target).invoke();
                return;
            case 1:
                ResponseData it2 = (ResponseData) o;
                ((Function0) this.target).invoke();
                return;
            default:
                throw null;
        }
    }
}
