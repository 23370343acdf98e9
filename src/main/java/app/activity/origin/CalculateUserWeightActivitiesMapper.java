/*
 * Expands one ActivityInfo2 into one new activity per user weight measure. For each measure it
 * combines the definition, the base activity and the next activity order for that weight's start
 * time and the planned day, through ActivityPlanner's PlanActivityZipper. All the per-weight
 * Singles are then zipped and reduced to a plain list of activities.
 */
package app.activity.origin;

import activity.calories.ActivityInfo2;
import activity.db.ActivityDatabaseQuery;
import activity.definition.ActivityDefinition;
import activity.plan.Activity;
import activity.plan.ActivityPlanner;

import app.core.view.ViewUtils;
import app.measure.quantity.ClampedMeasure;
import app.units.Timestamp;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import rx.Single;
import rx.functions.Func1;

public final class CalculateUserWeightActivitiesMapper<T, R> implements Func1<ActivityInfo2, Single> {
    public final ActivityEditor this$0;
    public final List userWeights;

    public CalculateUserWeightActivitiesMapper(ActivityEditor activityEditor, List list) {
        this.this$0 = activityEditor;
        this.userWeights = list;
    }

    @Override
    public final Single call(ActivityInfo2 activityInfo2) {
        ActivityEditor activityEditor = this.this$0;
        List<ClampedMeasure> list2 = this.userWeights;
        // Sized from the list when it is a Collection, otherwise with a default capacity of 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
        for (ClampedMeasure clampedMeasure : list2) {
            ActivityPlanner activityFactory = activityEditor.activityFactory;
            long startTime = clampedMeasure.getStartTimeMillis();
            Activity activity = activityInfo2.activity;
            // Both the activity and its plannedFor must be set; a missing one throws inside call
            // and fails the flatMap that uses this mapper.
            Objects.requireNonNull(activity);
            ActivityDefinition definition = activityInfo2.definition;
            // Values already in hand are wrapped with Single.just so they can join the zip with
            // the asynchronous order lookup.
            Single definitionSingle = Single.just(definition);
            Single activitySingle = Single.just(activity);
            ActivityDatabaseQuery activityRepository = activityFactory.activityRepository;
            Long weightStartTime = startTime;
            Timestamp plannedFor = activity.plannedFor;
            Objects.requireNonNull(plannedFor);
            // One activity per user weight, built from the base activity and its definition
            Single single = Single.zip(definitionSingle, activitySingle, activityRepository.getNextActivityOrder(weightStartTime, plannedFor),
                    activityFactory.new PlanActivityZipper(clampedMeasure, activity.plannedFor));
            arrayList.add(single);
        }
        // ActivityExtractor drops the definitions, leaving only the created activities.
        Single i = ViewUtils.zipSingles(arrayList).map(ActivityExtractor.INSTANCE);
        return i;
    }
}
