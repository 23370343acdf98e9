package app.auth.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * An interceptor that runs [callBeforeRequest] for each request (for its side effect) and then
 * sends the request on unchanged.
 */
interface CallBeforeRequestInterceptor : Interceptor {
    val callBeforeRequest: (Interceptor.Chain) -> Response?

    override fun intercept(chain: Interceptor.Chain): Response {
        callBeforeRequest(chain)
        return chain.proceed(chain.request())
    }
}
