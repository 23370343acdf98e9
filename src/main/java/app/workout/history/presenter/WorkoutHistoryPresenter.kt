package app.workout.history.presenter

import app.activity.selector.DeleteOption
import app.analytics.AnalyticsTracker
import app.base3.LifecycleScopeActivity
import app.deeplink.Navigator as ActivityNavigator
import app.plan.db.PlanTable
import app.plan.schema.DeleteBribeRioInteractor
import app.workout.history.model.WorkoutHistoryItem
import app.workout.history.model.WorkoutHistoryState

class WorkoutHistoryPresenter : LifecycleScopeActivity() {

    val deleteOptions: List<DeleteOption> =
        listOf(DeleteOption.DELETE_ALL_DAYS, DeleteOption.DELETE_TODAY_AND_FUTURE_DAYS)
    val subscriptions = rx.subscriptions.CompositeSubscription()

    lateinit var view: View
    lateinit var model: WorkoutHistoryState
    lateinit var deleteBribeRioInteractor: DeleteBribeRioInteractor
    lateinit var settings: AnalyticsTracker
    lateinit var analytics: ActivityNavigator
    lateinit var itemToDelete: WorkoutHistoryItem

    suspend fun loadData() {
        val state = model
        val repository = state.repository
        val userId = state.userDetails.getUserId()
        // The first selected column repeats plan_inst_id; the mapper reads columns from this exact
        // select list, so keep it in step.
        val query = "SELECT  plan_instance.plan_inst_id, plan_definition." + PlanTable.NAME + "," +
            " plan_definition." + PlanTable.TYPE + "," +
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
        // Empty and content views are toggled as a pair so only one is visible after each load.
        if (items.isEmpty()) {
            view.hideContent()
            view.showEmptyState()
        } else {
            view.hideEmptyState()
            view.showContent()
            view.showItems(items)
        }
    }

    interface View {
        fun showItems(items: List<WorkoutHistoryItem?>)
        fun showDeleteOptions(options: List<Int>)
        fun hideDeleteOptions()
        fun showEmptyState()
        fun hideEmptyState()
        fun showContent()
        fun hideContent()
    }


}
