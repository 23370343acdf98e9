/*
 * Rx map step that ignores its input and returns the list given at construction, the same instance
 * on every call.
 */
package app.activity.selector;

import java.util.List;
import rx.functions.Func1;

public final class ConstantListFunc<T, R> implements Func1<T, R> {
    public final List values;

    public ConstantListFunc(List list) {
        this.values = list;
    }

    @Override
    public final Object call(Object obj) {
        return this.values;
    }
}
