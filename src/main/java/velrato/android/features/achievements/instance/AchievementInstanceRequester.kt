package velrato.android.features.achievements.instance

import app.account.data.ServiceLocator
import app.achievement.model.instance.AchievementInstance
import app.achievement.model.instance.AchievementInstanceMapper
import app.api.client.ApiService
import app.core.view.ViewUtils

class AchievementInstanceRequester : ApiService() {

    lateinit var apiClient: ServiceLocator
    lateinit var achievementInstanceMapper: AchievementInstanceMapper

    suspend fun getAchievementInstances(): List<AchievementInstance> {
        val apiResponse = apiClient.achievementInstanceApi.value.getUserAchievements(
            0L,
            1L
        )
        // Failure and an empty body both come back as an empty list instead of an error.
        return if (apiResponse.isSuccessful) {
            apiResponse.body()?.instances?.let { ViewUtils.mapEach(it, achievementInstanceMapper) } ?: emptyList()
        } else {
            emptyList()
        }
    }

}
