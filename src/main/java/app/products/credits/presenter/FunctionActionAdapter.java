package app.products.credits.presenter;

import o1.v.b.l;
import o1.v.c.i;

public final class FunctionActionAdapter implements d3.t.b {

    @Override
    public final void call(final Object obj) {
        // Runs the wrapped function for its effect only; its return value is checked and then
        // dropped.
        Object invoke = this.function.invoke(obj);
        i.d(invoke, "invoke(...)");
    }

    public final l function;

    public FunctionActionAdapter(final l function) {
        this.function = function;
    }
}
