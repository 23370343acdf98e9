/*
 * Stateless zip combiner, shared through INSTANCE, that ignores both inputs and always returns
 * null.
 */
package app.cleanup.jobs;

public final class NullFunction2 implements rx.functions.Func2<Object, Integer, Object> {
    public static final NullFunction2 INSTANCE = new NullFunction2();

    private NullFunction2() {
    }


    @Override
    public final Object call(Object obj, Integer num) {
        return null;
    }
}
