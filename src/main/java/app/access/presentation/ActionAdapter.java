/*
 * Wraps a Kotlin Function1 as an Rx Action1 so the handler lambdas can be passed to subscribe;
 * each call forwards the value and discards the result.
 */
package app.access.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

public final class ActionAdapter<T> implements Action1<T> {
    public final Function1 function;

    public ActionAdapter(Function1 function) {
        this.function = function;
    }
    @Override
    public final void call(T value) {
        Object result = this.function.invoke(value);
        // The result must be non-null; the handlers in this package return Unit.INSTANCE, so the
        // check passes for them.
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    }
}
