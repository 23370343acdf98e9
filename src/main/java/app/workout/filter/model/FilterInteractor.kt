/*
 * Counts plan definitions matching a workout filter, running the count on the IO dispatcher and
 * suspending on awaitSingle for the result; the duration-only entry point wraps its argument in a
 * fresh WorkoutFilter.
 */
package app.workout.filter.model

import app.core.view.awaitSingle
import app.plan.db.ElraLorQuery
import app.plan.db.PlanQuery
import app.workout.filter.WorkoutFilter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilterInteractor {

    @Inject
    lateinit var elraLorRepository: ElraLorQuery

    suspend fun getWorkoutItemsCount(duration: PlanQuery.PlanFilterState?): Int {
        return getWorkoutItemsCountByFilter(WorkoutFilter(duration = duration))
    }

    suspend fun getWorkoutItemsCountByFilter(workoutFilter: WorkoutFilter?): Int {
        return withContext(Dispatchers.IO) {
            elraLorRepository.countPlanDefinitions(workoutFilter, 1).awaitSingle()
        }
    }
}
