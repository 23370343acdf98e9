package app.auth.interceptor

import app.auth.api.EnvironmentProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor given the certificate transparency settings: the check applies to the live
 * servers over TLS only. It is not done here (no served checker library), so every connection
 * goes on unchanged; test and acceptance servers are never checked.
 */
class EnvironmentInterceptor(private val environmentProvider: EnvironmentProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
