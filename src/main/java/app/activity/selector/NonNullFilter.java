/*
 * Func1 predicate over an Activity that is true exactly when the value is non-null, boxed as
 * Boolean.
 */
package app.activity.selector;

import activity.plan.Activity;

public final class NonNullFilter<T, R> implements rx.functions.Func1 {
    public static final NonNullFilter INSTANCE = new NonNullFilter<>();

    @Override
    public Object call(Object obj) {
        return (Activity) obj != null;
    }
}
