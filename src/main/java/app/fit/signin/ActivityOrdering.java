/*
 * Numbers activities one after another from a starting order, marks each one modified and returns
 * the same list. For example, a start of 7 with three activities gives orders 7, 8 and 9. The
 * constructor does not keep the interactor it is given.
 */
package app.fit.signin;

import activity.plan.Activity;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class ActivityOrdering<T, R> implements rx.functions.Func1 {
    public final List activities;

    public ActivityOrdering(GoogleFitActivityInteractor googleFitActivityInteractor, List list) {
        this.activities = list;
    }

    @Override
    public Object call(Object obj) {
        Integer num = (Integer) obj;
        for (Activity activity : (List<Activity>) this.activities) {
            Intrinsics.checkNotNullExpressionValue(num, "order");
            activity.order = num;
            activity.markModified();
            num = Integer.valueOf(num.intValue() + 1);
        }
        return this.activities;
    }
}
