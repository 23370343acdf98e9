/*
 * Searches workouts by query and maps the awaited results into the workout section.
 */
package app.explore.search.model

import app.core.list.ListItem
import app.core.view.await
import app.workout.filter.WorkoutFilter
import velrato.android.virtuagym.pro.pft.R

suspend fun ExploreSearchInteractor.getWorkoutItemsForQuery(query: String): List<ListItem> {
    val workoutFilter = WorkoutFilter(searchQuery = query)
    // `await` suspends until the workout lookup delivers its items.
    val results = workoutCollectionInteractor.getWorkoutItems(workoutFilter, false).await()
    // The workout id goes in the secondary id slot. The thumbnail comes from the description,
    // using an empty string when it is null. `selected` becomes the flag.
    return mapResults(results, {
        ExploreSearchItem(resourceRetriever.getString(R.string.workouts), null, true, ExploreSearchItem.ItemType.WORKOUT)
    }, { workout ->
        ExploreItem(ExploreSearchItem.ItemType.WORKOUT, ExploreItem.ItemType.WORKOUT, null, workout.id, null, loadThumbnail(workout.description ?: ""), workout.name, "", workout.subtitle, workout.selected)
    })
}
