/*
 * Mapper that discards its Integer input and always returns the Boolean passed to the constructor,
 * replacing a write count with a success flag.
 */
package app.plan.sync2;

import rx.functions.Func1;

public final class ConstantBooleanMapper<T, R> implements Func1 {
    public final Boolean value;

    @Override
    public Object call(Object obj) {
        Integer num = (Integer) obj;
        return this.value;
    }

    public ConstantBooleanMapper(Boolean value) {
        this.value = value;
    }
}
