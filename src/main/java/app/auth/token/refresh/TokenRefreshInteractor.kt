package app.auth.token.refresh

import app.auth.api.UserCredentials
import app.auth.token.AuthTokenInteractor
import app.auth.token.RetrofitFactory.RetrofitPair
import app.auth.token.TokenRefreshCallback
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import java.io.IOException

/**
 * Gets new micro services tokens with the refresh token (and the user's credentials) through the
 * client without interceptors, and keeps them in the token store.
 */
class TokenRefreshInteractor(
    private val refreshCallback: TokenRefreshCallback,
    private val tokenStore: AuthTokenInteractor,
    private val credentials: UserCredentials,
    private val retrofitPair: RetrofitPair
) {

    interface TokenApi {
        @POST("auth/token")
        fun refresh(@Body body: Map<String, String?>): Call<TokenResponse>
    }

    class TokenResponse(val access_token: String?, val refresh_token: String?)

    /** True when new tokens were stored; on failure the callback is told. */
    @Synchronized
    fun refreshTokens(): Boolean {
        val retrofit = retrofitPair.secondary
        val response = try {
            retrofit?.create(TokenApi::class.java)?.refresh(
                mapOf(
                    "refresh_token" to tokenStore.refreshToken,
                    "username" to credentials.username,
                    "password" to credentials.password
                )
            )?.execute()
        } catch (e: IOException) {
            null
        }
        val tokens = response?.body()
        val accessToken = tokens?.access_token
        if (response == null || !response.isSuccessful || accessToken == null) {
            refreshCallback.refreshToken()
            return false
        }
        tokenStore.accessToken = accessToken
        tokens.refresh_token?.let { tokenStore.refreshToken = it }
        return true
    }
}
