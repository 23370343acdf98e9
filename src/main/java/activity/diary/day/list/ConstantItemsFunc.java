/*
 * Rx mapping function that ignores its input and emits the list it was given when constructed.
 */
package activity.diary.day.list;

import java.util.List;

import rx.functions.Func1;

public final class ConstantItemsFunc<T, R> implements Func1 {
    public final List items;

    public ConstantItemsFunc(List list) {
        this.items = list;
    }

    @Override // d3.t.Func1
    public Object call(Object obj) {
        return this.items;
    }
}
