/*
 * Reorders a list of plans into at most ten entries that alternate between non-pro and pro-only
 * plans, after shuffling. The plans are split by proOnly into two queues, and the loop draws from
 * the front of one queue or the other depending on the result's current length. The interactor
 * reference is only checked for null and is not otherwise used. An empty input returns the shared
 * empty list.
 */
package app.fenbefen.interactor;

import kotlin.collections.CollectionsKt;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import app.activity.visibility.ElraLor;

import kotlin.collections.EmptyList;
import o1.v.c.Intrinsics;

public final class WorkoutsFilterMapper implements Func1<List<? extends ElraLor>, List<? extends ElraLor>> {
    public final FenbeFenInteractor presenter;

    public WorkoutsFilterMapper(FenbeFenInteractor fenbeFenInteractor) {
        this.presenter = fenbeFenInteractor;
    }

    @Override // d3.t.Func1
    public List<? extends ElraLor> call(List<? extends ElraLor> list) {
        List<? extends ElraLor> list2 = list;
        FenbeFenInteractor fenbeFenInteractor = this.presenter;
        Intrinsics.d(list2, "it");
        if (fenbeFenInteractor != null) {
            List result;
            if (!list2.isEmpty()) {
                // Shuffling first makes the order of both queues, and so the chosen subset, random
                // on each call.
                List plans = CollectionsKt.shuffled(list2);
                ArrayList featuredItems = new ArrayList();
                for (Object plan : plans) {
                    if (((ElraLor) plan).proOnly) {
                        featuredItems.add(plan);
                    }
                }
                List list3 = CollectionsKt.toMutableList(featuredItems);
                ArrayList otherItems = new ArrayList();
                for (Object plan : plans) {
                    if (!((ElraLor) plan).proOnly) {
                        otherItems.add(plan);
                    }
                }
                List list4 = CollectionsKt.toMutableList(otherItems);
                ArrayList arrayList = new ArrayList();
                result = arrayList;
                // Capping at the input size means at least one queue still holds a plan on every
                // pass, so first() is never called with both lists empty.
                int min = Math.min(10, plans.size());
                // Alternate both groups, starting with a non-featured plan
                while (arrayList.size() < min) {
                    // Example: 3 pro and 5 other plans give other, pro, other, pro, other, pro,
                    // other, other. Once the pro queue is empty, odd slots fall through to the
                    // other queue, and vice versa.
                    boolean evenPosition = arrayList.size() % 2 == 0;
                    if (list4.isEmpty() || !evenPosition) {
                        if (!list3.isEmpty()) {
                            arrayList.add(CollectionsKt.first(list3));
                            list3.remove(0);
                            continue;
                        }
                    }
                    arrayList.add(CollectionsKt.first(list4));
                    list4.remove(0);
                }
            } else {
                result = EmptyList.INSTANCE;
            }
            return result;
        }
        throw null;
    }
}
