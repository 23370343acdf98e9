package activity.calories;

import activity.plan.Activity2;

import d3.t.Func1;
import d3.u.e.l;

import o1.v.c.Intrinsics;

/**
 * Wraps a non-null activity into a single.
 */
public final class ToSingleFunc<T, R> implements Func1 {

    public static final ToSingleFunc INSTANCE = new ToSingleFunc<>();

    @Override
    public Object call(Object o) {
        Activity2 activity = (Activity2) o;
        // A null activity throws here instead of giving an empty Single.
        Intrinsics.c(activity);
        return new l<>(activity);
    }
}
