/*
 * Turns fetched schedule events into list items for a week view and a single-day view, applying
 * the current filter selection. Week data flows from retrieveEventsForWeek into getEventsForWeek,
 * which buckets events into seven days and caches them by week offset, and then into
 * getEventListItemsForWeek, which filters each day and emits headers, events or messages. Day data
 * is cached per normalized day, and filtering is applied on every call, so a filter change needs
 * no refetch. Fetch failures are logged and yield empty results. partitionFilterGroups reorders
 * filter sections so that sections with a selection come first.
 */
package app.schedule.overview.model

import app.common.di.ResourceResolver
import app.common.util.logException
import app.core.list.ListItem
import app.filter.options.BottomSheetFilterOptionItem
import app.schedule.ScheduleEvent
import app.schedule.ScheduleEventMapper
import app.schedule.overview.items.ScheduleEmptyDayItem
import app.schedule.overview.items.ScheduleEventItem
import app.schedule.overview.items.ScheduleHeaderItem
import app.schedule.overview.items.ScheduleMessageItem
import app.units.Timestamp as Day
import app.units2.DateFormatter
import velrato.android.virtuagym.pro.pft.R
import javax.inject.Inject
import schedule.day.presenter.ScheduleDayPresenter

class ScheduleInteractor {

    @Inject lateinit var resourceRetriever: ResourceResolver
    @Inject lateinit var dateFormatter: DateFormatter
    @Inject lateinit var filterInteractor: ScheduleFilterInteractor
    @Inject lateinit var scheduleRetrieveInteractor: ScheduleRetrieveInteractor
    @Inject lateinit var scheduleEventMapper: ScheduleEventMapper

    /**
     * Keyed by week offset and holds unfiltered events. A week whose fetch failed is stored with
     * seven empty lists and is not fetched again.
     */
    var weekCache: MutableMap<Int, Map<Day, List<ScheduleEvent>>> = mutableMapOf()
    /**
     * Keyed by the day's normalized millis. Nothing is stored when a fetch fails, so the next call
     * retries.
     */
    var dayCache: MutableMap<Long, List<ScheduleEvent>> = mutableMapOf()

    /**
     * Returns the input list itself when no filters are set. Each filter category passes when it
     * is empty and otherwise needs one match, and an event must pass all four categories. The
     * event type is matched through sortOrder converted to Long. The location is matched through
     * room parsed as a number, so an event with a null or empty room is dropped whenever a
     * location filter is set.
     */
    fun filterEvents(eventsToFilter: List<ScheduleEvent>): List<ScheduleEvent> {
        val filterSelection = filterInteractor.filterSelection
        if (!filterSelection.hasFilters()) {
            return eventsToFilter
        }

        return eventsToFilter.filter { event: ScheduleEvent ->
            val eventTypeIdAllowed = filterSelection.eventTypeIds.isEmpty() || filterSelection.eventTypeIds.contains(event.sortOrder.toLong())
            val instructorAllowed = filterSelection.instructorIds.isEmpty() || event.instructors.any { filterSelection.instructorIds.contains(it.instructorId) }
            val activityAllowed = filterSelection.activityIds.isEmpty() || filterSelection.activityIds.contains(event.activityDefinition?.remoteId)

            eventTypeIdAllowed && instructorAllowed && activityAllowed &&
                (filterSelection.locationIds.isEmpty() || (!event.room.isNullOrEmpty() && filterSelection.locationIds.contains(event.room!!.toLong())))
        }
    }

    suspend fun getEventListItemsForWeek(accountId: Long, offset: Int): List<ListItem> {
        val items = mutableListOf<ListItem>()
        // Filtering runs after the cache lookup, so the cache keeps every event and filter changes
        // apply immediately.
        val eventsPerDay = getEventsForWeek(accountId, offset).mapValues { filterEvents(it.value) }

        // When all seven days are empty after filtering, no headers are produced and the method
        // returns an empty list.
        if (eventsPerDay.values.flatten().isNotEmpty()) {
            eventsPerDay.forEach { (currentDay, events) ->
                val dayHeaderLabel = when {
                    currentDay.isYesterday -> resourceRetriever.getString(R.string.yesterday)
                    currentDay.isToday -> resourceRetriever.getString(R.string.today)
                    currentDay.isTomorrow -> resourceRetriever.getString(R.string.tomorrow)
                    else -> {
                        val weekDay = dateFormatter.formatDateLocalized(DateFormatter.DatePattern._THURSDAY, currentDay).capitalize()
                        val dayMonth = dateFormatter.formatDateLocalized(DateFormatter.DatePattern._1_JANUARY, currentDay)
                        "$weekDay, $dayMonth"
                    }
                }

                val headerItem = ScheduleHeaderItem(dayHeaderLabel, currentDay)
                items.add(headerItem)

                if (events.isNotEmpty()) {
                    events.forEach { event ->
                        items.add(ScheduleEventItem(headerItem, event))
                    }
                } else {
                    // The message tells apart a day emptied by filters from a day with no events
                    // at all.
                    val emptyText = if (filterInteractor.filterSelection.hasFilters()) R.string.schedule_no_filtered_result_for_day else R.string.schedule_no_result_for_day
                    items.add(ScheduleMessageItem(headerItem, resourceRetriever.getString(emptyText)))
                }
            }
        }

        // Only add ScheduleEmptyDayItem() when there is content
        if (items.isNotEmpty()) {
            items.add(ScheduleEmptyDayItem())
        }

        return items
    }

    suspend fun getEventResultsForDay(accountId: Long, setToDay: Day): ScheduleDayPresenter.ItemsAndFilter {
        val key = setToDay.normalized().millis
        // Only a missing key triggers a fetch, and an empty list that was cached is reused.
        if (dayCache[key] == null) {
            try {
                val scheduleEvents = scheduleRetrieveInteractor.getEventsInRange(accountId, startDate = setToDay, endDate = setToDay)
                dayCache[key] = scheduleEventMapper.fromJsonModels(scheduleEvents)
            } catch (exception: Throwable) {
                logException(exception)
            }
        }

        val cachedResults: List<ScheduleEvent> = filterEvents(dayCache[key] ?: emptyList())
        // Day-view items get no header, unlike the week items.
        val items = cachedResults.map { event ->
            ScheduleEventItem(null, event)
        }

        return ScheduleDayPresenter.ItemsAndFilter(
            items = items,
            filter = filterInteractor.filterSelection)
    }

    suspend fun getEventsForWeek(accountId: Long, offset: Int): Map<Day, List<ScheduleEvent>> {
        weekCache[offset]?.let {
            return it
        }

        val eventsPerDay = mutableMapOf<Day, List<ScheduleEvent>>()
        // The offset counts weeks from today, so an offset of -1 resolves to the week containing
        // the day 7 days ago.
        val day = Day.ofDaysFromToday(offset * 7)
        val startOfWeekMillis = day.startOfWeek.millis
        val eventsThisWeek = retrieveEventsForWeek(accountId, day)

        // The seven days step in fixed 24-hour amounts from the start of the week. For example, i
        // = 3 gives startOfWeekMillis + 259,200,000.
        for (i in 0..6) {
            // 86400 seconds per day
            val date = Day.ofMillis(startOfWeekMillis + (i * 86400 * 1000L))
            // This uses the same pattern that retrieveEventsForWeek uses for its keys, so each day
            // finds its bucket, and a day with no events gets an empty list.
            val dateKey = dateFormatter.formatDate(DateFormatter.DatePattern._1970_01_01_HYPHENATED, date)
            eventsPerDay[date] = eventsThisWeek[dateKey] ?: listOf()
        }

        return eventsPerDay.also {
            weekCache[offset] = it
        }
    }

    fun partitionFilterGroups(): Map<ScheduleFilterInteractor.FilterType, List<BottomSheetFilterOptionItem>> {
        val options = filterInteractor.filterOptions

        // Move sections containing a selected filter to top
        val partitionResult = options.entries.partition { (_, items) ->
            items.any { it.isSelected }
        }

        // partition keeps the original order within each group, and associate builds an
        // insertion-ordered map, so the selected sections stay in front.
        return (partitionResult.first + partitionResult.second).associate { it.toPair() }
    }

    suspend fun retrieveEventsForWeek(
        accountId: Long,
        day: Day
    ): Map<String, List<ScheduleEvent>> {
        val eventsInWeek = mutableMapOf<String, List<ScheduleEvent>>()
        try {
            val scheduleEvents = scheduleRetrieveInteractor.getEventsInRange(accountId, startDate = day.startOfWeek, endDate = day.endOfWeek)
            val cachedEvents = scheduleEventMapper.fromJsonModels(scheduleEvents)

            cachedEvents.forEach { event ->
                val dateKey = dateFormatter.formatDate(DateFormatter.DatePattern._1970_01_01_HYPHENATED, event.eventStart)
                // Events are appended in fetch order under their start date, and each append
                // builds a new list.
                eventsInWeek[dateKey] = (eventsInWeek[dateKey] ?: listOf()) + event
            }
        } catch (exception: Throwable) {
            logException(exception)
        }

        return eventsInWeek
    }
}
