package app.plan.sync.task;

import d3.t.Func1;
import d3.u.e.ScalarSynchronousSingle;

/**
 * Wraps an Integer in a single that emits it at once.
 */
public final class IntegerToSingleMapper<T, R> implements Func1 {
    public static final IntegerToSingleMapper instance = new IntegerToSingleMapper<>();

    @Override
    public Object call(Object o) {
        Integer value = (Integer) o;
        return new ScalarSynchronousSingle<>(value);
    }
}
