/*
 * Shows one calendar day's diary items in a RecyclerView and acts as the view for
 * CalendarDayPagePresenter, which it builds by hand from the app component in onCreate.
 * onViewCreated sets up the list and adapter, attaches itself as the presenter's view and launches
 * the item load. An item action flows from the action dialog through a choice of delete scope,
 * then a confirmation dialog, and finally a presenter coroutine. The steps share state on the
 * presenter: selectedItem, then dayItems, then pageItem, each set before the next dialog reads it.
 * Host-level effects go out through the optional DayPageListener.
 */
package app.calendar.daypage

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.selector.DeleteOption
import app.analytics.AnalyticsEvent
import app.calendar.widget.actions.ActionDialog
import app.calendar.widget.actions.DayAction
import calendar.daypager.model.CalendarDayPageInteractor as DayPageInteractor
import app.calendar.daypager.presenter.CalendarDayPagePresenter
import app.calendar.daypager.presenter.CalendarDayPagePresenter.CalendarDayPageView
import app.calendar.daypager.presenter.CopyItemToCoroutine
import app.calendar.daypager.presenter.DeleteActivitiesFromItemCoroutine
import app.calendar.daypager.presenter.DeleteAllActivitiesFromItemCoroutine
import app.calendar.daypager.presenter.DeletePlanFromAllDaysCoroutine
import app.calendar.daypager.presenter.LoadItemsCoroutine
import app.calendar.daypager.presenter.MarkAsDoneCoroutine
import app.calendar.daypager.presenter.MoveItemToCoroutine
import app.core.list.ListItem
import app.base2.BaseApplication
import app.core.view.ViewUtils
import app.di.component.AppComponent
import app.diary.header.DiaryAdapter
import app.diary.item.DiaryDayInfoDao
import app.diary.item.DiaryDayInfoMapper
import app.diary.item.DiaryItemClickInteractor
import app.diary.item.DiarySingleActivitiesItem
import app.diary.item.DiaryWorkoutItem
import app.diary.list.DiaryItemDecoration
import app.core.di.support.ComponentFactory
import app.habit.goals.data.HabitCursorMapper
import app.habit.goals.data.HabitRepository
import app.plan.schema.DeleteBribeRioInteractor
import app.plan.schema.BribeRioLocalStore
import ui.dialog.DialogFactory
import app.ui.dialog3.ConfirmDialog
import app.ui.monthcalendar.MonthCalendarDialogFragment
import app.units.Timestamp
import app.userprofile.UserProfileManager as UserDetails
import dagger.internal.Preconditions
import velrato.android.common.presentation.widget.nocontent.NoContentView
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.fragment_calendar_day_pager_day_page.*
import kotlinx.coroutines.launch

class DayPageFragment : Fragment(), CalendarDayPageView {

    /**
     * Callbacks to the hosting screen; this fragment forwards its own clearSelection and
     * showMessage calls here.
     */
    interface DayPageListener {
        fun clearSelection()

        fun showMessage(
            confirmationText: String,
        )
    }

    /**
     * Read by showActivity to decide whether to show the coach wording with a client name or the
     * plain random wording.
     */
    private lateinit var userDetails: UserDetails

    /**
     * Built in onCreate; any use before onCreate throws because the property is lateinit.
     */
    private lateinit var presenter: CalendarDayPagePresenter
    private lateinit var dialogFactory: DialogFactory
    /**
     * Created in onViewCreated, so the list-editing methods below must not run before the view
     * exists.
     */
    private lateinit var adapter: DiaryAdapter

    /**
     * Set by the host; while it is null, clearSelection and showMessage do nothing.
     */
    var listener: DayPageListener? = null

    /**
     * One dialog instance is reused; showSelectableItems overwrites its item, actions and listener
     * on every call.
     */
    private val actionDialog = ActionDialog()

    override fun clearSelection() {
        listener?.clearSelection()
    }

    /**
     * Removes the row at the given index and animates the list height. The row's view is looked up
     * before setItems, while it still sits at that position. Example: with 4 items and index 1,
     * items 0, 2 and 3 remain. An index outside the list makes removeAt throw.
     */
    override fun updateSelectionCount(selectionCount: Int) {
        val layoutManager = list.layoutManager as LinearLayoutManager

        val deletedItem = layoutManager.findViewByPosition(selectionCount)

        val items = (0 until adapter.itemCount).map { adapter.getItem(it) }.toMutableList()
        items.removeAt(selectionCount)
        adapter.setItems(items)

        deletedItem?.let {
            // Pins the list to its current measured height so the start of ListHeightAnimation
            // controls the size; showDayItems later restores WRAP_CONTENT.
            val initialHeight = list.measuredHeight
            val interpolator = AccelerateInterpolator(2f)
            list.layoutParams.height = initialHeight
            list.requestLayout()

            ListHeightAnimation(
                this,
                initialHeight,
                it,
            ).apply {
                duration = 500
                this.interpolator = interpolator
                list.startAnimation(this)
            }
        }
    }

    /**
     * positionTo indexes the list after the removal, and an index past the end appends. Example: 5
     * items, from 1 to 4: after removal the size is 4, so 4 < 4 is false and the item is appended
     * as the last row. From 3 to 0, it goes to the front.
     */
    override fun updateItem(
        item: ListItem,
        positionFrom: Int,
        positionTo: Int,
    ) {
        val items = (0 until adapter.itemCount).map { adapter.getItem(it) }.toMutableList()
        items.removeAt(positionFrom)
        if (positionTo < items.size) {
            items.add(positionTo, item)
        } else {
            items.add(item)
        }
        // Setting the list rebinds every row, so the moved row shows the updated item.
        adapter.setItems(items)
    }

    /**
     * Opens the action dialog for one item. The chosen action is handled on the presenter, with
     * presenter.view calls routed back into this fragment.
     */
    override fun showSelectableItems(
        actions: List<DayAction>,
        item: ListItem,
    ) {
        val listener =
            object : ActionDialog.ActionSelectionListener {
                override fun onActionSelected(
                    action: DayAction,
                    item: ListItem,
                ) {
                    val presenter = presenter

                    // Stored first, because the move, copy, mark-done and delete paths all read
                    // the item from the presenter rather than from this callback.
                    presenter.selectedItem = item

                    when (action) {
                        DayAction.MARK_AS_DONE -> {
                            presenter.scope.launch {
                                MarkAsDoneCoroutine(presenter)()
                            }
                        }
                        DayAction.MOVE -> presenter.view.showActivityDetails(DayAction.MOVE)
                        DayAction.DUPLICATE -> presenter.view.showActivityDetails(DayAction.DUPLICATE)
                        // Only a workout whose plan spans more than one day gets a scope choice.
                        // Any other item goes straight to a single-day delete confirmation.
                        DayAction.DELETE -> {
                            if (presenter.selectedItem is DiaryWorkoutItem && (presenter.selectedItem as DiaryWorkoutItem).planTotalDays > 1) {
                                val options = mutableListOf<Int>()
                                presenter.dayItems = mutableListOf()
                                // The order here fixes the dialog rows: this day, then the
                                // future-days option, then all days. showSelectedIds maps a
                                // clicked row index back into dayItems, so both lists must stay
                                // the same length and order.
                                presenter.dayItems.add(DeleteOption.DELETE_THIS_DAY)
                                // For an item dated today, the middle option counts from today.
                                // For other days, it counts from the item's own day.
                                if ((presenter.selectedItem as DiaryWorkoutItem).timestamp.isToday) {
                                    presenter.dayItems.add(DeleteOption.DELETE_TODAY_AND_FUTURE_DAYS)
                                } else {
                                    presenter.dayItems.add(DeleteOption.DELETE_THIS_DAY_AND_FUTURE_DAYS)
                                }
                                presenter.dayItems.add(DeleteOption.DELETE_ALL_DAYS)

                                for (option in presenter.dayItems) {
                                    options.add(option.nameResId)
                                }
                                presenter.view.showSelectedIds(options)
                            } else {
                                presenter.pageItem = DeleteOption.DELETE_THIS_DAY
                                presenter.view.showSelectionCount(
                                    presenter.pageItem.confirmationResId,
                                )
                            }
                        }
                    }
                    // Dismissed after every action, including the ones that only open another
                    // dialog.
                    actionDialog.dismiss()
                }
            }

        actionDialog.item = item
        actionDialog.actions = actions
        actionDialog.listener = listener

        ViewUtils.showDialog(actionDialog, root)
    }

    /**
     * Fills the no-content view for a day without items. The wording depends on coaching mode and
     * on whether the day is today, before the start of today, or later.
     */
    override fun showActivity(day: Timestamp) {
        val image = R.drawable.ic_calendar_two_tone
        val text: String
        if (userDetails.hasCoachingFeatures()) {
            // Falls back to the generic client string when no name is stored or the stored name is
            // blank.
            var clientName = BaseApplication.appPrefs.prefs.getString("selected_coach_client.name", null)
            if (clientName.isNullOrBlank()) {
                clientName = resources.getString(R.string.your_client)
            }
            text =
                if (day.isToday) {
                    resources.getString(R.string.calender_widget_no_data_today_1_coach, clientName)
                } else if (day.isBefore(Timestamp.now().startOfDay)) {
                    resources.getString(R.string.calender_widget_no_data_past_1_coach, clientName)
                } else {
                    resources.getString(R.string.calender_widget_no_data_future_1_coach, clientName)
                }
        } else {
            // Picks a random message from four strings for today or five for past and future days,
            // so repeated calls can show different text.
            val options =
                if (day.isToday) {
                    listOf(
                        R.string.calender_widget_no_data_today_1,
                        R.string.calender_widget_no_data_today_2,
                        R.string.calender_widget_no_data_today_3,
                        R.string.calender_widget_no_data_today_4,
                    )
                } else if (day.isBefore(Timestamp.now().startOfDay)) {
                    listOf(
                        R.string.calender_widget_no_data_past_1,
                        R.string.calender_widget_no_data_past_2,
                        R.string.calender_widget_no_data_past_3,
                        R.string.calender_widget_no_data_past_4,
                        R.string.calender_widget_no_data_past_5,
                    )
                } else {
                    listOf(
                        R.string.calender_widget_no_data_future_1,
                        R.string.calender_widget_no_data_future_2,
                        R.string.calender_widget_no_data_future_3,
                        R.string.calender_widget_no_data_future_4,
                        R.string.calender_widget_no_data_future_5,
                    )
                }
            text = resources.getString(options.random())
        }
        // Today and future days share one button label. Only days before the start of today get
        // the past label.
        val buttonText =
            if (!day.isBefore(Timestamp.now().startOfDay)) {
                resources.getString(R.string.calender_widget_no_data_today_future_action)
            } else {
                resources.getString(R.string.calender_widget_no_data_past_action)
            }
        // The button goes through presenter.view back to clearSelection, which reaches the host
        // listener.
        no_content_view.setContent(image, text, buttonText) { getPresenter().view.clearSelection() }
        // 48 dp converted to pixels; the call throws if the fragment is not attached to a context.
        val imageSize = ViewUtils.dpToPx(48, context!!)
        no_content_view.apply {
            setImageSize(imageSize, imageSize)
            applyPrimaryColorToImage()
            visibility = View.VISIBLE
        }
    }

    override fun showLoading() {
        ViewUtils.hide(list)
    }

    override fun hideLoading() {
        // Hides the no-content view that showActivity makes visible.
        ViewUtils.hide(no_content_view)
    }

    /**
     * Turns the resource ids into strings in the same order. A tapped row index selects the
     * matching entry of presenter.dayItems, which becomes pageItem before the confirmation dialog
     * opens.
     */
    override fun showSelectedIds(optionResIds: List<Int>) {
        val options = ArrayList<String>()

        for (option in optionResIds) {
            options.add(resources.getString(option))
        }
        val listener =
            DialogInterface.OnClickListener { dialogInterface, optionIndex ->
                val presenter = presenter
                val selectedOption = presenter.dayItems[optionIndex]
                presenter.pageItem = selectedOption
                presenter.view.showSelectionCount(selectedOption.confirmationResId)

                dialogInterface.dismiss()
            }
        dialogFactory
            .createListDialog(
                options,
                listener,
                resources.getString(R.string.delete_workout_plan),
            ).show()
    }

    override fun showEmptyView() {
        ViewUtils.show(list)
    }

    /**
     * The key matches the one newInstance writes. A fragment created without those arguments
     * throws here.
     */
    override fun getSelectedTimestamp(): Timestamp {
        val timestamp: Timestamp? = arguments?.getSerializable("extra_timestamp") as Timestamp?
        return timestamp!!
    }

    /**
     * Used by the lambdas in showActivity and showActivityDetails to reach the presenter.
     */
    fun getPresenter(): CalendarDayPagePresenter {
        return presenter
    }

    override fun showMessage(
        confirmationText: String,
    ) {
        listener?.showMessage(confirmationText)
    }

    /**
     * Wires the presenter graph by assigning properties on new instances, with shared services
     * taken from the app component. This has to finish before onViewCreated, which uses the
     * presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appComponent = ComponentFactory.createFragmentComponent(this) as AppComponent

        // Inject dependencies.
        userDetails = appComponent.userDetails()
        presenter =
            CalendarDayPagePresenter().apply {
                lifecycle = appComponent.lifecycleProvider.get()
                dayPageInteractor =
                    DayPageInteractor().apply {
                        diaryActivityItemRepository =
                            DiaryDayInfoDao().apply {
                                mapper =
                                    DiaryDayInfoMapper().apply {
                                        resourceRetriever =
                                            Preconditions.checkNotNull(
                                                appComponent.commonComponent.resourceResolver(),
                                                "Cannot return null from a non-@Nullable component method",
                                            )
                                    }
                                userDetails = appComponent.userDetails()
                            }
                        diaryEventItemInteractor = appComponent.diaryEventItemInteractor()
                        clubFeatures = appComponent.clubFeatures()
                        habitRepository =
                            HabitRepository().apply {
                                mapper = HabitCursorMapper()
                                userDetails = appComponent.userDetails()
                            }
                    }
                itemFactory =
                    DiaryItemClickInteractor().apply {
                        navigator = appComponent.navigator()
                        activityRepository = appComponent.activityRepository()
                        userDetails = appComponent.userDetails()
                    }
                confirmationTextFactory = appComponent.confirmationTextFactory()

                deleteBribeRioInteractor =
                    DeleteBribeRioInteractor().apply {
                        bribeRioDataMapper = BribeRioLocalStore()
                        activityDataMapper = appComponent.activityDataMapper()
                        userDetails = appComponent.userDetails()
                        activityRepository = appComponent.activityRepository()
                    }
                activityRepository = appComponent.activityRepository()
                activityDataMapper = appComponent.activityDataMapper()
                userDetails = appComponent.userDetails()
                analyticsInteractor = appComponent.analyticsInteractor()
            }
        dialogFactory = appComponent.dialogFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_calendar_day_pager_day_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Creates the adapter and list setup each time a view is made. Then it sets presenter.view
     * before launching the load, because the presenter's handlers in this file reach the fragment
     * only through presenter.view.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        adapter = DiaryAdapter(DiaryItemActionsListener(this))
        list.layoutManager = LinearLayoutManager(context)
        list.addItemDecoration(DiaryItemDecoration(context!!))
        list.adapter = adapter

        presenter.view = this
        presenter.scope.launch {
            LoadItemsCoroutine(presenter, null)()
        }
    }

    /**
     * Does nothing when detached. Otherwise it opens a month picker starting at this page's day,
     * and the picked date drives a move or a copy of presenter.selectedItem. Any other action is
     * ignored.
     */
    override fun showActivityDetails(action: DayAction) {
        if (context != null) {
            MonthCalendarDialogFragment.newInstance(
                getSelectedTimestamp(),
            ) { selectedDate ->
                val presenter = getPresenter()
                if (action == DayAction.MOVE) {
                    presenter.scope.launch {
                        MoveItemToCoroutine(presenter, selectedDate)()
                    }
                } else if (action == DayAction.DUPLICATE) {
                    presenter.scope.launch {
                        CopyItemToCoroutine(presenter, selectedDate).copyItemTo()
                    }
                }
            }.let { ViewUtils.showDialog(it, root) }
        }
    }

    /**
     * The height reset runs after the next layout pass. It undoes the fixed height set in
     * updateSelectionCount, so the list can size to its new content.
     */
    override fun showDayItems(listItems: List<ListItem>) {
        adapter.setItems(listItems)

        list.post {
            // The view may already be gone when this runs.
            list?.let {
                it.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.requestLayout()
            }
        }
    }

    /**
     * Shows the confirmation for the delete scope in presenter.pageItem. On confirm, it starts the
     * matching delete; on cancel, it only closes the dialog.
     */
    override fun showSelectionCount(
        @StringRes messageResId: Int,
    ) {
        val alert =
            dialogFactory.createIconButtonDialog(
                null,
                messageResId,
                R.string.dialog_button_ok,
            )
        val listener =
            object : ConfirmDialog.ConfirmListener {
                override fun onCancel(dialog: Dialog?) {
                    dialog?.dismiss()
                }

                override fun onConfirm(dialog: Dialog?) {
                    val presenter = presenter

                    when (presenter.pageItem) {
                        // Deletes from the start of the selected workout's own day; the cast
                        // assumes the item is a workout, as only the multi-day workout path offers
                        // this option.
                        DeleteOption.DELETE_THIS_DAY_AND_FUTURE_DAYS -> {
                            presenter.deletePlanFromDayAndFuture((presenter.selectedItem as DiaryWorkoutItem).timestamp.startOfDay)
                        }
                        // Counts from the start of the current day, not from the item's timestamp.
                        DeleteOption.DELETE_TODAY_AND_FUTURE_DAYS -> {
                            presenter.deletePlanFromDayAndFuture(
                                Timestamp
                                    .now()
                                    .startOfDay,
                            )
                        }
                        DeleteOption.DELETE_ALL_DAYS -> {
                            presenter.scope.launch {
                                DeletePlanFromAllDaysCoroutine(presenter, presenter.selectedItem as DiaryWorkoutItem)()
                            }
                        }
                        else -> {
                            if (presenter.selectedItem is DiaryWorkoutItem) {
                                presenter.scope.launch {
                                    DeleteAllActivitiesFromItemCoroutine(presenter).deleteAllActivitiesFromItem()
                                }
                            } else if (presenter.selectedItem is DiarySingleActivitiesItem) {
                                presenter.scope.launch {
                                    DeleteActivitiesFromItemCoroutine(presenter).deleteActivitiesFromItem()
                                }
                            }
                        }
                    }

                    // Tracked on every confirm, whichever branch ran.
                    presenter.trackAnalyticsEvent(AnalyticsEvent.ACTION_ACTIVITY_DELETE)
                    dialog?.dismiss()
                }
            }
        alert.listener = listener
        alert.show()
    }

    /**
     * The bundle key must stay the same as the one getSelectedTimestamp reads.
     */
    companion object {
        /** A page showing the given day. */
        @JvmStatic
        fun newInstance(day: Timestamp) = DayPageFragment().apply { arguments = Bundle().apply { putSerializable("extra_timestamp", day) } }
    }
}
