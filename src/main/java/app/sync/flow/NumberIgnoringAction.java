package app.sync.flow;

/**
 * Next action that casts each emitted value to Number and drops it.
 */
public final class NumberIgnoringAction<T> implements d3.t.b {

    public static final NumberIgnoringAction INSTANCE = new NumberIgnoringAction<>();

    @Override
    public void call(Object t) {
        // A value that is not a Number throws ClassCastException here.
        Number output = (Number) t;
    }
}
