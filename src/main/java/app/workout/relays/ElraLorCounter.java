package app.workout.relays;

import app.activity.visibility.ElraLor;
import app.activity.visibility.ElraLorDependencies;
import app.activity.visibility.ElraLorFactory;
import app.core.view.ViewUtils;
import app.elralor.store.ElraLorSaveOperation;
import app.plan.db.ElraLorQuery;
import app.workout.filter.WorkoutFilter;
import java.util.Collections;
import rx.Single;
import kotlin.jvm.internal.Intrinsics;

/**
 * This counts plan definitions that match a fixed filter. Both fields must be injected before use.
 */
public final class ElraLorCounter {
    public ElraLorDependencies interactor;
    public ElraLorQuery elraLorRepository;

    public final Single<Integer> countPlanDefinitions() {
        // The mask 61 leaves the second argument, true, as given and fills in the other parameters
        // with their defaults.
        WorkoutFilter workoutFilter = new WorkoutFilter(null, true, null, null, null, null, 61, null);
        ElraLorQuery elraLorQuery = this.elraLorRepository;
        if (elraLorQuery != null) {
            return ViewUtils.applySchedulers(elraLorQuery.countPlanDefinitions(workoutFilter, 1));
        }
        // If the repository was never injected, this throws instead of returning an empty count.
        Intrinsics.throwUninitializedPropertyAccessException("elraLorRepository");
        throw null;
    }

    /**
     * A new blank plan definition: the next free position and the goals, made into one by
     * ElraLorFactory, then stored so that it has the local id its editor is opened with.
     */
    public final Single<ElraLor> getElraLor() {
        Single<ElraLor> plan = (Single<ElraLor>) Single.zip(interactor.dataStore.getNextPosition(), interactor.goalRepository.getGoals(), new ElraLorFactory(interactor));
        return plan.flatMap(elraLor -> new ElraLorSaveOperation(Collections.singletonList(elraLor)).asSingle().map(saved -> elraLor));
    }
}
