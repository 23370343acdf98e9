/*
 * Lets a Kotlin Function1 handler be passed where RxJava expects an Action1. The handler's result
 * is discarded after a non-null check, which throws if the handler returned null.
 */
package coach.client.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

public final class ActionAdapter implements Action1 {
    public ActionAdapter(Function1 handler) {
        this. handler = handler;
    }

    @Override
    public final void call(Object t) {
        Object invoke = this.handler.invoke(t);
        Intrinsics.checkNotNullExpressionValue(invoke, "invoke(...)");
    }

    public final Function1 handler;
}
