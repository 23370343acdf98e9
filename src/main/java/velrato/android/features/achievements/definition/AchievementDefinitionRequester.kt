/*
 * Fetches achievement definitions from the API and maps each JSON model into an
 * AchievementDefinition. The request sends the stored last sync time for definitions, and any
 * failure or missing body yields an empty list.
 */
package velrato.android.features.achievements.definition

import app.account.data.ServiceLocator
import app.achievement.model.definition.AchievementDefinition
import app.achievement.model.definition.AchievementDefinitionMapper
import app.api.client.ApiService
import app.core.view.ViewUtils
import app.db.clubgoal.LastSyncPrefs
import app.sync4.SyncType
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response
import velrato.android.common.domain.api.achievementdefinition.reponse.AchievementDefinitionGetResponse

class AchievementDefinitionRequester : ApiService() {

    lateinit var apiClient: ServiceLocator
    lateinit var achievementDefinitionMapper: AchievementDefinitionMapper

    suspend fun getAchievementDefinitions(): List<AchievementDefinition> {
        val lastSyncedAt = LastSyncPrefs.getLastSync(SyncType.ACHIEVEMENT_DEFINITION).millis
        // The continuation is handed straight to the API method, which either returns the response
        // or suspends until it arrives.
        val apiResponse = suspendCoroutineUninterceptedOrReturn<Response<AchievementDefinitionGetResponse>> { apiClient.achievementDefinitionApi.value.getAchievementDefinitions(lastSyncedAt, it) }
        return if (apiResponse.isSuccessful) {
            // A null body or null definitions list gives an empty list, just as an unsuccessful
            // response does, so callers cannot tell failure from no data.
            apiResponse.body()?.definitions?.let { ViewUtils.mapEach(it, achievementDefinitionMapper::fromJsonModel) } ?: emptyList()
        } else {
            emptyList()
        }
    }

}
