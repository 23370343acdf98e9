/*
 * Fetches the on-demand video list in two steps: it requests an access token with a
 * client-credentials grant, then sends that token as a Bearer header to the video service. Each
 * Retrofit service is built lazily on first use from its own base URL passed through ServerUrls.
 * An unsuccessful status or a missing body gives a null token or an empty list.
 */
package app.vod.api

import app.auth.token.RetrofitFactory
import app.server.config.ServerUrls
import app.vod.api.service.TokenService
import app.vod.api.service.VideoOnDemandService
import velrato.android.features.vod.domain.api.jsonmodel.VideoOnDemandVideoJsonModel
import velrato.android.features.vod.domain.api.response.VideoOnDemandTokenResponse
import velrato.android.features.vod.domain.api.response.VideoOnDemandVideoResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

class VideoOnDemandRequester {

    companion object {
        private const val AUTH_URL = "https://auth.fod247.io/"
        private const val VOD_URL = "https://eapi.fod247.io/v2/"
        private const val AUTH_GRANT_TYPE = "client_credentials"
        private const val AUTH_CLIENT_ID = "YOUR_CLIENT_ID"
        private const val AUTH_CLIENT_SECRET = "YOUR_CLIENT_SECRET"
        private const val AUTH_SCOPE = "YOUR_SCOPE"
    }

    private val videoApi by lazy {
        RetrofitFactory.createRetrofit(ServerUrls.videoOnDemandUrl(VOD_URL)).create(VideoOnDemandService::class.java)
    }

    private val authApi by lazy {
        RetrofitFactory.createRetrofit(ServerUrls.videoOnDemandUrl(AUTH_URL)).create(TokenService::class.java)
    }

    suspend fun getVideos(): List<VideoOnDemandVideoJsonModel> {
        val token = getAuthToken() ?: return listOf()
        // The continuation goes straight to the suspend service method. A non-2xx status or a null
        // body falls through to the empty list.
        val response = suspendCoroutineUninterceptedOrReturn<Response<VideoOnDemandVideoResponse>> { videoApi.getVideos("Bearer $token", it) }.takeIf { it.isSuccessful() }?.body()
        return response?.videos ?: listOf()
    }

    /**
     * No token is cached, so every getVideos call makes two requests.
     */
    suspend fun getAuthToken(): String? {
        val response = suspendCoroutineUninterceptedOrReturn<Response<VideoOnDemandTokenResponse>> { authApi.requestToken(AUTH_GRANT_TYPE, AUTH_SCOPE, AUTH_CLIENT_ID, AUTH_CLIENT_SECRET, it) }.takeIf { it.isSuccessful() }?.body()
        return response?.access_token
    }

}
