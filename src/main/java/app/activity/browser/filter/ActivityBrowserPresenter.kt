/*
 * Presenter for an activity browser. It keeps the user's picked MuscleGroupItem entries in
 * selectedActivities, marks the items the view shows to match, and turns the selection into an
 * ActivityEditRequest. The lateinit fields (view, model, levelOptions, the repository,
 * trackingInteractor and analyticsInteractor) must be set before any method that uses them runs.
 * Loading runs in scope and suspends on model.loadItems. Filter taps are logged through
 * trackFilterAnalytics, which knows the types "level", "muscle" and "equipment".
 */
package app.activity.browser.filter

import activity.filter.equipment.ActivityFilterEquipmentItemRepository
import app.activity.browser.view.ActivityBrowserView
import app.activity.browser.view.ActivityEditRequest
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParameter
import app.analytics.AnalyticsTracker
import app.analytics.EventParameters
import app.base3.LifecycleScopeHolder
import app.common.di.ResourceResolver
import app.filter.FilterSetup
import app.filter.options.BottomSheetFilterOptionItem
import app.presentation.muscle.data.EquipmentQuery
import app.presentation.muscle.data.MuscleGroupItem
import kotlinx.coroutines.launch
import velrato.android.virtuagym.pro.pft.R
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ActivityBrowserPresenter : LifecycleScopeHolder() {

    lateinit var view: ActivityBrowserView
    lateinit var model: EquipmentQuery
    lateinit var levelOptions: List<BottomSheetFilterOptionItem>
    private val compositeDisposable = rx.subscriptions.CompositeSubscription()
    /**
     * Keeps the order in which items were added; contains and remove depend on how MuscleGroupItem
     * defines equality.
     */
    val selectedActivities: ArrayList<MuscleGroupItem> = ArrayList()

    /**
     * Stays null until onEquipmentFilterClicked builds it; after that it is reused, so the
     * selected options persist between taps.
     */
    var equipmentFilterSetup: FilterSetup? = null

    lateinit var activityFilterEquipmentItemRepository: ActivityFilterEquipmentItemRepository

    lateinit var trackingInteractor: ResourceResolver
    lateinit var analyticsInteractor: AnalyticsTracker

    fun removeItem(item: MuscleGroupItem) {
        item.deselect()
        selectedActivities.remove(item)
        updateSelectionCount()

        // Removing the last selected item closes the whole screen.
        if (selectedActivities.isEmpty()) {
            view.finishScreen()
        }
    }

    /**
     * Freshly loaded items carry their own selection flag; this sets each flag from
     * selectedActivities, so a chosen item still shows as selected after a reload or on a later
     * page.
     */
    internal fun refreshItems(items: List<MuscleGroupItem>) {

        for (item in items) {
            val isSelected = selectedActivities.contains(item)

            if (isSelected) {
                item.select()
            } else {
                item.deselect()
            }
        }
    }

    fun addActivities() {
        val itemIds = selectedActivities.map { it.id }.toMutableList()

        // create an activity edit request containing all selected activities
        val pendingItems = ActivityEditRequest.FlowSelection(view.getActivityProvider(), itemIds)
        // The remote ids are comma-joined, so ids 12 and 40 become "12,40" in CONTENT_ID.
        val pendingIds = pendingItems.activityDefinitionRemoteIds.joinToString(",")

        val eventParameters = EventParameters()
        eventParameters.put(AnalyticsParameter.CONTENT_ID, pendingIds)
        val actionContext = ActivityEditRequest.EventPayload(
            AnalyticsEvent.ACTION_ACTIVITY_ADD_MULTIPLE,
            eventParameters
        )

        view.showActivityDetail(
            ActivityEditRequest(flowSelection = pendingItems, eventPayload =  actionContext)
        )
    }

    fun addItem(item: MuscleGroupItem) {
        // An item already present is ignored, so adding it twice neither re-selects it nor changes
        // the count.
        val isNotYetPresent = !selectedActivities.contains(item)

        if (isNotYetPresent) {
            item.select()

            selectedActivities.add(item)
            updateSelectionCount()

            // Right after an add the list cannot be empty, so every new addition dismisses the
            // dialog.
            if (selectedActivities.isNotEmpty()) {
                view.dismissDialog()
            }
        }
    }

    /**
     * Track the given filter analytics event for the provided filter type
     * @param filterType the type of filter to track
     * @param trackingEvent the tracking event
     */
    fun trackFilterAnalytics(
        filterType: String,
        trackingEvent: AnalyticsEvent
    ) {
        // For "level" this is the comma-joined uniqueIds of the selected options, for example
        // "1,3". For "muscle" it is the current muscleGroup, and for "equipment" it is the names
        // of the selected options. Any other type gives null.
        val value = when (filterType) {
            "level" -> {
                levelOptions.filter { it.isSelected }
                    .joinToString(separator = ",") { it.uniqueId.toString() }
            }

            "muscle" -> {
                model.muscleGroup
            }

            "equipment" -> {
                // Requires equipmentFilterSetup to be set; onEquipmentFilterClicked assigns it
                // before it calls this with "equipment".
                equipmentFilterSetup!!.options.filter { it.isSelected }
                    .joinToString(separator = ",") { it.name }
            }

            else -> null
        }
        val eventParameters = EventParameters()
        eventParameters.put(AnalyticsParameter.FILTER, "activity")
        eventParameters.put(AnalyticsParameter.CONTENT_NAME, filterType)
        // CONTENT_ID is left out when nothing is selected, such as an empty level selection, but
        // FILTER and CONTENT_NAME are always sent.
        if (!value.isNullOrEmpty()) {
            eventParameters.put(AnalyticsParameter.CONTENT_ID, value)
        }

        analyticsInteractor.trackActionWithParameters(
            trackingEvent,
            eventParameters
        )
    }

    private fun updateSelectionCount() {
        view.setSelectedPosition(selectedActivities.size)
    }

    fun updateData() {
        view.showPlaceholder()

        scope.launch {
            // Always loads page 1. It suspends until model.loadItems resumes the continuation, or
            // takes the list directly if loadItems returns it.
            val items = suspendCoroutineUninterceptedOrReturn<List<MuscleGroupItem>> { model.loadItems(1, it) }

            view.hideLoading()

            // A non-empty result syncs the selection before showing the results; an empty one
            // shows a message from the resources and hides the keyboard.
            if (items.isNotEmpty()) {
                refreshItems(items)
                view.clearFilters()
                view.openSearch()
                view.showSearchResults(items)
                view.showDefaultState()
            } else {
                view.showEmptyMessage(trackingInteractor.getString(R.string.activity_browser_empty))
                view.hideKeyboard()
            }
        }
    }

    companion object
}
