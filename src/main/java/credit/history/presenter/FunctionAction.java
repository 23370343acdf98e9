/*
 * Adapts a Kotlin Function1 to an RxJava Action1 so it can be used as a subscriber callback; the
 * function's return value is discarded.
 */
package credit.history.presenter;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

/**
 * Forwards the emitted value to the wrapped function.
 */
public final class FunctionAction
        implements Action1 {

    public final Function1 function;

    public FunctionAction(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object object) {
        this.function.invoke(object);
    }
}
