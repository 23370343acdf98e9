/*
 * Adapts a no-argument Kotlin function to an RxJava Action1, running it on each call and ignoring
 * the emitted value.
 */
package app.extensions;

import kotlin.jvm.functions.Function0;
import rx.functions.Action1;

public final class ActionCallWrapper<T> implements Action1<T> {
    public final Function0 action;

    public ActionCallWrapper(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void call(T t) {
        this.action.invoke();
    }
}
