/*
 * Rx function that wraps one emitted Activity as a single-element list in an
 * ActivityBrowserResultHandler.Result, using the stored timestamp and a fixed count of 1.
 */
package app.activity.history.result;

import activity.plan.Activity;
import app.units.Timestamp;

import kotlin.collections.CollectionsKt;
import rx.functions.Func1;

public final class SingleItemMapper<T, R> implements Func1 {
    public final Timestamp timestamp;

    public SingleItemMapper(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        Activity activity2 = (Activity) obj;
        return new ActivityBrowserResultHandler.Result(this.timestamp, CollectionsKt.listOf(activity2), 1);
    }
}
