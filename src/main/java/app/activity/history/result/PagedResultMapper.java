package app.activity.history.result;

import app.units.Timestamp;

import java.util.List;

import kotlin.jvm.internal.Ref;

import o1.v.c.i;

import rx.functions.Func1;

/**
 * Wraps a loaded page into a Result tagged with the requested timestamp.
 */
public final class PagedResultMapper<T, R> implements Func1 {
    public final Timestamp timestamp;
    public final Ref.ObjectRef itemsRef;

    public PagedResultMapper(Timestamp timestamp, Ref.ObjectRef objectRef) {
        this.timestamp = timestamp;
        this.itemsRef = objectRef;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        List list = (List) obj;
        Timestamp timestamp = this.timestamp;
        i.d(list, "it");
        // The count is read from the shared reference at call time, so it reflects whatever list
        // the holder points to then.
        List list2 = (List) this.itemsRef.element;
        return new ActivityBrowserResultHandler.Result(timestamp, list, list2.size());
    }
}
