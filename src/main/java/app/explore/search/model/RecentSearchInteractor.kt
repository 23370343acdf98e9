package app.explore.search.model

import app.database.operation.execute
import app.clubitem.ClubItem
import app.clubitem.ClubItemMapper
import app.club.mapper.ClubFeatureFlags
import app.common.di.ResourceResolver
import app.core.list.ListItem
import app.recent.search.RecentSearchModule
import app.recent.search.RecentSearchRepository
import app.recentsearch.store.RecentSearchDeleteByType
import app.recentsearch.store.RecentSearchDeleteOlderThan
import app.recentsearch.store.RecentSearchUpdate
import app.recentsearch.store.RecentSearchWriter
import app.units.Timestamp
import app.userprofile.UserProfileManager
import velrato.android.virtuagym.pro.pft.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * All six fields are lateinit and are read inside the suspend methods, so each must be assigned
 * before any method runs; otherwise Kotlin throws UninitializedPropertyAccessException.
 */
class RecentSearchInteractor {

    lateinit var repository: RecentSearchRepository
    lateinit var dataMapper: RecentSearchModule
    lateinit var mapper: ClubItemMapper
    lateinit var userDetails: UserProfileManager
    lateinit var clubFeatures: ClubFeatureFlags
    lateinit var resourceRetriever: ResourceResolver

    /**
     * The predicate returns true for items whose type is in the excluded set, so passing it to
     * removeAll drops exactly those items.
     */
    private class RecentTypeFilter(private val excludedTypes: Set<ExploreItem.ItemType>) : (ClubItem) -> Boolean {
        override fun invoke(item: ClubItem) = item.type in excludedTypes
    }

    /**
     * The header and the trailing spacer are added only when at least one recent item survives
     * filtering; with none, an empty list comes back. Reading the recents can also delete stored
     * rows of excluded types.
     */
    suspend fun getListItems(): List<ListItem> = withContext(Dispatchers.IO) {
        val listItems = mutableListOf<ListItem>()
        val recentItems = getClubRecentItems()
        if (recentItems.isNotEmpty()) {
            listItems.add(
                ExploreSearchItem(
                    resourceRetriever.getString(R.string.recent),
                    null,
                    false,
                    ExploreSearchItem.ItemType.RECENT
                )
            )
            // The subtitle is the localized name of the item's type, and label is always left
            // empty.
            listItems.addAll(
                recentItems.map { recent ->
                    ExploreItem(
                        headerType = ExploreSearchItem.ItemType.RECENT,
                        itemType = recent.type,
                        primaryId = recent.rowId,
                        secondaryId = recent.localId,
                        tertiaryId = recent.remoteId,
                        imageUrl = recent.imageId,
                        title = recent.title,
                        label = "",
                        subtitle = resourceRetriever.getString(recent.type.nameResId),
                        isFlagged = recent.isPro
                    )
                }
            )

            // Add a spacer item at the end of the recents list
            listItems.add(RecentSpacerItem())
        }

        listItems
    }

    /**
     * If an item with the same type and ID is already stored, only its timestamp is refreshed, so
     * no duplicate row is written; otherwise a new row is inserted.
     */
    suspend fun addOrUpdate(item: ExploreItem): Unit = withContext(Dispatchers.IO) {
        // Recheck whether this item is accessible by the user
        if (!isAccessible(item)) {
            return@withContext
        }
        val list = getClubRecentItems()

        val match = findMatch(list, item)
        if (match != null) {
            moveToTop(match)
        } else {
            addNewWithinLimit(list, item)
        }
    }

    // Deletes all recent searches of this club
    suspend fun clearAllRecentSearches(): Boolean = withContext(Dispatchers.IO) {
        // The current time is passed as the cutoff; the result is true only when execute reports
        // more than zero affected rows.
        RecentSearchDeleteOlderThan(userDetails.clubId, Timestamp.now()).execute() > 0
    }

    // Flagged workouts are only accessible to pro users
    private fun isAccessible(item: ExploreItem) =
        item.itemType != ExploreItem.ItemType.WORKOUT || !item.isFlagged || userDetails.isProUser()

    /**
     * The types must be equal, plus a non-null secondaryId matching localId or a non-null
     * tertiaryId matching remoteId. For example, secondaryId null and tertiaryId 7 matches a
     * stored item of the same type whose remoteId is 7; when both IDs are null, nothing matches.
     */
    private fun findMatch(list: List<ClubItem>, item: ExploreItem) =
        list.find {
            it.type == item.itemType &&
                ((item.secondaryId != null && it.localId == item.secondaryId) ||
                    (item.tertiaryId != null && it.remoteId == item.tertiaryId))
        }

    suspend fun addNewWithinLimit(list: List<ClubItem>, item: ExploreItem): Boolean {
        // Delete old recent searches to maintain the limit of 10
        if (list.count() == 10) {
            // Only an exact count of 10 triggers this. With 10 items, list[8] (the second-to-last)
            // supplies the cutoff timestamp.
            RecentSearchDeleteOlderThan(userDetails.clubId, list[list.count() - 2].timestamp).execute()
        }
        // The new row is stamped with the current time, and its club ID comes from the mapper's
        // userDetails. The result is true only if the writer reports at least one affected row.
        return RecentSearchWriter(
            listOf(
                ClubItem(
                    item.primaryId,
                    mapper.userDetails.clubId,
                    item.itemType,
                    item.secondaryId,
                    item.tertiaryId,
                    item.imageUrl,
                    item.title,
                    item.isFlagged,
                    Timestamp.now()
                )
            )
        ).execute() > 0
    }

    suspend fun getClubRecentItems(): List<ClubItem> {
        val recentItems = repository.getItems(10).toMutableList()

        // Filter out any content that belongs to features that this club is not currently using
        val excludedTypes = mutableSetOf<ExploreItem.ItemType>()
        if (!clubFeatures.isScheduleEnabled) {
            excludedTypes.add(ExploreItem.ItemType.CLASS)
        }
        // Videos are considered for exclusion only when this preference check passes; otherwise
        // they stay even if Fitness OnDemand is off.
        if (userDetails.hasMetricWeightPref()) {
            // Filter videos if Fitness OnDemand is disabled
            if (!clubFeatures.isFitnessOnDemandEnabled) {
                excludedTypes.add(ExploreItem.ItemType.VIDEO)
            }
        }
        if (!clubFeatures.isPlansAccessible) {
            excludedTypes.add(ExploreItem.ItemType.WORKOUT)
        }
        if (!clubFeatures.isActivityCalendarEnabled) {
            excludedTypes.add(ExploreItem.ItemType.ACTIVITY)
        }
        if (!clubFeatures.isChallengesEnabled) {
            excludedTypes.add(ExploreItem.ItemType.CHALLENGE)
        }
        // removeAll returns true only if something was removed, so the database delete runs only
        // then. It covers every excluded type, which keeps storage in line with the filtered list.
        if (recentItems.removeAll(RecentTypeFilter(excludedTypes))) {
            // Delete the filtered items from the db as well
            RecentSearchDeleteByType(userDetails.clubId, excludedTypes).execute()
        }
        return recentItems
    }

    suspend fun moveToTop(item: ClubItem): Boolean {
        // The passed object's timestamp is changed in place, even if the update then affects no
        // row.
        item.timestamp = Timestamp.now()
        return RecentSearchUpdate(item).execute() > 0
    }

    companion object
}

/**
 * Every spacer reports view type 2 and item ID 0.
 */
private class RecentSpacerItem : ListItem {
    override fun getViewType() = 2
    override fun getItemId(): Long = 0L
}
