/*
 * Lets Rx subscribe calls run a Kotlin callback. call passes each emitted value to the wrapped
 * function and drops the Unit it returns.
 */
package app.coach.clients.presenter.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

// Adapts a Kotlin function to an Rx Action1.
public final class ActionWrapper<Args> implements Action1<Args> {
    public final Function1<Args, Unit> function;

    public ActionWrapper(Function1<Args, Unit> function) {
        this.function = function;
    }

    @Override
    public final void call(Args args) {
        function.invoke(args);
    }
}
