/*
 * Rewrites each request's URL only while the setting is on; otherwise the request passes through
 * untouched.
 */
package app.auth.interceptor

import app.auth.api.ActAsUserProvider
import okhttp3.Interceptor
import okhttp3.Response

/** While acting as another user (developer setting), names that user on each request. */
class ActAsUserInterceptor(private val actAsUserProvider: ActAsUserProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        if (!actAsUserProvider.isActAsUserEnabled()) {
            return chain.proceed(original)
        }
        // Removing first leaves exactly one value, e.g. "?act_as_user=5" with user id 9 becomes
        // "?act_as_user=9".
        val url = original.url().newBuilder()
            .removeAllQueryParameters("act_as_user")
            .addQueryParameter("act_as_user", actAsUserProvider.getUserId().toString())
            .build()
        return chain.proceed(original.newBuilder().url(url).build())
    }
}
