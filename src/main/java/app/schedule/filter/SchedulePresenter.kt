/*
 * Drives the schedule screen. It loads filter options and, unless the club's day view flag is on,
 * the events for one week, then picks which state the view shows. All output goes through
 * SchedulePresenterView, which must be assigned to view before any method runs, because the
 * presenter also reads the selected club, filter state and club id back from it. weekOffset is the
 * shared state that chooses the week fetched. The filter groups from
 * interactor.partitionFilterGroups feed the category list, the filter tip, analytics tracking and
 * the category name sent to the event detail screen.
 */
package app.schedule.filter

import android.content.Intent
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParameter
import app.analytics.AnalyticsTracker
import app.analytics.EventParameters
import app.base3.LifecycleScopeHolder
import app.club.mapper.ClubFeatureFlags
import app.coach.TipPrefsInteractor
import app.core.list.ListItem
import app.network.NetworkDetector
import app.deeplink.Navigator as ActivityNavigator
import app.filter.options.BottomSheetFilterOptionItem
import app.filter.FilterSetup as FilterOptionAdapter
import app.intent.PageTransition
import app.schedule.overview.items.ScheduleEventItem
import app.schedule.overview.model.ScheduleFilterInteractor
import app.schedule.overview.model.ScheduleFilterSelection
import app.schedule.overview.model.ScheduleInteractor
import app.units.Timestamp
import app.userprofile.UserProfileManager
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class SchedulePresenter : LifecycleScopeHolder() {

    lateinit var view: SchedulePresenterView

    @Inject
    internal lateinit var navigator: ActivityNavigator
    @Inject
    internal lateinit var userDetails: UserProfileManager
    @Inject
    internal lateinit var interactor: ScheduleInteractor
    @Inject
    internal lateinit var networkDetector: NetworkDetector
    @Inject
    internal lateinit var tipPrefsInteractor: TipPrefsInteractor
    @Inject
    internal lateinit var analyticsInteractor: AnalyticsTracker
    @Inject
    internal lateinit var clubFeatures: ClubFeatureFlags

    /**
     * Week passed to getEventListItemsForWeek; set it before calling loadWeekViewItems so the
     * intended week is fetched.
     */
    @JvmField var weekOffset: Int = 0
    lateinit var currentSelectedDay: Timestamp

    fun startInitialLoad() {
        getScope().launch {
            view.showLoading()
            // Filter options load concurrently with the week load, and both are awaited before
            // refreshFilterState so categories and the tip use the loaded options.
            val filterLoadTask = async {
                interactor.filterInteractor.loadFilterOptions(resolveClubId(), view.getFilterState())
            }
            if (!clubFeatures.isScheduleDayViewEnabled()) {
                // loadWeekViewItems launches its own coroutine and returns at once, so awaiting
                // this task waits only for that launch, not for the events to arrive.
                val loadEventsTask = async { loadWeekViewItems() }
                loadEventsTask.await()
            }
            filterLoadTask.await()
            refreshFilterState()
        }
    }

    fun loadWeekViewItems() {
        // With no connection no request is attempted and the no-network state is shown straight
        // away.
        if (!networkDetector.isConnected()) {
            // Only show the No network empty state if needed
            view.showNoNetwork()
        } else {
            getScope().launch {
                // Any throwable from resolving the club or fetching events ends in the no-network
                // state, whatever its cause.
                try {
                    val clubId = resolveClubId()
                    val events = interactor.getEventListItemsForWeek(clubId, weekOffset)
                    if (events.isNotEmpty()) {
                        // We have some events to display in the list
                        refreshFilterState()
                        view.showEvents(events)
                    } else {
                        // An empty week is split by whether a filter selection is active, so the
                        // user sees either the empty-filter state or a plain no-results state.
                        if (interactor.filterInteractor.filterSelection.hasFilters()) {
                            // The filters are preventing results from being shown
                            refreshFilterState()
                            view.showEmptyFilterState()
                        } else {
                            // There are no events for this week
                            view.showNoResults()
                        }
                    }
                } catch (e: Throwable) {
                    // There was some kind of error
                    view.showNoNetwork()
                }
            }
        }
    }

    fun onWeekChanged(previousWeekDate: Timestamp, newWeekDate: Timestamp) {
        // For example, if daysBetween returns 7, showFullFormat is false; a result of 2 or less
        // gives true.
        val newDateSelected = previousWeekDate.daysBetween(newWeekDate) > 2
        view.showWeekDate(newWeekDate, !newDateSelected)
    }

    fun refreshFilterState() {
        view.showCategories(interactor.partitionFilterGroups())

        // The category group counts only when it holds more than one entry; a missing group or a
        // single category hides it from the tip check.
        val categories = interactor.partitionFilterGroups()[ScheduleFilterInteractor.FilterType.SCHEDULE_CATEGORY]
        val showCategories = categories != null && categories.size > 1

        // The tip appears only when all four hold: the user has no employee clubs, the tip
        // preference is on, no filter is active and there are at least two categories.
        val shouldShowTip = !userDetails.hasEmployeeClubs() &&
            tipPrefsInteractor.isScheduleFilterTipEnabled() &&
            !interactor.filterInteractor.filterSelection.hasFilters() &&
            showCategories
        if (shouldShowTip) {
            view.showFilterTip()
        }
    }

    /** Tracks the selected options of a filter type, including the category list
     * @param filterType The type of filter selection
     * @param trackingEvent The event that should be tracked */
    fun trackFilterSelection(filterType: ScheduleFilterInteractor.FilterType, trackingEvent: AnalyticsEvent) {
        // A filter type absent from the partition gives an empty list, so no ids are tracked.
        val filterStateList = interactor.partitionFilterGroups().getOrElse(filterType) { emptyList() }
        val selectedFilterIds = filterStateList.filter { it.isSelected }
        // For example, selected items with uniqueId 3 and 7 produce "3,7".
        val selectedFilterIdsString = selectedFilterIds.joinToString(separator = ",", transform = { it.uniqueId.toString() })

        val eventParameters = EventParameters().apply {
            val filterValue = "schedule"
            put(AnalyticsParameter.FILTER, filterValue)
            put(AnalyticsParameter.CONTENT_NAME, filterType.technicalValue)

            // CONTENT_ID is left out entirely when nothing is selected, rather than being sent as
            // an empty string.
            if (selectedFilterIdsString.isNotEmpty()) {
                put(AnalyticsParameter.CONTENT_ID, selectedFilterIdsString)
            }
        }
        analyticsInteractor.trackActionWithParameters(trackingEvent, eventParameters)
    }

    fun resolveClubId(): Long {
        val selectedClubId = view.getSelectedClubId()
        // Any value of 0 or below from the view falls back to the club id of the user profile.
        return if (selectedClubId > 0) selectedClubId else userDetails.clubId
    }

    fun onScheduleEventClicked(scheduleEventItem: ScheduleEventItem) {
        val categories = interactor.partitionFilterGroups()[ScheduleFilterInteractor.FilterType.SCHEDULE_CATEGORY]
        val categoryName = if (categories != null && categories.size > 1) {
            // The category is matched by comparing its uniqueId with the event's sortOrder
            // converted to Long. It is only looked up when there are at least two categories, so
            // otherwise the detail screen gets a null schedule name.
            categories.firstOrNull { it.uniqueId == scheduleEventItem.event.sortOrder.toLong() }?.name
        } else {
            null
        }

        val event = scheduleEventItem.event
        val clubId = userDetails.clubId

        val intent = Intent(navigator.activity, ScheduleEventDetailActivity::class.java).apply {
            putExtra("extra_event", event)
            putExtra("extra_club_id", clubId)
            putExtra("extra_schedule_name", categoryName)
        }

        navigator.startActivityForResultAnimated(intent, 24, PageTransition.PUSH_IN_FROM_RIGHT)
    }

    // region UI

    interface SchedulePresenterView {
        fun showClubPicker()
        fun hideFilterTip()
        fun showFilterTip()
        fun hideLoading()
        fun showLoading()
        fun showEvents(items: List<ListItem>)
        fun showNoNetwork()
        fun showFilterDialog()
        fun showEmptyFilterState()
        fun showCategories(categories: Map<ScheduleFilterInteractor.FilterType, List<BottomSheetFilterOptionItem>?>)
        fun setPullToRefresh(enabled: Boolean)
        fun setRefreshing(refreshing: Boolean)
        fun updateCategoryItems(
            position: Int,
            selectionType: FilterOptionAdapter.SelectionType,
            items: List<BottomSheetFilterOptionItem>,
            onFilterSelectionChangeListener: (MutableList<BottomSheetFilterOptionItem>) -> Unit
        )
        /**
         * Values of 0 or below make resolveClubId use the profile club instead.
         */
        fun getSelectedClubId(): Long
        fun getSelectedDate(): Timestamp
        fun setSelectedDate(selectedDate: Timestamp)
        fun showNoResults()

        /**
         * Supplies the selection passed to loadFilterOptions during startInitialLoad.
         */
        fun getFilterState(): ScheduleFilterSelection
        fun getWeekOffset(): Int

        fun showWeekDate(newDate: Timestamp, showFullFormat: Boolean)
    }

    // endregion
}
