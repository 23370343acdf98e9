package app.explore.search.model

import app.core.list.ListItem
import kotlinx.coroutines.delay

suspend fun ExploreSearchInteractor.getChallengeItemsForQuery(query: String): List<ListItem> {

    // Throttling: We delay by 250ms and check if the last call is still 250ms old. If not, we fall back to the cached results.
    delay(250)
    // Only queries arriving after the 250 ms delay still run; the elapsed time depends on
    // lastSearchTime, which this function never writes.
    return if (System.currentTimeMillis() - lastSearchTime > 250) {
        try {
            getChallengeListItems(query)
        } catch (e: Throwable) {
            // A failed lookup falls back to the cached challenge results, and the !! throws if
            // none are cached.
            resultsByCategory[ExploreSearchItem.ItemType.CHALLENGE]!!
        }
    } else {
        resultsByCategory[ExploreSearchItem.ItemType.CHALLENGE]!!
    }
}
