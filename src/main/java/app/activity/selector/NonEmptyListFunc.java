package app.activity.selector;

import java.util.ArrayList;
import java.util.List;
import rx.functions.Func1;

public final class NonEmptyListFunc<T, R> implements Func1<T, R> {
    public final List values;

    public NonEmptyListFunc(List list) {
        this.values = list;
    }

    // A positive count yields the list, anything else an empty one
    @Override
    public final Object call(Object obj) {
        // For example, a count of 3 yields the list, while 0 or -1 yields a new empty list each
        // time.
        return ((Number) obj).intValue() > 0 ? this.values : new ArrayList();
    }
}
