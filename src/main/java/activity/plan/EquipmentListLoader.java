/*
 * Maps a starting index to one Single that, for each stored id, zips the definition selected by
 * that id, the active user's latest activity for it and a running index through the planner's
 * builder. It then zips all per-id Singles with the planner's collector. Both planner repositories
 * must be set before call runs, or an uninitialized-property exception is thrown.
 */
package activity.plan;

import rx.Single;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousSingle;

import java.util.ArrayList;
import java.util.List;

import activity.db.ActivityDatabaseQuery;
import app.activity.store.ActivityDefinitionQuery;
import kotlin.jvm.internal.Intrinsics;

public final class EquipmentListLoader<T, R> implements Func1 {
    public final long delayMillis;
    public final List ids;
    public final int retryCount;
    public final ActivityPlanner planner;

    public EquipmentListLoader(ActivityPlanner activityPlanner, List list, long j, int i) {
        this.planner = activityPlanner;
        this.ids = list;
        this.delayMillis = j;
        this.retryCount = i;
    }

    @Override
    public Object call(Object obj) {
        // The incoming value is the first index; each further id gets the next one.
        Integer num = (Integer) obj;
        // Read once before the loop, so every id is queried for the same user.
        long userId = this.planner.getUserDetails().getActiveUserId();
        ArrayList arrayList = new ArrayList<>();
        for (Long id : (List<Long>) this.ids) {
            ActivityDefinitionQuery definitionRepository = this.planner.definitionRepository;
            if (definitionRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("definitionRepository");
                throw null;
            }
            Intrinsics.checkNotNull(id);
            Single selectById = definitionRepository.selectById(id);
            ActivityDatabaseQuery activityRepository = this.planner.activityRepository;
            if (activityRepository != null) {
                // The index is wrapped as an already-completed Single so it can join the zip
                // alongside the two queries.
                Single single = Single.zip(selectById, activityRepository.getLatestActivity(userId, id), ScalarSynchronousSingle.create(num), this.planner.new PlanActivityBuilder(this.delayMillis, this.retryCount));
                Intrinsics.checkNotNullExpressionValue(single, "single");
                arrayList.add(single);
                // Starting at 5 with three ids, the entries get indices 5, 6 and 7.
                num = num.intValue() + 1;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activityRepository");
                throw null;
            }
        }
        // With no ids, a Single of an empty list is returned directly instead of zipping an empty
        // list of sources.
        if (arrayList.isEmpty()) {
            ArrayList arrayList2 = new ArrayList<>();
            return ScalarSynchronousSingle.create(arrayList2);
        }
        Single merged = Single.zip(arrayList, this.planner.new ActivityListCollector());
        return merged;
    }
}
