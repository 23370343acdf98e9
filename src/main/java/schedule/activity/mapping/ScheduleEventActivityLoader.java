/*
 * Flat-map step that turns one schedule event JSON model into a Single of mapped events with their
 * activity definitions attached. It wraps the model in a one-element list, collects its activity
 * id and queries the activity definition repository for those remote ids. The query result and the
 * original models then go to ScheduleEventResultMapper. Both the dependencies' scheduleEventMapper
 * and that mapper's own activityDefinitionRepository must be set, or an uninitialized-property
 * exception is thrown.
 */
package schedule.activity.mapping;

import kotlin.collections.CollectionsKt;
import rx.Single;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousSingle;

import velrato.android.virtuagym.domain.model.schedule.ScheduleEventJsonModel;

import app.schedule.ScheduleEventMapper;
import app.schedule.ScheduleEventResultMapper;

import app.activity.store.ActivityDefinitionQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleEventActivityLoader<T, R> implements Func1 {
    public final ScheduleSyncDependencies dependencies;

    public ScheduleEventActivityLoader(ScheduleSyncDependencies scheduleSyncDependencies) {
        this.dependencies = scheduleSyncDependencies;
    }

    @Override
    public Object call(Object obj) {
        // The upstream value must be a ScheduleEventJsonModel; other types fail the cast.
        ScheduleEventJsonModel scheduleEventJsonModel = (ScheduleEventJsonModel) obj;
        ScheduleEventMapper scheduleEventMapper = this.dependencies.scheduleEventMapper;
        if (scheduleEventMapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scheduleEventMapper");
            throw null;
        }
        List jsonModels = CollectionsKt.mutableListOf(new ScheduleEventJsonModel[]{scheduleEventJsonModel});
        Intrinsics.checkNotNullParameter(jsonModels, "jsonModels");
        Single result;
        if (jsonModels.isEmpty()) {
            ArrayList events = new ArrayList<>();
            result = ScalarSynchronousSingle.create(events);
            Intrinsics.checkNotNullExpressionValue(result, "Single.just(mutableListOf())");
        } else {
            // The capacity comes from collectionSizeOrDefault with a fallback of 10; one id is collected per model,
            // and duplicates are kept.
            ArrayList<Long> activityIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(jsonModels, 10));
            Iterator iterator = jsonModels.iterator();
            while (iterator.hasNext()) {
                activityIds.add(Long.valueOf(((ScheduleEventJsonModel) iterator.next()).activityId));
            }
            // The repository comes from the mapper, not from the dependencies object's field of
            // the same type.
            ActivityDefinitionQuery activityDefinitionRepository = scheduleEventMapper.activityDefinitionRepository;
            if (activityDefinitionRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityDefinitionRepository");
                throw null;
            }
            // For a model with activityId 42, activityIds is [42], so selectByRemoteIds receives
            // [42]. The mapper then combines the returned definitions with the same jsonModels
            // list.
            result = activityDefinitionRepository.selectByRemoteIds(activityIds).map(new ScheduleEventResultMapper<>(scheduleEventMapper, jsonModels));
            Intrinsics.checkNotNullExpressionValue(result, "activityDefinitionReposi\u2026     result\n            }");
        }
        return result;
    }
}
