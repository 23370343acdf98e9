/*
 * Maps any emitted Number to a Long in an already-completed Single; for example, Integer 3 becomes
 * a Single of 3L.
 */
package app.plan.sync;

import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousSingle;

public final class LongMapper<T, R> implements Func1 {
    public static final LongMapper INSTANCE = new LongMapper();

    @Override
    public Object call(Object obj) {
        // A non-Number value fails the cast with ClassCastException.
        return ScalarSynchronousSingle.create(Long.valueOf(((Number) obj).longValue()));
    }
}
