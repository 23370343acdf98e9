/*
 * Action for Rx subscribe that casts each emitted value to Number and then discards it.
 */
package app.sync.flow;

public final class NumberIgnoringAction<T> implements rx.functions.Action1 {

    public static final NumberIgnoringAction INSTANCE = new NumberIgnoringAction<>();

    @Override
    public void call(Object t) {
        // A value that is not a Number throws ClassCastException here; null passes the cast.
        Number output = (Number) t;
    }
}
