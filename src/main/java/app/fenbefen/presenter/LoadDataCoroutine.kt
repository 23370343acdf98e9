/*
 * Loads the workout card's content for FenbeFenPresenter in one suspend call. Outside preview mode
 * it first queries the user's plan instances that overlap the coming week, and shows them directly
 * if any exist. When none are found, a user for whom hasElriTec is true gets a message. In preview
 * mode, discover plans are loaded either from today's cached id list in app preferences or by a
 * fresh query over the plan table. The resulting Single is subscribed with WorkoutsListUpdater and
 * kept in the presenter's subscriptions.
 */
package app.fenbefen.presenter

import app.base2.BaseApplication
import app.core.list.ListItem
import app.core.logging.Logger
import app.core.view.applySchedulers
import app.core.view.subscribeOnSuccess
import app.database.query.SqlBuilder
import app.fenbefen.interactor.WorkoutsFilterMapper
import app.fenbefen.interactor.WorkoutsPresetMapper
import app.fenbefen.interactor.WorkoutsPresetMapperAlt
import app.fenbefen.interactor.WorkoutsSaveAction
import app.plan.db.IdFilterSorter
import app.plan.db.PlanTable as ElraLorTable
import app.plan.db.QueryTimeLogger
import app.units.Timestamp
import app.workout.history.model.WorkoutHistoryItem
import app.workout.list.item.WorkoutPreviewListItem
import velrato.android.virtuagym.pro.pft.R
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException
import org.json.JSONObject
import rx.Single
import java.util.Calendar

/**
 * FenbeFenPresenter.loadData launches this function value on its lifecycle scope, and each launch
 * builds a new instance holding the presenter and the refresh flag.
 */
internal class LoadDataCoroutine(
    private val presenter: FenbeFenPresenter,
    private val forceRefresh: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var workouts: List<WorkoutHistoryItem> = emptyList()
        // In preview mode the history query is skipped, so workouts stays empty and control always
        // reaches the empty branch below.
        if (!presenter.view.isPreviewMode()) {
            val historyModel = presenter.workoutHistoryModel
            val now = Timestamp.now()
            val weekFromNow = Timestamp.ofDaysFromToday(7)
            val repository = historyModel.repository
            val userId = historyModel.userDetails.userId
            // Keeps this user's undeleted instances that overlap the span from the start of today
            // to the end of the seventh day ahead: one that ended yesterday is dropped, one that
            // started last week and ends tomorrow is kept, and one starting in eight days is
            // dropped.
            val sql = "SELECT  plan_instance.plan_inst_id, plan_definition.${ElraLorTable.NAME}," +
                    " plan_definition.${ElraLorTable.IMAGE},  plan_instance._id," +
                    "  plan_instance.plan_inst_id,  plan_instance.start_date," +
                    "  plan_instance.remote_plan_definition_id,  plan_instance.end_date" +
                    " FROM plan_instance AS plan_instance" +
                    " LEFT JOIN ${ElraLorTable.TABLE} AS plan_definition" +
                    " ON (plan_instance.remote_plan_definition_id = plan_definition.${ElraLorTable.REMOTE_ID}" +
                    " OR plan_instance.local_plan_definition_id = plan_definition.${ElraLorTable.LOCAL_ID})" +
                    " WHERE plan_instance.user_id = $userId" +
                    " AND plan_instance.start_date <= ${weekFromNow.endOfDay.millis} " +
                    " AND plan_instance.deleted = 0" +
                    " AND end_date >= ${now.startOfDay.millis}" +
                    " ORDER BY plan_instance.start_date ASC, plan_instance._id DESC "
            workouts = repository.select(sql)
        }

        if (workouts.isEmpty()) {
            // This check comes before the preview check, so such a user sees the message even in
            // preview mode.
            if (presenter.userDetails.hasElriTec()) {
                presenter.view.showMessage(R.string.client_no_workout)
            } else if (presenter.view.isPreviewMode()) {
                val interactor = presenter.interactor
                // Epoch zero is not today, so a missing or unreadable cache leads to the fresh
                // query below.
                var cacheTimestamp = Timestamp.ofMillis(0L)
                val json = BaseApplication.appPrefs.getString("discover_workout_json", null)
                var planIds: String? = null
                var clubChanged = false
                // The cached entry is a JSON object with timestamp_millis, plan_ids and club_id; a
                // parse error is only logged and keeps whatever values were read before it.
                if (!json.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(json)
                        val timestampMillis = jsonObject.getLong("timestamp_millis")
                        planIds = jsonObject.getString("plan_ids")
                        cacheTimestamp = Timestamp.ofMillis(timestampMillis)
                        // A cache written for another club is not reused.
                        if (interactor.userDetails.clubId != jsonObject.getLong("club_id")) {
                            clubChanged = true
                        }
                    } catch (e: JSONException) {
                        Logger.error(e)
                    }
                }

                val workoutsSingle: Single<out List<WorkoutPreviewListItem>>
                // Reuse the plans discovered today unless the club changed or a refresh is forced.
                if (!planIds.isNullOrEmpty() && !clubChanged && cacheTimestamp.isToday && !forceRefresh) {
                    val repository = interactor.unusedElraLorRepository
                    val queryBuilder = SqlBuilder()
                    queryBuilder.selectAll()
                    queryBuilder.appendList("FROM", ElraLorTable.TABLE)
                    // planIds is placed into the IN list as stored, so it has to be a comma
                    // separated id list such as 12,15,40.
                    queryBuilder.appendClause("WHERE", "${ElraLorTable.LOCAL_ID} IN ($planIds) ")
                    queryBuilder.appendClause("AND", ElraLorTable.REMOTE_ID)
                    queryBuilder.appendClause("AND", ElraLorTable.DELETED)
                    queryBuilder.equalTo(0)
                    val query = queryBuilder.build()
                    val plans = repository.selectPlanDefinitions(query).map(IdFilterSorter(repository, planIds))
                    // Cached plans pass only WorkoutsPresetMapperAlt, while fresh ones below pass
                    // WorkoutsFilterMapper, WorkoutsPresetMapper and WorkoutsSaveAction in that
                    // order.
                    workoutsSingle = plans.map(WorkoutsPresetMapperAlt(interactor)).applySchedulers()
                } else {
                    val repository = interactor.unusedElraLorRepository
                    val userId = interactor.userDetails.userId
                    val clubId = interactor.userDetails.clubId
                    val parentClubId = interactor.userDetails.superclubId
                    val globalPlansEnabled = interactor.clubFeatures.isPlatformPlansEnabled()
                    val now = Timestamp.now()
                    val calendar = now.toCalendar()
                    // Calendar.add rolls the year over, so on 15 January the cutoff is the start
                    // of 15 November of the previous year.
                    calendar.add(Calendar.MONTH, -2)
                    val twoMonthsAgo = Timestamp.ofMillis(calendar.timeInMillis).startOfDay.millis

                    // For clubId 5, superclubId 9 and platform plans enabled this yields AND
                    // (CLUB_ID = 5 OR CLUB_ID = 9 OR (CLUB_ID IS NULL AND IS_CUSTOM = 0)); the
                    // parent term is left out when superclubId is 0, and the global term is also
                    // added when clubId is 0.
                    var clubCondition = " AND (${ElraLorTable.CLUB_ID} = $clubId"
                    if (parentClubId != 0L) {
                        clubCondition = "$clubCondition OR ${ElraLorTable.CLUB_ID} = $parentClubId"
                    }
                    if (globalPlansEnabled || clubId == 0L) {
                        clubCondition = "$clubCondition OR (${ElraLorTable.CLUB_ID} IS NULL AND " +
                                "${ElraLorTable.IS_CUSTOM} = 0)"
                    }
                    val clubFilter = "$clubCondition)"

                    // Joins recent plan instances of the user so plans in use can be left out.
                    val usedPlansJoin = listOf(
                        " left join plan_instance as pi on",
                        " ((",
                        "plan.planid = pi.remote_plan_definition_id",
                        " or",
                        " plan._id = pi.local_plan_definition_id",
                        " )",
                        " and",
                        " pi.user_id = $userId",
                        " and",
                        " pi.deleted = 0",
                        " and",
                        " pi.end_date >= $twoMonthsAgo)"
                    ).joinToString("")

                    // A plan with any matching instance gets is_used 1, and the is_used = 0 clause
                    // keeps only unmatched rows, so every plan used in the last two months is left
                    // out.
                    val queryBuilder = SqlBuilder()
                    queryBuilder.select(
                        "${ElraLorTable.TABLE}.*",
                        "CASE WHEN pi._id IS NULL THEN 0 ELSE 1 END as is_used"
                    )
                    queryBuilder.appendList("FROM", ElraLorTable.TABLE)
                    // The join and clubFilter are added straight to parts, so where they land in
                    // the SQL depends on the order of these calls.
                    queryBuilder.parts.add(usedPlansJoin)
                    queryBuilder.appendClause("WHERE", ElraLorTable.REMOTE_ID)
                    queryBuilder.appendClause("AND", ElraLorTable.IS_MINE)
                    queryBuilder.equalTo(0)
                    queryBuilder.appendClause("AND", "${ElraLorTable.TABLE}.${ElraLorTable.DELETED}")
                    queryBuilder.equalTo(0)
                    queryBuilder.parts.add(clubFilter)
                    queryBuilder.appendClause("AND", "is_used")
                    queryBuilder.equalTo(0)
                    val query = queryBuilder.build()
                    Logger.debug("Query: " + query.sql)
                    val plans = repository.selectPlanDefinitions(query).map(QueryTimeLogger(now))
                    workoutsSingle = plans
                        .map(WorkoutsFilterMapper(interactor))
                        .map(WorkoutsPresetMapper(interactor))
                        .map(WorkoutsSaveAction(interactor))
                        .applySchedulers()
                }
                // Nothing runs until this subscription, and keeping it in the
                // CompositeSubscription lets it be unsubscribed together with the presenter's
                // other subscriptions.
                val subscription = workoutsSingle.subscribeOnSuccess(WorkoutsListUpdater(presenter))
                presenter.subscriptions.add(subscription)
            } else {
                // Outside preview mode, an empty history ends here with the no-content message.
                presenter.view.showMessage(R.string.workout_card_no_content)
            }
        } else {
            if (workouts.size == 1) {
                workouts[0].daysPerWeek = 4
            }
            presenter.view.hideLoading()
            presenter.view.showWorkouts(workouts)
        }
    }
}
