/*
 * Emits the list given at construction, whatever input arrives, so an insert result is replaced by
 * the inserted activities.
 */
package app.activity.plan.list;

import java.util.List;

public final class ConstantListFunc<T, R> implements rx.functions.Func1 {
    /** {@link ActivityMapFunc#call} mapper */
    public final List list;

    public ConstantListFunc(List list) { this.list = list; }

    @Override public Object call(Object o) { return list; }
}
