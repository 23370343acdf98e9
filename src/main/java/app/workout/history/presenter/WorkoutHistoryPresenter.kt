/*
 * Drives the workout history screen. loadData builds a query for the current user's undeleted plan
 * runs, newest end date first. It asks the repository for items with their counts and tells the
 * View to show either the list or the empty state. Resume, a chosen delete option and a confirmed
 * delete each launch a small helper in scope; the helper reads this presenter's fields and then
 * calls loadData. itemToDelete has to be set before either delete path runs.
 */
package app.workout.history.presenter

import app.activity.selector.DeleteOption
import app.analytics.AnalyticsTracker
import app.base3.LifecycleScopeActivity
import app.deeplink.Navigator as ActivityNavigator
import app.plan.db.PlanTable
import app.plan.schema.DeleteBribeRioInteractor
import app.workout.history.model.WorkoutHistoryItem
import app.workout.history.model.WorkoutHistoryState
import kotlinx.coroutines.launch

class WorkoutHistoryPresenter : LifecycleScopeActivity() {

    val deleteOptions: List<DeleteOption> =
        listOf(DeleteOption.DELETE_ALL_DAYS, DeleteOption.DELETE_TODAY_AND_FUTURE_DAYS)
    val subscriptions = rx.subscriptions.CompositeSubscription()

    lateinit var view: View
    lateinit var model: WorkoutHistoryState
    lateinit var deleteBribeRioInteractor: DeleteBribeRioInteractor
    lateinit var analyticsInteractor: AnalyticsTracker
    lateinit var navigator: ActivityNavigator
    /**
     * Read by both delete helpers; because it is lateinit, an unset value makes them throw.
     */
    lateinit var itemToDelete: WorkoutHistoryItem

    suspend fun loadData() {
        val state = model
        val repository = state.repository
        val userId = state.userDetails.userId
        // The LEFT JOIN matches a plan definition by remote id or by local id, so runs without a
        // matching definition still appear with null plan columns; userId is pasted in as text.
        val query = "SELECT  plan_instance.plan_inst_id, plan_definition." + PlanTable.NAME + "," +
            " plan_definition." + PlanTable.THUMBNAIL + "," +
            " plan_instance." + "_id" + "," +
            " plan_instance." + "plan_inst_id" + "," +
            " plan_instance." + "start_date" + "," +
            " plan_instance." + "remote_plan_definition_id" + "," +
            " plan_instance." + "end_date" +
            " FROM " + "plan_instance" + " AS plan_instance" +
            " LEFT JOIN " + PlanTable.TABLE_NAME + " AS plan_definition" +
            " ON (plan_instance." + "remote_plan_definition_id" + " = plan_definition." + PlanTable.REMOTE_ID +
            " OR" + " plan_instance." + "local_plan_definition_id" + " = plan_definition." + PlanTable.LOCAL_ID + ")" +
            " WHERE plan_instance." + "user_id" + " = " + userId +
            " AND plan_instance." + PlanTable.DELETED + " = 0" +
            " ORDER BY plan_instance." + "end_date" + " DESC"
        val items = repository.queryWorkoutHistoryItems(query)
        if (items.isEmpty()) {
            view.hideList()
            view.showNoContentView()
        } else {
            view.hideNoContentView()
            view.showList()
            view.updateItems(items.filterNotNull())
        }
    }

    fun onViewResumed() {
        // Each resume reloads from the database, so changes made elsewhere show up when the screen
        // returns.
        scope.launch { ViewResumedCoroutine(this@WorkoutHistoryPresenter).viewResumed() }
    }

    fun onViewPaused() {
        subscriptions.clear()
    }

    /**
     * The index is the position in deleteOptions: all days asks for confirmation first, today and
     * the future days are deleted at once.
     */
    fun onDeleteOptionSelected(index: Int) {
        // An index outside 0..1 throws IndexOutOfBoundsException before any dialog or deletion
        // starts.
        when (deleteOptions[index]) {
            DeleteOption.DELETE_ALL_DAYS -> view.showConfirmationToDeletePlanDialog()
            else -> scope.launch { DeleteOptionCoroutine(this@WorkoutHistoryPresenter).deleteOption() }
        }
    }

    fun onDeleteConfirmed() {
        scope.launch { DeleteConfirmedCoroutine(this@WorkoutHistoryPresenter).deleteConfirmed() }
    }

    /**
     * loadData switches the list and no-content views in pairs, so only one of them is shown at a
     * time.
     */
    interface View {
        fun updateItems(items: List<WorkoutHistoryItem>)
        fun showDeleteOptionsForItem(optionResIds: List<Int>)
        fun showConfirmationToDeletePlanDialog()
        fun showNoContentView()
        fun hideNoContentView()
        fun showList()
        fun hideList()
    }


}
