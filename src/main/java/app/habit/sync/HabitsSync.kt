package app.habit.sync

import app.account.data.ActAsUserSettings
import app.account.data.AppInformationProvider
import app.account.data.CursorUtils
import app.account.data.FeatureFlags
import app.account.data.MicroServicesConfig
import app.account.data.MonolithConfig
import app.account.data.ServiceLocator
import app.account.data.TestAccountProvider
import app.auth.util.has4XXError
import app.base2.BaseApplication
import app.core.view.ViewUtils
import app.habit.database.DeleteHabit
import app.habit.database.ReplaceHabit
import app.habit.di.component.DaggerHabitComponent
import app.habit.goals.data.HabitCursorMapper
import app.habit.goals.data.HabitDataMapper
import app.habit.goals.data.HabitRepository
import app.habit.model.HabitActivity
import app.userprofile.UserProfileManager
import retrofit2.Response
import velrato.android.common.domain.api.habit.requestbody.HabitPutRequestBody
import velrato.android.common.domain.api.habit.requestbody.HabitRequestBody
import velrato.android.common.domain.api.habit.response.HabitPostResponse

class HabitsSync : SyncTask<HabitActivity>() {

    private val habitRepository: HabitRepository
    private val habitDataMapper: HabitDataMapper
    private val apiClient = ServiceLocator()
    private val userDetails: UserProfileManager
    private val habitMapper: HabitCursorMapper

    init {
        val applicationComponent = ViewUtils.getApplicationComponent()
        val habitComponent = DaggerHabitComponent.builder()
                .appComponent(applicationComponent)
                .build()

        habitRepository = HabitRepository()
        habitRepository.mapper = HabitCursorMapper()
        habitRepository.findUpdated = habitComponent.userDetails()

        habitDataMapper = HabitDataMapper()
        apiClient.microServicesConfig = MicroServicesConfig().also {
            habitComponent.userDetails()
            it.userCredentialsProvider = habitComponent.createDatabaseModule()
            it.certificateTransparencyProvider = FeatureFlags()
            it.appInformationProvider = AppInformationProvider()
            it.runBeforeEachApiRequest = habitComponent.createViewModule()
        }
        apiClient.monolithConfig = MonolithConfig().also {
            it.platformUrl = applicationComponent.platformUrl()
            it.userCredentialsProvider = habitComponent.createDatabaseModule()
            it.actAsUserProvider = ActAsUserSettings()
            it.testAccountProvider = TestAccountProvider().also {
                it.resourceRetriever = applicationComponent.resourceRetriever()
            }
            it.certificateTransparencyProvider = FeatureFlags()
            it.appInformationProvider = AppInformationProvider()
            it.runBeforeEachApiRequest = habitComponent.createViewModule()
            it.context = applicationComponent.context()
        }

        userDetails = habitComponent.userDetails()

        habitMapper = HabitCursorMapper()
    }

    override fun getRepository(): SyncDataSource<HabitActivity> {
        return habitRepository
    }

    private fun handleSendError(response: Response<HabitPostResponse>, habitActivity: HabitActivity) {
        // Only 4XX responses drop the local habit; other failures keep it so it is sent again on
        // the next sync.
        if (response.has4XXError()) {
            DeleteHabit(habitActivity)
                    .asSingle()
                    .subscribe()
        }
    }

    override suspend fun sendPostRequest(item: HabitActivity) {
        try {
            val habitClient = apiClient.getHabitApiClient()
            val response = habitClient.createHabit(
                    HabitRequestBody(
                            item.typeTechnicalValue,
                            item.getPreferredDaysString(),
                            item.amount,
                            if (item.enabled) 1 else 0,
                            1,
                            item.created.getTimestamp()),
                    this.getUserId(),
                    userDetails.getActiveUserId())

            if (!response.a())
            {
                handleSendError(response, item)
                return
            }

            item.synced = false
            // Keeps the server id in name; sendPutRequest needs it non-null and throws otherwise,
            // which the catch below only logs.
            item.name = response.body()!!.result.id
            habitDataMapper.mapToOrdinals(listOf(item)).subscribe()
        }
        catch (e: Exception) {
            CursorUtils.logException(e)
        }
    }

    override suspend fun sendPutRequest(item: HabitActivity) {
        try {
            val habitClient = apiClient.getHabitApiClient()
            val response = habitClient.updateHabit(
                    HabitPutRequestBody(
                            if (item.enabled) 1 else 0,
                            1,
                            item.modified.getTimestamp()),
                    this.getUserId(),
                    userDetails.getActiveUserId(),
                    item.name!!)

            if (!response.a())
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
            val habitClient = apiClient.getHabitApiClient()
            val response = habitClient.getHabits(
                    this.getUserId(),
                    userDetails.getActiveUserId(),
                    BaseApplication.appPrefs.prefs.getLong(HABIT_SYNC_TIMESTAMP, 0),
                    page,
                    200)

            // A failed fetch returns without calling fetchNextPageIfNeeded, so the sync timestamp
            // stays unchanged and the range is fetched again next sync.
            if (!response.a()) return

            val receivedHabits = response.b!!
            val habitActivitys = habitMapper.toHabits(receivedHabits.result)

            ReplaceHabit(habitActivitys)
                    .asSingle()
                    .subscribe()
            // Recurses through getRemoteChanges for the next page; each page is stored before the
            // next is requested, so a failed page keeps earlier ones.
            fetchNextPageIfNeeded(receivedHabits.pagination, receivedHabits.timestamp)
        }
        catch (e: Exception) {
            CursorUtils.logException(e)
        }
    }


    private fun getUserId() : Long
    {
        val userId = userDetails.getClubId()

            // A club id of 0 is replaced by 1 so the request always carries a non-zero id.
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
         * Must match the key SyncTask writes after the last page, or every sync would start again
         * from 0.
         */
        private const val HABIT_SYNC_TIMESTAMP = "habit.sync"
    }
}
