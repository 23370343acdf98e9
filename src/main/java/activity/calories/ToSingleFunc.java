/*
 * A stateless flatMap step that casts its input to Activity and re-emits it as a single-value
 * Single, so one shared INSTANCE serves every caller.
 */
package activity.calories;

import activity.plan.Activity;

import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousSingle;

import o1.v.c.Intrinsics;

/**
 * Wraps a non-null activity into a single.
 */
public final class ToSingleFunc<T, R> implements Func1 {

    public static final ToSingleFunc INSTANCE = new ToSingleFunc<>();

    @Override
    public Object call(Object o) {
        Activity activity = (Activity) o;
        Intrinsics.c(activity);
        return ScalarSynchronousSingle.create(activity);
    }
}
