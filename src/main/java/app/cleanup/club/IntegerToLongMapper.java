/*
 * Turns an Integer into a Long by widening, so 42 becomes 42L.
 */
package app.cleanup.club;

import rx.functions.Func1;

public final class IntegerToLongMapper<T, R> implements Func1 {
    public static final IntegerToLongMapper INSTANCE = new IntegerToLongMapper<>();

    @Override
    public Object call(Object o) {
        // A null input fails unboxing with a NullPointerException.
        return (long) ((Integer) o).intValue();
    }
}
