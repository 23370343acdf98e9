/*
 * Turns a list of ElraLor plans into a Single of the same plans, each filled with its activities
 * grouped by plan day. call starts one activity lookup per plan. ActivitiesByPlan groups each
 * lookup result, stores it on its plan and appends the plan to the shared sortedPlans list. When
 * every lookup has emitted, Single.zip runs SortPlans, which orders sortedPlans by each plan's
 * position in the input list.
 */
package app.plan.db;

import activity.db.ActivityDatabaseQuery;
import activity.plan.Activity;
import app.activity.visibility.ElraLor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;
import rx.functions.Func1;
import rx.functions.FuncN;

public final class PlanListZipper implements Func1 {
    public final ActivityDatabaseQuery activityRepository;
    /**
     * Shared across all calls on this instance; ActivitiesByPlan fills it and SortPlans sorts it.
     */
    public final List<ElraLor> sortedPlans;

    public PlanListZipper(ActivityDatabaseQuery activityRepository) {
        Intrinsics.checkNotNullParameter(activityRepository, "activityRepository");
        this.activityRepository = activityRepository;
        this.sortedPlans = new ArrayList<>();
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        List planDefinitions = (List) obj;
        Intrinsics.checkNotNullParameter(planDefinitions, "planDefinitions");
        // An empty input is emitted unchanged, without any lookup.
        if (planDefinitions.isEmpty()) {
            Single just = Single.just(planDefinitions);
            Intrinsics.checkNotNullExpressionValue(just, "Single.just(planDefinitions)");
            return just;
        }
        ArrayList arrayList = new ArrayList();
        for (ElraLor elraLor : (List<ElraLor>) planDefinitions) {
            Long l = elraLor.localId;
            // Every plan needs a non-null localId; a null one throws here.
            Intrinsics.checkNotNull(l);
            long longValue = l;
            // Activities are looked up by the plan's local id, and ActivitiesByPlan runs on the
            // result.
            Single map = this.activityRepository.getActivitiesByGroup(longValue).map(new ActivitiesByPlan(elraLor));
            Intrinsics.checkNotNullExpressionValue(map, "single");
            arrayList.add(map);
        }
        if (arrayList.isEmpty()) {
            ArrayList arrayList2 = new ArrayList();
            Single just2 = Single.just(arrayList2);
            Intrinsics.checkNotNullExpressionValue(just2, "Single.just(ArrayList<Pl… as List<ElraLor>)");
            return just2;
        }
        // Lookups may emit in any order, so plans can reach sortedPlans out of input order;
        // SortPlans puts them back in that order.
        Single zip = Single.zip(arrayList, new SortPlans(planDefinitions));
        Intrinsics.checkNotNullExpressionValue(zip, "Single.zip(singles, SortPlans(planDefinitions))");
        return zip;
    }

    public final class SortPlans implements FuncN {
        public final List<ElraLor> initialList;

        public SortPlans(List<ElraLor> list) {
            Intrinsics.checkNotNullParameter(list, "initialList");
            this.initialList = list;
        }

        @Override // rx.functions.FuncN
        public Object call(Object[] objArr) {
            Intrinsics.checkNotNullParameter(objArr, "args");
            // The zipped values in objArr are ignored, and the result is the shared sortedPlans
            // list after sorting; for example, [C, A, B] with input order [A, B, C] becomes [A, B,
            // C].
            Collections.sort(PlanListZipper.this.sortedPlans, new PlanOrderComparator(this.initialList));
            return PlanListZipper.this.sortedPlans;
        }
    }

    public final class ActivitiesByPlan implements Func1 {
        public final ElraLor mPlan;

        public ActivitiesByPlan(ElraLor elraLor) {
            Intrinsics.checkNotNullParameter(elraLor, "mPlan");
            this.mPlan = elraLor;
        }

        @Override // rx.functions.Func1
        public Object call(Object obj) {
            List list = (List) obj;
            Intrinsics.checkNotNullParameter(list, "activities");
            // Groups the activities by their plan day index, keeping the order of first appearance.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            int size = list.size();
            for (int index = 0; index < size; index++) {
                Activity activity = (Activity) list.get(index);
                Integer planDayIndex = activity.planDayIndex;
                // Every activity needs a non-null planDayIndex; a null one throws here.
                Intrinsics.checkNotNull(planDayIndex);
                int intValue = planDayIndex;
                List arrayList = new ArrayList();
                if (linkedHashMap.containsKey(Integer.valueOf(intValue))) {
                    Object obj2 = linkedHashMap.get(Integer.valueOf(intValue));
                    Intrinsics.checkNotNull(obj2);
                    arrayList = (List) obj2;
                }
                arrayList.add(activity);
                linkedHashMap.put(Integer.valueOf(intValue), arrayList);
            }
            // For example, activities a1, a2 and a3 with day indices 2, 0 and 2 give [[a1, a3],
            // [a2]], ordered by first appearance and not by index value.
            ArrayList arrayList2 = new ArrayList(linkedHashMap.values());
            ElraLor elraLor = this.mPlan;
            if (elraLor != null) {
                Intrinsics.checkNotNullParameter(arrayList2, "<set-?>");
                // This changes the plan object passed in, so the caller's ElraLor instances carry
                // the grouped days.
                elraLor.daysWithActivities = arrayList2;
                PlanListZipper.this.sortedPlans.add(this.mPlan);
                return this.mPlan;
            }
            throw null;
        }
    }

    public final class PlanOrderComparator implements Comparator {
        public final List<ElraLor> initialOrder;

        public PlanOrderComparator(List<ElraLor> list) {
            Intrinsics.checkNotNullParameter(list, "mInitialList");
            this.initialOrder = list;
        }

        @Override // java.util.Comparator
        public int compare(Object obj, Object obj2) {
            ElraLor elraLor = (ElraLor) obj;
            ElraLor elraLor2 = (ElraLor) obj2;
            Intrinsics.checkNotNullParameter(elraLor, "lhs");
            Intrinsics.checkNotNullParameter(elraLor2, "rhs");
            // indexOf compares with equals; a plan missing from the initial list gets -1 and so
            // sorts before every listed plan.
            int indexOf = this.initialOrder.indexOf(elraLor);
            int indexOf2 = this.initialOrder.indexOf(elraLor2);
            if (indexOf < indexOf2) {
                return -1;
            }
            return indexOf == indexOf2 ? 0 : 1;
        }
    }
}
