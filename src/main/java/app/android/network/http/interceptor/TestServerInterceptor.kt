package app.android.network.http.interceptor

import android.content.Context
import app.base2.BaseApplication
import okhttp3.Interceptor
import okhttp3.Response
import velrato.android.virtuagym.pro.pft.R

/**
 * With the developer's "use test server" setting on, requests addressed to the live servers (API,
 * portal, static files) go to the matching hosts of the chosen test server (dev.test_server_id)
 * instead; any other host, and every request with the setting off, is sent unchanged.
 */
class TestServerInterceptor private constructor(private val hostMapping: Map<String, String>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val testHost = hostMapping[request.url().host()] ?: return chain.proceed(request)
        val url = request.url().newBuilder().host(testHost).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        fun create(context: Context, useTestServer: Boolean): TestServerInterceptor {
            if (!useTestServer) return TestServerInterceptor(emptyMap())
            val serverId = BaseApplication.appPrefs.prefs.getString("dev.test_server_id", "") ?: ""
            return TestServerInterceptor(
                mapOf(
                    context.getString(R.string.default_domain_api) to context.getString(R.string.default_domain_api_test, serverId),
                    context.getString(R.string.hostname_live) to context.getString(R.string.hostname_test, serverId),
                    context.getString(R.string.hostname_static_live) to context.getString(R.string.hostname_static_test, serverId)
                )
            )
        }
    }
}
