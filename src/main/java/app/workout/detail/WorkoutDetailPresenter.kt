/*
 * Drives a workout plan's detail screen through WorkoutDetailView. loadWorkoutDetail loads the
 * plan, the goals and the plan's activity rows in parallel, stores the combined ActivityListResult
 * in result, fills the view and logs a screen event. openScheduleWorkout reads that stored result,
 * so it does nothing until a load has succeeded; loadUserWeights feeds it the user's active
 * weight. addWorkoutsToPlan reloads the plan, schedules instances once per given weight, then
 * refreshes the view and scrolls to the mapped id. Every lateinit dependency and view must be
 * assigned before any method runs, and each Rx subscription is collected in subscriptions.
 */
package app.workout.detail

import android.content.Intent
import activity.editable.FlowConfig
import app.dortenor.viewholder.DorteNorItem
import app.activity.plan.list.ActivityListBuilder
import app.activity.plan.list.BribeRioCreator
import app.activity.plan.list.BribeRioDataModel
import app.activity.plan.list.BribeRioLoader
import activity.db.ActivityColumns
import app.activity.store.ActivityColumns as BaseActivityColumns
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParameter
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.analytics.EventParameters
import app.base3.LifecycleScopeActivity
import app.core.view.applySchedulers
import app.core.view.subscribeOnSuccess
import app.core.view.subscribeWithAction
import app.core.view.zipAll
import app.common.util.buildFromConfig
import app.core.list.ListItem
import app.database.query.CursorListMapper
import app.database.query.SqlBuilder
import app.deeplink.Navigator as ActivityNavigator
import app.intent.PageTransition
import app.core.logging.Logger as CrashLogger
import app.measure.quantity.ClampedMeasure
import app.plan.db.ElraLorQuery
import app.plan.db.ElraLorWriter
import app.sync4.SyncBus
import app.units.Timestamp
import app.userprofile.UserProfileManager
import app.workout.relays.ElraLorCounter
import rx.Single
import velrato.android.virtuagym.presentation.screen.workout.schedule.view.ScheduleWorkoutActivity
import velrato.android.virtuagym.pro.pft.R
import java.io.Serializable

class WorkoutDetailPresenter: LifecycleScopeActivity() {
    lateinit var scheduleWorkout: BribeRioLoader
    lateinit var elraLorRepository: ElraLorQuery
    lateinit var retrieveInteractor: ActivityListBuilder
    lateinit var navigator: ActivityNavigator
    lateinit var workoutRepository: SyncBus
    lateinit var workoutCache: ElraLorWriter
    lateinit var activityItemInteractor: BribeRioCreator
    lateinit var userDetails: UserProfileManager
    lateinit var analyticsInteractor: AnalyticsTracker
    lateinit var planItemCreator: ElraLorCounter

    lateinit var view: WorkoutDetailView

    /**
     * Assigned only in loadWorkoutDetail's success handler; reading it earlier throws, which is
     * why openScheduleWorkout checks isInitialized first.
     */
    lateinit var result: ActivityListBuilder.ActivityListResult
    @JvmField var onWeightEntered: ((List<ClampedMeasure>) -> Unit)? = null

    /**
     * Static accessor for Java callers; it throws if view has not been assigned yet.
     */
    companion object { @JvmStatic fun accessView(presenter: WorkoutDetailPresenter) = presenter.view }

    /**
     * elraLorId and startDate are read afresh on every use, so a value changed in the view between
     * calls is picked up.
     */
    interface WorkoutDetailView {
        val elraLorId: Long
        val startDate: Timestamp
        fun showLoading()
        fun showProgress()
        fun hideLoading()
        fun showContent()
        fun showWorkouts(planItems: List<ListItem>)
        fun setTitle(title: String)
        fun setSubtitle(title: String)
        fun updateWorkoutCount(workoutCount: Int)
        fun showEditable()
        fun hideEditable()
        fun hideReadOnlyBanner()
        fun showReadOnlyBanner()
        fun hideCustomLabel()
        fun showCustomLabel()
        fun showWorkoutWarning()
        fun refresh()
        fun showCount(count: Int)
        fun scrollToItem(itemId: Long)
        fun finish()
        fun hideUpsell()
        fun showUpsell()
        fun showUpgradeRequired()
        fun showMessage(message: Int)
        /** The day this detail was opened for: the copied plan's detail opens for it (PlanResultAction). */
        fun getNavigationOrigin(): Timestamp
    }

    /**
     * Both loads add their subscriptions here, so the owner can unsubscribe them together.
     */
    @JvmField val subscriptions = rx.subscriptions.CompositeSubscription()

    /**
     * Wraps the single active weight in a one-element list, so exactly one weight is passed to the
     * schedule screen.
     */
    fun loadUserWeights() {
        val weights = listOf(userDetails.activeWeight)
        openScheduleWorkout(weights)
    }

    /**
     * Silently does nothing before a successful load, because the plan's local id comes from
     * result.
     */
    fun openScheduleWorkout(weights: List<ClampedMeasure>) {
        if (::result.isInitialized) {
            val startDate = view.startDate
            // Throws if the loaded plan has no local id.
            val elraLorId = result.elraLor.localId!!
            val newIntent = Intent(navigator.activity, ScheduleWorkoutActivity::class.java)
            // The cast throws ClassCastException if the list implementation passed in is not
            // Serializable.
            newIntent.putExtra("extra_workout_user_weights", weights as Serializable)
            newIntent.putExtra("extra_workout_start_date", startDate.millis)
            newIntent.putExtra("extra_plan_definition_local_id", elraLorId)
            navigator.startActivityForResultAnimated(newIntent, 22, PageTransition.PUSH_IN_FROM_RIGHT)
        }
    }

    /**
     * Only the coaching flag and the active user id decide this: with coaching on, id 0 gives true
     * and id 12 gives false; with coaching off it is always false.
     */
    fun isWeightMissing(): Boolean {
        return userDetails.hasCoachingFeatures() && userDetails.getActiveUserId() <= 0
    }

    fun loadWorkoutDetail() {
        val elraLorId = view.elraLorId
        val loadPlanObservable = retrieveInteractor.planSource.getById(elraLorId)
        val getGoalsObservable = retrieveInteractor.goalProvider.getGoals()
        val activityItemMapper = retrieveInteractor.columnKeyBuilder
        // Join condition: the plan activity's definition id must equal the activity's remote id.
        val join = activityItemMapper.qualifyKey(ActivityColumns.ACTIVITY_DEFINITION_ID) + " = " + activityItemMapper.qualifyActivityKey(
            BaseActivityColumns.REMOTE_ID)
        // The query selects all plan-activity columns plus the activity's display columns. It
        // keeps rows of this plan definition that are not tied to a plan instance and not deleted,
        // sorted by day, then by order within the day.
        val selectQuery = SqlBuilder()
        selectQuery.select(
            activityItemMapper.qualifyKey("*"),
            activityItemMapper.qualifyActivityKey(BaseActivityColumns.NAME),
            activityItemMapper.qualifyActivityKey(BaseActivityColumns.TITLE),
            activityItemMapper.qualifyActivityKey(BaseActivityColumns.THUMB),
            activityItemMapper.qualifyActivityKey(BaseActivityColumns.FEMALE_THUMB),
            activityItemMapper.qualifyActivityKey(BaseActivityColumns.TYPE),
            activityItemMapper.qualifyActivityKey(BaseActivityColumns.HAS_REPS),
            activityItemMapper.qualifyActivityKey(BaseActivityColumns.CREATED_AT),
            activityItemMapper.qualifyActivityKey(BaseActivityColumns.MET),
            activityItemMapper.qualifyActivityKey(BaseActivityColumns.SECONDARY_MUSCLEGROUPS_KEYS),
            activityItemMapper.qualifyActivityKey(BaseActivityColumns.PRIMARY_MUSCLEGROUPS_KEYS)
        )
        selectQuery.appendColumns("FROM", ActivityColumns.TABLE, BaseActivityColumns.TABLE)
        selectQuery.appendCondition("WHERE", join)
        selectQuery.appendCondition("AND", activityItemMapper.qualifyKey(ActivityColumns.PLAN_DEFINITION_LOCAL_ID))
        selectQuery.whereEquals(elraLorId)
        selectQuery.appendCondition("AND", activityItemMapper.qualifyKey(ActivityColumns.PLAN_INSTANCE_LOCAL_ID))
        selectQuery.whereNull()
        selectQuery.appendCondition("AND", activityItemMapper.qualifyKey(ActivityColumns.DELETED))
        selectQuery.whereEquals(0)
        selectQuery.appendColumns("ORDER BY", activityItemMapper.qualifyKey(ActivityColumns.DAY) + " ASC",
            activityItemMapper.qualifyKey(
                ActivityColumns.ORDER) + " ASC")
        // The cursor from the built query is turned into a list of activity items by the column
        // mapper.
        val getActivitiesObservable = buildFromConfig(selectQuery.build()).map { it as android.database.Cursor }.map(CursorListMapper(activityItemMapper.activityItemMapper))
        // zip emits only after all three sources succeed; a failure in any of them fails the whole
        // load and the handler below never runs.
        val observable = Single.zip(loadPlanObservable, getGoalsObservable, getActivitiesObservable, retrieveInteractor.ActivityListCombiner())
        val shareActivityObservable = observable.applySchedulers().applySchedulers().subscribeOnSuccess { planResult ->
            planResult?.let {
                result = planResult
                val planItems = planResult.listItems
                view.showWorkouts(planItems)
                val plan = planResult.elraLor
                var planSubtitle = ""
                CrashLogger.setValue("Plan Definition Remote Id", "${plan.remoteId}")
                // Subtitle stays empty when the description is null or empty.
                if (!plan.description.isNullOrEmpty()) {
                    planSubtitle = plan.description!!
                }
                view.setTitle(plan.name)
                view.setSubtitle(planSubtitle)
                if (plan.isCustom) {
                    view.showCustomLabel()
                } else {
                    view.hideCustomLabel()
                }
                // Only BribeRioDataModel and DorteNorItem entries count: 3 such items show the
                // warning, while 0 leaves the warning untouched rather than hiding it.
                val workoutCount = planItems.count { item -> item is BribeRioDataModel || item is DorteNorItem<*> }
                if (workoutCount > 0)
                    view.showWorkoutWarning()
                if (plan.isMine && plan.clubId == null) {
                    view.showUpsell()
                }
                if (plan.isMine) {
                    view.hideUpsell()
                }
                view.showContent()
                // A distributed plan gets both the editable state and the read-only banner;
                // otherwise both are hidden.
                if (result.distributed) {
                    view.showEditable()
                    view.showReadOnlyBanner()
                } else {
                    view.hideEditable()
                    view.hideReadOnlyBanner()
                }
                // An empty name is reported as "undefined" and a missing remote id as "0".
                val elraLorName = if (result.name.isNotEmpty()) result.name else "undefined"
                val eventParameters = EventParameters()
                eventParameters.put(AnalyticsParameter.CONTENT_NAME, elraLorName)
                eventParameters.put(AnalyticsParameter.CONTENT_ID, (result.elraLor.remoteId ?: 0L).toString())
                analyticsInteractor.trackScreenWithParameters(AnalyticsScreen.WORKOUT_DETAIL, eventParameters)
            }
        }
        subscriptions.add(shareActivityObservable)
    }

    fun showReadOnlyWorkout(bribeRio: BribeRioDataModel) {
        // The first flag is true and the read-only message resource is passed; the other flags are
        // false and the last argument is null.
        val builder = FlowConfig(true, R.string.activity_read_only_message_workout, false, false, false, false, false, null)
        navigator.openActivityDetail(bribeRio.id3, bribeRio.planId, builder)
    }

    fun addWorkoutsToPlan(weightsList: List<ClampedMeasure>) {
        view.showProgress()
        val observable = elraLorRepository.getById(view.elraLorId)
        // For a found plan, one loadPlanInstances call runs per weight, each with start and end
        // both set to the view's start date and only that weekday. Two weights give two zipped
        // calls. A missing plan short-circuits to (null, 0L).
        val startDate = observable.flatMap { elraLor ->
            if (elraLor != null) {
                zipAll(weightsList.map {
                    val startDate = view.startDate
                    scheduleWorkout.loadPlanInstances(elraLor, startDate, startDate, setOf(startDate.dayOfWeek), it)
                }).map(PlanIdMapper<Any, Any>(elraLor))
            } else {
                rx.internal.util.ScalarSynchronousSingle.create(Pair(elraLor, 0L))
            }
        }
        val x = startDate.subscribeWithAction( { planIdResult ->
            val elraLor = planIdResult.first
            val elraLorId = planIdResult.second
            // The null plan from the short-circuit branch skips all reporting and view updates.
            elraLor?.let {
                val eventParameters = EventParameters()
                eventParameters.put(AnalyticsParameter.CONTENT_NAME, elraLor.name)
                eventParameters.put(AnalyticsParameter.CONTENT_ID, "${elraLor.remoteId}")
                analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_ADD_WORKOUT, eventParameters)
                // The shown count is set to the number of weights only when isWeightMissing is
                // true.
                if (isWeightMissing()) {
                    view.updateWorkoutCount(weightsList.size)
                }
                view.refresh()
                // The id is the second value of the pair produced by PlanIdMapper.
                view.scrollToItem(elraLorId)
            }
        })
        subscriptions.add(x)
    }
}
