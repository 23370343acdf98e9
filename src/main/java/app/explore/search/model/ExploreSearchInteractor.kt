/*
 * Collects explore-search results across five categories and publishes them as one flat list
 * through the searchResults LiveData. The club feature flags decide which categories are searched
 * and which names appear in the search hint. search runs each enabled lookup on the IO dispatcher,
 * one after another, and stores each category's rows in resultsByCategory. It publishes once after
 * the first four categories and again after challenges, so slower challenge results never hold
 * back the rest. mapResults gives every category the same shape: a header row, then up to three
 * items. All lateinit collaborators must be set before any method is called.
 */
package app.explore.search.model

import androidx.lifecycle.MutableLiveData
import app.activitydefinition.sync.SupportedLocales
import app.challenge.repository.ChallengeRepository
import app.club.mapper.ClubFeatureFlags
import app.common.di.ResourceResolver
import app.core.view.await
import app.common.image.loader.ImageQuality
import app.common.image.loader.ThumbnailLoader
import app.core.list.ListItem
import app.presentation.muscle.data.ActivityBrowserItemRepository
import app.schedule.ScheduleEvent
import app.userprofile.UserProfileManager
import app.vod.options.VideoOnDemandVideoInteractor
import app.workout.duration.WorkoutCollectionInteractor
import velrato.android.virtuagym.pro.pft.R
import explore.event.model.EventExploreItemInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.ceil

class ExploreSearchInteractor {
    lateinit var resourceRetriever: ResourceResolver
    lateinit var userDetails: UserProfileManager
    lateinit var clubFeatures: ClubFeatureFlags
    lateinit var activityRepository: ActivityBrowserItemRepository
    lateinit var workoutCollectionInteractor: WorkoutCollectionInteractor
    lateinit var challengeRequester: ChallengeRepository
    lateinit var eventExploreItemInteractor: EventExploreItemInteractor
    lateinit var videoInteractor: VideoOnDemandVideoInteractor
    lateinit var imageLoader: ThumbnailLoader
    var upcomingEvents: List<ScheduleEvent>? = null
    /**
     * Set to the current epoch milliseconds at the start of each search.
     */
    var lastSearchTime: Long = 0
    /**
     * Starts with an empty query and no items, so observers receive a value before the first
     * search.
     */
    val searchResults: MutableLiveData<SearchResults> = MutableLiveData(SearchResults("", listOf()))

    /**
     * A category is only overwritten when its flag allows a search. Otherwise it keeps its earlier
     * list, which is empty at the start.
     */
    internal val resultsByCategory = linkedMapOf<ExploreSearchItem.ItemType, List<ListItem>>(
            ExploreSearchItem.ItemType.CLASS to listOf(),
            ExploreSearchItem.ItemType.VIDEO to listOf(),
            ExploreSearchItem.ItemType.ACTIVITY to listOf(),
            ExploreSearchItem.ItemType.WORKOUT to listOf(),
            ExploreSearchItem.ItemType.CHALLENGE to listOf()
    )

    class SearchResults(
            val query: String,
            val items: List<ListItem>
    )

    /**
     * Lists the enabled categories in a fixed order and returns null when none are enabled. One
     * name uses the single template, and two or more use the other. Only the first name is passed
     * in: with classes and videos enabled, "classes" fills the hint for two or more.
     */
    fun buildSearchHint(): String? {
        val templates : MutableList<Int> = mutableListOf()

        if (clubFeatures.isScheduleEnabled) {
            templates.add(R.string.classes)
        }

        if (clubFeatures.isFitnessOnDemandEnabled) {
            templates.add(R.string.videos)
        }

        if (clubFeatures.isPlansAccessible) {
            templates.add(R.string.workouts)
        }

        if (clubFeatures.isActivityCalendarEnabled) {
            templates.add(R.string.activities)
        }

        if (clubFeatures.isChallengesEnabled) {
            templates.add(R.string.challenges)
        }

        val templatesLc = templates.map { resourceRetriever.getString(it).lowercase(SupportedLocales.getDefaultSupportedLocale()) }

        return when (templatesLc.size) {
            0 -> null
            1 -> resourceRetriever.getFormattedStringWithArg(R.string.explore_search_hint_one,
                    templatesLc[0]
            )
            else -> resourceRetriever.getFormattedStringWithArg(R.string.explore_search_hint_two_and_more,
                    templatesLc[0]
            )
        }
    }

    /**
     * The lookups are awaited one by one, not in parallel. The LiveData assignment in
     * publishResults needs the main thread, so call this from a main-thread coroutine; withContext
     * returns there after each lookup.
     */
    suspend fun search(query: String) {
        lastSearchTime = System.currentTimeMillis()

        if (clubFeatures.isScheduleEnabled) {
            resultsByCategory[ExploreSearchItem.ItemType.CLASS] = withContext(Dispatchers.IO) {getEventItemsForQuery(query)}
        }

        // Non-pro users always get video results. Pro users get them only when fitness on demand
        // is enabled.
        if (!userDetails.isProUser() || clubFeatures.isFitnessOnDemandEnabled) {
            resultsByCategory[ExploreSearchItem.ItemType.VIDEO] = withContext(Dispatchers.IO) {getVideoItemsForQuery(query)}
        }

        if (clubFeatures.isActivityCalendarEnabled) {
            resultsByCategory[ExploreSearchItem.ItemType.ACTIVITY] = withContext(Dispatchers.IO) {getActivityItemsForQuery(query)}
        }

        if (clubFeatures.isPlansAccessible){
            resultsByCategory[ExploreSearchItem.ItemType.WORKOUT] = withContext(Dispatchers.IO) {getWorkoutItemsForQuery(query)}
        }

        /* publish all results */
        publishResults(query)

        if (clubFeatures.isChallengesEnabled) {
            resultsByCategory[ExploreSearchItem.ItemType.CHALLENGE] = withContext(Dispatchers.IO) {getChallengeItemsForQuery(query)}

            /* publish again with challenges */
            publishResults(query)
        }
    }

    suspend fun getChallengeListItems(query: String): List<ListItem> {
        val challenges = challengeRequester.searchChallenges(query, 1, userDetails.clubId, userDetails.userId, 3).await()
        return mapResults(challenges, {
            ExploreSearchItem(resourceRetriever.getString(R.string.challenges), null, true, ExploreSearchItem.ItemType.CHALLENGE)
        }) {
            // remaining time rounded up to whole hours, then to whole days
            val daysLeft = ceil(ceil(it.getSecondsUntilEnd().toFloat() / 3600).toInt() / 24f).toInt()
            // Example: 90000 seconds gives 25 hours, and 25 / 24 rounds up to 2 days. An ended
            // challenge gives 0 days and an empty subtitle.
            val daysLeftText = if (daysLeft > 0) resourceRetriever.getPluralFormatted(R.plurals.x_days_left, daysLeft, daysLeft) else ""
            ExploreItem(
                    ExploreSearchItem.ItemType.CHALLENGE,
                    ExploreItem.ItemType.CHALLENGE,
                    primaryId = null,
                    secondaryId = null,
                    tertiaryId = it.challengeId,
                    imageUrl = loadThumbnail(it.thumbnailUrl),
                    title = it.name,
                    label = "",
                    subtitle = daysLeftText,
                    isFlagged = it.featured
            )
        }
    }

    /**
     * Pro users see videos before activities, and other users see activities first. A missing
     * category adds nothing.
     */
    private fun publishResults(query: String) {
        val itemTypesInDisplayOrder = when (userDetails.isProUser()) {
            true -> listOf(
                    ExploreSearchItem.ItemType.CLASS,
                    ExploreSearchItem.ItemType.VIDEO,
                    ExploreSearchItem.ItemType.ACTIVITY,
                    ExploreSearchItem.ItemType.WORKOUT,
                    ExploreSearchItem.ItemType.CHALLENGE
            )
            false -> listOf(
                    ExploreSearchItem.ItemType.CLASS,
                    ExploreSearchItem.ItemType.ACTIVITY,
                    ExploreSearchItem.ItemType.VIDEO,
                    ExploreSearchItem.ItemType.WORKOUT,
                    ExploreSearchItem.ItemType.CHALLENGE
            )
        }

        searchResults.value = SearchResults(query, itemTypesInDisplayOrder
                .map {resultsByCategory[it] ?: listOf()}
                .flatten()
        )
    }

    /**
     * An empty input returns an empty list without calling headerItem, so no lone header appears.
     * Five inputs yield the header plus the first three mapped items, four rows in all.
     */
    internal fun <Key> mapResults(
            list: List<Key>,
            headerItem: () -> ExploreSearchItem,
            exploreItem: (Key) -> ExploreItem
    ): MutableList<ListItem> {
        if (list.isEmpty()) {
            return mutableListOf()
        }

        val result = mutableListOf<ListItem>()

        result.add(headerItem())

        result.addAll(list.take(minOf(list.size, 3)).map(exploreItem))

        return result
    }

    /**
     * Matches only when the whole activity name equals the query, ignoring case. A missing
     * definition or name counts as no match.
     */
    internal fun isNameMatch(scheduleEvent: ScheduleEvent, query: String): Boolean {
        return scheduleEvent.activityDefinition?.name?.equals(query, ignoreCase = true) ?: false
    }

    internal fun loadThumbnail(url: String): String {
        return imageLoader.buildThumbnailUrl(url, ImageQuality.ACTIVITY_THUMB_180_180)
    }

    companion object
}
