package app.auth.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * An interceptor that runs [callBeforeRequest] for each request: the response it gives when it
 * sent the request itself (changed), else the request is sent on unchanged.
 */
interface CallBeforeRequestInterceptor : Interceptor {
    val callBeforeRequest: (Interceptor.Chain) -> Response?

    override fun intercept(chain: Interceptor.Chain): Response {
        return callBeforeRequest(chain) ?: chain.proceed(chain.request())
    }
}
