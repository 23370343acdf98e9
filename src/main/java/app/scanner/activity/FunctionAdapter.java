/*
 * Lets a Kotlin Function1 be used where an RxJava Func1 is expected by forwarding call straight to
 * invoke.
 */
package app.scanner.activity;

import rx.functions.Func1;

import kotlin.jvm.functions.Function1;

public final class FunctionAdapter implements Func1 {
    public final Function1 function;

    public FunctionAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object call(Object obj) {
        return this.function.invoke(obj);
    }
}
