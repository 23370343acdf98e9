/*
 * Passes each Integer through unchanged, re-wrapped in a single that emits it at once; the cast
 * fails for any other type, and the shared instance holds no state.
 */
package app.plan.sync.task;

import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousSingle;

public final class IntegerToSingleMapper<T, R> implements Func1 {
    public static final IntegerToSingleMapper instance = new IntegerToSingleMapper<>();

    @Override
    public Object call(Object o) {
        Integer value = (Integer) o;
        return ScalarSynchronousSingle.create(value);
    }
}
