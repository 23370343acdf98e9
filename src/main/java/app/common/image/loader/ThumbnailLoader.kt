/*
 * Keeps one process-wide Picasso instance, built the first time a ThumbnailLoader is constructed,
 * on an OkHttp client that caches to the app cache directory and rewrites each network response's
 * Cache-Control header. Each load method turns a URL, a drawable or a thumbnail path into a
 * Picasso request, wraps it in ImageRequestBuilder and stores that in lastRequest before returning
 * it. Thumbnail URLs are built from platformUrl, which must be assigned before a non-empty path
 * reaches buildThumbnailUrl. Failed loads are reported through FailureListener.
 */
package app.common.image.loader

import android.content.Context
import android.net.Uri
import androidx.annotation.DrawableRes
import app.core.logging.logBreadcrumb
import app.core.logging.logError
import app.server.config.ServerUrls
import com.jakewharton.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import okhttp3.Response
import okhttp3.OkHttpClient

class ThumbnailLoader(context: Context) {
    // Just remember the last request and return it.
    var lastRequest: ImageRequestBuilder? = null

    /**
     * Lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var platformUrl: ServerUrls

    init {
        // Only create the primary singleton.
        if (picasso == null) {
            val builder = OkHttpClient.Builder()
            builder.addNetworkInterceptor(CacheControlInterceptor())
            val cacheDir = context.cacheDir
            // The size is in bytes: 52428800 is 50 × 1024 × 1024, i.e. 50 MiB.
            builder.cache(okhttp3.Cache(cacheDir, 52428800))
            val initClient = builder.build()

            val downloader = OkHttp3Downloader(initClient)
            val appContext = context.applicationContext
            // Built from the application context, so the shared instance does not hold on to the
            // context passed in.
            picasso = Picasso.Builder(appContext).downloader(downloader).listener(FailureListener).build()
        }
    }

    fun rememberRequest(request: RequestCreator): ImageRequestBuilder {
        val requestBuilder = ImageRequestBuilder(request)
        lastRequest = requestBuilder
        return requestBuilder
    }

    /**
     * For example, quality "q" and path "a.jpg" give staticHostname + "/thumb/q/a.jpg".
     */
    fun buildThumbnailUrl(fragmentPath: String?, imageQualityPath: ImageQuality): String {
        if (fragmentPath == null || fragmentPath.isEmpty()) {
            return ""
        } else {
            return platformUrl.staticHostname + "/thumb/" + imageQualityPath.imageQuality +  "/" + fragmentPath
        }
    }

    fun loadUrl(url: String?): ImageRequestBuilder {
        var url = url
        if (url == null || url.isEmpty()) {
            // An empty url is passed on as null.
            url = null
        }

        // Picasso treats a null path as a request with no image, but rejects an empty one.
        return rememberRequest(picasso!!.load(url))
    }

    /** A bundled drawable, through the same shared client (and remembered like every load). */
    fun load(@DrawableRes resId: Int): ImageRequestBuilder {
        return rememberRequest(picasso!!.load(resId))
    }

    /**
     * The null check comes before buildThumbnailUrl, so the "" it returns never reaches Picasso.
     */
    fun loadThumbnail(fragmentPath: String?, imageQualityPath: ImageQuality): ImageRequestBuilder {
        val url: String?
        if (fragmentPath == null || fragmentPath!!.isEmpty()) {
            url = null
        } else {
            url = buildThumbnailUrl(fragmentPath, imageQualityPath)
        }

        return rememberRequest(picasso!!.load(url))
    }

    /**
     * Registered as a network interceptor, so OkHttp's cache stores the rewritten header, which
     * replaces any Cache-Control value sent by the server.
     */
    class CacheControlInterceptor : okhttp3.Interceptor {
        override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            // Rebuild the response with a one-year Cache-Control header.
            // 31536000 seconds is 365 days, so cached thumbnails are served without revalidation
            // for a year.
            return response.newBuilder().header("Cache-Control", "max-age=" + 31536000).build()
        }
    }

    object FailureListener : Picasso.Listener {

        override fun onImageLoadFailed(picasso: Picasso, uri: Uri, e: Exception) {
            logError("FAILED: requesting image url: " + uri.toString())
            logBreadcrumb(e.message)
        }
    }

    companion object {
        /**
         * Shared by all ThumbnailLoader instances and assigned only in init.
         */
        var picasso: Picasso? = null
    }
}
