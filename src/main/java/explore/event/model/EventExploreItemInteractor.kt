/*
 * Gathers upcoming schedule events for the explore screen and finds the activity definition of the
 * user's latest IxbeDor row. getUpcomingEvents serves events from a per-club string set in shared
 * preferences. It fetches fresh events from ScheduleRetrieveInteractor only when forceRefresh is
 * set or no entry exists yet, then stores each one as JSON. findMostRecentJoinedIxbeDor reads the
 * local table directly. The lateinit fields must be injected before any method runs.
 */
package explore.event.model

import app.club.data.IxbeDorTable
import app.club.mapper.ClubFeatureFlags
import app.database.query.executeQuery
import app.database.query.SqlBuilder
import app.base2.BaseApplication
import app.schedule.ScheduleEvent
import app.schedule.ScheduleEventMapper
import app.schedule.overview.model.ScheduleRetrieveInteractor
import app.units.Timestamp
import app.userprofile.UserProfileManager as UserDetails
import com.squareup.moshi.Moshi
import velrato.android.common.domain.api.schedule.jsonmodel.SchedeleEventJsonModelRetroFit
import javax.inject.Inject

class EventExploreItemInteractor {

    @Inject lateinit var retrieveInteractor: ScheduleRetrieveInteractor
    @Inject lateinit var eventMapper: ScheduleEventMapper
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubFeatures: ClubFeatureFlags

    /**
     * Selects the activity-definition id for the active user and club, newest start first, limited
     * to one row; returns null when no row matches.
     */
    suspend fun findMostRecentJoinedIxbeDor(): Long? {
        val query = SqlBuilder()
        with(query) {
            select(IxbeDorTable.activityDefinitionIdColumn)
            appendColumns("FROM", IxbeDorTable.tableName)
            appendCondition("WHERE", IxbeDorTable.userIdColumn)
            whereEquals(userDetails.getActiveUserId())
            appendCondition("AND", IxbeDorTable.clubIdColumn)
            whereEquals(userDetails.clubId)
            appendColumns("ORDER BY", IxbeDorTable.startColumn + " DESC")
            limit(1)

            val queryResult = query.build()
            val cursor = queryResult.executeQuery()
            var activityId: Long? = null
            if (cursor.moveToFirst()) {
                activityId = cursor.getLong(cursor.getColumnIndexOrThrow(IxbeDorTable.activityDefinitionIdColumn))
            }
            cursor.close()
            return activityId
        }
    }

    fun getEventJsonFileName(): String {
        // The club id in the key gives each club its own cache entry.
        return "explore_schedule_events_json." + userDetails.clubId
    }

    /**
     * Params:
     * forceRefresh -> If true will always ask the api for the latest info
     *
     * Auto Caching:
     * The method will auto cache the events it retrieved (7 days of events unless the schedule day view is enabled) and uses those on later calls
     */
    suspend fun getUpcomingEvents(forceRefresh: Boolean): List<ScheduleEvent> {

        val moshi = Moshi.Builder().build()

        val adapter = moshi.adapter(SchedeleEventJsonModelRetroFit::class.java)
        val stringEventsJson = getEventJsonFileName()
        // Nothing expires the cache by age here, so cached events are reused until a forced
        // refresh overwrites them.
        return if (!forceRefresh && BaseApplication.appPrefs.prefs.contains(stringEventsJson)) {
            val eventJsonStrings = BaseApplication.appPrefs.prefs.getStringSet(stringEventsJson, emptySet())!!
            // Entries the adapter parses to null are dropped instead of failing the whole read.
            val events = eventJsonStrings.mapNotNull { adapter.fromJson(it) }
            eventMapper.fromJsonModels(events)
        } else {
            // persist events to prefs
            var startRange = Timestamp.now()
            // With day view off the range runs from now to seven days ahead; with it on, start and
            // end are the same timestamp.
            val endRange = if (!clubFeatures.isScheduleDayViewEnabled) {
                Timestamp.ofDaysFromToday(7)
            } else {
                startRange
            }
            val events = retrieveInteractor.getEventsInRange(userDetails.clubId, startRange, endRange)
            // Events are serialized back to the same JSON model so the cached branch can parse
            // them with this adapter.
            val eventJsonStrings = events.map { adapter.toJson(it) }

            // Converting to a set drops identical JSON strings, so duplicate events are stored
            // only once; apply() writes in the background.
            BaseApplication.appPrefs.prefs.edit().putStringSet(stringEventsJson, eventJsonStrings.toSet()).apply()

            eventMapper.fromJsonModels(events)
        }
    }
}
