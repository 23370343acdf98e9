/*
 * Wraps a no-argument function as a Kotlin Function0 that returns Unit, running the wrapped
 * function and discarding whatever it returns.
 */
package app.extensions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThunkAction extends Lambda<kotlin.Unit> implements Function0<kotlin.Unit> {
    public final Function0 $action;

    public ThunkAction(Function0 function0) {
        super(0);
        this.$action = function0;
    }

    @Override
    public kotlin.Unit invoke() {
        this.$action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
