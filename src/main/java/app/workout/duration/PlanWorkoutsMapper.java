/*
 * Rx map step that builds one positioned plan section from a goal group's loaded items. It keeps
 * the group's goals, the view position and the owning loader, and reaches the shared
 * PlanItemFactory through that loader.
 */
package app.workout.duration;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlanWorkoutsMapper<T, R> implements rx.functions.Func1 {

    public final int viewPosition;
    public final List goals;

    public final GoalGroupLoader goalGroupLoader;

    public PlanWorkoutsMapper(List list, int i, GoalGroupLoader goalGroupLoader) {
        this.goals = list;
        this.viewPosition = i;
        this.goalGroupLoader = goalGroupLoader;
    }

    @Override
    public final Object call(Object obj) {

        List list = (List) obj;
        PlanItemFactory planItemFactory = this.goalGroupLoader.presenter;
        List list2 = this.goals;
        Intrinsics.checkNotNullExpressionValue(list, "items");

        // The items are copied into a mutable list before createPlanItem receives them.
        return PlanItemFactory.createPlanItem(planItemFactory, list2, CollectionsKt.toMutableList(list), this.viewPosition);
    }
}
