/*
 * Combines zipped results into a list of Activity, keeping their order and dropping nulls. It
 * holds no state, so the one static instance, collector, can be shared.
 */
package activity.db.write;

import java.util.ArrayList;

import activity.plan.Activity;
import rx.functions.FuncN;

public final class NonNullActivityCollector<R> implements FuncN {
    public static final NonNullActivityCollector collector = new NonNullActivityCollector<>();

    @Override
    public Object call(Object[] results) {
        ArrayList arrayList = new ArrayList();
        for (Object result : results) {
            if (result != null) {
                arrayList.add((Activity) result);
            }
        }
        return arrayList;
    }
}
