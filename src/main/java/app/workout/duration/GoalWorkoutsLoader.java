/*
 * Adds the user's own workouts as a "created by me" section in front of the goal-group Singles it
 * receives, and merges everything into one stream. The own-workouts query is mapped to list items,
 * moved to the main thread and wrapped by CollectionViewModelMapper. The incoming list is appended
 * after it, and ViewUtils.mergeObservables combines the whole list.
 */
package app.workout.duration;

import java.util.ArrayList;
import java.util.List;

import app.core.view.ViewUtils;
import app.plan.db.ElraLorQuery;
import app.workout.filter.WorkoutFilter;
import kotlin.jvm.internal.Intrinsics;

public final class GoalWorkoutsLoader<T, R> implements rx.functions.Func1 {

    public final PlanItemFactory presenter;

    public GoalWorkoutsLoader(PlanItemFactory planItemFactory) {
        this.presenter = planItemFactory;
    }

    @Override
    public final Object call(Object obj) {

        List list = (List) obj;
        ArrayList arrayList = new ArrayList();

        WorkoutCollectionInteractor interactor = this.presenter.loader;
        if (interactor != null) {

            ElraLorQuery elraLorQuery = interactor.elraLorRepository;
            if (elraLorQuery != null) {

                // The filter's boolean argument is true here, unlike the goal queries, which keeps
                // this query separate from the per-goal ones.
                rx.Single d = ElraLorQuery.getPlanDefinitionsDefault(elraLorQuery, new WorkoutFilter(null, true, null, null, null, null, 61, null), null, 2).map(new WorkoutListItemsMapper(interactor));
                Intrinsics.checkNotNullExpressionValue(d, "elraLorRepository\u2026pToWorkoutListItems(it) }");
                rx.Single d4 = ViewUtils.observeOnMain(d).map(new CollectionViewModelMapper(this.presenter));
                Intrinsics.checkNotNullExpressionValue(d4, "interactor.getWorkoutIte\u2026ion(it.toMutableList()) }");
                // Added first so it sits at index 0 of the merged list, ahead of the goal sections
                // taken from the input.
                arrayList.add(d4);
                // The incoming list must be non-null, since the items are added to it without any
                // further checks.
                Intrinsics.checkNotNullExpressionValue(list, "it");
                arrayList.addAll(list);

                return ViewUtils.mergeObservables(arrayList);
            }

            Intrinsics.throwUninitializedPropertyAccessException("elraLorRepository");
            throw null;
        }

        Intrinsics.throwUninitializedPropertyAccessException("interactor");
        throw null;
    }
}
