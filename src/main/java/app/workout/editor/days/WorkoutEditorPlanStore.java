package app.workout.editor.days;

import activity.db.ActivityDataMapper;
import activity.db.ActivityRepository;
import activity.plan.Activity;
import activity.plan.ActivityDurationCalculator;
import app.activity.visibility.ElraLor;
import app.core.view.ViewUtils;
import app.database.query.SqlBuilder;
import app.plan.db.EquipmentTable;
import app.plan.db.ElraLorQuery;
import app.plan.db.ElraLorWriter;
import app.plan.db.PlanTable;
import app.rx.GetOne;
import rx.Single;
import d3.s.b.AndroidSchedulers;
import rx.functions.Func1;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import o1.v.c.Intrinsics;
import com.android.tools.r8.GeneratedOutlineSupport;
import rx.schedulers.Schedulers;

/**
 * Loads and saves the plan being edited; every dependency field must be injected before use.
 */
public final class WorkoutEditorPlanStore {

    public ActivityDataMapper activityDataMapper;
    public ElraLorWriter elraLorDataMapper;
    public ElraLorQuery planRepository;
    public ActivityRepository activityRepository;
    public ActivityDurationCalculator activityDurationCalculator;
    public EquipmentTable planTypesLoader;
    public ElraLor currentPlan;
    
    /**
     * Marks each given activity deleted and emits the combined results when all finish.
     */
    public final Single<List<Integer>> deleteActivities(List<? extends LinkedActivityItem> items) {
        ArrayList observables = GeneratedOutlineSupport.q0(items, "items");
        Iterator<? extends LinkedActivityItem> iterator = items.iterator();

        while (iterator.hasNext()) {
            LinkedActivityItem item = iterator.next();
            ActivityRepository repository = this.activityRepository;
            if (repository != null) {
                // Looks the activity up by local id, then writes it back through
                // MarkActivityDeleted.
                Single observable = repository.findByLocalId(item.localId).c(new MarkActivityDeleted());
                Intrinsics.d(observable, "activityRepository.findB\u2026ap(MarkActivityDeleted())");
                observables.add(observable);
            } else {
                Intrinsics.m("activityRepository");
                throw null;
            }
        }

        // An empty input list gives an empty set of observables to zip.
        return ViewUtils.zipList(observables);
    }

    /**
     * Loads one plan with its activities by local id and caches it as currentPlan.
     */
    public final Single<ElraLor> loadPlan(long localId) {
        ElraLorQuery repository = this.planRepository;
        if (repository == null) {
            Intrinsics.m("planRepository");
            throw null;
        }

        SqlBuilder builder = app.common.util.CommonUtilsKt.createDefaultBuilder();
        String[] tables = new String[1];
        tables[0] = PlanTable.TABLE_NAME;
        builder.appendColumns("FROM", tables);
        builder.appendCondition("WHERE", PlanTable.ID);
        builder.whereEquals(localId);
        SqlBuilder.Query query = builder.build();
        Intrinsics.d(query, "query");
        // Keeps only one row from the result, so duplicate ids do not produce several plans.
        Single plans = repository.selectWithActivities(query).d(new GetOne<>());
        Intrinsics.d(plans, "selectWithActivities(que\u2026           .map(GetOne())");

        Single observable = plans
                .map(new Func1() {
                    @Override
                    public Object call(Object o) {
                        ElraLor plan = (ElraLor) o;
                        WorkoutEditorPlanStore store = WorkoutEditorPlanStore.this;
                        Intrinsics.d(plan, "it");
                        // Side effect: currentPlan is replaced each time a plan is emitted.
                        store.currentPlan = plan;
                        return plan;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.a());
        
        Intrinsics.d(observable, "planRepository.findByLoc\u2026dSchedulers.mainThread())");
        return ViewUtils.executeSafely(observable);
    }

    /**
     * Persists the fetched activity through insertOrUpdateActivity.
     */
    public final class MarkActivityDeleted implements Func1 {

        @Override
        public Object call(Object o) {
            Activity activity = (Activity) o;
            ActivityDataMapper dataMapper = WorkoutEditorPlanStore.this.activityDataMapper;
            if (dataMapper != null) {
                Intrinsics.c(activity);
                return dataMapper.insertOrUpdateActivity(activity);
            } else {
                Intrinsics.m("activityDataMapper");
                throw null;
            }
        }
    }
}
