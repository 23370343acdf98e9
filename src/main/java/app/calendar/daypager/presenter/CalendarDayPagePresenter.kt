/*
 * Serves one calendar day page through a presenter that holds the chosen list item in
 * `selectedItem` and acts on it for the separate copy and delete coroutine classes. `selectedItem`
 * and `view` must both be assigned before any action runs, because every method reads them.
 * `loadSelectedActivities` branches on the item's type. Workout items are queried by their plan
 * ids. Single-activity items get hand-built SQL over the item's day. Every action ends in
 * `view.showMessage`, mostly through `showDeleteFailure`.
 */
package app.calendar.daypager.presenter

import activity.db.ActivityColumns
import activity.db.ActivityDatabaseQuery
import activity.db.ActivityRepository
import activity.plan.Activity as Activity2
import app.activity.selector.DeleteOption
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParameter
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.analytics.EventParameters
import app.base3.LifecycleScopeHolder
import calendar.daypager.model.CalendarDayPageInteractor as DayPageInteractor
import app.confirmation.format.ConfirmationDateFormatter
import app.core.list.ListItem
import app.diary.item.DiaryItemClickInteractor
import app.diary.item.DiarySingleActivitiesItem
import app.diary.item.DiaryWorkoutItem
import app.plan.schema.DeleteBribeRioInteractor
import app.database.query.SqlBuilder as QueryBuilder
import app.calendar.widget.actions.DayAction
import app.units.Timestamp
import app.userprofile.UserProfileManager
import velrato.android.virtuagym.pro.pft.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class CalendarDayPagePresenter : LifecycleScopeHolder() {

    /**
     * Not injected: the owner assigns it. Calling `showDeleteFailure` or the coroutine classes
     * before that throws `UninitializedPropertyAccessException`.
     */
    lateinit var view: CalendarDayPageView
    @Inject lateinit var dayPageInteractor: DayPageInteractor
    @Inject lateinit var itemFactory: DiaryItemClickInteractor
    @Inject lateinit var confirmationTextFactory: ConfirmationDateFormatter
    @Inject lateinit var deleteBribeRioInteractor: DeleteBribeRioInteractor
    @Inject lateinit var activityRepository: ActivityDatabaseQuery
    @Inject lateinit var activityDataMapper: ActivityRepository
    @Inject lateinit var userDetails: UserProfileManager
    @Inject lateinit var analyticsInteractor: AnalyticsTracker

    lateinit var pageItem: DeleteOption
    var dayItems = mutableListOf<DeleteOption>()
    var selectableItems: List<ListItem> = mutableListOf()
    /**
     * Read by every action method and by the coroutine classes. Reading it before assignment
     * throws, and each cast below throws `ClassCastException` if the item is of another type.
     */
    lateinit var selectedItem: ListItem

    /**
     * Only valid when `selectedItem` is a `DiaryWorkoutItem`. It returns right after launching in
     * the holder's scope, so the deletion finishes later. Passes null where
     * `DeleteAllActivitiesFromItemCoroutine` passes `planTotalDays`.
     */
    fun deletePlanFromDayAndFuture(timestamp: Timestamp) {
        val item = selectedItem as DiaryWorkoutItem

        scope.launch {
            val localId = item.bribeRioLocalId
            val remoteId = item.bribeRioRemoteId
            val currentDay = item.planCurrentDay
            deleteBribeRioInteractor.deleteBribeRioFromDayAndFuture(localId, remoteId, null, currentDay, timestamp)
            // Runs only after the suspend delete returns. The text depends only on the item's
            // `amountOfExternalActivities`, not on what the delete did.
            showDeleteFailure(item.amountOfExternalActivities)
        }
    }

    /**
     * Returns null for any item that is neither a workout nor a single-activities item. Callers
     * take null as nothing to act on.
     */
    suspend fun loadSelectedActivities(): List<Activity2>? {
        val streamer = if (selectedItem is DiaryWorkoutItem) {
            val item = selectedItem as DiaryWorkoutItem
            activityRepository.queryActivitiesForDay(
                item.timestamp,
                item.bribeRioLocalId,
                item.bribeRioRemoteId,
                userDetails.getActiveUserId()
            ) as List<Activity2>?
        } else if (selectedItem is DiarySingleActivitiesItem) {
            val item = selectedItem as DiarySingleActivitiesItem
            val userId = userDetails.getActiveUserId()

            // Added after the user-id condition, so this group is ANDed with the whole WHERE
            // clause. It keeps only rows outside plans: no plan day index, plan definition id or plan instance
            // (local or remote) id.
            var query = StringBuilder()
            query.append(" AND (")
            query.append(ActivityColumns.planDayIndexColumn + " IS NULL " + " AND ")
            query.append(ActivityColumns.PLAN_DEFINITION_ID + " IS NULL " + " AND ")
            query.append(ActivityColumns.bribeRioIdColumn + " IS NULL " + " AND ")
            // This closing parenthesis closes the group opened by " AND (", so the four IS NULL
            // tests are joined as one unit.
            query.append(ActivityColumns.localIdColumn + " IS NULL )")

            val extraWhere = query.toString()
            val queryBuilder = QueryBuilder().selectAll()
            queryBuilder.appendColumns("FROM", ActivityColumns.TABLE_NAME)
            queryBuilder.appendCondition("WHERE", ActivityColumns.plannedForColumn)
            // Both bounds are inclusive: a row is kept when `startOfDay.millis <= plannedFor <=
            // endOfDay.millis`.
            queryBuilder.whereGreaterOrEqual(item.timestamp.startOfDay.millis)
            queryBuilder.appendCondition("AND", ActivityColumns.plannedForColumn)
            queryBuilder.whereLessOrEqual(item.timestamp.endOfDay.millis)
            queryBuilder.appendCondition("AND", ActivityColumns.linkedToNextInOrderColumn)
            // Keeps only rows whose linked-to-next flag is exactly 0.
            queryBuilder.whereEquals(0)
            queryBuilder.appendCondition("AND", ActivityColumns.userIdColumn)
            queryBuilder.whereEquals(userId)
            queryBuilder.parts.add(extraWhere)
            queryBuilder.appendColumns("ORDER BY", ActivityColumns.orderByColumn)
            val q = queryBuilder.build()

            // Only `q.sql` is passed, with no separate argument list. The rows are mapped by the
            // repository's own `activityMapper`.
            activityRepository.query(q.sql, activityRepository.activityMapper)
        } else {
            null
        }

        return streamer
    }

    /**
     * `CopyItemToCoroutine` uses this as its starting failure count. It is 0 for any other item
     * type.
     */
    fun getSelectedCount(): Int {
            return if (selectedItem is DiaryWorkoutItem) {
                val item = selectedItem as DiaryWorkoutItem
                item.amountOfExternalActivities
            } else if (selectedItem is DiarySingleActivitiesItem) {
                val item = selectedItem as DiarySingleActivitiesItem
                item.amountOfExternalActivities
            } else {
                0
            }
    }

    fun showDeleteFailure(activitiesDeleted: Int) {
        // Example: 3 gives the plural resource formatted with 3. A value of 0 or below gives an
        // empty string, which is still passed to `showMessage`.
        val message = if (activitiesDeleted > 0) {
            confirmationTextFactory.resourceRetriever.getPluralFormatted(R.plurals.confirmation_activity_delete_failed, activitiesDeleted, activitiesDeleted)
        } else {
            ""
        }
        view.showMessage(message)
    }

    fun trackAnalyticsEvent(event: AnalyticsEvent) {
        // The source is the coach client-detail screen when the user has coaching features,
        // otherwise the home calendar screen.
        val source = if (userDetails.hasCoachingFeatures()) AnalyticsScreen.COACH_CLIENT_DETAIL_PLAN.screenName else AnalyticsScreen.HOME_CALENDAR.screenName
        val parameters = EventParameters()
        parameters.put(AnalyticsParameter.SOURCE, source)
        analyticsInteractor.trackActionWithParameters(event, parameters)
    }

    /**
     * Implemented by the page's UI. The presenter calls only `showMessage`.
     */
    interface CalendarDayPageView {

        fun showDayItems(listItems: List<ListItem>)

        fun clearSelection()

        fun updateSelectionCount(position: Int)

        fun showActivity(timestamp: Timestamp)

        fun showSelectedIds(optionResIds: List<Int>)

        fun getSelectedTimestamp(): Timestamp

        fun showLoading()

        fun hideLoading()

        fun showEmptyView()

        fun showSelectableItems(actions: List<DayAction>, item: ListItem)

        fun showMessage(confirmationText: String)

        fun showActivityDetails(dayAction: DayAction)

        fun showSelectionCount(count: Int)

        fun updateItem(item: ListItem, position: Int, removedItem: Int)
    }
}
