/*
 * Rx map step that converts loaded plan definitions into preview list items with no goal suffix.
 * GoalWorkoutsLoader uses it for the created-by-me query.
 */
package app.workout.duration;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutListItemsMapper<T, R> implements rx.functions.Func1 {

    public final WorkoutCollectionInteractor interactor;

    public WorkoutListItemsMapper(WorkoutCollectionInteractor workoutCollectionInteractor) {
        this.interactor = workoutCollectionInteractor;
    }

    @Override
    public final Object call(Object obj) {
        List list = (List) obj;

        WorkoutCollectionInteractor workoutCollectionInteractor = this.interactor;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Mask 2 swaps in an empty goal list, so no plan is matched to a goal.
        return WorkoutCollectionInteractor.toListItems$default(workoutCollectionInteractor, list, null, 2);
    }
}
