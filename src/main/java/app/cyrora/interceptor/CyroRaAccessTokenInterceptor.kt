/*
 * Supplies a bearer token for requests made by an authorized user, refreshing the access token
 * first when it is missing or about to expire. Refreshes use a Retrofit client of their own, built
 * in init, and the result is written back through the auth state storage. A mutex keeps concurrent
 * requests from refreshing at the same time. The companion reuses one weakly held instance.
 */
package app.cyrora.interceptor

import android.content.Context
import app.auth.api.CallBeforeRequestInterceptor
import velrato.android.virtuagym.pro.pft.R
import app.cyrora.api.CyroRaApi
import oauth.auth.state.AuthStateManager as AuthStateStorage
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import net.openid.appauth.AuthState
import net.openid.appauth.TokenResponse
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class CyroRaAccessTokenInterceptor(
    private val context: Context,
    private val useTestEnvironment: Boolean
) : CallBeforeRequestInterceptor {

    private val mutex = Mutex()

    private val retrofit: Retrofit

    private val authStorage: AuthStateStorage

    private val authState: AuthState

    init {
        val baseUrl = context.getString(if (useTestEnvironment) R.string.vg_oauth_base_url_test else R.string.vg_oauth_base_url)
        // This client has no interceptors, so the refresh call itself does not pass through
        // callBeforeRequest.
        val okHttpClient = OkHttpClient()
            .newBuilder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .build()
        retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
        authStorage = AuthStateStorage.getInstance(context)
        authState = authStorage.getAuthState()
    }

    /**
     * For a user who is not authorized, it returns null and never calls proceed.
     */
    override val callBeforeRequest: ((Interceptor.Chain) -> Response?) = { chain ->
        // Only authorized users get a bearer token
        if (authStorage.getAuthState().isAuthorized()) {
            // runBlocking holds the calling thread until the locked refresh and token read finish,
            // so waiting requests read the token only after a refresh already in progress has
            // ended.
            val refreshed = runBlocking {
                mutex.withLock {
                    refreshAccessTokenIfNeeded()
                    authState.accessToken
                }
            }
            val original = chain.request()
            val request = original.newBuilder()
                .header("Authorization", "Bearer $refreshed")
                .build()
            chain.proceed(request)
        } else {
            null
        }
    }

    private suspend fun refreshAccessTokenIfNeeded() {
        // With an expiry time, it refreshes when the expiry falls within the next 60 seconds:
        // expiry at now plus 30 s refreshes, while now plus 2 min does not. Without an expiry
        // time, it refreshes only when no access token exists.
        val shouldRefresh = authState.accessTokenExpirationTime?.let { it <= System.currentTimeMillis() + 60 * 1000 } ?: (authState.accessToken == null)
        if (shouldRefresh) {
            val response = retrofit.create(CyroRaApi::class.java).refreshAccessToken(
                clientId = context.getString(R.string.vg_oauth_client_id),
                grantType = "refresh_token",
                refreshToken = authState.refreshToken!!,
                scope = "profile"
            )
            // body() is null on an unsuccessful response, and in that case the stored state is
            // left unchanged.
            val refreshResponse = response.body()

            // The parsed body is turned back into JSON so that the AppAuth builder can read it
            // against the refresh request.
            val json = Gson().toJson(refreshResponse)

            val refreshTokenRequest = authState.createTokenRefreshRequest()
            val updatedResponseBuilder = TokenResponse.Builder(refreshTokenRequest)
            refreshResponse?.let {
                updatedResponseBuilder.fromResponseJsonString(json)
                val updatedTokenResponse = updatedResponseBuilder.build()
                authStorage.updateAuthState(updatedTokenResponse, null)
            }
        }
    }

    companion object {

        private val instanceRef = AtomicReference<WeakReference<CyroRaAccessTokenInterceptor?>>(WeakReference(null))

        /**
         * Returns the live instance if one is still referenced, whatever arguments are passed. A
         * new one is built on first use or after the old one has been collected.
         */
        fun getInstance(context: Context, useTestEnvironment: Boolean): CyroRaAccessTokenInterceptor {
            val instance = instanceRef.get().get()
            return if (instance == null) {
                val newInstance = CyroRaAccessTokenInterceptor(context, useTestEnvironment)
                instanceRef.set(WeakReference(newInstance))
                newInstance
            } else {
                instance
            }
        }
    }
}
