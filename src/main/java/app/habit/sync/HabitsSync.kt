/*
 * Sends locally stored habits to the habit API and pulls remote ones back, following
 * SyncTask.sync's order: new items are POSTed, modified items are PUT, then remote pages are
 * fetched. Each request hands its continuation to the API client and resumes with the Retrofit
 * response. Results are written back through HabitDataMapper or ReplaceHabit. Every request is
 * wrapped so an exception is only logged, which lets the remaining items in a batch still be sent.
 */
package app.habit.sync

import app.account.data.CursorUtils
import app.account.data.ServiceLocator
import app.auth.util.has4XXError
import app.base2.BaseApplication
import app.core.view.ViewUtils
import app.habit.database.DeleteHabit
import app.habit.database.ReplaceHabit
import app.di.component.AppComponentImpl
import app.habit.goals.data.HabitCursorMapper
import app.habit.goals.data.HabitDataMapper
import app.habit.goals.data.HabitRepository
import app.habit.model.HabitActivity
import app.userprofile.UserProfileManager
import retrofit2.Response
import velrato.android.common.domain.api.habit.requestbody.HabitPutRequestBody
import velrato.android.common.domain.api.habit.requestbody.HabitRequestBody
import velrato.android.common.domain.api.habit.response.HabitListGetResponse
import velrato.android.common.domain.api.habit.response.HabitPostResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class HabitsSync : SyncTask<HabitActivity>() {

    private val habitRepository: HabitRepository
    private val habitDataMapper: HabitDataMapper
    private val apiClient: ServiceLocator
    private val userDetails: UserProfileManager
    private val habitMapper: HabitCursorMapper

    /**
     * The repository gets its own cursor mapper and user details from the app graph, and the
     * userDetails field reuses that same instance, so both read one active user.
     */
    init {
        val applicationComponent = ViewUtils.getAppGraph<AppComponentImpl>()

        habitRepository = HabitRepository()
        habitRepository.mapper = HabitCursorMapper()
        habitRepository.userDetails = applicationComponent.createApplicationContextModule()

        habitDataMapper = HabitDataMapper()
        apiClient = applicationComponent.createHttpClientModule()

        userDetails = habitRepository.userDetails

        habitMapper = HabitCursorMapper()
    }

    override fun getRepository(): SyncDataSource<HabitActivity> {
        return habitRepository
    }

    /**
     * Only 4xx responses delete the local habit; any other failure leaves it untouched.
     */
    private fun handleSendError(response: Response<HabitPostResponse>, habitActivity: HabitActivity) {
        if (response.has4XXError()) {
            DeleteHabit(habitActivity)
                    .asSingle()
                    .subscribe()
        }
    }

    override suspend fun sendPostRequest(item: HabitActivity) {
        try {
            val habitClient = apiClient.getHabitApi()
            // The continuation `it` is handed to createHabit, so the coroutine resumes with its
            // response. Enabled is sent as 1 or 0, and the created time is sent in seconds.
            val response = suspendCoroutineUninterceptedOrReturn<Response<HabitPostResponse>> { habitClient.createHabit(
                    HabitRequestBody(
                            item.typeTechnicalValue,
                            item.getPreferredDaysString(),
                            item.amount,
                            if (item.enabled) 1 else 0,
                            1,
                            item.created.seconds),
                    this.getUserId(),
                    userDetails.getActiveUserId().toLong(), it) }

            if (!response.isSuccessful)
            {
                handleSendError(response, item)
                return
            }

            item.synced = false
            // The server id is kept in name, which sendPutRequest later dereferences with `!!`.
            item.name = response.body()!!.result.id
            habitDataMapper.mapToOrdinals(listOf(item)).subscribe()
        }
        catch (e: Exception) {
            CursorUtils.logException(e)
        }
    }

    override suspend fun sendPutRequest(item: HabitActivity) {
        try {
            val habitClient = apiClient.getHabitApi()
            // A habit whose name was never set by a successful POST throws on `item.name!!`, and
            // the catch below logs it.
            val response = suspendCoroutineUninterceptedOrReturn<Response<HabitPostResponse>> { habitClient.updateHabit(
                    HabitPutRequestBody(
                            if (item.enabled) 1 else 0,
                            1,
                            item.modified.seconds),
                    this.getUserId(),
                    userDetails.getActiveUserId().toLong(),
                    item.name!!, it) }

            if (!response.isSuccessful)
            {
                handleSendError(response, item)
                return
            }

            item.synced = false
            habitDataMapper.mapToOrdinals(listOf(item)).subscribe()
        }
        catch (e: Exception) {
            CursorUtils.logException(e)
        }
    }


    override suspend fun getRemoteChanges(page: Int) {
        try {
            val habitClient = apiClient.getHabitApi()
            // With no stored timestamp the query starts from 0, and pages hold 200 items. For
            // example, with 450 results in total, page 1 gives 450 > 200 and page 2 is fetched,
            // page 2 gives 450 > 400 and page 3 is fetched, and page 3 gives 450 > 600, which is
            // false, so the timestamp is stored.
            val response = suspendCoroutineUninterceptedOrReturn<Response<HabitListGetResponse>> { habitClient.getHabits(
                    this.getUserId(),
                    userDetails.getActiveUserId().toLong(),
                    BaseApplication.appPrefs.prefs.getLong(HABIT_SYNC_TIMESTAMP, 0),
                    page,
                    200, it) }

            // Returning here skips fetchNextPageIfNeeded, so the stored timestamp is left
            // unchanged for the next sync.
            if (!response.isSuccessful) return

            val receivedHabits = response.body()!!
            val habitActivitys = habitMapper.toHabits(receivedHabits.result)

            // The write is started without being awaited, and the next page may be requested
            // before it finishes.
            ReplaceHabit(habitActivitys)
                    .asSingle()
                    .subscribe()
            fetchNextPageIfNeeded(receivedHabits.pagination, receivedHabits.timestamp)
        }
        catch (e: Exception) {
            CursorUtils.logException(e)
        }
    }


    /**
     * A clubId of 0 is sent as 1.
     */
    private fun getUserId() : Long
    {
        val userId = userDetails.clubId

            return if (userId == 0L)
            {
                1
            }
            else
            {
                userId
            }
    }

    companion object {
        /**
         * This key has to stay equal to the literal "habit.sync" that SyncTask writes.
         */
        private const val HABIT_SYNC_TIMESTAMP = "habit.sync"
    }
}
