package velrato.android.common.presentation.widget.inappwebview

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps web links inside the web view; the app's success address ends the page's flow, and any
 * other scheme (mailto:, tel:, the app's own links) is handed out as a deep link.
 */
open class InAppWebViewClient(val listener: InAppWebViewListener) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listener.onPageStarted()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        listener.onPageFinished()
    }

    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.startsWith(SUCCESS_URL)) {
            listener.onSuccess()
            return true
        }
        if (!url.startsWith("http")) {
            listener.onDeeplinkRequested(url)
            return true
        }
        return false
    }

    companion object {
        const val SUCCESS_URL = "exampleapp://success"
    }
}
