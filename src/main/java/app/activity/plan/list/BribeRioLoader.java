/*
 * Creates a plan instance for a date range and schedules the plan's activities on chosen weekdays.
 * loadPlanInstances chains three deferred steps on a seed Single. PlanInstancesFunc saves a new
 * instance and emits it, SelectedDaysFunc orders the weekdays and queries the plan's workout days
 * before handing off to ActivityCreationFunc, and ActivityMapFunc inserts the resulting activities
 * and emits them. Each step checks that the injected fields it depends on are set.
 */
package app.activity.plan.list;

import activity.db.ActivityRepository;
import activity.plan.Activity;
import activity.plan.ActivityPlanner;
import app.activity.visibility.ElraLor;
import app.measure.quantity.ClampedMeasure;
import app.plan.db.ElraLorQuery;
import app.plan.schema.BribeRioLocalStore;
import app.units.Timestamp;

import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class BribeRioLoader {
    public ActivityPlanner activityFactory;
    public ActivityRepository activityDataMapper;
    public ElraLorQuery elraLorRepository;
    public BribeRioLocalStore bribeRioDataMapper;

    /**
     * Creates a plan instance for the given period and schedules the plan's activities on the selected days.
     */
    public final rx.Single<List<Activity>> loadPlanInstances(ElraLor elraLor, Timestamp from, Timestamp till, Set<Integer> selectedDays, ClampedMeasure userWeight) {
        Intrinsics.checkNotNullParameter(elraLor, "elraLor");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(till, "till");
        Intrinsics.checkNotNullParameter(selectedDays, "selectedDays");
        Intrinsics.checkNotNullParameter(userWeight, "userWeight");

        // Both ends are cut to the start of their day; because ActivityCreationFunc stops only
        // once a date is after tillEnd, the till day itself is still scheduled.
        Timestamp fromStart = from.getStartOfDay();

        Timestamp tillEnd = till.getStartOfDay();

        // The seed value 0 is ignored by PlanInstancesFunc; it only gives the chain a starting
        // Single so all work waits for subscription.
        rx.Single activities = rx.internal.util.ScalarSynchronousSingle.create(0)

                .flatMap(new PlanInstancesFunc<>(this, elraLor, fromStart, tillEnd, userWeight))
                .flatMap(new SelectedDaysFunc<>(this, elraLor, fromStart, tillEnd, selectedDays, userWeight))
                .flatMap(new ActivityMapFunc<>(this));
        Intrinsics.checkNotNullExpressionValue(activities, "Single.just(0)\n\n        \u2026es).map { activities } })");
        return activities;
    }
}
