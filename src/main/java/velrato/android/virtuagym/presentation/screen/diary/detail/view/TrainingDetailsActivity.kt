package velrato.android.virtuagym.presentation.screen.diary.detail.view

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.view.HapticFeedbackConstants
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Pair
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import activity.diary.day.list.ActivityListBuilder
import app.analytics.AnalyticsEvent
import app.core.view.ViewUtils
import app.diary.day.BribeRioDurationInteractor
import app.confirmation.format.ConfirmationDateFormatter
import app.diary.detail.listeners.BottomMenuHideListener
import app.diary.detail.listeners.BottomMenuResetListener
import app.diary.detail.listeners.HeaderOffsetListener
import app.diary.detail.listeners.SelectionCheckedListener
import app.diary.detail.listeners.ShowFabFlagAction
import app.diary.detail.listeners.SyncRefreshListener
import app.diary.detail.listeners.TrainingItemActionListener
import app.diary.detail.selection.SelectionActionMode
import app.diary.detail.selection.SelectionMenuItemListener
import app.di.component.AppComponentImpl
import app.plan.schema.BribeRioLocalStore
import kotlinx.android.synthetic.main.activity_training_details.*
import activity.editable.ActivityEditableData
import activity.editor.ActivityEditorItem
import activity.plan.ActivityDurationCalculator
import app.activity.list.holder.ItemListeners
import app.activity.list.holder.PlayerItemAdapter
import app.common.util.CollectionUtils
import app.training.details.button.FlatButtonDelegate
import velrato.android.virtuagym.presentation.screen.training.summary.view.AlvaDorActivity
import app.activity.list.holder.ViewHolderBuilder
import app.activity.player.info.ActivityInfoHolder
import app.activity.selector.ActivitySelection
import app.activity.selector.ActivitySelectorManager
import app.activity.selector.ColumnNamer
import app.activity.selector.CursorActivityMapper
import app.activity.selector.GroupingDependencies
import app.activity.selector.OverlapChecker
import app.activity.selector.PlanGroups
import app.core.di.support.ComponentFactory
import app.core.list.ListItem
import app.data.query.SessionContext
import app.di.component.AccessComponentImpl
import app.diary.detail.listeners.SelectAllClickAction
import app.diary.day.modify.DiaryDayPresenter
import app.diary.item.DiaryWorkoutItem
import app.diary.plan.PlanSummary
import app.di.component.ConnectFragmentComponent
import app.habit.activity.HabitActivityCursorMapper
import app.habit.activity.HabitActivityRepository
import app.habit.goals.HabitWeekInteractor
import app.habit.model.HabitWithDays
import component.holder.AchievementsComponentFactory
import app.player.model.ItemLinker
import app.player.model.PlayerItem
import app.dortenor.viewholder.CheckableItemHolder
import app.dortenor.viewholder.DorteNorViewHolder
import app.dortenor.viewholder.LinkedDiaryItems
import app.units.Timestamp
import velrato.android.common.presentation.widget.menu.BottomMenu
import velrato.android.virtuagym.pro.pft.R
import java.text.DateFormat
import java.util.Calendar
import app.activity.editor.presenter.StrengthEditorPresenter
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayFuturePlanDayRemoveInteractor
import activity.diary.day.list.ActivityLinker
import activity.diary.day.list.ActivityOrderInteractor
import activity.diary.day.list.RowActions
import android.app.AlertDialog
import android.content.Intent
import app.common.image.loader.ImageQuality
import app.core.view.runOnBackground
import app.core.view.subscribeAndAdd
import app.core.view.subscribeWithAction
import app.diary.day.modify.PlanDaysAddedHandler
import app.diary.day.modify.ActivitiesAddedListener
import app.diary.day.modify.RefreshOnIntChange
import app.activity.browser.view.ActivityEditRequest
import app.diary.day.modify.DeletePlanFromDayAndFutureCoroutine
import app.diary.day.modify.RemovedFuturePlanDaysMessage
import app.diary.day.modify.ShowCompletedHabitDialogCoroutine
import app.habit.goals.HabitCompletionNotifier
import app.habit.goals.data.HabitDataMapper
import app.plan.schema.DeleteBribeRioInteractor
import kotlinx.coroutines.launch
import activity.plan.Activity as ActivityModel

/**
 * The training details of one diary day, opened by Navigator.openTrainingDetails (for result 23)
 * with the day, the display state (all, plan or single activities) and, for a plan day, its diary
 * workout item: the view of the first-commit DiaryDayPresenter, which loads the day's activities,
 * filters them for the display state and counts them (done of all, kcal, minutes); Start plays them.
 */
class TrainingDetailsActivity : AppCompatActivity(), DiaryDayPresenter.DiaryDayView {

    lateinit var day: Timestamp

    lateinit var displayState: DiaryDayPresenter.Mode

    var diaryWorkoutItem: DiaryWorkoutItem? = null

    lateinit var presenter: DiaryDayPresenter

    /** Set once the play button has shown (ShowFabFlagAction): from then on the header's collapse scales it. */
    @JvmField var showFabLocked = false

    private lateinit var adapter: PlayerItemAdapter
    private lateinit var touchHelper: ItemTouchHelper
    private var reordering = false
    private var activityCount = ""
    private var calories = ""
    private var minutes = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        day = intent.getSerializableExtra(EXTRA_TIMESTAMP) as Timestamp
        displayState = intent.getSerializableExtra(EXTRA_DISPLAY_STATE) as DiaryDayPresenter.Mode
        diaryWorkoutItem = intent.getSerializableExtra(EXTRA_DIARY_WORKOUT_ITEM) as DiaryWorkoutItem?

        setContentView(R.layout.activity_training_details)
        list.layoutManager = LinearLayoutManager(this)
        // Rows: a long press selects, a tap goes through the row actions (selection or the player), the box selects or deselects.
        val rowActions = TrainingItemActionListener(this)
        // A touch on a row's (or a linked group's) drag handle in reorder mode picks it up.
        val dragStart = RowActions.ViewHolderCallback { touchHelper.startDrag(it) }
        val rows = ViewHolderBuilder({ presenter.selectItem(it) }, null, dragStart, SetClickListener()).apply {
            selectionEnabled = true
            clickListener = object : ActivityListBuilder.ClickListener<PlayerItem> {
                override fun onClick(item: PlayerItem) = rowActions.onItemClick(presenter.displayItems.indexOf(item))
            }
            checkedChangeListener = object : ActivityListBuilder.CheckListener<PlayerItem> {
                override fun onCheckChanged(item: PlayerItem, checked: Boolean) =
                    if (checked) presenter.selectItem(item) else presenter.deselectItem(item)
            }
        }
        // The rows (view type 1). Linked activities (2): one row for the group; a tap on one of its rows goes through the row
        // actions (which select the group), its box selects or deselects it; a long press on it
        // (or one of its rows' drag start) puts the rows in reorder mode, its drag handle moves it.
        // The training summary button (5) opens the summary of the day's done activities.
        adapter = PlayerItemAdapter(rows, ItemListeners<PlayerItem, LinkedDiaryItems>(
            CheckableItemHolder.CheckedChangeListener<PlayerItem, LinkedDiaryItems> { item, checked -> presenter.toggleItemSelection(item, checked) },
            dragStart,
            DorteNorViewHolder.ItemClickListener<PlayerItem, LinkedDiaryItems> { item, _ -> rowActions.onItemClick(presenter.displayItems.indexOf(item)) },
            ItemListeners.LongClickListener<PlayerItem, LinkedDiaryItems> { onActivityAction(PlayerItem.ActionMode2.REORDER) },
            ItemListeners.ThumbnailClickListener<PlayerItem, LinkedDiaryItems> { _, _ -> onActivityAction(PlayerItem.ActionMode2.REORDER) }
        ), FlatButtonDelegate.FlatButtonListener {
            startActivity(Intent(this, AlvaDorActivity::class.java)
                .putExtra(AlvaDorActivity.EXTRA_ACTIVITIES, ArrayList(CollectionUtils.filterActivities(presenter.displayItems).mapNotNull { it.activity }))
                .putExtra(AlvaDorActivity.EXTRA_PLAN_NAME, title.toString()))
        })
        list.adapter = adapter
        // A row swiped sideways flips its done state; in reorder mode a row picked up moves up or
        // down, and once dropped the new order is stored and the rows leave reorder mode.
        touchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun isLongPressDragEnabled() = false
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) =
                presenter.onItemMoved(viewHolder.adapterPosition, target.adapterPosition)
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = rowActions.onItemSwipe(viewHolder.adapterPosition)
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                if (reordering) {
                    reordering = false
                    presenter.disposables.add(presenter.activityOrderInteractor.loadActivities(presenter.visibleItems).subscribeWithAction { presenter.loadItems() })
                }
            }
        })
        touchHelper.attachToRecyclerView(list)
        add_activities.setOnClickListener { presenter.openActivityBrowser() }
        plan_delete.setOnClickListener { presenter.scope.launch { DeletePlanFromDayAndFutureCoroutine(presenter, day)() } }
        zalla_fen_button.setOnClickListener {
            swipe_refresh.isRefreshing = true
            SyncRefreshListener(this).onRefresh()
        }
        // Start: plays the shown activities from the first (the first-commit SelectAllClickAction).
        play_fab.setOnClickListener { SelectAllClickAction(this@TrainingDetailsActivity).invoke(it) }
        appbar.addOnOffsetChangedListener(HeaderOffsetListener(this))
        play_fab.post { ShowFabFlagAction(this).invoke() }
        swipe_refresh.setOnRefreshListener(SyncRefreshListener(this))
        select_all_checkbox.setOnCheckedChangeListener(SelectionCheckedListener(this))

        // The presenter's collaborators for loading and counting the day, wired by hand from the
        // activity's component (as the day page and the workout detail do).
        val component = ComponentFactory.createActivityComponent<AccessComponentImpl>(this)
        val userDetails = component.userDetails()
        val cursorRows = CursorActivityMapper().apply {
            activityMapper = component.createActivityMapper()
            displayDensityInteractor = component.createNavigator().displayDensityInteractor
            this.userDetails = userDetails
            durationFormatter = component.createDurationFormatter()
            resourceRetriever = component.createResourceRetriever()
        }
        presenter = DiaryDayPresenter().apply {
            lifecycle = this@TrainingDetailsActivity.lifecycle
            view = this@TrainingDetailsActivity
            this.userDetails = userDetails
            clubFeatures = component.createClubFeatures()
            navigator = component.createNavigator()
            activity = this@TrainingDetailsActivity
            diaryDayInteractor = GroupingDependencies().apply {
                cursorMapper = ColumnNamer().apply {
                    activityMapper = cursorRows
                    timeFormatter = userDetails
                }
                dataMapper = component.createResponseParser()
                planGrouper = PlanGroups()
                dorteNorListItemGrouper = ItemLinker()
                timeFormatter = userDetails
            }
            activityStatisticsInteractor = ActivityInfoHolder().apply { durationCalculator = ActivityDurationCalculator() }
            moveInteractor = OverlapChecker()
            selectInteractor = ActivitySelectorManager().apply {
                selector = ActivitySelection()
                activityDataMapper = ViewUtils.getAppGraph<AppComponentImpl>().createActivityDataMapper()
            }
            trainingDetailBottomMenuPresenter = SelectionActionMode().apply {
                resourceRetriever = component.createResourceRetriever()
                menuItemListener = SelectionMenuItemListener(this)
            }
            confirmationTextFactory = ConfirmationDateFormatter().apply { resourceRetriever = component.createResourceRetriever() }
            analyticsInteractor = component.createAnalyticsTracker()
            syncTaskScheduler = component.createSyncWorkerManager()
            zallaFenGo = component.createDeviceStore()
            zallaFenPulse = component.createDevice()
            bribeRioDurationInteractor = BribeRioDurationInteractor().apply {
                activityRepository = component.createResponseParser()
                bribeRioStore = BribeRioLocalStore()
            }
            oneRMCalculator = SessionContext().apply {
                dataSource = component.createResponseParser()
                settings = component.createDataSource()
                repository = ViewUtils.getAppGraph<AppComponentImpl>().createActivityDataMapper()
            }
            linkInteractor = ActivityLinker().apply {
                activityRepository = component.createResponseParser()
                activityDataMapper = ViewUtils.getAppGraph<AppComponentImpl>().createActivityDataMapper()
                orderInteractor = ActivityOrderInteractor().apply {
                    activityRepository = component.createResponseParser()
                    activityDataMapper = ViewUtils.getAppGraph<AppComponentImpl>().createActivityDataMapper()
                }
            }
            activityOrderInteractor = linkInteractor.orderInteractor
            editableDataSaveInteractor = component.createActivityEditor()
            activityInsertInteractor = component.createActivityBrowserResultHandler().activityMultipleSaveInteractor
            futurePlanDayRemoveInteractor = ActivityDiaryDayFuturePlanDayRemoveInteractor().apply {
                activityRepository = component.createResponseParser()
                activityDataMapper = ViewUtils.getAppGraph<AppComponentImpl>().createActivityDataMapper()
            }
            habitCompletionNotifier = HabitCompletionNotifier().apply {
                habitDataMapper = HabitDataMapper()
                activity = this@TrainingDetailsActivity
                analyticsInteractor = component.createAnalyticsTracker()
            }
            bribeRioInteractor = DeleteBribeRioInteractor().apply {
                bribeRioDataMapper = BribeRioLocalStore()
                activityDataMapper = ViewUtils.getAppGraph<AppComponentImpl>().createActivityDataMapper()
                this.userDetails = userDetails
                activityRepository = component.createResponseParser()
            }
            habitWeekInteractor = HabitWeekInteractor().apply {
                habitInteractor = (AchievementsComponentFactory.createActivityComponent(this@TrainingDetailsActivity) as ConnectFragmentComponent).createScanner()
                habitActivityRepository = HabitActivityRepository().apply {
                    this.userDetails = userDetails
                    mapper = HabitActivityCursorMapper().apply { activityMapper = component.createActivityMapper() }
                }
            }
        }
        presenter.loadItems()
    }

    private fun showStatisticsText() {
        statistics.text = listOf(activityCount, calories, minutes).filter { it.isNotEmpty() }.joinToString(" · ")
    }

    override fun getTimestamp(): Timestamp = day

    override fun getState(): DiaryDayPresenter.Mode = displayState

    override fun getBribeRioIds(): Pair<Long?, Long?> =
        Pair(diaryWorkoutItem?.bribeRioLocalId, diaryWorkoutItem?.bribeRioRemoteId)

    override fun getDiaryDayId(): Int = diaryWorkoutItem?.planDayId ?: 0

    override fun getPlanSummary(): PlanSummary? = diaryWorkoutItem?.let {
        PlanSummary(it.bribeRioLocalId, it.bribeRioRemoteId, it.planName, it.planName, it.dayName, it.planThumbId, it.planCurrentDay, it.planTotalDays)
    }

    override fun getPlanDayText(): String = diaryWorkoutItem?.dayName ?: ""

    override fun getDefaultTitle(): String = DateFormat.getDateInstance().format(day.date)

    override fun setTitle(title: String?) {
        super.setTitle(title)
    }

    override fun setPlanName(name: String?) {
        plan_name.text = name
    }

    override fun setPlanSubtitle(subtitle: String) {
        plan_subtitle.text = subtitle
        plan_subtitle.visibility = View.VISIBLE
    }

    override fun setPlanImage(imageUrl: String?) {
        ComponentFactory.createActivityComponent<AccessComponentImpl>(this).createFileStorage()
            .loadThumbnail(imageUrl, ImageQuality.IMAGE_1280_720).placeholder(R.drawable.workout_fallback_image).into(plan_image)
    }

    override fun hidePlanHeader() {
        plan_header.visibility = View.GONE
    }

    override fun setActivityCount(total: Int, completed: Int) {
        activityCount = getString(R.string.training_details_activities_done, "$completed/$total")
        showStatisticsText()
    }

    override fun setCalories(calories: Int) {
        this.calories = getString(R.string.amount_kcal, calories)
        showStatisticsText()
    }

    override fun setDuration(minutes: Int) {
        this.minutes = "$minutes min"
        showStatisticsText()
    }

    override fun showStatistics() {
        statistics.visibility = View.VISIBLE
    }

    override fun hideStatistics() {
        statistics.visibility = View.GONE
    }

    override fun showNoActivitiesHint() {
        no_activities_hint.visibility = View.VISIBLE
    }

    override fun hideNoActivitiesHint() {
        no_activities_hint.visibility = View.GONE
    }

    override fun showEmptyState() {
        empty_text.visibility = View.VISIBLE
        list.visibility = View.GONE
    }

    override fun hideEmptyState() {
        empty_text.visibility = View.GONE
        list.visibility = View.VISIBLE
    }

    /** The presenter's list itself: its moves and removals show after a notify. */
    override fun setItems(items: List<ListItem>) {
        adapter.items = items as MutableList<ListItem>
        adapter.notifyDataSetChanged()
    }

    override fun onItemsLoaded() {
        swipe_refresh.isRefreshing = false
    }

    override fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun removeItems(items: List<ListItem>) {
        adapter.items.removeAll(items)
        adapter.notifyDataSetChanged()
    }

    override fun moveItem(fromPosition: Int, toPosition: Int) {
        adapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun scrollToBottom() {
        list.scrollToPosition(adapter.itemCount - 1)
    }

    override fun scrollToPosition(position: Int) {
        list.scrollToPosition(position)
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showError(messageResId: Int) {
        Toast.makeText(this, messageResId, Toast.LENGTH_LONG).show()
    }

    override fun showLoading() {
        loading.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loading.visibility = View.GONE
    }

    /** The week's habits by name; a goal reached among them is told (ShowCompletedHabitDialogCoroutine). */
    override fun showHabits(habits: List<HabitWithDays>) {
        this.habits.removeAllViews()
        habits.forEach { habit -> this.habits.addView(TextView(this).apply { setText(habit.habit.getHabitType().nameResId) }) }
        this.habits.visibility = if (habits.isEmpty()) View.GONE else View.VISIBLE
        presenter.scope.launch { ShowCompletedHabitDialogCoroutine(presenter)() }
    }

    override fun getBottomMenu(): BottomMenu = bottom_menu

    /** The rows' boxes follow the selection; a bottom menu that slid out comes back in place. */
    override fun onSelectionChanged() {
        adapter.notifyDataSetChanged()
        if (bottom_menu.translationY != 0f) {
            bottom_menu.animate().translationY(0f).setStartDelay(0).setListener(BottomMenuResetListener(this))
        }
    }

    /** The rows' boxes clear. */
    override fun clearSelection() {
        adapter.notifyDataSetChanged()
    }

    override fun setSelectedPositions(positions: List<Int>) {}

    /** Leaves selection mode: the bar's mode ends, the bottom menu slides out (after delay ms) and the boxes clear. */
    override fun hideSelectionMode(delay: Long) {
        presenter.trainingDetailBottomMenuPresenter.hide()
        bottom_menu.animate().translationY(bottom_menu.height.toFloat()).setStartDelay(delay).setListener(BottomMenuHideListener(this))
        setSelectAllChecked(false)
        adapter.notifyDataSetChanged()
    }

    /** The select-all box, set without telling its listener. */
    private fun setSelectAllChecked(checked: Boolean) {
        select_all_checkbox.setOnCheckedChangeListener(null)
        select_all_checkbox.isChecked = checked
        select_all_checkbox.setOnCheckedChangeListener(SelectionCheckedListener(this))
    }

    override fun showSelectAllOption() = setSelectAllChecked(false)

    override fun showDeselectAllOption() = setSelectAllChecked(true)

    /** The view of this screen's layout with the given id (the name that the listeners call, kept from Kotlin's view cache). */
    @JvmName("_\$_findCachedViewById")
    fun findCachedViewById(id: Int): View? = findViewById(id)

    /** The header's play button scale for an app bar collapsed by offset px: full at 0, gone once the header has collapsed. */
    fun calculateFabScale(offset: Int): Float =
        if (header_container.height == 0) 1f else (1f - offset.toFloat() / header_container.height).coerceIn(0f, 1f)

    override fun showUnsupportedRemoval(planDays: List<Timestamp>) {
        showMessage(getString(R.string.media_diary_future_days_unsupported, planDays.size))
    }

    override fun showSelectedCount(count: Int) {
        setTitle(resources.getQuantityString(R.plurals.activities_selected, count, count, count))
    }

    /** After a failed sync: the pull-to-refresh ends and the day shows again as stored. */
    override fun refresh() {
        swipe_refresh.isRefreshing = false
        showSyncError()
        presenter.loadItems()
    }

    override fun showUnsupportedSupersetError() {
        showMessage(getString(R.string.media_diary_superset_unsupported))
    }

    override fun performFeedback(action: PlayerItem.ActionMode2) {
        list.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    /** The plan was deleted from the day: the day list behind reloads. */
    override fun onBribeRioDeleted() {
        setResult(RESULT_OK)
        finish()
    }

    /** The rows take the action mode (reorder: their drag handles show). */
    override fun onActivityAction(action: PlayerItem.ActionMode2) {
        reordering = action == PlayerItem.ActionMode2.REORDER
        adapter.items.forEach {
            if (it is PlayerItem) it.actionMode = action
            if (it is LinkedDiaryItems) it.actionMode = action
        }
        adapter.notifyDataSetChanged()
    }

    override fun showActivityNames(names: List<String>) {}

    /** A date picker on this day; the picked day (its start) goes to the presenter, which moves or copies the selection there. */
    override fun showDatePicker(onDateSelected: (Timestamp) -> Unit) {
        val calendar = Calendar.getInstance().apply { timeInMillis = day.millis }
        DatePickerDialog(this, { _, year, month, dayOfMonth ->
            val picked = Calendar.getInstance().apply { clear(); set(year, month, dayOfMonth) }
            onDateSelected(Timestamp.ofMillis(picked.timeInMillis).startOfDay)
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]).show()
    }

    /** The deleted activities' copies on the plan's later days: removing them too is offered. */
    override fun showFuturePlanDayActivities(activities: List<ActivityModel>, planName: String) {
        AlertDialog.Builder(this)
            .setTitle(planName)
            .setMessage(resources.getQuantityString(R.plurals.media_diary_remove_future_plan_days, activities.size, activities.size))
            .setPositiveButton(R.string.delete) { _, _ ->
                presenter.disposables.add(subscribeWithAction(presenter.futurePlanDayRemoveInteractor.removeActivities(activities).runOnBackground(), RemovedFuturePlanDaysMessage<Int>(presenter)))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** The plan day has later days: adding the count new activities to them too is offered (PlanDaysAddedHandler). */
    override fun showPlanDaysAddedMessage(count: Int) {
        AlertDialog.Builder(this)
            .setMessage(resources.getQuantityString(R.plurals.media_diary_add_to_plan_days, count, count))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                presenter.disposables.subscribeAndAdd(
                    presenter.diaryDayInteractor.findLaterPlanDays(getDiaryDayId(), getBribeRioIds().first!!, day),
                    PlanDaysAddedHandler(presenter)
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Activities picked in the activity browser (openActivityBrowser) are stored for the day; on a plan day they join the
     * plan instance on its plan day (one edited activity through the presenter's saveActivity) and their copy to the later
     * plan days is offered. The activity editor's edit (REQUEST_EDIT_ITEM) is stored on its activity, and the day reloads.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_EDIT_ITEM && resultCode == RESULT_OK && data != null) {
            val edited = data.getSerializableExtra(ActivityEditorActivity.EXTRA_EDITABLE_DATA) as ActivityEditableData
            presenter.disposables.subscribeAndAdd(presenter.editableDataSaveInteractor.updateExistingActivity(edited).runOnBackground(), RefreshOnIntChange(presenter))
        } else if (requestCode == 31 && resultCode == RESULT_OK && data != null && presenter.hasSelectedBribeRio()) {
            val request = data.getSerializableExtra("extra_activity_browser_result") as ActivityEditRequest
            val edited = request.editableData
            if (edited != null) {
                presenter.saveActivity(edited)
            } else {
                val added = presenter.activityInsertInteractor.saveForBribeRio(getBribeRioIds(), getDiaryDayId(), request.flowSelection!!.activityDefinitionRemoteIds, day)
                presenter.disposables.subscribeAndAdd(added.runOnBackground(), ActivitiesAddedListener(presenter))
            }
        } else if (requestCode == 31) {
            val handler = ComponentFactory.createActivityComponent<AccessComponentImpl>(this).createActivityBrowserResultHandler()
            presenter.disposables.subscribeAndAdd(handler.handleBrowserResult(resultCode, data, day)) { result ->
                if (result != null) {
                    presenter.scheduleDelayedReload(result.count)
                }
            }
        }
    }

    /** The activity editor on the stored activity, opened on the part to edit (and the set at position, -1 for none). */
    override fun openActivityEditor(item: ActivityEditorItem.Type, position: Int, editableData: ActivityEditableData) {
        val field = when (item) {
            ActivityEditorItem.Type.SETS -> StrengthEditorPresenter.EditorField.SET
            ActivityEditorItem.Type.DURATION -> StrengthEditorPresenter.EditorField.DURATION
            ActivityEditorItem.Type.DISTANCE -> StrengthEditorPresenter.EditorField.DISTANCE
            ActivityEditorItem.Type.SPEED -> StrengthEditorPresenter.EditorField.SPEED
            ActivityEditorItem.Type.CALORIES -> StrengthEditorPresenter.EditorField.CALORIES
            ActivityEditorItem.Type.NOTES -> StrengthEditorPresenter.EditorField.NOTE
        }
        startActivityForResult(ActivityEditorActivity.createIntent(this, field, position, editableData), REQUEST_EDIT_ITEM)
    }

    override fun showLinkError() {
        showMessage(getString(R.string.media_diary_link_error))
    }

    override fun showSyncError() {
        showMessage(getString(R.string.media_diary_sync_failed))
    }

    override fun showZallaFenButton() {
        zalla_fen_button.visibility = View.VISIBLE
    }

    override fun hideZallaFenButton() {
        zalla_fen_button.visibility = View.GONE
    }

    override fun showZallaFenCard() {
        zalla_fen_card.visibility = View.VISIBLE
    }

    override fun hideZallaFenCard() {
        zalla_fen_card.visibility = View.GONE
    }

    /** A tap on a set or a data field of a row (advanced density) opens the activity editor on it (the presenter's openActivityEditor). */
    private inner class SetClickListener : ViewHolderBuilder.DetailsCallback {
        override fun onCardioDistanceChanged(item: PlayerItem) = presenter.openActivityEditor(ActivityEditorItem.Type.DISTANCE, -1, item.activityEditableData)
        override fun onCardioDurationChanged(item: PlayerItem) = presenter.openActivityEditor(ActivityEditorItem.Type.DURATION, -1, item.activityEditableData)
        override fun onCardioHeartRateChanged(item: PlayerItem) = presenter.openActivityEditor(ActivityEditorItem.Type.CALORIES, -1, item.activityEditableData)
        override fun onCardioIntervalChanged(item: PlayerItem) = presenter.openActivityEditor(ActivityEditorItem.Type.SPEED, -1, item.activityEditableData)
        override fun onStrengthSetAdded(item: PlayerItem) = presenter.openActivityEditor(ActivityEditorItem.Type.SETS, -1, item.activityEditableData)
        override fun onStrengthSetRepsChanged(item: PlayerItem, index: Int) = presenter.openActivityEditor(ActivityEditorItem.Type.SETS, index, item.activityEditableData)
        override fun onStrengthSetWeightChanged(item: PlayerItem, index: Int) = presenter.openActivityEditor(ActivityEditorItem.Type.SETS, index, item.activityEditableData)
    }

    companion object {
        const val EXTRA_TIMESTAMP = "extra_timestamp"
        const val EXTRA_DISPLAY_STATE = "extra_display_state"
        const val EXTRA_DIARY_WORKOUT_ITEM = "extra_diary_workout_item"

        /** The request with which a row opens the activity editor (as the activity detail's REQUEST_EDIT_ITEM). */
        private const val REQUEST_EDIT_ITEM = 29
    }
}
