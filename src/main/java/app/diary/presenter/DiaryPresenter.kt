/*
 * Drives a paged diary list. loadDay first queries the earliest and latest stored timestamps, then
 * loads about three months from the chosen day and passes the result to ItemsUpdateCallback, which
 * pads it with default items before handing it to the view. loadNextPage and loadPreviousPage then
 * widen the loaded window in three-month steps, each calling itself until 40 items are loaded or
 * the diary range is used up. The window bounds, loadedItemCount and the reference days are
 * mutable state shared by these callbacks, and view must be assigned before any load starts.
 */
package app.diary.presenter

import android.view.Menu
import activity.db.ActivityColumns as ActivityTable
import app.analytics.AnalyticsTracker
import app.base3.LifecycleScopeActivity
import app.club.mapper.ClubFeatureFlags
import app.confirmation.format.ConfirmationDateFormatter
import app.core.list.ListItem
import app.core.view.ViewUtils
import app.database.operation.BuiltQueryOperation
import app.database.query.SqlBuilder
import app.diary.item.DefaultQueryLimits
import app.diary.item.DiaryDayItem
import app.diary.item.DiaryEventItemInteractor
import app.diary.item.DiaryHeaderItem
import app.diary.item.DiaryItemClickInteractor
import app.diary.item.DiaryItemInteractor
import app.diary.item.DiaryModifiedActivitiesData
import app.diary.item.TimestampRangeMapper
import app.sync.worker.SyncTaskScheduler
import app.units.Timestamp
import java.util.Calendar
import javax.inject.Inject

class DiaryPresenter : LifecycleScopeActivity() {

    @Inject
    lateinit var diaryItemInteractor: DiaryItemInteractor

    @Inject
    lateinit var diaryItemRepository: DiaryItemClickInteractor

    @Inject
    lateinit var bribeRioRepository: ConfirmationDateFormatter

    @Inject
    lateinit var settingsStore: ClubFeatureFlags

    @Inject
    lateinit var dateProvider: AnalyticsTracker

    @Inject
    lateinit var eventBus: SyncTaskScheduler

    @Inject
    lateinit var diaryEventItemInteractor: DiaryEventItemInteractor

    /**
     * Must be set before any loader or page call, or the lateinit access throws.
     */
    lateinit var view: DiaryView

    /**
     * Assigned only inside loadDay's query callback, so the paging methods cannot run before that
     * callback has fired.
     */
    lateinit var diaryStartDay: Timestamp
    lateinit var diaryEndDay: Timestamp

    var loading = false
    /**
     * Reset to the full list size by the initial load and increased by each page; the paging
     * recursion stops at 40.
     */
    var loadedItemCount = 0
    var earliestLoadedDay: Timestamp = Timestamp.ofMillis(0)
    var latestLoadedDay: Timestamp = Timestamp.ofMillis(0)
    var selectedDay: Timestamp = Timestamp.ofMillis(0)

    /**
     * These are passed as the reference-day argument of getDiaryItemsForDays, lastItemDay for
     * earlier pages and currentDay for later ones.
     */
    var lastItemDay: Timestamp = Timestamp.ofMillis(0)
    var currentDay: Timestamp = Timestamp.ofMillis(0)

    val subscriptions = rx.subscriptions.CompositeSubscription()

    fun stopLoading() {
        loading = false
        view.hideLoader()
    }

    fun onSearchQueryChanged(query: String) {
        if (query.isNotEmpty()) {
            // An empty query schedules nothing; any other query triggers a search after 500 ms.
            ViewUtils.delayedAction({ view.searchFor(query) }, 500L)
        }
    }

    /**
     * Loads the day after latestLoadedDay through three months and one day past it. For example,
     * from Jan 31, Calendar clamps Apr 31 to Apr 30, so the range is Feb 1 to the start of May 1.
     * Only the end is truncated to the start of the day.
     */
    fun loadNextPage() {
        if (latestLoadedDay.isBefore(diaryEndDay)) {
            val calendar = latestLoadedDay.toCalendar()
            calendar.add(Calendar.MONTH, 3)
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            val newLatestDay =
                Timestamp.ofMillis(calendar.timeInMillis).startOfDay
            val startCalendar = latestLoadedDay.toCalendar()
            startCalendar.add(Calendar.DAY_OF_YEAR, 1)
            val newStartDay =
                Timestamp.ofMillis(startCalendar.timeInMillis)
            subscriptions.add(
                ViewUtils.subscribe(
                    diaryItemInteractor.getDiaryItemsForDays(
                        newStartDay,
                        newLatestDay,
                        currentDay,
                        true
                    )
                ) { items ->
                    view.prependItems(items)
                    // The window advances even when the page is empty, so the recursion still
                    // moves toward diaryEndDay and ends there.
                    latestLoadedDay = newLatestDay
                    loadedItemCount += items.size
                    if (!items.isEmpty()) {
                        val lastDay = items.filterIsInstance<DiaryDayItem>().lastOrNull()
                        // If the page has items but no DiaryDayItem, the reference resets to epoch
                        // zero.
                        currentDay = lastDay?.timestamp ?: Timestamp.ofMillis(0)
                    }
                    // Keep loading further pages until enough items are shown
                    if (loadedItemCount < 40) {
                        // The chain ends either at 40 items or when latestLoadedDay is no longer
                        // before diaryEndDay; both paths call stopLoading.
                        loadNextPage()
                    } else {
                        stopLoading()
                    }
                }
            )
        } else stopLoading()
    }

    /**
     * Mirrors loadNextPage going backward. For example, from Mar 1 the range is Nov 30 to Feb 28
     * (Feb 29 in a leap year), and neither bound is truncated to the start of the day.
     */
    fun loadPreviousPage() {
        if (earliestLoadedDay.isAfter(diaryStartDay)) {
            val calendar = earliestLoadedDay.toCalendar()
            calendar.add(Calendar.MONTH, -3)
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            val newEarliestDay = Timestamp.ofMillis(calendar.timeInMillis)
            val endCalendar = earliestLoadedDay.toCalendar()
            endCalendar.add(Calendar.DAY_OF_YEAR, -1)
            val newEndDay = Timestamp.ofMillis(endCalendar.timeInMillis)
            subscriptions.add(
                ViewUtils.subscribe(
                    diaryItemInteractor.getDiaryItemsForDays(
                        newEarliestDay,
                        newEndDay,
                        lastItemDay,
                        false
                    )
                ) { items ->
                    view.appendItems(items)

                    earliestLoadedDay = newEarliestDay
                    loadedItemCount += items.size
                    if (!items.isEmpty()) {
                        // Assumes the page starts with a DiaryDayItem; the cast throws otherwise.
                        lastItemDay = (items.first() as DiaryDayItem).timestamp
                    }
                    if (loadedItemCount < 40) {
                        loadPreviousPage()
                    } else {
                        stopLoading()
                    }
                }
            )
        } else stopLoading()
    }

    /**
     * Result handler for the first load of loadDay. It makes the list begin at the requested day
     * before it is shown.
     */
    private inner class ItemsUpdateCallback(
        private val day: Timestamp,
        private val actions: DiaryModifiedActivitiesData?
    ) : Function1<MutableList<ListItem>, Unit> {
        override fun invoke(items: MutableList<ListItem>) {
            if (!items.isEmpty()) {
                val firstDay = (items.first() as DiaryDayItem).timestamp
                // If the data starts on a later day, default items for the requested day go in
                // front. For example, with day Mar 10 and first data on Apr 2, the default items
                // are inserted, and because the months differ a divider for April goes in at index
                // 2.
                if (!firstDay.isSameDay(day)) {
                    items.addAll(
                        index = 0,
                        elements = diaryItemInteractor.createDefaultItems(day)
                    )

                    if (!firstDay.isSameMonth(day)) {
                        items.add(
                            index = 2,
                            element = diaryItemInteractor.createMonthDividerItem(firstDay)
                        )
                    }
                }
            } else {
                // With no data, the default items alone make up the list, so the first() calls
                // below have an item.
                items.addAll(
                    index = 0,
                    elements = diaryItemInteractor.createDefaultItems(day)
                )
            }

            // Later earlier pages count back from the requested day, not from the first loaded
            // data.
            lastItemDay = day
            val lastDay = items.filterIsInstance<DiaryDayItem>().lastOrNull()
            currentDay = lastDay?.timestamp ?: Timestamp.ofMillis(0)
            items.add(DefaultQueryLimits())
            if (actions == null) {
                (items.first() as DiaryHeaderItem?)?.isFlagged = true
            }

            // Counts the inserted default items and the trailing DefaultQueryLimits too.
            loadedItemCount = items.size
            view.setItems(items)
            view.showItem(items.first())
            // Only forward pages are started here; earlier pages must be requested separately.
            if (loadedItemCount < 40) {
                loadNextPage()
            } else stopLoading()

        }
    }

    fun showLoading() {
        loading = true
        view.showLoader()
    }

    fun loadDay(day: Timestamp, actions: DiaryModifiedActivitiesData?) {
        showLoading()
        val dayInfoDao = diaryItemInteractor.diaryActivityItemRepository
        val query = SqlBuilder().apply {
            // Takes the overall minimum and maximum over actinst timestamps and club_event starts.
            // The joined activity rows are then filtered to the active user, not deleted, and a
            // non-null timestamp.
            select("MIN(min) as start, MAX(max) as end")
            appendColumns("FROM", "(SELECT MAX(timestamp) as max, MIN(timestamp) as min FROM actinst UNION ALL SELECT MAX(start) as max, MIN(start) as min FROM club_event)")
            appendCondition("LEFT JOIN", ActivityTable.JOIN_CONDITION)
            appendCondition("WHERE", dayInfoDao.prefixWithTable(ActivityTable.USER_ID))
            whereEquals(dayInfoDao.userDetails.getActiveUserId())
            appendCondition("AND", dayInfoDao.prefixWithTable(ActivityTable.DELETED))
            whereEquals(0)
            appendCondition("AND", dayInfoDao.prefixWithTable(ActivityTable.TIMESTAMP))
            whereNotNull()
        }.build()

        subscriptions.add(
            ViewUtils.subscribe(
                ViewUtils.observeOnMain(
                    BuiltQueryOperation(query)
                        .asSingle()
                        .map(TimestampRangeMapper<Any, Any>(dayInfoDao))
                )
            ) { days ->
                val start = days.first()
                val end = days.last()
                // A zero bound, as when no rows match, falls back to the requested day. With no
                // data, both bounds equal day, so loadNextPage stops at once because
                // latestLoadedDay is three months later.
                diaryStartDay = if (start.millis > 0) start else day
                diaryEndDay = if (end.millis > 0) end else day

                val calendar = day.toCalendar()
                calendar.add(Calendar.MONTH, 3)
                latestLoadedDay = Timestamp.ofMillis(calendar.timeInMillis).startOfDay
                // The initial window runs from day to the start of the day three months later.
                earliestLoadedDay = day

                // No reference day is given for the first load. The list is made mutable because
                // ItemsUpdateCallback inserts into it.
                val items = diaryItemInteractor.getDiaryItemsForDays(day, latestLoadedDay, null, true)
                subscriptions.add(ViewUtils.subscribe(items.map { it.toMutableList() }, ItemsUpdateCallback(day, actions)))
            }
        )

    }

    /**
     * Contract the UI implements; the presenter drives the loader, list contents and search
     * through it.
     */
    interface DiaryView {
        fun showLoader()
        fun hideLoader()
        fun getActions(): DiaryModifiedActivitiesData?
        fun showItem(first: ListItem?)
        fun scrollToDay(day: Timestamp)
        fun showNoItems()
        fun getSelectedDay(): Timestamp
        fun setItems(items: List<ListItem>?)
        fun prependItems(items: List<ListItem>?)
        fun appendItems(items: List<ListItem>?)
        fun searchFor(search: String)
        fun showItemMenu(menu: Menu?, position: Int)
    }

    companion object
}
