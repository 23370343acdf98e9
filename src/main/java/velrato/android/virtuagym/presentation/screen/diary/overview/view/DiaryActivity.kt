/*
 * Builds the diary screen's dependencies by hand from the activity component, lays out a
 * RecyclerView over a DiaryAdapter, and serves as the presenter's DiaryView. onCreate first
 * assembles the presenter and its interactors, then configures the toolbar and list, and only then
 * attaches itself as the view and asks the presenter to load the starting day. The presenter
 * answers through setItems, prependItems and appendItems, which all edit the adapter's single
 * items list and send the matching change notification. Clicks, scrolling and the today button
 * reach the presenter through listener objects that receive this activity, and the presenter's
 * subscriptions are cleared when the activity is destroyed.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view

import android.os.Bundle
import android.view.Menu
import android.view.View
import activity.db.ActivityRepository
import app.base3.SystemUiActivity
import app.confirmation.format.ConfirmationDateFormatter
import app.sync.worker.SyncTaskScheduler
import app.core.di.support.ComponentFactory
import app.core.list.ListItem
import app.di.component.AccessComponentImpl
import app.diary.header.DiaryAdapter
import app.diary.item.DiaryDayInfoDao
import app.diary.item.DiaryDayInfoMapper
import app.diary.item.DiaryDaySettings
import app.diary.item.DiaryEventItemInteractor
import app.diary.item.DiaryItemClickInteractor
import app.diary.item.DiaryItemCursorMapper
import app.diary.item.DiaryItemInteractor
import app.diary.item.DiaryModifiedActivitiesData
import app.diary.list.DiaryActivityItemListener
import app.diary.list.DiaryItemDecoration
import app.diary.list.DiaryScrollListener
import app.diary.list.DiaryTodayClickListener
import app.diary.presenter.DiaryPresenter
import app.habit.goals.data.HabitCursorMapper
import app.habit.goals.data.HabitRepository
import app.units.Timestamp
import kotlinx.android.synthetic.main.activity_diary.*
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryGridLayoutManager
import velrato.android.virtuagym.pro.pft.R

/**
 * The diary: every day with planned workouts, single activities, club events and steps, paged by
 * three months in both directions from the day it opens on.
 */
class DiaryActivity : SystemUiActivity(), DiaryPresenter.DiaryView {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: DiaryPresenter
    /**
     * Holds the one mutable items list that every view callback below edits.
     */
    lateinit var adapter: DiaryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diary)

        // Each repository, mapper and user-details object below is obtained from this one
        // component.
        val component = ComponentFactory.createActivityComponent<AccessComponentImpl>(this)
        // One instance is shared: it is given to DiaryItemInteractor and also directly to the
        // presenter, so both see the same mapper and user details.
        val eventItemInteractor = DiaryEventItemInteractor().apply {
            mapper = DiaryItemCursorMapper()
            userDetails = component.userDetails()
            activityDataMapper = ActivityRepository().apply { activityMapper = component.createActivityMapper() }
        }
        presenter = DiaryPresenter().apply {
            lifecycle = this@DiaryActivity.lifecycle
            diaryItemInteractor = DiaryItemInteractor().apply {
                diaryActivityItemRepository = DiaryDayInfoDao().apply {
                    mapper = DiaryDayInfoMapper().apply {
                        resourceRetriever = component.createResourceRetriever()
                    }
                    userDetails = component.userDetails()
                }
                diaryEventItemInteractor = eventItemInteractor
                habitRepository = HabitRepository().apply { mapper = HabitCursorMapper(); userDetails = component.userDetails() }
                clubFeatures = component.createClubFeatures()
            }
            diaryItemRepository = DiaryItemClickInteractor().apply {
                navigator = component.createNavigator()
                activityRepository = component.createResponseParser()
                userDetails = component.userDetails()
            }
            bribeRioRepository = ConfirmationDateFormatter().apply { resourceRetriever = component.createResourceRetriever() }
            settingsStore = component.createClubFeatures()
            dateProvider = component.createPreferenceStore()
            // The scheduler gets the application context, so it holds no reference to this
            // activity.
            eventBus = SyncTaskScheduler().apply { context = applicationContext }
            diaryEventItemInteractor = eventItemInteractor
        }

        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        adapter = DiaryAdapter(DiaryActivityItemListener(this))
        // The layout manager also receives the adapter, which it passes on to its span lookup.
        list.layoutManager = DiaryGridLayoutManager(this, adapter)
        list.addItemDecoration(DiaryItemDecoration(this))
        list.adapter = adapter
        list.addOnScrollListener(DiaryScrollListener(this))
        today_button.setOnClickListener(DiaryTodayClickListener(this))

        // The view is attached only after the adapter and list are ready, so any callback from
        // loadDay finds the lateinit adapter already set.
        presenter.view = this
        // Without the extra, loading starts at the start of today, taken as millis from
        // Timestamp.now().startOfDay.
        val startMillis = intent.getLongExtra("extra_start_load_date", Timestamp.now().startOfDay.millis)
        presenter.loadDay(Timestamp.ofMillis(startMillis), getActions())
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.subscriptions.clear()
    }

    override fun showLoader() {
        loader.visibility = View.VISIBLE
    }

    override fun hideLoader() {
        loader.visibility = View.GONE
    }

    /**
     * Returns null when the intent carries no modified-activities extra.
     */
    override fun getActions(): DiaryModifiedActivitiesData? =
        intent.getSerializableExtra("extra_diary_modified_data") as DiaryModifiedActivitiesData?

    override fun showItem(first: ListItem?) {
        // indexOf matches by equals; a null or absent item gives -1 and nothing scrolls.
        val position = adapter.items.indexOf(first)
        if (position >= 0) {
            list.scrollToPosition(position)
        }
    }

    override fun scrollToDay(day: Timestamp) {
        // The title shows the full month name and four-digit year in the device's default locale.
        toolbar.title = day.format(java.text.SimpleDateFormat("MMMM yyyy", java.util.Locale.getDefault()))
    }

    override fun showNoItems() {
        no_items.visibility = View.VISIBLE
    }

    override fun getSelectedDay(): Timestamp = presenter.selectedDay

    /**
     * Replaces the whole list; a null list is treated as empty, which shows the no-items view.
     */
    override fun setItems(items: List<ListItem>?) {
        adapter.items.clear()
        items?.let { adapter.items.addAll(it) }
        no_items.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
    }

    override fun prependItems(items: List<ListItem>?) {
        // A null or empty list returns early, so no zero-length insert is ever notified.
        if (items.isNullOrEmpty()) return
        // Existing rows shift down: with 10 rows and 3 prepended, the old row 0 moves to position
        // 3 and the notification covers 0–2.
        adapter.items.addAll(0, items)
        adapter.notifyItemRangeInserted(0, items.size)
    }

    override fun appendItems(items: List<ListItem>?) {
        if (items.isNullOrEmpty()) return
        // Size is taken before adding: with 10 rows and 5 appended, the notified range starts at
        // 10 and covers positions 10–14.
        val start = adapter.items.size
        adapter.items.addAll(items)
        adapter.notifyItemRangeInserted(start, items.size)
    }

    override fun searchFor(search: String) {
        // Only day headers are searched, by a case-insensitive substring of their "d MMMM yyyy"
        // date; for example, "march" finds the first day shown in March.
        val position = adapter.items.indexOfFirst {
            it is DiaryDaySettings && it.timestamp.format(java.text.SimpleDateFormat("d MMMM yyyy", java.util.Locale.getDefault())).contains(search, true)
        }
        if (position >= 0) list.scrollToPosition(position)
    }

    override fun showItemMenu(menu: Menu?, position: Int) {
        // Only redraws the row at that position.
        adapter.notifyItemChanged(position)
    }

    companion object
}
