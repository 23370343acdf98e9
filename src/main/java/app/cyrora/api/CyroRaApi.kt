package app.cyrora.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The OAuth server's token endpoint, as CyroRaAccessTokenInterceptor refreshes its access token there. */
interface CyroRaApi {

    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun refreshAccessToken(
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String,
        @Field("scope") scope: String
    ): Response<RefreshTokenResponse>

    /** The token answer, its fields named as the OAuth server (and AppAuth's TokenResponse) name them. */
    class RefreshTokenResponse(
        val access_token: String?,
        val token_type: String?,
        val expires_in: Long?,
        val refresh_token: String?,
        val id_token: String?,
        val scope: String?
    )
}
