package app.plan.sync;

import d3.t.Func1;
import d3.u.e.ScalarSynchronousSingle;

/**
 * Wraps any numeric result as a Long in an immediately completing Single.
 */
public final class LongMapper<T, R> implements Func1 {
    public static final LongMapper INSTANCE = new LongMapper();

    @Override
    public Object call(Object obj) {
        return new ScalarSynchronousSingle<>(Long.valueOf(((Number) obj).longValue()));
    }
}
