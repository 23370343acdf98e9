/*
 * Rx function that wraps each emitted list in an ActivityBrowserResultHandler.Result with the
 * timestamp fixed at construction.
 */
package app.activity.history.result;

import app.units.Timestamp;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

public final class ListMapper<T, R> implements Func1 {
    public final Timestamp timestamp;
    public final List items;

    public ListMapper(Timestamp timestamp, List list) {
        this.timestamp = timestamp;
        this.items = list;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        List list = (List) obj;
        Timestamp timestamp = this.timestamp;
        // A null emission throws here, before any Result is built.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // The count is the captured items' size, not the emitted list's size: for example, 20
        // captured items and 5 emitted activities give a count of 20.
        return new ActivityBrowserResultHandler.Result(timestamp, list, this.items.size());
    }
}
