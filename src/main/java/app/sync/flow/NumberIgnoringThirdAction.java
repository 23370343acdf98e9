package app.sync.flow;

/**
 * Action that only checks that the emitted value is a number and otherwise ignores it.
 */
public final class NumberIgnoringThirdAction<T> implements rx.functions.Action1 {

    public static final NumberIgnoringThirdAction INSTANCE = new NumberIgnoringThirdAction<>();

    @Override
    public void call(Object t) {
        // A value that is not a Number throws ClassCastException here.
        Number output = (Number) t;
    }
}
