/*
 * Builds the schedule filter bottom-sheet options for a user and keeps the matching selection
 * valid. loadFilterOptions first settles the selection: it takes the one passed in, keeps the one
 * already held, or reads ids from ScheduleFilterPrefs. It then fetches the server's filter lists
 * and hands them to the four prepare methods. Each prepare method trims the held selection to ids
 * the server still offers, then writes its option list into filterOptions under its FilterType,
 * marking selected items. filterSelection and filterOptions are shared mutable state that callers
 * read after loading.
 */
package app.schedule.overview.model

import app.account.data.ServiceLocator
import app.activity.store.ActivityDefinitionQuery
import app.core.view.awaitObservable
import app.filter.options.BottomSheetFilterOptionItem
import app.userprofile.UserProfileManager
import velrato.android.common.domain.api.schedule.jsonmodel.ScheduleFilterJsonModel
import velrato.android.virtuagym.pro.pft.R
import javax.inject.Inject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response
import velrato.android.common.domain.api.schedule.response.ScheduleFilterGetResponse

class ScheduleFilterInteractor {

    @Inject lateinit var apiClient: ServiceLocator
    @Inject lateinit var activityDefinitionRepository: ActivityDefinitionQuery
    @Inject lateinit var userDetails: UserProfileManager
    @Inject lateinit var scheduleFilterPrefsInteractor: ScheduleFilterPrefs

    /**
     * Becomes true once a selection is supplied or another user is loaded; while true, stored
     * preferences are not read back over the held selection. Nothing here resets it to false.
     */
    var dirty = false

    // Saved filters and options for current user
    var filterOptions: MutableMap<FilterType, @JvmSuppressWildcards List<BottomSheetFilterOptionItem>> =
        mutableMapOf()

    var filterSelection: ScheduleFilterSelection = ScheduleFilterSelection()

    /**
     * Loads the filter options for a user.
     * @param userId The user id; when not positive, the current user is used.
     * @param filterSelection Manually selected filters.
     */
    public suspend fun loadFilterOptions(userId: Long, filterSelection: ScheduleFilterSelection?) {
        // userDetails.clubId serves as the current user id; a userId of 0 or below falls back to
        // it.
        val currentUserId = userDetails.clubId
        val filterUserId =
            if (userId > 0L) {
                userId
            } else currentUserId

        // For another user the stored selection is not loaded
        if (filterUserId != currentUserId) {
            dirty = true
        } else {
            if (filterSelection != null) {
                dirty = true

                // Manually selected filters
                this.filterSelection = filterSelection
            } else {
                // Preferences are re-read on every load for the current user without an explicit
                // selection, until dirty becomes true.
                if (!dirty) {
                    // No selection made yet, load from prefs
                    val prefs = scheduleFilterPrefsInteractor
                    val prefsUserId = userDetails.clubId
                    this.filterSelection = ScheduleFilterSelection().apply {
                        eventTypeIds = prefs.loadFilterIds(prefsUserId, "event_types")
                        activityIds = prefs.loadFilterIds(prefsUserId, "activity_ids")
                        instructorIds = prefs.loadFilterIds(prefsUserId, "instructor_member_ids")
                        locationIds = prefs.loadFilterIds(prefsUserId, "location_ids")
                    }
                }
            }
        }

        try {
            // The lambda passes the coroutine's continuation straight to getScheduleFilters, so
            // the request suspends and resumes with its Response like a regular suspend call.
            val requesting = suspendCoroutineUninterceptedOrReturn<Response<ScheduleFilterGetResponse>> { apiClient.scheduleApi.value.getScheduleFilters(filterUserId, it) }
            // An unsuccessful status, empty body or missing filters leaves filterOptions
            // untouched, though the selection settled above stays in place.
            if (!requesting.isSuccessful) return
            val dataResult = requesting.body() ?: return
            val filters = dataResult.filters ?: return
            prepareScheduleFilter(filters)
            prepareActivityFilter(filters)
            // Instructor and location failures are swallowed here, so schedule and activity
            // results already written remain; a failure in the first two reaches the outer catch
            // and skips the rest.
            try {
                prepareInstructorFilter(filters)
                prepareLocationFilter(filters)
            } catch (throwable: Throwable) {
            }
        } catch (t: Throwable) {
            return
        }
    }

    /**
     * Example: server activities 1, 2 and 3 with a held selection of 2 and 9 leave activityIds as
     * [2], and the option for 2 is built as selected. Names come from the local activity
     * definition store, so an activity missing there gets no option even though its id stays in
     * the selection.
     */
    suspend fun prepareActivityFilter(filters: ScheduleFilterJsonModel) {
        val activityIds = filters.activities.map { it.id }

        // With one activity or none there is nothing to choose between, so the selection is
        // cleared and the option list emptied; the other three prepare methods use the same
        // threshold.
        if (activityIds.count() > 1) {
            // Make sure activity selection is valid
            val validated = filterSelection.activityIds.toMutableList()
            validated.retainAll(activityIds)
            filterSelection.activityIds = validated

            val observable = activityDefinitionRepository.selectByRemoteIds(activityIds)
            // Suspends until the observable yields the matching definitions, then orders them by
            // name.
            val activityDefinitions = awaitObservable(observable)
                .sortedBy { it.name }

            filterOptions[FilterType.ACTIVITY] = activityDefinitions.map {
                BottomSheetFilterOptionItem(
                    it.remoteId,
                    it.name,
                    filterSelection.activityIds.contains(it.remoteId)
                )
            }
        } else {
            filterSelection.activityIds = listOf()
            filterOptions[FilterType.ACTIVITY] = listOf()
        }
    }

    /**
     * Instructor options also carry the image URL and a gender-neutral placeholder drawable,
     * listed in name order.
     */
    fun prepareInstructorFilter(filters: ScheduleFilterJsonModel) {
        // Instructors
        val instructors = filters.instructors.sortedWith(compareBy { it.name })

        if (instructors.count() > 1) {
            // Make sure instructor selection is valid
            val validated = filterSelection.instructorIds.toMutableList()
            validated.retainAll(instructors.map { it.id })
            filterSelection.instructorIds = validated

            filterOptions[FilterType.INSTRUCTOR] = instructors.map {
                BottomSheetFilterOptionItem(
                    it.id,
                    it.imageUrl,
                    R.drawable.ic_gender_neutral,
                    it.name,
                    filterSelection.instructorIds.contains(it.id)
                )
            }
        } else {
            filterSelection.instructorIds = listOf()
            filterOptions[FilterType.INSTRUCTOR] = listOf()
        }
    }

    fun prepareLocationFilter(filters: ScheduleFilterJsonModel) {
        // Locations
        val locations = filters.locations.sortedWith(compareBy { it.name })
        if (locations.count() > 1) {
            // Make sure location selection is valid
            val validated = filterSelection.locationIds.toMutableList()
            // Server location ids are widened to Long before comparing, because the selection
            // stores Long ids.
            validated.retainAll(locations.map { it.id.toLong() })
            filterSelection.locationIds = validated

            filterOptions[FilterType.LOCATION] = locations.map {
                BottomSheetFilterOptionItem(
                    it.id.toLong(),
                    it.name,
                    filterSelection.locationIds.contains(it.id.toLong())
                )
            }
        } else {
            filterSelection.locationIds = listOf()
            filterOptions[FilterType.LOCATION] = listOf()
        }
    }

    /**
     * Only schedules whose hidden flag is 0 count, in their order field's sequence; two schedules
     * with one hidden fall under the threshold and clear eventTypeIds.
     */
    fun prepareScheduleFilter(filters: ScheduleFilterJsonModel) {
        // Schedules
        val schedules = filters.schedules
            .filter { schedule -> schedule.hidden == 0 }
            .sortedWith(compareBy { it.order })
        if (schedules.count() > 1) {
            // Make sure schedule selection is valid
            val validated = filterSelection.eventTypeIds.toMutableList()
            validated.retainAll(schedules.map { it.id })
            filterSelection.eventTypeIds = validated

            filterOptions[FilterType.SCHEDULE_CATEGORY] = schedules.map {
                BottomSheetFilterOptionItem(
                    it.id,
                    it.name,
                    filterSelection.eventTypeIds.contains(it.id)
                )
            }
        } else {
            filterSelection.eventTypeIds = listOf()
            filterOptions[FilterType.SCHEDULE_CATEGORY] = listOf()
        }
    }

    /**
     * There are technical value to be passed to the backend, and there are readable ones which should
     * be translated and passed to the UI.
     *
     * For UI we need output:
     * - filterTitleResId: Displayed when having filtered selections on schedule
     * - allResId: Displayed when selected schedule filters are appropriate, aka. all.
     */
    enum class FilterType(
        val technicalValue: String,
        val filterTitleResId: Int,
        val pluralResId: Int,
        val allResId: Int
    ) {
        SCHEDULE_CATEGORY(
            "schedule",
            R.string.schedule_filter_title_schedule_category,
            R.plurals.schedule_plurals,
            R.string.all_schedules
        ),
        ACTIVITY(
            "activity",
            R.string.schedule_filter_title_activities,
            R.plurals.activity_only_text,
            R.string.all_activities
        ),
        INSTRUCTOR(
            "instructor",
            R.string.schedule_filter_title_instructors,
            R.plurals.schedule_instructors,
            R.string.all_instructors
        ),
        LOCATION("location", R.string.schedule_filter_title_locations, R.plurals.location_plurals, R.string.all_locations)
    }
}
