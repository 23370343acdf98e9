/*
 * Adapts a Kotlin Function1 to an RxJava Action1 so it can serve as a subscribe callback; the
 * function's result is discarded.
 */
package app.products.credits.presenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionActionAdapter implements rx.functions.Action1 {

    @Override
    public final void call(final Object obj) {
        Object invoke = this.function.invoke(obj);
        // The result is unused, but a null return still fails this check.
        Intrinsics.checkNotNullExpressionValue(invoke, "invoke(...)");
    }

    public final Function1 function;

    public FunctionActionAdapter(final Function1 function) {
        this.function = function;
    }
}
