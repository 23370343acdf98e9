package app.auth.interceptor

import app.auth.token.AuthTokenInteractor
import app.auth.token.refresh.TokenRefreshInteractor
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the micro services access token as a bearer token, getting one first when none is stored
 * ("empty").
 */
class AccessTokenInterceptor(
    private val tokenStore: AuthTokenInteractor,
    private val tokenRefreshInteractor: TokenRefreshInteractor
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (tokenStore.accessToken == "empty") {
            tokenRefreshInteractor.refreshTokens()
        }
        val request = chain.request().newBuilder()
            .header("Authorization", "Bearer " + tokenStore.accessToken)
            .build()
        return chain.proceed(request)
    }
}
