/*
 * Backs a workout plan editor screen: it loads a plan together with the activities for each of its
 * days, shows the selected day's items, and lets the user add or switch days. It also handles
 * multi-selection through an action mode whose link, unlink and single-action flags are recomputed
 * after every selection change. Most flows run through daysInteractor for day state and selector
 * for selection state, then push results to view. Rx work started here is collected in
 * compositeSubscription. The lateinit collaborators must be assigned before any method that reads
 * them, or Kotlin throws UninitializedPropertyAccessException.
 */
package app.workout.editor.presenter

import android.content.Intent
import activity.db.ActivityRepository
import activity.diary.day.list.ActivityLinker
import activity.editable.FlowConfig
import app.activity.origin.ActivityEditor
import app.activity.origin.SelectionValidator
import app.activity.origin.UserWeightActivitiesLoader
import activity.plan.Activity as Activity2
import activity.plan.ActivityPlanner
import app.activity.visibility.ElraLor
import app.analytics.AnalyticsTracker
import app.base3.LifecycleScopeActivity
import g.a.b.a.f.capture.PhotoCapture
import app.common.di.ResourceResolver
import app.core.view.applySchedulers
import app.core.view.subscribeIgnoringResult
import app.core.view.subscribeOnSuccess
import app.core.list.ListItem
import app.core.base.common.selection.SelectionList
import app.deeplink.Navigator as ActivityNavigator
import app.goal.Goal
import app.goal.GoalRepository
import app.image.upload.ImageUploader
import app.rx.ErrorLogger
import app.workout.editor.WorkoutEditorSubjects
import app.workout.editor.adapter.WorkoutEditorDayItem
import app.workout.editor.adapter.WorkoutEditorView
import app.workout.history.selection.SelectionActionModeCallback
import app.workout.history.selection.SelectionActionPresenter
import app.workout.editor.days.ActivityMapperHolder
import app.workout.editor.days.GroupedItem
import app.workout.editor.days.ImageSelectionManager
import app.workout.editor.days.LinkedActivityItem
import app.workout.editor.days.SelectableDorteNor
import app.workout.editor.days.WorkoutEditorDays
import app.workout.editor.days.WorkoutEditorDaysLoader
import app.workout.editor.days.WorkoutEditorParams
import app.workout.editor.days.WorkoutEditorPlanStore
import velrato.android.virtuagym.pro.pft.R
import rx.Single
import rx.subscriptions.CompositeSubscription

/**
 * Implements SelectionActions so the action mode's buttons call back here, and
 * PhotoCapture.ActivityHost so photo capture can start activities through the view.
 */
class WorkoutEditorPresenter : LifecycleScopeActivity(), SelectionActionModeCallback.SelectionActions, PhotoCapture.ActivityHost {

    lateinit var tracker: AnalyticsTracker
    lateinit var eventBus: ImageUploader
    lateinit var analyticsInteractor: AnalyticsTracker

    lateinit var navigator: ActivityNavigator
    lateinit var view: WorkoutEditorView
    lateinit var resourceRetriever: ResourceResolver
    lateinit var goalInteractor: GoalRepository
    lateinit var goals: List<Goal>
    @JvmField var isInitialized: Boolean = false

    lateinit var constructionParameters: WorkoutEditorParams

    lateinit var model: WorkoutEditorPlanStore
    lateinit var activityDataMapper: ActivityRepository
    lateinit var elraLor: ElraLor
    lateinit var activityFactory: ActivityPlanner
    lateinit var linkInteractor: ActivityLinker
    lateinit var daysInteractor: WorkoutEditorDays
    lateinit var userWeightActivitiesLoader: UserWeightActivitiesLoader

    /**
     * Collects the subscriptions from loadPlan, observePlanChanges, linkItems, unlinkItems and
     * deleteItems, so unsubscribing it cancels all of them together.
     */
    @JvmField val compositeSubscription = CompositeSubscription()
    @JvmField val errorAction = ErrorLogger()

    lateinit var router: WorkoutEditorSubjects

    lateinit var workoutImagesInteractor: ImageSelectionManager
    lateinit var bitmapResizer: PhotoCapture
    lateinit var dayFactory: ActivityMapperHolder
    lateinit var selectionLinkableValidator: SelectionValidator
    lateinit var selector: SelectionList<ListItem>
    lateinit var modifyModePresenter: SelectionActionPresenter
    lateinit var dayHelper: ActivityEditor
    lateinit var retrieveInteractor: WorkoutEditorDaysLoader

    /**
     * Passed unchanged to every activity editor opened from navigateTo.
     */
    @JvmField val itemConfig =
        FlowConfig(false, 0, false, false, true, false, false, null)

    fun navigateTo(item: LinkedActivityItem) {
        navigator.openActivityEditor(item.localId, item.globalId, itemConfig)
    }

    fun loadPlan() {
        val elraLorLocalId = constructionParameters.elraLorLocalId
        val planSingle = model.loadPlan(elraLorLocalId)
        val daysSingle =
            retrieveInteractor.loadDaysWithActivities(elraLorLocalId)

        // zip calls this combiner only after both the plan and the day map have emitted, so days
        // are never updated against a stale plan.
        val zipped = Single.zip(planSingle, daysSingle) { plan: ElraLor, activityListByDay: LinkedHashMap<Int, MutableList<ListItem>> ->
            elraLor.dayNames = plan.dayNames

            daysInteractor.updateDays(
                activityListByDay, plan.daysWithActivities
            )

            showItems(daysInteractor.selectedDayListItems)
            // The Boolean only satisfies zip's result type and is ignored by
            // subscribeIgnoringResult.
            true
        }
        compositeSubscription.add(zipped.applySchedulers().subscribeIgnoringResult())
    }

    fun observePlanChanges() {
        // Saves model.currentPlan and tells the view once the save succeeds; nothing is observed
        // beyond that single result.
        compositeSubscription.add(model.elraLorDataMapper.savePlan(model.currentPlan).subscribeOnSuccess {
            view.onPlanSaved()
        })
    }

    fun selectItem(item: GroupedItem) {
        selector.selectItem(item)
        view.notifyDataSetChanged()
        // When the validator accepts the selection as a valid multi-selection, the single-item
        // action is turned off. Each branch then invalidates the action mode so its menu is
        // rebuilt with the new flag.
        if (selectionLinkableValidator.isValidMultiSelection(selector.selectedItems)) {
            modifyModePresenter.modifyMode.isSingleActionEnabled = false
            modifyModePresenter.modifyMode.invalidateActionMode()
        } else {
            modifyModePresenter.modifyMode.isSingleActionEnabled = true
            modifyModePresenter.modifyMode.invalidateActionMode()
        }
        updateEditEnabled()
        updateDeleteEnabled()
        // The action mode is started only once; the listener is set first so later button presses
        // reach this presenter.
        if (!modifyModePresenter.isActive()) {
            val callback = modifyModePresenter.modifyMode
            callback.listener = this
            if (!callback.isActive()) {
                callback.actionMode = callback.activity.startSupportActionMode(callback)
            }
        }
    }

    fun deselectItem(item: GroupedItem) {
        selector.deselectItem(item)
        view.notifyDataSetChanged()
        updateEditEnabled()
        updateDeleteEnabled()
        // Emptying the selection closes the action mode instead of leaving it open with nothing
        // selected.
        if (selector.selectedItems.isEmpty()) {
            modifyModePresenter.finishActionMode()
        }
    }

    fun removeDay(item: WorkoutEditorDayItem) {
        // Selects the day at the item's position in the day list, then refreshes the title, the
        // day strip and the item list; an item not in the list gives indexOf -1, which is passed
        // on as is.
        daysInteractor.selectDay(daysInteractor.dayListItems.indexOf(item))
        val dayFlexibles = daysInteractor.dayListItems
        updateDayTitle()
        view.setAdapterItems(dayFlexibles)
        showItems(daysInteractor.selectedDayListItems)
    }

    fun showItems(items: List<ListItem>) {
        // The selector's items are set before the view is updated, so checkAll and the link
        // actions work on the day now shown.
        selector.items = items
        if (items.isNotEmpty()) {
            view.hideLoader()
            view.hideEmptyState()
            view.showList()
            view.setItems(items)
        } else {
            view.hideLoader()
            view.showEmptyState()
            view.hideList()
        }
    }

    fun addDay() {
        val dayItems = daysInteractor.dayListItems
        // The new day takes its id and number from the last day (the item before the add-day item) plus one; for
        // example, if that day is day 3 at position 2, the new day is day 4 at position 3.
        val newDay = WorkoutEditorDayItem(
            (dayItems[daysInteractor.secondToLastDayIndex] as WorkoutEditorDayItem).dayId + 1,
            (dayItems[daysInteractor.secondToLastDayIndex] as WorkoutEditorDayItem).number + 1
        )
        // Empty lists are registered under the new id before the day is selected, so
        // selectedDayListItems can find an entry for it.
        daysInteractor.activitiesByDay[newDay.dayId] = ArrayList()
        daysInteractor.dayListItemsByDay[newDay.dayId] = ArrayList()
        // Insert before the last item so that item stays at the end.
        val lastIndex = daysInteractor.dayListItems.size - 1
        daysInteractor.dayListItems.add(lastIndex, newDay)
        // lastIndex is now the new day's position: with three days plus the trailing item (size
        // 4), lastIndex is 3, the new day goes to 3, the trailing item moves to 4, and index 3 is
        // selected.
        daysInteractor.selectDay(lastIndex)
        updateDayTitle()
        view.setAdapterItems(daysInteractor.dayListItems)
        showItems(daysInteractor.selectedDayListItems)
        view.onDayAdded()
    }

    fun updateDayTitle() {
        // The selected index is zero-based, so index 0 is shown as day 1.
        val number = daysInteractor.selectedDayIndex + 1
        val title = resourceRetriever.getFormattedNumber(R.string.workoutdetails_day, number)
        view.setDayTitle(title)
    }

    fun updateEditEnabled() {
        // Linking is offered only for a selection the validator accepts as a multi-selection.
        if (selectionLinkableValidator.isValidMultiSelection(selector.selectedItems)) {
            modifyModePresenter.modifyMode.canLink = true
            modifyModePresenter.modifyMode.invalidateActionMode()
        } else {
            modifyModePresenter.modifyMode.canLink = false
            modifyModePresenter.modifyMode.invalidateActionMode()
        }
    }

    fun updateDeleteEnabled() {
        // Unlinking is offered only when the validator reports no secondary items in the
        // selection.
        if (selectionLinkableValidator.hasNoSecondaryItems(selector.selectedItems)) {
            modifyModePresenter.modifyMode.canUnlink = true
            modifyModePresenter.modifyMode.invalidateActionMode()
        } else {
            modifyModePresenter.modifyMode.canUnlink = false
            modifyModePresenter.modifyMode.invalidateActionMode()
        }
    }

    /**
     * Closing the action mode clears the selection and resets both flags, so a later selection
     * starts from a clean state.
     */
    override fun onActionModeDestroyed() {
        selector.deselectAll()
        updateEditEnabled()
        updateDeleteEnabled()
        view.notifyDataSetChanged()
    }

    override fun uncheckAll() {
        selector.deselectAll()
        updateEditEnabled()
        updateDeleteEnabled()
        view.notifyDataSetChanged()
    }

    override fun checkAll() {
        selector.selectAll()
        updateEditEnabled()
        updateDeleteEnabled()
        view.notifyDataSetChanged()
    }

    override fun linkItems() {
        // Passes every item of the shown day, not just the selected ones, to the linker;
        // ListUpdatedAction handles the result.
        val grouper = ItemListFilter.INSTANCE
        compositeSubscription.add(
            linkInteractor.linkActivities(selector.items, grouper)
                .subscribeOnSuccess(ListUpdatedAction(this))
        )
    }

    override fun unlinkItems() {
        compositeSubscription.add(
            linkInteractor.expandLinked(selector.items)
                .subscribeOnSuccess(EquipmentListHandler(this))
        )
    }

    fun onItemDeleted() {
        // Clearing the selection first keeps stale selections from carrying into the reloaded
        // lists.
        selector.deselectAll()
        loadPlan()
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        // Routes the photo capture's request through the view, which owns the result callback.
        view.startActivityForResult(intent, requestCode)
    }

    override fun copyItems() {
        view.showRenameDialog(elraLor.dayNames)
    }

    override fun deleteItems() {
        compositeSubscription.add(
            model.deleteActivities(getSelectedItems()).subscribe({
                modifyModePresenter.finishActionMode()
            }, errorAction)
        )
    }

    fun getSelectedItems(): List<LinkedActivityItem> {
        val items = mutableListOf<LinkedActivityItem>()
        val selectedIds = selector.selectedItems

        // Plain linked items are added as is, SelectableDorteNor groups contribute only their
        // active entries, and other item types are skipped. For example, one linked item plus a
        // group with three entries, two of them active, gives three items.
        selectedIds.forEach {
            if (it is LinkedActivityItem) {
                items.add(it)
            } else if (it is SelectableDorteNor) {
                items.addAll(it.dorteNor.filter { item -> item.isActive })
            }
        }

        return items
    }

    override fun moveItems() {
        view.showDaysDialog(elraLor.dayNames)
    }

    /**
     * Each activity is given the target day, and a copy is made in the same plan (its plan id);
     * elraLorLocalId must be non-null or the !! throws.
     */
    fun addActivities(
        activities: List<Activity2>, dayNumber: Int
    ): Single<Int> {
        val clonedActivities = mutableListOf<Activity2>()
        activities.forEach {
            // The passed activities are changed in place before duplication, so the callers'
            // objects also carry the new day index.
            it.planDayIndex = dayNumber
            val clone = activityFactory.duplicate(
                it, it.elraLorLocalId!!.toLong()
            )
            clonedActivities += clone
        }

        val activitiesForDay = daysInteractor.getActivitiesForDay(dayNumber)
        activitiesForDay.addAll(clonedActivities)
        // Renumbers the whole day from 1 after appending. A day with two activities plus one clone
        // ends with orders 1, 2, 3, and every one is marked modified.
        activitiesForDay.forEachIndexed { index, activity2 ->
            activity2.order = index + 1
            activity2.markModified()
        }
        // Only the clones are inserted; the renumbered existing activities are changed in memory
        // here.
        return activityDataMapper.insertActivities(clonedActivities).applySchedulers()
    }

    fun indexOfGoal(goal: Goal): Int {
        // Goals are matched by goalId, not by identity, so an equal goal from another source is
        // still found.
        goals.forEachIndexed { index, tempGoal ->
            if (tempGoal.goalId == goal.goalId) {
                return index
            }
        }

        // No match also returns 0, the same as a match at the first position.
        return 0
    }

}
