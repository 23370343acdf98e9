/*
 * Shows one URL in an in-app web view under a toolbar, with every option read from the intent
 * extras that createIntent writes. onCreate inflates the layout and injects the presenter and
 * helpers. It then wires a chrome client for fullscreen video and a web view client whose page
 * events go through Listener to presenter.view, which is this activity. presenter.view must be set
 * before the page loads, because Listener and the URL override both act through it. A back press
 * first closes fullscreen video, then steps back through web history, and only then leaves the
 * screen.
 */
package velrato.android.common.presentation.screen.webpage.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.webkit.WebView
import app.di.component.AccessComponentImpl
import app.base2.BaseApplication
import app.core.di.support.ComponentFactory
import app.core.view.deactivateUpTint
import app.core.view.fadeIn
import app.core.view.fadeOut
import app.account.data.CursorUtils
import app.base3.SystemUiActivity
import app.base3.SystemUiActivity.SystemUiDisplayOption
import app.intent.IntentLauncher
import app.progress.model.PermissionRequester
import app.webpage.presenter.WebPagePresenter
import app.webpage.view.WebPageChromeClient
import app.webpage.view.WebPageFullscreenListener
import app.webpage.view.WebPageView
import app.widget.webview.FullscreenWebChromeClient
import velrato.android.common.presentation.widget.inappwebview.InAppWebViewClient
import velrato.android.common.presentation.widget.inappwebview.InAppWebViewListener
import velrato.android.ui.resources.R
import java.net.URLDecoder
import kotlinx.android.synthetic.main.activity_web_page.*

open class WebPageActivity : SystemUiActivity(), WebPageView {

    lateinit var presenter: WebPagePresenter
    lateinit var externalActionHandler: IntentLauncher
    lateinit var permissionRequester: PermissionRequester

    @JvmField
    var isInFullScreen = false

    // Falls back to an empty string when the extra is absent, so the options menu's decode and the
    // open-in-browser action never receive null.
    override fun getUrl(): String = intent.getStringExtra(EXTRA_URL) ?: ""

    companion object {
        /**
         * With the defaults, cookies are accepted, the open-in-browser menu is allowed, and
         * external links stay inside the web view. The getBooleanExtra fallbacks used elsewhere in
         * this class match these defaults.
         */
        fun createIntent(
            context: Context,
            url: String,
            title: String,
            acceptCookies: Boolean = true,
            allowOpenInBrowser: Boolean = true,
            openExternalLinksInBrowser: Boolean = false
        ): Intent {
            val intent = Intent(context, WebPageActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_ACCEPT_COOKIES, acceptCookies)
            intent.putExtra(EXTRA_ALLOW_OPEN_IN_BROWSER, allowOpenInBrowser)
            intent.putExtra(
                EXTRA_OPEN_EXTERNAL_LINKS_IN_BROWSER,
                openExternalLinksInBrowser
            )
            return intent
        }

        /**
         * These keys are shared by createIntent and every reader in this class, so renaming one
         * side alone makes that option silently take its fallback.
         */
        val EXTRA_URL = "extra_url"
        val EXTRA_TITLE = "extra_title"
        val EXTRA_ACCEPT_COOKIES = "extra_accept_cookies"
        val EXTRA_ALLOW_OPEN_IN_BROWSER = "extra_allow_open_in_browser"
        val EXTRA_OPEN_EXTERNAL_LINKS_IN_BROWSER = "extra_open_external_links_in_browser"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_page)

        // Must run before anything touches presenter, starting with the Listener created below;
        // otherwise the lateinit field throws UninitializedPropertyAccessException.
        injectDependencies()

        val title = intent.getStringExtra(EXTRA_TITLE)
        toolbar.title = title
        setSupportActionBar(toolbar)
        displayCancel(toolbar)
        toolbar.deactivateUpTint()
        setDefaultNavigationBar()

        // The fallback is true, so an intent built without this extra still accepts cookies, as
        // createIntent's default does.
        in_app_web_view.acceptCookies = intent.getBooleanExtra(EXTRA_ACCEPT_COOKIES, true)

        val loadingVideoLayout =
            layoutInflater.inflate(R.layout.view_loading_video, null)
        val rootLayout = web_view_container
        val fullScreenContainer = fullscreen_container
        val webVideoChromeClient = WebPageChromeClient(
            this,
            loadingVideoLayout,
            rootLayout,
            fullScreenContainer,
            loadingVideoLayout,
            in_app_web_view
        )
        webVideoChromeClient.fullscreenListener =
            WebPageFullscreenListener(this)
        in_app_web_view.webChromeClient = webVideoChromeClient

        // The Listener is handed the presenter, so every page start, finish, success and deeplink
        // event is routed through presenter.view.
        in_app_web_view.webViewClient =
            createInAppWebViewClient(Listener(presenter))

        in_app_web_view.settings.setGeolocationEnabled(true)

        // Assigned before the first load because Listener callbacks dereference presenter.view as
        // soon as the page starts. On a test account the page is never loaded, and only the
        // unsupported state is shown.
        presenter.view = this
        val userDetails = presenter.userDetails
        if (userDetails.isAppleTestAccount()) {
            showTestAccountUnsupportedState()
        } else {
            val urlWithInAppParam = presenter.urlWithInAppParam
            presenter.view.loadWebPage(urlWithInAppParam)
        }
    }

    open fun createInAppWebViewClient(listener: Listener): InAppWebViewClient {
        val openExternalLinksInBrowser =
            intent.getBooleanExtra(EXTRA_OPEN_EXTERNAL_LINKS_IN_BROWSER, false)

        return if (openExternalLinksInBrowser) {
            object : InAppWebViewClient(listener = listener) {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    val thirdPartyDomain = !url.startsWith("http")
                    val isExternalUrl = !url.contains("appdomain.example")
                    if (url.startsWith("exampleapp://success")) {
                        listener.presenter.view.setResultAndFinish()
                        return true
                    } else if (isExternalUrl || thirdPartyDomain) {
                        listener.onDeeplinkRequested(url)
                        return true
                    }

                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
        } else {
            InAppWebViewClient(listener)
        }
    }

    open fun injectDependencies() {
        // The cast throws ClassCastException if the factory returns any other component type.
        val component = ComponentFactory.createActivityComponent(this) as AccessComponentImpl
        presenter = component.createWebPagePresenter()
        externalActionHandler = component.createIntentLauncher()
        permissionRequester = component.createNetworkStatusProvider()
    }

    fun setDefaultNavigationBar() {
        // On API 30 and above the system bars are shown through WindowInsetsController; older
        // releases clear the visibility flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController?.show(WindowInsets.Type.systemBars())
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }

        val color = R.color.white_fifty_percent_alpha
        val view = root_view
        setNavigationBarColor(color, view)
        setSystemUI(SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
    }

    override fun showProgressIndicator() {
        progress_bar.fadeIn()
    }

    override fun hideProgressIndicator() {
        progress_bar.fadeOut()
    }

    override fun loadWebPage(url: String) {
        in_app_web_view.loadUrl(url)
    }

    // Any exception from opening the URI is logged and swallowed, so a link with no handler leaves
    // the user on the current page.
    override fun startDeeplinkIntent(url: String) {
        try {
            this.externalActionHandler.openUri(url)
        } catch (e: Exception) {
            CursorUtils.logException(e)
        }
    }

    // Hides both the progress bar and the web view so that only the no-content message stays
    // visible.
    override fun showTestAccountUnsupportedState() {
        progress_bar.fadeOut()
        in_app_web_view.fadeOut()
        no_content_view.setContent(null, R.string.apple_test_account_action_unsupported_action)
        no_content_view.apply { visibility = View.VISIBLE }
    }

    override fun setResultAndFinish() {
        // RESULT_OK lets the launching screen tell that the success URL was reached, as opposed to
        // a plain back press.
        setResult(Activity.RESULT_OK)
        finish()
    }

    // Every finish, including setResultAndFinish, plays the slide-out-to-right transition.
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.push_in_from_background_right, R.anim.push_out_to_right
        )
    }

    // Order matters here. An open fullscreen video is closed first and the press is consumed. Only
    // then does the web view go back, and the activity closes only when no history is left.
    override fun onBackPressed() {
        val webChromeClient = in_app_web_view.webChromeClient as? FullscreenWebChromeClient
        webChromeClient?.let {
            if (it.isCustomViewShown) {
                it.onHideCustomView()
                return
            }
        }
        if (in_app_web_view.canGoBack()) {
            in_app_web_view.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.trackWebPage()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val allowOpenInBrowser = intent.getBooleanExtra(EXTRA_ALLOW_OPEN_IN_BROWSER, true)

        // The URL is decoded before matching. For example, "?show_open_in_browser%3Dfalse" decodes
        // to "show_open_in_browser=false", matches, and hides the menu.
        val regex = Regex("show_open_in_browser=(0|false)")
        val decodedUrl = URLDecoder.decode(getUrl(), "UTF-8")
        val shouldShowBrowser = !regex.containsMatchIn(decodedUrl)
        // Returning false shows no menu. That happens for a test-account club, when the extra
        // disallows it, or when the URL opts out.
        if (BaseApplication.appPrefs.hasTestAccountClub() || !allowOpenInBrowser || !shouldShowBrowser) return false

        // The menu is inflated into the toolbar itself rather than into the menu parameter.
        toolbar.inflateMenu(R.menu.menu_webview_options)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_open_in_browser) {
            // Opens the URL passed in the intent extra, not the page the web view is currently
            // showing.
            presenter.openExternalLink(getUrl())
        } else {
            return super.onOptionsItemSelected(item)
        }
        return true
    }

    // Inner, so it can be built from the activity. It reaches the view only through
    // presenter.view, which onCreate points at this activity.
    inner class Listener(val presenter: WebPagePresenter) : InAppWebViewListener {
        override fun onPageStarted() {
            presenter.view.showProgressIndicator()
        }

        override fun onPageFinished() {
            presenter.view.hideProgressIndicator()
        }

        override fun onSuccess() {
            presenter.view.setResultAndFinish()
        }

        override fun onDeeplinkRequested(url: String) {
            presenter.view.startDeeplinkIntent(url)
        }
    }
}
