/*
 * Rx function that turns each emitted list into an ActivityBrowserResultHandler.Result carrying
 * the constructor's timestamp and a count taken from the constructor's list.
 */
package app.activity.history.result;

import app.units.Timestamp;

import java.util.List;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

public final class PagedResultMapper<T, R> implements Func1 {
    public final Timestamp timestamp;
    public final List items;

    public PagedResultMapper(Timestamp timestamp, List items) {
        this.timestamp = timestamp;
        this.items = items;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        List list = (List) obj;
        Timestamp timestamp = this.timestamp;
        // A null emission throws here, so downstream code never receives a Result holding a null
        // list.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // The count is the number of user weights the activities were loaded for.
        List list2 = this.items;
        // The count is read from the stored reference on every call, not fixed when the mapper is
        // constructed.
        return new ActivityBrowserResultHandler.Result(timestamp, list, list2.size());
    }
}
