package app.auth.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The place of the app's API key. The key itself is a secret of the published app that this code
 * does not hold, so requests go on unchanged (the local server stand-in asks for none).
 */
class ApiKeyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
