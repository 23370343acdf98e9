package app.activity.selector;

import activity.plan.Activity2;

/**
 * Predicate that passes an activity only when it is not null.
 */
public final class NonNullFilter<T, R> implements d3.t.Func1 {
    public static final NonNullFilter INSTANCE = new NonNullFilter<>();

    @Override
    public Object call(Object obj) {
        return (Activity2) obj != null;
    }
}
