/*
 * Rx function that widens a boxed Integer to a Long; any other input fails the cast.
 */
package app.habit.goals.data;

import rx.functions.Func1;

public final class IntegerToLongMapper<T, R> implements Func1 {
    public static final IntegerToLongMapper INSTANCE = new IntegerToLongMapper<>();

    @Override
    public Object call(Object value) {
        return (long) ((Integer) value).intValue();
    }
}
