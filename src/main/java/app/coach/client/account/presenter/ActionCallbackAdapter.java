/*
 * Adapts a one-argument Kotlin function to an RxJava Action1, so a lambda such as ErrorHandler or
 * SuccessHandler can be given where a subscriber callback is expected.
 */
package app.coach.client.account.presenter;

import rx.functions.Action1;

import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;

public final class ActionCallbackAdapter implements Action1 {
    public final Function1 callback;

    public ActionCallbackAdapter(Function1 function) {
        this.callback = function;
    }

    @Override
    public final void call(Object value) {
        // The function's return value is not passed on.
        Intrinsics.d(this.callback.invoke(value), "invoke(...)");
    }
}
