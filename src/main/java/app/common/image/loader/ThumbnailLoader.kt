package app.common.image.loader

import android.content.Context
import android.net.Uri
import app.core.logging.logBreadcrumb
import app.core.logging.logError
import app.server.config.ServerUrls
import p0.n.b.i
import p0.n.b.l
import p0.n.b.r
import p0.n.b.t
import p0.n.b.v
import okhttp3.Response
import okhttp3.OkHttpClient

/**
 * The image client is held in the companion object, so every instance shares the one built by the
 * first constructor call.
 */
class ThumbnailLoader(context: Context) {
    // Just remember the last request and return it.
    var lastRequest: ImageRequestBuilder? = null

    /**
     * Must be assigned before buildThumbnailUrl or loadThumbnail is called with a non-empty
     * fragment.
     */
    lateinit var platformUrl: ServerUrls

    init {
        // Only create the primary singleton.
        if (picasso == null) {
            val builder = OkHttpClient.a()
            builder.b(CacheControlInterceptor())
            val cacheDir = context.cacheDir
            // 52428800 bytes is a 50 MB disk cache, kept in the app's cache directory so the
            // system may clear it.
            builder.k = okhttp3.Cache(cacheDir, 52428800)
            val initClient = OkHttpClient(builder)

            val downloader = p0.j.a.a(initClient)
            val appContext = context.applicationContext
            val failureListener = FailureListener
            val communicationException = l(appContext)
            val androidAnalyticManager = t()
            val metricStore = r.f.a
            val tracker = p0.n.b.y(communicationException)

            val handlePreviewRequest = r.o_2
            val dispatcher = i(appContext, androidAnalyticManager, handlePreviewRequest, downloader, communicationException, tracker)
            // The client keeps the application context rather than the passed one, so it does not
            // hold on to an activity.
            picasso = r(appContext, dispatcher, communicationException, failureListener, metricStore, null, tracker, null, false, false)
        }
    }

    /**
     * Every load goes through here, so lastRequest always reflects the most recent call.
     */
    fun rememberRequest(request: v): ImageRequestBuilder {
        val requestBuilder = ImageRequestBuilder(request)
        lastRequest = requestBuilder
        return requestBuilder
    }

    /**
     * Null or empty fragments give an empty string rather than a partial url with a trailing
     * slash.
     */
    fun buildThumbnailUrl(fragmentPath: String?, imageQualityPath: ImageQuality): String {
        if (fragmentPath == null || fragmentPath.isEmpty()) {
            return ""
        } else {
            // For example, a fragment "a/b.jpg" at quality "256x256" becomes host +
            // "/thumb/256x256/a/b.jpg".
            return platformUrl.staticHostname + "/thumb/" + imageQualityPath.imageQuality +  "/" + fragmentPath
        }
    }

    fun loadUrl(url: String?): ImageRequestBuilder {
        var url = url
        if (url == null || url.isEmpty()) {
            // An empty url is passed on as null.
            url = null
        }

        // Throws if no instance has been constructed yet, since the shared client is only created
        // in init.
        return rememberRequest(picasso!!.d(url))
    }

    fun loadThumbnail(fragmentPath: String?, imageQualityPath: ImageQuality): ImageRequestBuilder {
        val url: String?
        if (fragmentPath == null || fragmentPath!!.isEmpty()) {
            url = null
        } else {
            url = buildThumbnailUrl(fragmentPath, imageQualityPath)
        }

        return rememberRequest(picasso!!.d(url))
    }

    class CacheControlInterceptor : okhttp3.Interceptor {
        /**
         * Replaces any Cache-Control header sent by the server, so the long lifetime applies to
         * every response.
         */
        override fun a(chain: okhttp3.Interceptor.a): Response {
            val response = chain.a(chain.d())
            // Rebuild the response with a one-year Cache-Control header.
            val request = response.h
            val protocol = response.i_3
            val code = response.k
            val message = response.j
            val handshake = response.l
            val headers = response.m.i()
            val body = response.n
            val networkResponse = response.o
            val cacheResponse = response.p
            val priorResponse = response.q
            val sentRequestAtMillis = response.r
            val receivedResponseAtMillis = response.s
            val exchange = response.t
            // 31536000 seconds is 365 days, so cached thumbnails are served without revalidation
            // for a year.
            headers.g("Cache-Control", "max-age=" + 31536000)
            // These checks run before building the new response, so a malformed response fails
            // here with a clear message.
            check(code >= 0) { "code < 0: $code" }
            checkNotNull(request) { "request == null" }
            checkNotNull(protocol) { "protocol == null" }
            checkNotNull(message) { "message == null" }
            return Response(request, protocol, message, code, handshake, headers.d(), body, networkResponse, cacheResponse,
                    priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange)
        }
    }

    object FailureListener : r.c {

        override fun a(picasso: r, uri: Uri, e: Exception) {
            // Failures are only logged; the request is not retried.
            logError("FAILED: requesting image url: " + uri.toString())
            logBreadcrumb(e.message)
        }
    }

    companion object {
        var picasso: r? = null
    }
}
