/*
 * Adapts a one-argument Kotlin function to an RxJava Action1, passing each emitted value straight
 * through to it.
 */
package app.extensions;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

public final class ActionFunctionAdapter<T> implements Action1<T> {
    public final Function1 listener;

    public ActionFunctionAdapter(Function1 function1) {
        this.listener = function1;
    }

    @Override
    public final void call(T t) {
        this.listener.invoke(t);
    }
}
