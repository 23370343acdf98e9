package app.auth.interceptor

import app.auth.api.AppInformationProvider
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the app id, version and install id to each request, as the user request does. */
class AppInformationInterceptor(private val appInformationProvider: AppInformationProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val info = appInformationProvider.getAppInformation()
        val original = chain.request()
        val url = original.url().newBuilder().apply {
            info.appId?.let { addQueryParameter("app_id", it) }
            info.appVersion?.let { addQueryParameter("app_version", it) }
            info.appInstallId?.let { addQueryParameter("install_id", it) }
        }.build()
        return chain.proceed(original.newBuilder().url(url).build())
    }
}
