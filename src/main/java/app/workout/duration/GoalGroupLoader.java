/*
 * Splits all goals into display groups and starts one plan query per group, yielding a list of
 * Singles that each become a positioned plan section. Goals are first bucketed by their enabled
 * flag in encounter order. Each enabled goal becomes its own group, in input order, followed by
 * one shared group for all disabled goals. Every group then gets a filtered plan query, maps the
 * result to list items, switches to the main thread and builds a plan item through
 * PlanWorkoutsMapper. The PlanItemFactory's loader and its repository must be set before this
 * runs.
 */
package app.workout.duration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.core.view.ViewUtils;
import app.goal.Goal;
import app.plan.db.ElraLorQuery;
import app.workout.filter.WorkoutFilter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GoalGroupLoader<T, R> implements rx.functions.Func1 {

    public final PlanItemFactory presenter;

    public GoalGroupLoader(PlanItemFactory planItemFactory) {
        this.presenter = planItemFactory;
    }

    @Override
    public final Object call(Object obj) {

        Iterable iterable = (List) obj;
        Intrinsics.checkNotNullExpressionValue(iterable, "allGoals");

        // The keys are the Boolean values returned by getEnabled(); LinkedHashMap keeps first-seen
        // order, and this step only needs each bucket's list order to be preserved.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object next : (Iterable<Object>) iterable) {
            Object obj2 = next;
            Boolean valueOf = ((Goal) obj2).getEnabled();

            Object obj3 = linkedHashMap.get(valueOf);
            if (obj3 == null) {
                obj3 = new ArrayList();
                linkedHashMap.put(valueOf, obj3);
            }
            ((List) obj3).add(obj2);
        }
        // each enabled goal gets its own group, the disabled goals share one
        ArrayList arrayList = new ArrayList();
        List list = (List) linkedHashMap.get(Boolean.TRUE);
        if (list != null) {
            for (Object obj4 : (Iterable) list) {
                arrayList.add(CollectionsKt.listOf(
                          (Goal) obj4));
            }
        }
        List list2 = (List) linkedHashMap.get(Boolean.FALSE);
        if (list2 != null) {
            arrayList.add(list2);
        }
        // Example: goals A(on), B(off), C(on), D(off) give the groups [A], [C], [B, D], which
        // receive view positions 1, 2 and 3 below.
        Iterable S = CollectionsKt.toMutableList(arrayList);
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(S, 10));
        int i = 0;
        for (Object next2 : (Iterable<Object>) S) {
            // The position handed on is the index plus one, so group sections start at 1 and leave
            // 0 to the created-by-me section.
            int i2 = i + 1;
            // The index can go negative only after int overflow; that case ends in
            // throwIndexOverflow.
            if (i >= 0) {

                List list3 = (List) next2;
                WorkoutCollectionInteractor interactor = this.presenter.loader;
                if (interactor != null) {

                    Intrinsics.checkNotNullParameter(list3, "goals");
                    ElraLorQuery elraLorQuery = interactor.elraLorRepository;
                    if (elraLorQuery != null) {
                        // The filter carries only this group's goals, so every query returns the
                        // plans for its own goals; mapping with an empty goal list means the
                        // labels get no goal suffix.
                        rx.Single d = elraLorQuery.getPlanDefinitions(new WorkoutFilter(null, false, null, list3, null, null, 55, null), null).map(new PlanListItemsMapper(interactor));
                        Intrinsics.checkNotNullExpressionValue(d, "elraLorRepository\u2026pToWorkoutListItems(it) }");
                        arrayList2.add(ViewUtils.observeOnMain(d).map(new PlanWorkoutsMapper(list3, i2, this)));
                        // The counter advances only after a Single has been added, so positions
                        // stay dense and follow the group order.
                        i = i2;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("elraLorRepository");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("interactor");
                    throw null;
                }
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        // Nothing is subscribed yet; the caller receives cold Singles, one for each group, in
        // group order.
        return arrayList2;
    }
}
