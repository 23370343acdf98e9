/*
 * Loads the initial workouts and sets up the filters by starting six async jobs in the given
 * scope, awaiting all of them, then updating the view once. The level-filter job is written
 * inline, and the others call presenter methods.
 */
package app.workout.browser.main.presenter

import app.filter.options.BottomSheetFilterOptionItem
import app.training.level.TrainingLevel
import app.workout.filter.WorkoutFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun WorkoutOverviewPresenter.loadInitialData(scope: CoroutineScope) {
    listOf(
        scope.async { loadInitialWorkouts() },
        scope.async { setupGoalFilter() },
        scope.async { setupDurationFilter() },
        scope.async { setupEquipmentFilter() },
        scope.async {
            // Level options are cached on the presenter, so the per-level count queries run only
            // while levelOptions is still null.
            if (levelOptions == null) {
                val trainingLevelOptions = TrainingLevel.values().toList()
                    .mapNotNull { level ->

                        val difficulty = listOf(level)
                        // Counts workouts matching a filter for just this one level; a count of
                        // zero yields null, which mapNotNull drops.
                        val totalResults = filterInteractor.getWorkoutItemsCountByFilter(
                            workoutFilter = WorkoutFilter(difficulties = difficulty)
                        )
                        var levelItem: BottomSheetFilterOptionItem? = null
                        if (totalResults > 0) {
                            val item = BottomSheetFilterOptionItem(level.id.toLong(), resourceRetriever.getString(level.titleResId))
                            levelItem = item
                        }
                        levelItem
                    }

                levelOptions = trainingLevelOptions
                // With counts 4, 0 and 2 for three levels, two options remain, so the loader is
                // shown.
                if (trainingLevelOptions.size >= 2) {
                    view.showLoaderView()
                }

            }
        },
        scope.async { setupCreatorFilter() }
    ).awaitAll()

    // Runs only after awaitAll, so the view sees every job's result.
    updateView() // Initial Update
}
