/*
 * Adapts a no-argument Kotlin function to an RxJava Action0, so each call runs the function once.
 */
package app.extensions;

import kotlin.jvm.functions.Function0;
import rx.functions.Action0;

public final class ActionZeroCaller implements Action0 {
    public final Function0 action;

    public ActionZeroCaller(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void call() {
        this.action.invoke();
    }
}
