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
import app.analytics.workout.WorkoutEditorAnalytics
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
import app.image.upload.ImageUploadEventBus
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
 * Presenter for the workout plan editor: loads a plan's days and activities, drives item selection
 * and the action mode, and adds days and activities.
 */
class WorkoutEditorPresenter : LifecycleScopeActivity(), SelectionActionModeCallback.SelectionActions, PhotoCapture.ActivityHost {

    lateinit var tracker: WorkoutEditorAnalytics
    lateinit var eventBus: ImageUploadEventBus
    lateinit var preferences: AnalyticsTracker

    lateinit var navigator: ActivityNavigator
    lateinit var view: WorkoutEditorView
    lateinit var resourceRetriever: ResourceResolver
    lateinit var goalsProvider: GoalRepository
    lateinit var goals: List<Goal>
    var isInitialized: Boolean = false

    lateinit var constructionParameters: WorkoutEditorParams

    lateinit var model: WorkoutEditorPlanStore
    lateinit var activityDataMapper: ActivityRepository
    lateinit var elraLor: ElraLor
    lateinit var activityFactory: ActivityPlanner
    lateinit var linkInteractor: ActivityLinker
    lateinit var daysInteractor: WorkoutEditorDays
    lateinit var userWeightActivitiesLoader: UserWeightActivitiesLoader

    val compositeSubscription = CompositeSubscription()
    val errorAction = ErrorLogger()

    lateinit var router: WorkoutEditorSubjects

    lateinit var updateInteractor: ImageSelectionManager
    lateinit var modifyModeListener: PhotoCapture
    lateinit var dayFactory: ActivityMapperHolder
    lateinit var selectionLinkableValidator: SelectionValidator
    lateinit var selector: SelectionList<ListItem>
    lateinit var modifyModePresenter: SelectionActionPresenter
    lateinit var dayHelper: ActivityEditor
    lateinit var retrieveInteractor: WorkoutEditorDaysLoader

    /**
     * Shared flow config passed whenever a linked activity is opened in the activity editor.
     */
    val itemConfig =
        FlowConfig(false, 0, false, false, true, false, false, null)

    fun navigateTo(item: LinkedActivityItem) {
        navigator.openActivityEditor(item.localId, item.globalId, itemConfig)
    }

    fun loadPlan() {
        val elraLorLocalId = constructionParameters.elraLorLocalId
        val planSingle = model.loadElraLor(elraLorLocalId)
        val daysSingle =
            retrieveInteractor.retrieveDays(elraLorLocalId)

        // Plan and days are loaded together so setActivities only runs once both the plan's day
        // count and the activities grouped by day are known.
        val zipped = Single.zip(planSingle, daysSingle) { plan: ElraLor, activityListByDay: LinkedHashMap<Int, MutableList<Activity2>> ->
            elraLor.days = plan.days

            daysInteractor.setActivities(
                activityListByDay, elraLor.days
            )

            showItems(daysInteractor.getSelectedDayItems())
            true
        }
        // The zip result is only a signal; the work is done as side effects inside the zip
        // function.
        compositeSubscription.add(zipped.applySchedulers().subscribeIgnoringResult())
    }

    fun observePlanChanges() {
        compositeSubscription.add(model.elraLorDataMapper.update(model.elraLor).subscribeOnSuccess {
            view.onPlanSaved()
        })
    }

    /**
     * Link and unlink state are recomputed after every selection change, and the action mode is
     * started only when not already in modify mode and the callback has no live action mode.
     */
    fun selectItem(item: GroupedItem) {
        selector.select(item)
        view.notifyDataSetChanged()
        // The single-item action is disabled while more than one item is selected.
        if (selector.isMultiSelection()) {
            modifyModePresenter.actions.isSingleActionEnabled = false
            modifyModePresenter.actions.refresh()
        } else {
            modifyModePresenter.actions.isSingleActionEnabled = true
            modifyModePresenter.actions.refresh()
        }
        updateEditEnabled()
        updateDeleteEnabled()
        if (!modifyModePresenter.isInModifyMode()) {
            val callback = modifyModePresenter.actionModeCallback
            callback.listener = this
            if (!callback.isActive()) {
                callback.actionMode = callback.activity.startSupportActionMode(callback)
            }
        }
    }

    fun deselectItem(item: GroupedItem) {
        selector.deselect(item)
        view.notifyDataSetChanged()
        updateEditEnabled()
        updateDeleteEnabled()
        // Leaving modify mode once nothing remains selected closes the action mode.
        if (selector.getSelected().isEmpty()) {
            modifyModePresenter.finishModifyMode()
        }
    }

    fun removeDay(item: WorkoutEditorDayItem) {
        // indexOf returns -1 when the item is not in dayItems, so selectDay then receives -1.
        daysInteractor.selectDay(daysInteractor.dayItems.indexOf(item))
        val dayFlexibles = daysInteractor.dayItems
        updateDayTitle()
        view.showDays(dayFlexibles)
        showItems(daysInteractor.getSelectedDayItems())
    }

    /**
     * Selector items are replaced first so selection checks run against the list being shown; an
     * empty list shows the empty state instead of the list.
     */
    fun showItems(items: List<ListItem>) {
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
        val dayItems = daysInteractor.dayItems
        // The new day takes its number and position from the day at getLastDayIndex plus one; for
        // example, if that day is day 3 at position 2, the new day is day 4 at position 3.
        val newDay = WorkoutEditorDayItem(
            (dayItems[daysInteractor.getLastDayIndex()] as WorkoutEditorDayItem).dayNumber + 1,
            (dayItems[daysInteractor.getLastDayIndex()] as WorkoutEditorDayItem).position + 1
        )
        // Empty activity and item lists are created for the new day before it is selected, so
        // getSelectedDayItems finds an entry for it.
        daysInteractor.activitiesByDay[newDay.dayNumber] = ArrayList()
        daysInteractor.itemsByDay[newDay.dayNumber] = ArrayList()
        // Insert before the last item so that item stays at the end.
        val lastIndex = daysInteractor.dayItems.size - 1
        daysInteractor.dayItems.add(lastIndex, newDay)
        // After the insert, lastIndex points at the new day, so it becomes the selected day.
        daysInteractor.selectDay(lastIndex)
        updateDayTitle()
        view.showDays(daysInteractor.dayItems)
        showItems(daysInteractor.getSelectedDayItems())
        view.onDayAdded()
    }

    fun updateDayTitle() {
        // selectedDayIndex is zero-based and the title is one-based: index 0 shows as day 1.
        val number = daysInteractor.selectedDayIndex + 1
        val title = resourceRetriever.getString(R.string.workoutdetails_day, number)
        view.setDayTitle(title)
    }

    fun updateEditEnabled() {
        if (selectionLinkableValidator.canLink(selector.getSelected())) {
            modifyModePresenter.actions.isLinkEnabled = true
            modifyModePresenter.actions.refresh()
        } else {
            modifyModePresenter.actions.isLinkEnabled = false
            modifyModePresenter.actions.refresh()
        }
    }

    fun updateDeleteEnabled() {
        if (selectionLinkableValidator.canUnlink(selector.getSelected())) {
            modifyModePresenter.actions.isUnlinkEnabled = true
            modifyModePresenter.actions.refresh()
        } else {
            modifyModePresenter.actions.isUnlinkEnabled = false
            modifyModePresenter.actions.refresh()
        }
    }

    override fun onSelectionModeEnded() {
        selector.deselectAll()
        updateEditEnabled()
        updateDeleteEnabled()
        view.notifyDataSetChanged()
    }

    override fun onSelectionCleared() {
        selector.clear()
        updateEditEnabled()
        updateDeleteEnabled()
        view.notifyDataSetChanged()
    }

    override fun onAddSelectableActivities() {
        val grouper = ItemListFilter
        compositeSubscription.add(
            linkInteractor.link(selector.items, grouper)
                .subscribeOnSuccess(ListUpdatedAction(this))
        )
    }

    override fun onAddEquipmentActivities() {
        compositeSubscription.add(
            linkInteractor.unlink(selector.items)
                .subscribeOnSuccess(EquipmentListHandler(this))
        )
    }

    /**
     * Selection is cleared before reloading because the selected items may no longer exist after
     * the reload.
     */
    override fun onItemDeleted() {
        selector.clear()
        loadPlan()
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        view.startActivityForResult(intent, requestCode)
    }

    override fun onRenameTapped() {
        view.showRenameDialog(daysInteractor.getDayNames())
    }

    override fun onRenamed() {
        compositeSubscription.add(
            model.deleteActivities(getSelectedItems()).subscribe({
                modifyModePresenter.finishModifyMode()
            }, errorAction)
        )
    }

    /**
     * A grouped entry contributes its selected linked activities, a plain linked item contributes
     * itself, and any other selected type is skipped.
     */
    fun getSelectedItems(): List<LinkedActivityItem> {
        val items = mutableListOf<LinkedActivityItem>()
        val selectedIds = selector.getSelected()

        selectedIds.forEach {
            if (it is LinkedActivityItem) {
                items.add(it)
            } else if (it is SelectableDorteNor) {
                items.addAll(it.selected)
            }
        }

        return items
    }

    override fun onDaysTapped() {
        view.showDaysDialog(daysInteractor.getDayNames())
    }

    /**
     * Each activity is given the target day, and a copy is made from its definition id;
     * definitionLocalId must be non-null or the !! throws.
     */
    fun addActivities(
        activities: List<Activity2>, dayNumber: Int
    ): Single<Int> {
        val clonedActivities = mutableListOf<Activity2>()
        activities.forEach {
            // planDay is set on the source activity itself, not only on the copy.
            it.planDay = dayNumber
            val clone = activityFactory.createCopy(
                it, it.definitionLocalId!!.toLong()
            )
            clonedActivities += clone
        }

        val activitiesForDay = daysInteractor.getActivitiesForDay(dayNumber)
        activitiesForDay.addAll(clonedActivities)
        // After the copies are appended, every activity of the day is renumbered from 1 in list
        // order and marked dirty; for example, two existing plus one new gives orders 1, 2, 3.
        activitiesForDay.forEachIndexed { index, activity2 ->
            activity2.planOrder = index + 1
            activity2.markDirty()
        }
        // Only the new copies are inserted; the renumbered existing activities are only marked
        // dirty here.
        return activityDataMapper.insert(clonedActivities).applySchedulers()
    }

    /**
     * Goals are matched by goalId, and an unmatched goal falls back to index 0, so 0 does not
     * prove a match.
     */
    fun indexOfGoal(goal: Goal): Int {
        goals.forEachIndexed { index, tempGoal ->
            if (tempGoal.goalId == goal.goalId) {
                return index
            }
        }

        return 0
    }

}
