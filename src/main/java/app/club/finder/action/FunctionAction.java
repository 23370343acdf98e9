/*
 * Adapts a Kotlin one-argument function to an RxJava Action1. Each call invokes the function with
 * the emitted value and discards the result, which must be non-null.
 */
package app.club.finder.action;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class FunctionAction implements Action1 {
    public final Function1 function;

    public FunctionAction(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void call(Object obj) {
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
    }
}
