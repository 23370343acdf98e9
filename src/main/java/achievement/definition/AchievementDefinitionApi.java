/*
 * Retrofit GET on the "achievement" path that fetches achievement definitions from a sync_from
 * point; sync_from is sent as already encoded, and the result arrives through a Kotlin coroutine
 * continuation.
 */
package achievement.definition;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import velrato.android.common.domain.api.achievementdefinition.reponse.AchievementDefinitionGetResponse;

import kotlin.coroutines.Continuation;

public interface AchievementDefinitionApi {

    @GET("achievement")
    Object getAchievementDefinitions(@Query(encoded = true, value = "sync_from") long syncFrom, Continuation<? super Response<AchievementDefinitionGetResponse>> continuation);
}
