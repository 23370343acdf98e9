/*
 * Holds the repositories that the workout editor's plan steps need and runs two operations on
 * them. loadPlan queries the plan table by local id, stores the emitted plan in currentPlan,
 * subscribes on the io scheduler and delivers on the main thread. deleteActivities looks up each
 * item's activity by local id and passes it to insertOrUpdateActivity, zipping the resulting
 * integers into one list. PlanSummaryCombiner and PlanToDataFunction read the duration calculator
 * and the plan writer from here.
 */
package app.workout.editor.days;

import activity.db.ActivityDatabaseQuery;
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
import app.plan.db.FirstItemMapper;
import rx.functions.FuncN;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import o1.v.c.Intrinsics;
import rx.schedulers.Schedulers;

public final class WorkoutEditorPlanStore {

    /**
     * Read only when MarkActivityDeleted runs, once for each fetched activity.
     */
    public ActivityRepository activityDataMapper;
    public ElraLorWriter elraLorDataMapper;
    public ElraLorQuery planRepository;
    public ActivityDatabaseQuery activityRepository;
    public ActivityDurationCalculator activityDurationCalculator;
    public EquipmentTable elraLorEquipmentRepository;
    /**
     * Written by loadPlan when its plan is emitted; an error leaves the earlier value in place.
     */
    public ElraLor currentPlan;
    
    public final Single<List<Integer>> deleteActivities(List<? extends LinkedActivityItem> items) {
        Intrinsics.e(items, "items");
        List<Single<Integer>> singles = new ArrayList<>();

        // activityRepository is checked inside the loop, so an empty list never touches it.
        for (LinkedActivityItem item : items) {
            ActivityDatabaseQuery repository = this.activityRepository;
            if (repository == null) {
                Intrinsics.m("activityRepository");
                throw null;
            }
            Single<Integer> single = repository.getActivityById(item.localId).flatMap(new MarkActivityDeleted());
            singles.add(single);
        }

        // Zipping no singles would never emit, so an empty input gives an empty list at once.
        if (singles.isEmpty()) {
            return Single.just(new ArrayList<Integer>());
        }
        // zip emits once every Single has emitted, with results in the order of the items, so
        // three items give three integers; an error in any one of them fails the whole result.
        return Single.zip(singles, new FuncN<List<Integer>>() {
            @Override
            public List<Integer> call(Object... results) {
                List<Integer> counts = new ArrayList<>();
                for (Object result : results) {
                    counts.add((Integer) result);
                }
                return counts;
            }
        });
    }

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
        SqlBuilder.BuiltQuery query = builder.build();
        Intrinsics.d(query, "query");
        Single plans = repository.selectWithActivities(query).map(FirstItemMapper.INSTANCE);
        Intrinsics.d(plans, "selectWithActivities(que\u2026           .map(GetOne())");

        Single observable = plans
                .map(new Func1() {
                    @Override
                    public Object call(Object o) {
                        ElraLor plan = (ElraLor) o;
                        WorkoutEditorPlanStore store = WorkoutEditorPlanStore.this;
                        Intrinsics.d(plan, "it");
                        // The plan is cached in the map step, ahead of observeOn, so this
                        // assignment is not moved to the main thread.
                        store.currentPlan = plan;
                        return plan;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        
        Intrinsics.d(observable, "planRepository.findByLoc\u2026dSchedulers.mainThread())");
        return (Single<ElraLor>) observable;
    }

    /**
     * An inner class, so activityDataMapper is read from the enclosing store each time call runs,
     * not when the function is created.
     */
    public final class MarkActivityDeleted implements Func1<Activity, Single<Integer>> {

        @Override
        public Single<Integer> call(Activity activity) {
            ActivityRepository dataMapper = WorkoutEditorPlanStore.this.activityDataMapper;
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
