package app.workout.detail;

import java.util.List;

import kotlin.collections.CollectionsKt;
import rx.functions.Func1;

import activity.plan.Activity;
import app.activity.visibility.ElraLor;

import kotlin.Pair;
import o1.v.c.Intrinsics;

/**
 * Pairs the plan with the plan instance local id taken from the list, or 0 when there is none.
 */
public final class PlanIdMapper<T, R> implements Func1<List, Pair<ElraLor, Long>> {
    public final ElraLor plan;

    public PlanIdMapper(ElraLor plan) {
        this.plan = plan;
    }

    @Override
    public final Pair<ElraLor, Long> call(List list) {
        Long localId;
        List it = list;

        Intrinsics.d(it, "it");
        // Only the first entity of the list is used; an empty list yields null and so id 0.
        Activity result = (Activity) CollectionsKt.firstOrNull(CollectionsKt.flatten(it));
        // Example: an entity whose bribeRioLocalId is null also maps to 0, not to null.
        long bribeRioLocalId = (result == null || (localId = result.bribeRioLocalId) == null) ? 0L : localId;
        return new Pair<>(plan, bribeRioLocalId);
    }
}
