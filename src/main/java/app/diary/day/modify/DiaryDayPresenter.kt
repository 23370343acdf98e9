/*
 * Drives a diary day screen: it loads the day's list items, filters them by the view's Mode, fills
 * the header and statistics, and handles selection actions, drag reordering and saving of
 * activities. Data flows from diaryDayInteractor.findItemsForDay into visibleItems, then through
 * filterItems into displayItems, which refreshViewState also hands to moveInteractor and
 * selectInteractor so that list positions mean the same rows everywhere. Selection mode has no
 * flag of its own; it holds whenever selectInteractor has a non-empty selection, and most actions
 * leave it through exitSelectionMode and then reload or rebuild displayItems. The view and every
 * lateinit dependency must be assigned before any method runs, and Rx work is collected in
 * disposables.
 */
package app.diary.day.modify

import android.app.Activity
import androidx.core.util.Pair
import velrato.android.common.presentation.widget.menu.BottomMenu
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayFuturePlanDayRemoveInteractor
import velrato.android.virtuagym.pro.pft.R
import app.activity.origin.ActivityEditor
import app.activity.origin.UserWeightActivitiesLoader
import app.activity.selector.ActivitySelectorManager
import app.activity.selector.DeleteOption
import app.activity.selector.GroupingDependencies
import app.activity.selector.OverlapChecker
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParameter
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.analytics.EventParameters
import app.base3.LifecycleScopeActivity
import app.club.mapper.ClubFeatureFlags
import app.core.view.addSingle
import app.core.view.postDelayed
import app.core.view.runOnBackground
import app.core.view.runParallelOnBackground
import app.core.view.subscribeAndAdd
import app.core.view.subscribeOnSuccess
import app.core.view.subscribeWithAction
import activity.calories.ActivityInfo2
import app.common.util.CollectionUtils
import app.confirmation.format.ConfirmationDateFormatter
import app.deeplink.Navigator as ActivityNavigator
import app.diary.day.BribeRioDurationInteractor
import app.plan.schema.DeleteBribeRioInteractor as BribeRioInteractor
import app.diary.detail.selection.SelectionActionMode
import app.diary.plan.PlanSummary
import app.diary.plan.mapping.PlanContract
import app.home.tabs.HomeTabsInteractor
import app.habit.model.HabitWithDays as Habit
import app.habit.goals.HabitCompletionNotifier
import app.habit.goals.HabitWeekInteractor
import app.dortenor.viewholder.CheckableListItem as LinkableListItem
import app.dortenor.viewholder.DorteNorItem
import app.dortenor.viewholder.LinkedDiaryItems
import app.core.list.ListItem
import app.scanner.qr.QrScannerResultHandler
import app.sync.worker.SyncTaskScheduler
import app.userprofile.UserProfileManager
import app.rx.ErrorLogger
import app.units.Timestamp
import app.activity.player.info.ActivityInfoHolder
import app.device.profile.DeviceProfile
import app.devices.neohealthpulse.ZallaFenPulseDevice as PulseDeviceProfile
import app.data.query.SessionContext
import activity.plan.ActivityPlanner as ActivityCopyInteractor
import app.player.model.PlayerItem as ActivityListItem
import activity.diary.day.list.ActivityLinker
import activity.diary.day.list.ActivityOrderInteractor
import app.plan.key.BribeRioKey as PlanFooterItem
import app.player.adapter.plan.PlanHeaderItem
import activity.editable.ActivityEditableData
import activity.editable.FlowConfig
import activity.editor.ActivityEditorItem
import activity.model.ActivityIdentifier
import activity.plan.Activity as ActivityModel
import app.training.details.button.TrainingDetailsButtonListItem
import kotlinx.coroutines.launch
import rx.Single
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription
import kotlin.math.abs
import kotlin.math.ceil

class DiaryDayPresenter : LifecycleScopeActivity(), SelectionActionMode.SelectionMenuListener {

    /**
     * Read by nearly every method for the day's timestamp, mode, BribeRio ids and plan summary.
     * Calling any method before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var view: DiaryDayView
    /**
     * Collects the Rx subscriptions for loads, saves, selection actions and delayed messages
     * started by this presenter.
     */
    val disposables = CompositeSubscription()

    /**
     * Used as the error callback for the parallel done and not-done marking in setDorteNorDone.
     */
    val errorHandler = ErrorLogger()

    /**
     * One-shot request: the next successful loadItems that has activities to show scrolls to the
     * bottom, then sets this back to false.
     */
    @JvmField var loadingPending = false

    var selectedCount: Int = 0

    var pendingCount: Int = 0

    var dataChanged = false

    /**
     * Cleared by resetDataChanged; nothing else here reads or sets it.
     */
    var reloadRequired = false

    /**
     * Set to true after deletes, after marking done or not done, and by loadItems when the
     * displayed size changes. Nothing here sets it back to false.
     */
    @JvmField var itemsChanged = false

    /** Set when a row's done state was toggled by a swipe. */
    @JvmField var swipePerformed = false

    /**
     * Replaced with a mutable copy of the passed list in setItemsAndLoadActivities, so later
     * changes to the caller's list do not reach it.
     */
    @JvmField var allItems: MutableList<ActivityModel> = ArrayList()

    /**
     * All loaded items of the day, before filtering on the current [Mode].
     */
    @JvmField var visibleItems: MutableList<ListItem> = ArrayList()

    /**
     * The items from [visibleItems] that are shown for the current [Mode].
     */
    @JvmField var displayItems: MutableList<ListItem> = ArrayList()

    val selectableItems: List<DeleteOption> = ArrayList()

    /**
     * Not read by any method here.
     */
    lateinit var moveInteractorOld: DeleteOption

    lateinit var planContract: PlanContract

    lateinit var syncTaskScheduler: SyncTaskScheduler

    /**
     * Its ranges list is the one onItemMoved indexes by adapter position. It also decides whether
     * a row may cross a plan header or footer.
     */
    lateinit var moveInteractor: OverlapChecker

    lateinit var diaryDayInteractor: GroupingDependencies

    lateinit var navigator: ActivityNavigator

    lateinit var activity: Activity

    /**
     * Holds the selection. isSelectionMode is true exactly when this reports a non-empty
     * selection, and the delete and mark actions work on what is selected here.
     */
    lateinit var selectInteractor: ActivitySelectorManager

    lateinit var activityOrderInteractor: ActivityOrderInteractor

    lateinit var qrScannerResultHandler: QrScannerResultHandler

    lateinit var confirmationTextFactory: ConfirmationDateFormatter

    lateinit var bribeRioDurationInteractor: BribeRioDurationInteractor

    lateinit var homeTabsInteractor: HomeTabsInteractor

    lateinit var clubFeatures: ClubFeatureFlags

    lateinit var zallaFenGo: DeviceProfile

    lateinit var zallaFenPulse: PulseDeviceProfile

    lateinit var userDetails: UserProfileManager

    lateinit var habitCompletionNotifier: HabitCompletionNotifier

    lateinit var habitWeekInteractor: HabitWeekInteractor

    lateinit var analyticsInteractor: AnalyticsTracker

    /**
     * Its isShown flag stops the bottom menu from being shown twice. exitSelectionMode sets it
     * back to false.
     */
    lateinit var trainingDetailBottomMenuPresenter: SelectionActionMode

    lateinit var linkInteractor: ActivityLinker

    /**
     * Yields one Single<ActivityInfo2> per strength activity when the day shown is today.
     */
    lateinit var oneRMCalculator: SessionContext

    lateinit var editableDataSaveInteractor: ActivityEditor

    lateinit var activityInsertInteractor: UserWeightActivitiesLoader

    lateinit var copyInteractor: ActivityCopyInteractor

    lateinit var futurePlanDayRemoveInteractor: ActivityDiaryDayFuturePlanDayRemoveInteractor

    lateinit var activityStatisticsInteractor: ActivityInfoHolder

    lateinit var bribeRioInteractor: BribeRioInteractor

    /**
     * Stores the activities, then asks diaryDayInteractor whether the day has activities. Both
     * BribeRio ids are asserted non-null, so this throws if either is null. The result is handled
     * off the main flow by HasActivitiesResultHandler.
     */
    fun setItemsAndLoadActivities(activities: List<ActivityModel>) {
        allItems = activities.toMutableList()
        val single = diaryDayInteractor.hasActivities(
            view.getDiaryDayId(),
            userDetails.userId,
            view.getBribeRioIds().first!!,
            view.getBribeRioIds().second!!,
            view.getTimestamp()
        )
        disposables.add(
            single.runOnBackground().subscribeOnSuccess(HasActivitiesResultHandler(this))
        )
    }

    /**
     * Updates the header and the summary statistics from the displayed items.
     */
    fun refreshViewState() {
        // In PLAN mode the header comes from the plan summary. A null summary leaves the header as
        // it was.
        if (view.getState() == Mode.PLAN) {
            val planSummary = view.getPlanSummary()
            if (planSummary != null) {
                // A subtitle is only set for plans with several days or a named day. For example,
                // dayCount 1 with an empty dayName sets none, while dayCount 2 does.
                if (planSummary.dayCount > 1 || !planSummary.dayName.isNullOrEmpty()) {
                    view.setPlanSubtitle(view.getPlanDayText())
                }
                view.setPlanName(planSummary.name)
                view.setTitle(planSummary.title)
                view.setPlanImage(planSummary.imageUrl)
            }
        } else {
            view.hidePlanHeader()
            view.setTitle(view.getDefaultTitle())
        }

        // Info items are left out of this count, so a day holding only info items shows the
        // no-activities hint instead of statistics.
        val itemCount = CollectionUtils.filterActivities(displayItems).count { !it.isInfoItem }
        if (itemCount > 0) {
            view.showStatistics()
            view.hideNoActivitiesHint()
        } else {
            view.hideStatistics()
            view.showNoActivitiesHint()
        }

        // Unlike itemCount, this includes info items, so the activity total and completed count
        // may differ from what decides the hint.
        val activityItems = CollectionUtils.filterActivities(displayItems)
        val workoutsCount = activityItems.size
        val completedCount = activityItems.count { it.activity.isDone }

        view.setActivityCount(workoutsCount, completedCount)

        // Duration is rounded up to whole minutes
        var newCalories = 0
        var durationInMinutes = 0
        for (item in CollectionUtils.filterActivities(displayItems)) {
            newCalories += item.activity.kcal
            // Each activity is rounded up on its own before summing. Activities of 61 s and 30 s
            // give 2 + 1 = 3 minutes, where their summed 91 s would give 2.
            durationInMinutes += ceil(
                activityStatisticsInteractor.durationCalculator.calculateEditableDuration(item.activityEditableData, true)
                    .totalSeconds() / 60f
            ).toInt()
        }
        view.setCalories(newCalories)
        view.setDuration(durationInMinutes)

        // Hands the freshly displayed list to the move and selection helpers, so that positions
        // and selections refer to the rows currently shown.
        moveInteractor.ranges = displayItems
        selectInteractor.items = displayItems
        selectInteractor.selector.items = displayItems
    }

    /**
     * Adds the training summary button when the day is not in the future, selection mode is off
     * and at least one activity has a summary.
     */
    fun addPlanHeaders(activities: MutableList<ListItem>) {
        // Any time today counts, because the comparison is against the end of the current day.
        val isNotAfterToday = view.getTimestamp().isBefore(Timestamp.now().endOfDay)
        val hasSummary = CollectionUtils.filterActivities(activities).any { it.hasSummary }

        if (isNotAfterToday && !isSelectionMode() && hasSummary) {
            // Appended at the end, so it becomes the last row. In loadItems this runs after
            // refreshViewState, so the button is not part of that statistics pass.
            activities.add(TrainingDetailsButtonListItem(R.string.training_summary))
        }
    }

    /**
     * Returns the items that are shown for the current [Mode].
     */
    fun filterItems(items: List<ListItem>): MutableList<ListItem> {
        // The mode is read from the view for each item. Rows of any other type are dropped in PLAN
        // and SINGLE modes.
        return items.filter { item ->
            if (view.getState() == Mode.PLAN) {
                // Headers, activities and linked groups stay only if they share a positive
                // BribeRio id with the view (see isSameBribeRio).
                when (item) {
                    is PlanHeaderItem -> isSameBribeRio(view.getBribeRioIds(), item.bribeRioIds)
                    is ActivityListItem -> isSameBribeRio(view.getBribeRioIds(), item.bribeRioIds)
                    is DorteNorItem<*> -> isSameBribeRio(view.getBribeRioIds(), item.bribeRioIds)
                    else -> false
                }
            } else if (view.getState() == Mode.SINGLE) {
                when (item) {
                    is ActivityListItem -> if (item.isInfoItem) {
                        // A missing remote id counts as 0, which never triggers the hiding below.
                        val elraLorId = item.activity.elraLorRemoteId ?: 0
                        // Info items of the definitions 517 and 161 with a plan definition are hidden
                        !(elraLorId > 0 &&
                                (item.definitionRemoteId == 517L || item.definitionRemoteId == 161L))
                    } else {
                        // Non-info activities stay only when hasInstanceIds is false.
                        !item.hasInstanceIds
                    }
                    is DorteNorItem<*> -> !item.isInPlan()
                    else -> false
                }
            } else {
                // Only ALL can reach this branch here, so ALL keeps every item.
                view.getState() == Mode.ALL
            }
        }.toMutableList()
    }

    /**
     * Starts an asynchronous reload, then runs ConfirmationMessageTask with the value after 300
     * ms. The task may run before or after the reload has finished.
     */
    fun scheduleDelayedReload(value: Int) {
        loadItems()
        postDelayed(ConfirmationMessageTask(this, value), 300L)
    }

    /**
     * Every selection event is tagged with the training details screen as its source.
     */
    fun trackSelectionEvent(event: AnalyticsEvent) {
        val params = EventParameters()
        params.put(
            AnalyticsParameter.SOURCE,
            AnalyticsScreen.TRAINING_DETAILS.screenName
        )
        analyticsInteractor.trackActionWithParameters(event, params)
    }

    /**
     * Only activity rows count, so a list holding only headers or the summary button is treated as
     * empty.
     */
    fun isDisplayEmpty(): Boolean {
        return CollectionUtils.filterActivities(displayItems).isEmpty()
    }

    fun showEmptyState() {
        view.showEmptyState()
    }

    /**
     * Asks for the selected BribeRio's duration to be updated. Handling of the Single is left to
     * addSingle.
     */
    fun loadBribeRioDuration() {
        disposables.addSingle(bribeRioDurationInteractor.updateDuration(view.getBribeRioIds()))
    }

    /**
     * Selecting opens or refreshes the selection menu. Deselecting goes through
     * updateSelectionMenu, which leaves selection mode when the last item is removed.
     */
    fun toggleItemSelection(item: DorteNorItem<*>, selected: Boolean) {
        if (selected) {
            selectInteractor.selector.selectItem(item)
            showSelectionMenu()
        } else {
            selectInteractor.selector.deselectItem(item)
            updateSelectionMenu()
        }
    }

    /**
     * Clears only reloadRequired and hides the loading indicator. dataChanged is not touched here.
     */
    fun resetDataChanged() {
        reloadRequired = false
        view.hideLoading()
    }

    fun deleteSelectedItems() {
        // The callback receives the items that were actually deleted.
        disposables.subscribeAndAdd(selectInteractor.deleteSelectedItems()) { itemsToDelete: List<ListItem> ->
            trackSelectionEvent(AnalyticsEvent.ACTION_ACTIVITY_DELETE)
            // Removes them from the loaded items and the view. The statistics are then recomputed
            // by refreshViewState at the end.
            visibleItems.removeAll(itemsToDelete)
            view.removeItems(itemsToDelete.toMutableList())
            // The selection UI is hidden after 100 ms.
            exitSelectionMode(100L)
            // When a plan instance is shown, the deleted activities are checked for matching
            // future plan days. FuturePlanDaysRemovedHandler receives what is found.
            if (hasSelectedBribeRio()) {
                val activityItems = CollectionUtils.filterActivities(itemsToDelete)
                disposables.subscribeAndAdd(
                    futurePlanDayRemoveInteractor.findFutureActivities(activityItems),
                    FuturePlanDaysRemovedHandler(this)
                )
            }
            itemsChanged = true
            if (isDisplayEmpty()) {
                showEmptyState()
            }
            loadBribeRioDuration()
            refreshViewState()
        }
    }

    /** A tapped activity row: in selection mode its selection flips, else the player opens on it. */
    fun onActivityItemClicked(item: ActivityListItem) {
        if (!isSelectionMode()) {
            openActivityPlayer(item, false)
        } else if (selectInteractor.selector.selectedItems.contains(item)) {
            deselectItem(item)
        } else {
            selectItem(item)
        }
    }

    /** A tapped linked group: its selection set to selected. */
    fun onDorteNorClicked(item: DorteNorItem<*>, selected: Boolean) {
        toggleItemSelection(item, selected)
    }

    /**
     * May leave selection mode through updateSelectionMenu when this was the last selected item.
     */
    fun deselectItem(item: ActivityListItem) {
        selectInteractor.selector.deselectItem(item)
        updateSelectionMenu()
    }

    /**
     * Clears the selection in both the selector and the view. It also re-evaluates the ZallaFen
     * views, marks the menu as hidden and hides the selection UI after the given delay.
     */
    fun exitSelectionMode(delay: Long = 0L) {
        selectInteractor.selector.deselectAll()
        view.clearSelection()
        updateZallaFenViews()
        trainingDetailBottomMenuPresenter.isShown = false
        view.hideSelectionMode(delay)
    }

    fun openActivityBrowser() {
        // Built with the same FlowConfig arguments as openActivityPlayer, ending with the day's
        // timestamp.
        val flowConfig = FlowConfig(false, 0, true, false, false, true, false, view.getTimestamp())
        navigator.openActivityBrowser(flowConfig, null)
    }

    fun openActivityEditor(item: ActivityEditorItem.Type, position: Int, editableData: ActivityEditableData) {
        // A non-zero read-only message resource blocks editing and is shown as an error instead.
        val errorMessageResId = editableData.flowConfig.readOnlyMessage
        if (errorMessageResId != 0) {
            view.showError(errorMessageResId)
        } else if (editableData.definition.isStrength) {
            view.openActivityEditor(item, position, editableData)
        } else {
            view.openActivityEditor(item, -1, editableData)
        }
    }

    fun openActivityPlayer(item: ActivityListItem, autoPlay: Boolean) {
        // The player gets the displayed activities in list order, each as a local id with its
        // definition remote id.
        val activityItems = CollectionUtils.filterActivities(displayItems)
        val isPlayable: (ActivityListItem) -> Boolean = AlwaysTrueFilter.INSTANCE
        val activities = activityItems.mapNotNull {
            if (isPlayable(it)) ActivityIdentifier(it.activityId, it.definitionRemoteId) else null
        }
        // The start index is found by local id. indexOfFirst yields -1 if the tapped item is not
        // among the filtered activities.
        val index = activities.indexOfFirst { it.localId == item.activityId }
        // Without a plan summary the player receives an empty plan name.
        val planName = view.getPlanSummary()?.name ?: ""
        val playerFlowConfig = ActivityPlayerActivity.ActivityPlayerFlowConfig(activities, index, planName)
        val flowConfig = FlowConfig(false, 0, true, false, false, true, false, view.getTimestamp())
        navigator.openActivityPlayer(playerFlowConfig, flowConfig, autoPlay)
    }

    /**
     * True when a BribeRio id of non-zero magnitude is present. A non-null first id decides alone:
     * (0, 5) gives false, (null, 5) gives true and (-3, null) gives true.
     */
    fun hasSelectedBribeRio(): Boolean {
        val first = view.getBribeRioIds().first?.let { abs(it) }
        val second = view.getBribeRioIds().second?.let { abs(it) }
        if (first != null) {
            return first > 0L
        }
        if (second != null) {
            return second > 0L
        }
        return false
    }

    /**
     * True when either position holds a positive id equal to the other pair's. (4, 0) vs (4, 9)
     * gives true, and (0, 7) vs (3, 7) gives true. A null first id in ids throws, and the second
     * id is only asserted when the first test fails.
     */
    fun isSameBribeRio(ids: Pair<Long?, Long?>, otherIds: Pair<Long?, Long?>): Boolean {
        return (ids.first!! > 0L && ids.first == otherIds.first) ||
                (ids.second!! > 0L && ids.second == otherIds.second)
    }

    fun isSelectionMode(): Boolean {
        return !selectInteractor.isSelectionEmpty()
    }

    /**
     * Loads the day's items in the background. On success it refilters, refreshes statistics and
     * updates the list. Habits are loaded separately below.
     */
    fun loadItems() {
        val day = view.getTimestamp()
        disposables.add(
            diaryDayInteractor.findItemsForDay(day).runOnBackground().subscribeOnSuccess { items: MutableList<ListItem> ->
                visibleItems = items
                val filteredItems = filterItems(items)
                val lastIndex = displayItems.size - 1
                if (displayItems.isNotEmpty() && lastIndex != filteredItems.size) {
                    itemsChanged = true
                }
                displayItems = filteredItems
                refreshViewState()
                // Strength values are only computed for today. All strength Singles run in
                // parallel, and WeightCalculationAction receives their results together with the
                // activity items.
                if (view.getTimestamp().isToday) {
                    val activityItems = CollectionUtils.filterActivities(displayItems)
                    val singles = ArrayList<Single<ActivityInfo2>>()
                    for (item in activityItems) {
                        if (item.activityEditableData.definition.isStrength) {
                            singles.add(oneRMCalculator.calculate(item.activityId, item.definitionRemoteId))
                        }
                    }
                    disposables.add(
                        subscribeWithAction(singles.runParallelOnBackground(), WeightCalculationAction<Any>(this, activityItems))
                    )
                }
                view.onItemsLoaded()
                // Added after the statistics pass. If the list then has no activity rows, the
                // empty state is shown and setItems is not called.
                addPlanHeaders(displayItems)
                if (isDisplayEmpty()) {
                    showEmptyState()
                } else {
                    view.hideEmptyState()
                    view.setItems(displayItems)
                    if (loadingPending) {
                        loadingPending = false
                        view.scrollToBottom()
                    }
                }
            }
        )
        // Runs in the lifecycle coroutine scope, separately from the Rx load, so habits and items
        // can arrive in either order.
        if (clubFeatures.isHabitsEnabled()) {
            scope.launch {
                view.showHabits(habitWeekInteractor.getEnabledHabitsForWeek(view.getTimestamp()))
            }
        }
    }

    /**
     * Ignored while selection mode is on. isDone is the group's current state, so true marks every
     * member not done and false marks every member done. Only the done direction is tracked with
     * the given method.
     */
    fun setDorteNorDone(item: DorteNorItem<*>, isDone: Boolean, method: String) {
        if (!isSelectionMode()) {
            val singles = ArrayList<Single<Int>>()
            val activities = item.dorteNor
            if (isDone) {
                for (activityItem in activities) {
                    singles.add(selectInteractor.markAsNotDone(activityItem))
                }
            } else {
                trackActivityDone(method)
                for (activityItem in activities) {
                    singles.add(selectInteractor.markAsDone(activityItem))
                }
            }
            // After the combined Single succeeds, the whole day is reloaded. Errors go to
            // errorHandler and do not trigger a reload.
            val subscription = singles.runParallelOnBackground().subscribe(Action1 { loadItems() }, errorHandler)
            disposables.add(subscription)
        }
    }

    /**
     * Moves an item in the list and returns whether it may also be moved in the loaded items.
     */
    fun onItemMoved(fromPosition: Int, toPosition: Int): Boolean {
        // Both indexes are looked up before ranges is changed below, so they refer to the items at
        // the original positions.
        val fromIndex = visibleItems.indexOf(moveInteractor.ranges[fromPosition])
        val toIndex = visibleItems.indexOf(moveInteractor.ranges[toPosition])
        val movedItem = moveInteractor.ranges[fromPosition]
        val targetItem = moveInteractor.ranges[toPosition]
        var canMove = false
        // An activity may land next to another activity or group when they share a BribeRio or
        // when neither is in a plan. Moves past a plan header or footer are checked by
        // moveInteractor, with the target's ids passed first.
        if (movedItem is ActivityListItem) {
            when (targetItem) {
                is ActivityListItem -> {
                    val isSameInstance = movedItem.matchesBribeRio(targetItem.bribeRioIds)
                    val movedNotInPlan = !movedItem.hasInstanceIds
                    val targetNotInPlan = !targetItem.hasInstanceIds
                    canMove = isSameInstance || (movedNotInPlan && targetNotInPlan)
                }
                is PlanHeaderItem -> canMove = moveInteractor.isAscendingOrder(
                    targetItem.bribeRioIds, movedItem.bribeRioIds, toPosition, fromPosition
                )
                is PlanFooterItem -> canMove = moveInteractor.isDescendingOrder(
                    targetItem.bribeRioIds, movedItem.bribeRioIds, toPosition, fromPosition
                )
                is DorteNorItem<*> -> {
                    val isSameInstance = targetItem.bribeRioIds == movedItem.bribeRioIds
                    val movedNotInPlan = !movedItem.hasInstanceIds
                    val targetNotInPlan = !targetItem.isInPlan()
                    canMove = isSameInstance || (movedNotInPlan && targetNotInPlan)
                }
            }
        } else if (movedItem is DorteNorItem<*>) {
            when (targetItem) {
                is ActivityListItem -> {
                    val isSameInstance = movedItem.isInSameBribeRio(targetItem.bribeRioIds)
                    val movedNotInPlan = !movedItem.isInPlan()
                    val targetNotInPlan = !targetItem.hasInstanceIds
                    canMove = isSameInstance || (movedNotInPlan && targetNotInPlan)
                }
                is PlanHeaderItem -> canMove = moveInteractor.isAscendingOrder(
                    targetItem.bribeRioIds, movedItem.bribeRioIds, toPosition, fromPosition
                )
                is PlanFooterItem -> canMove = moveInteractor.isDescendingOrder(
                    targetItem.bribeRioIds, movedItem.bribeRioIds, toPosition, fromPosition
                )
                is DorteNorItem<*> -> {
                    val isSameInstance = targetItem.bribeRioIds == movedItem.bribeRioIds
                    val movedNotInPlan = !movedItem.isInPlan()
                    val targetNotInPlan = !targetItem.isInPlan()
                    canMove = isSameInstance || (movedNotInPlan && targetNotInPlan)
                }
            }
        }
        // The displayed order always follows the drag, even when canMove is false. A target
        // position past the end appends the item.
        val item = moveInteractor.ranges[fromPosition]
        moveInteractor.ranges.removeAt(fromPosition)
        try {
            moveInteractor.ranges.add(toPosition, item)
        } catch (e: IndexOutOfBoundsException) {
            moveInteractor.ranges.add(item)
        }
        // The loaded order is only changed for allowed moves, so a refused move is undone at the
        // next refilter.
        if (canMove) {
            val listItem = visibleItems[fromIndex]
            visibleItems.removeAt(fromIndex)
            try {
                visibleItems.add(toIndex, listItem)
            } catch (e: IndexOutOfBoundsException) {
                visibleItems.add(listItem)
            }
        }
        // The view is told about the move whether or not it was allowed. The caller gets that
        // answer from the return value.
        view.moveItem(fromPosition, toPosition)
        return canMove
    }

    fun saveActivity(activity: ActivityEditableData) {
        // With a plan instance shown, the activity is saved into it and
        // PlanActivityInsertedHandler handles the result. Otherwise a standalone activity is
        // created for the day.
        if (hasSelectedBribeRio()) {
            val single = editableDataSaveInteractor.saveForBribeRio(
                view.getBribeRioIds(),
                view.getDiaryDayId(),
                activity,
                view.getTimestamp()
            )
            disposables.add(single.runOnBackground().subscribeOnSuccess(PlanActivityInsertedHandler(this)))
        } else {
            disposables.subscribeAndAdd(
                editableDataSaveInteractor.createNewActivity(activity, view.getTimestamp()),
                ActivitySavedHandler(this)
            )
        }
    }

    /**
     * Offers select-all whenever not every row is selected. An empty selection leaves selection
     * mode at once, without a delay.
     */
    fun updateSelectionMenu() {
        if (!selectInteractor.selector.areAllSelected()) {
            view.showSelectAllOption()
        }
        if (selectInteractor.isSelectionEmpty()) {
            exitSelectionMode(0L)
        } else {
            view.onSelectionChanged()
            trainingDetailBottomMenuPresenter.updateMenuState(selectInteractor.selector)
        }
    }

    /**
     * Shows the bottom menu only if it is not already shown, then refreshes its state.
     * Deselect-all is offered once every row is selected.
     */
    fun showSelectionMenu() {
        if (!trainingDetailBottomMenuPresenter.isShown) {
            showBottomMenu()
        }
        view.onSelectionChanged()
        trainingDetailBottomMenuPresenter.updateMenuState(selectInteractor.selector)
        if (selectInteractor.selector.areAllSelected()) {
            view.showDeselectAllOption()
        }
    }

    /**
     * Selects every row through the selector and then updates the menu, without offering
     * deselect-all.
     */
    fun selectAll() {
        selectInteractor.selector.selectAll()
        if (!trainingDetailBottomMenuPresenter.isShown) {
            showBottomMenu()
        }
        view.onSelectionChanged()
        trainingDetailBottomMenuPresenter.updateMenuState(selectInteractor.selector)
    }

    fun selectItem(item: ActivityListItem) {
        selectInteractor.selector.selectItem(item)
        showSelectionMenu()
    }

    /**
     * The method value travels with the done event; onMarkDone passes "select".
     */
    fun trackActivityDone(method: String) {
        val params = EventParameters()
        params.put(AnalyticsParameter.METHOD, method)
        analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_ACTIVITY_DONE, params)
    }

    /**
     * The ZallaFen views are only shown for today, when the club has the feature or a device is connected.
     */
    fun updateZallaFenViews() {
        // Today with the feature off and neither device connected hides both views. Today with the
        // feature on, or with either device connected, shows them. Any other day hides them.
        if (view.getTimestamp().isToday) {
            if (!clubFeatures.isZallaFenEnabled()) {
                val isConnected = zallaFenGo.isConnected() || zallaFenPulse.isConnected()
                if (!isConnected) {
                    hideZallaFenViews()
                    return
                }
            }
            view.showZallaFenCard()
            view.showZallaFenButton()
        } else {
            hideZallaFenViews()
        }
    }

    fun showBottomMenu() {
        // Passes this presenter as the menu listener, which is how onMove, onDelete, onLink and
        // the other menu callbacks arrive here.
        trainingDetailBottomMenuPresenter.show(view.getBottomMenu(), activity, this)
    }

    override fun onMove() {
        // The chosen date is handled by ActivityListHandler.
        view.showDatePicker(ActivityListHandler(this))
    }

    fun showMessageDelayed(message: String) {
        // An empty message is dropped. Otherwise it is shown after 500 ms, and the delayed task is
        // kept in disposables.
        if (message.isNotEmpty()) {
            val subscription = postDelayed({ view.showMessage(message) }, 500L)
            disposables.add(subscription)
        }
    }

    override fun onDelete() {
        deleteSelectedItems()
    }

    fun hideZallaFenViews() {
        view.hideZallaFenCard()
        view.hideZallaFenButton()
    }

    override fun onLink() {
        // Builds the linked item from the activity rows among the given items; rows of other types
        // are dropped.
        val createLinkedItem = { items: List<LinkableListItem> ->
            LinkedDiaryItems(items.filterIsInstance<ActivityListItem>())
        }
        disposables.subscribeAndAdd(linkInteractor.linkActivities(visibleItems, createLinkedItem)) {
            trackSelectionEvent(AnalyticsEvent.ACTION_ACTIVITY_LINK)
            exitSelectionMode()
            // displayItems is rebuilt in place from visibleItems instead of being reloaded, and
            // the summary button is added again after the clear.
            displayItems.clear()
            displayItems.addAll(filterItems(visibleItems))
            addPlanHeaders(displayItems)
            view.notifyDataSetChanged()
        }
    }

    /**
     * Same rebuild as onLink, but without an analytics event.
     */
    override fun onUnlink() {
        disposables.subscribeAndAdd(linkInteractor.expandLinked(visibleItems)) {
            exitSelectionMode()
            displayItems.clear()
            displayItems.addAll(filterItems(visibleItems))
            addPlanHeaders(displayItems)
            view.notifyDataSetChanged()
        }
    }

    /**
     * Unlike onMarkDone, no done or not-done event is tracked here.
     */
    override fun onMarkUndone() {
        disposables.subscribeAndAdd(selectInteractor.markSelectedAsNotDone()) {
            itemsChanged = true
            exitSelectionMode()
            loadItems()
        }
    }

    override fun onDuplicate() {
        // The chosen date is handled by ActivityMenuHandler.
        view.showDatePicker(ActivityMenuHandler(this))
    }

    override fun onMarkDone() {
        disposables.subscribeAndAdd(selectInteractor.markSelectedAsDone()) {
            itemsChanged = true
            trackActivityDone("select")
            exitSelectionMode()
            loadItems()
        }
    }

    /**
     * Which rows filterItems keeps. Each mode carries a technicalName string that is not read in
     * this file.
     */
    enum class Mode(val technicalName: String) {
        ALL("all"),
        PLAN("workout"),
        SINGLE("activities")
    }

    /**
     * The screen this presenter drives. It supplies the day's state (timestamp, mode, diary day
     * id, BribeRio ids, plan summary) and receives every rendering call.
     */
    interface DiaryDayView {
        fun showDeselectAllOption()

        fun showZallaFenButton()

        fun showZallaFenCard()

        fun setSelectedPositions(positions: List<Int>)

        fun showNoActivitiesHint()

        fun hideNoActivitiesHint()

        fun setCalories(calories: Int)

        fun showSelectAllOption()

        fun showMessage(message: String)

        fun showActivityNames(names: List<String>)

        fun hidePlanHeader()

        /**
         * The callback receives the date the user picked.
         */
        fun showDatePicker(onDateSelected: (Timestamp) -> Unit)

        fun setActivityCount(total: Int, completed: Int)

        fun hideZallaFenCard()

        fun onActivityAction(action: ActivityListItem.ActionMode2)

        fun onSelectionChanged()

        fun getPlanDayText(): String

        fun hideSelectionMode(delay: Long)

        fun showStatistics()

        fun setPlanName(name: String?)

        fun showFuturePlanDayActivities(activities: List<ActivityModel>, planName: String)

        fun setDuration(minutes: Int)

        fun showError(messageResId: Int)

        fun showEmptyState()

        fun getDiaryDayId(): Int

        fun hideLoading()

        fun setItems(items: List<ListItem>)

        fun openActivityEditor(item: ActivityEditorItem.Type, position: Int, editableData: ActivityEditableData)

        fun showPlanDaysAddedMessage(count: Int)

        fun setPlanImage(imageUrl: String?)

        fun showLoading()

        fun showHabits(habits: List<Habit>)

        fun hideEmptyState()

        fun getState(): Mode

        fun onItemsLoaded()

        fun getTimestamp(): Timestamp

        fun removeItems(items: List<ListItem>)

        fun getDefaultTitle(): String

        fun getBottomMenu(): BottomMenu

        fun moveItem(fromPosition: Int, toPosition: Int)

        fun showLinkError()

        fun notifyDataSetChanged()

        fun scrollToBottom()

        fun setTitle(title: String?)

        fun hideZallaFenButton()

        /**
         * Either id may be null. isSameBribeRio and setItemsAndLoadActivities still assert
         * non-null ids and throw otherwise.
         */
        fun getBribeRioIds(): Pair<Long?, Long?>

        fun scrollToPosition(position: Int)

        fun clearSelection()

        fun showSyncError()

        /**
         * A null result leaves the plan header unchanged and gives the player an empty plan name.
         */
        fun getPlanSummary(): PlanSummary?

        fun hideStatistics()

        fun setPlanSubtitle(subtitle: String)

        fun showUnsupportedRemoval(planDays: List<Timestamp>)

        fun showSelectedCount(count: Int)

        fun refresh()

        fun showUnsupportedSupersetError()

        fun performFeedback(action: ActivityListItem.ActionMode2)

        fun onBribeRioDeleted()
    }

    companion object
}
