/*
 * Runs an activity search for the query and turns the matches into list rows through the
 * interactor's mapResults: an Activities header plus at most three items, or an empty list when
 * nothing matches.
 */
package app.explore.search.model

import app.core.list.ListItem
import velrato.android.virtuagym.pro.pft.R

suspend fun ExploreSearchInteractor.getActivityItemsForQuery(query: String): List<ListItem> {
    val results = activityRepository.getItems(query, null, mutableSetOf("all_equipment"), listOf(), false, 1)
    return mapResults(results, {
        ExploreSearchItem(resourceRetriever.getString(R.string.activities), null, true, ExploreSearchItem.ItemType.ACTIVITY)
    }) {
        // Each row links to the activity through tertiaryId only, and its thumbnail URL comes from
        // loadThumbnail at the fixed 180×180 quality.
        ExploreItem(
                ExploreSearchItem.ItemType.ACTIVITY,
                ExploreItem.ItemType.ACTIVITY,
                primaryId = null,
                secondaryId = null,
                tertiaryId = it.id,
                imageUrl = loadThumbnail(it.title ?: ""),
                title = it.thumbnail,
                label = it.subtitle ?: "",
                subtitle = it.muscleKey ?: "",
                isFlagged = it.linked
        )
    }
}
