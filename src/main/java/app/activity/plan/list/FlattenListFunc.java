/*
 * Flattens a list of lists into one list, keeping order; ActivityCreationFunc applies the shared
 * INSTANCE to the zipped per-day activity lists.
 */
package app.activity.plan.list;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FlattenListFunc<T, R> implements rx.functions.Func1 {
    /** {@link ActivityCreationFunc#call} mapper */
    public static final FlattenListFunc INSTANCE = new FlattenListFunc<>();

    @Override public Object call(Object o) {
        List it = (List) o;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // An empty outer list yields an empty list.
        return CollectionsKt.flatten(it);
    }
}
