/*
 * Retrofit GET on user/current/achievements that fetches the current user's achievements. Both
 * sync_from and include_progress are sent as already-encoded long query values, and the response
 * arrives through a coroutine continuation.
 */
package achievement.instance;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import velrato.android.common.domain.api.achievementinstance.response.AchievementInstanceGetResponse;

import kotlin.coroutines.Continuation;

public interface AchievementInstanceApi {

    @GET("user/current/achievements")
    Object getUserAchievements(@Query(encoded = true, value = "sync_from") long syncFrom, @Query(encoded = true, value = "include_progress") long includeProgress, Continuation<? super Response<AchievementInstanceGetResponse>> continuation);
}
