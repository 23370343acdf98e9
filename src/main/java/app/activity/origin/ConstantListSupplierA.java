/*
 * Ignores the Integer result of a batch insert and re-emits the captured activity list;
 * FetchActivitiesMapper uses it.
 */
package app.activity.origin;

import java.util.List;

import rx.functions.Func1;

public final class ConstantListSupplierA<T, R> implements Func1<Integer, List> {
    public final List $activities;

    public ConstantListSupplierA(List list) {
        this.$activities = list;
    }

    @Override
    public final List call(Integer num) {
        return this.$activities;
    }
}
