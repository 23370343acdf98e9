package app.oauth.interceptor

import android.content.Context
import oauth.auth.state.AuthStateManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * After an OAuth sign in, sends its access token as a bearer token; without one the request goes
 * on as it is (basic auth is added by the credentials interceptor).
 */
class OauthAccessTokenInterceptor(private val context: Context, private val useTest: Boolean) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val state = AuthStateManager.getInstance(context).authState
        val token = state.accessToken
        if (!state.isAuthorized || token == null) {
            return chain.proceed(chain.request())
        }
        val request = chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        return chain.proceed(request)
    }

    companion object {
        fun create(context: Context, useTest: Boolean): OauthAccessTokenInterceptor =
            OauthAccessTokenInterceptor(context, useTest)
    }
}
