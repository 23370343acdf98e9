package velrato.android.common.presentation.widget.inappwebview

/** Told by [InAppWebViewClient] how the page's loading goes. */
interface InAppWebViewListener {
    fun onPageStarted()
    fun onPageFinished()

    /** The page sent the app's success address: the flow shown in the page is done. */
    fun onSuccess()

    /** The page asked for an address the app handles itself or hands to another app. */
    fun onDeeplinkRequested(url: String)
}
