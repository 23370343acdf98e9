/*
 * Fetches the user's achievement instances from the API and maps each JSON model into an
 * AchievementInstance, returning an empty list if the call fails or the body is missing.
 */
package velrato.android.features.achievements.instance

import app.account.data.ServiceLocator
import app.achievement.model.instance.AchievementInstance
import app.achievement.model.instance.AchievementInstanceMapper
import app.api.client.ApiService
import app.core.view.ViewUtils
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response
import velrato.android.common.domain.api.achievementinstance.response.AchievementInstanceGetResponse

class AchievementInstanceRequester : ApiService() {

    lateinit var apiClient: ServiceLocator
    lateinit var achievementInstanceMapper: AchievementInstanceMapper

    suspend fun getAchievementInstances(): List<AchievementInstance> {
        // Calls getUserAchievements with the fixed arguments 0L and 1L, passing the coroutine
        // continuation so the call can suspend or return directly.
        val apiResponse = suspendCoroutineUninterceptedOrReturn<Response<AchievementInstanceGetResponse>> {
            apiClient.achievementInstanceApi.value.getUserAchievements(
            0L,
            1L, it
        ) }
        return if (apiResponse.isSuccessful) {
            // Returns an empty list when the body or its instances list is null, matching the
            // unsuccessful branch.
            apiResponse.body()?.instances?.let { ViewUtils.mapEach(it, achievementInstanceMapper::fromJsonModel) } ?: emptyList()
        } else {
            emptyList()
        }
    }

}
