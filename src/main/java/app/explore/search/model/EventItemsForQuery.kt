/*
 * Builds the class section of the explore search from upcoming schedule events. The event list is
 * fetched once and cached in the interactor's `upcomingEvents`, so later queries filter the same
 * list. Events match when the query is a case-insensitive substring of the activity's name or
 * search field, the instructor name, or any listed instructor's name. Name matches are sorted
 * first, and `mapResults` turns the rest into a CLASS header plus one row per event.
 */
package app.explore.search.model

import app.core.list.ListItem
import velrato.android.virtuagym.pro.pft.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Results whose name matches the query are sorted first.
 */
suspend fun ExploreSearchInteractor.getEventItemsForQuery(query: String): List<ListItem> {
    if (upcomingEvents == null) {
        // The fetch runs on the IO dispatcher and happens only while the cache is null.
        upcomingEvents = withContext(Dispatchers.IO) { eventExploreItemInteractor.getUpcomingEvents(false) }
    }
    // `checkNotNull` is used because a mutable property cannot be smart-cast after the assignment
    // above.
    val results = checkNotNull(upcomingEvents)
        .filter { scheduleEvent ->
            val activity = scheduleEvent.activityDefinition
            // Matching is case-insensitive substring matching, and events without an
            // activity definition never match.
            activity != null && (activity.name.contains(query, true) ||
                    activity.searchField.contains(query, true) ||
                    scheduleEvent.instructorName?.contains(query, true) ?: false ||
                    scheduleEvent.instructors.any { instructor -> instructor.name.contains(query, true) })
        }
        .sortedWith(Comparator { a, b -> compareValues(if (isNameMatch(b, query)) 1 else 0, if (isNameMatch(a, query)) 1 else 0) })

    // The comparator orders in descending order of the match flag, so a name-matching `a` against
    // a non-matching `b` gives `compareValues(0, 1) = -1` and `a` comes first.
    return mapResults(results, {
        // The header subtitle is shown only when the schedule day view is disabled.
        ExploreSearchItem(resourceRetriever.getString(R.string.classes), if (!clubFeatures.isScheduleDayViewEnabled) {resourceRetriever.getString(R.string.explore_search_classes_subtitle)} else null, true, ExploreSearchItem.ItemType.CLASS)
    }, { scheduleEvent ->
        val activity = scheduleEvent.activityDefinition!!
        // The subtitle reads "duration • difficulty", with a trailing space.
        val subtitle = "${resourceRetriever.getFormattedStringWithInt(R.string.duration_minute_short, scheduleEvent.duration.totalMinutes())} \u2022 ${resourceRetriever.getString(activity.difficulty.titleResId)} "
        ExploreItem(ExploreSearchItem.ItemType.CLASS, ExploreItem.ItemType.CLASS, null, null, activity.remoteId, loadThumbnail(activity.getAvatarImage()), activity.name, "", subtitle)
    })
}
