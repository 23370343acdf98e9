/*
 * Hosts a web page fragment for activating an invited account manually. getFragment builds a
 * relative path from the stored member id and the intent's activation key. It finishes with
 * RESULT_OK as soon as a page starts whose URL lacks "signup" or "invite". onCreate sets up the
 * toolbar and system UI, then takes the session handler from the parent component.
 */
package app.login.webview

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.activity.BaseFragmentActivity
import app.base2.BaseApplication
import app.base3.SystemUiActivity.SystemUiDisplayOption
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.ui.input.SoftKeyboardResizer
import app.webpage.view.WebPageFragment
import velrato.android.virtuagym.pro.pft.R

class ManualActivationActivity : BaseFragmentActivity() {

    lateinit var keyboardHelper: SoftKeyboardResizer

    override fun getFragment(): Fragment {
        // Example: member id 42 and key abc give /signup/invite/42-abc. A missing id becomes 0,
        // and a missing key is interpolated as "null".
        val url = "/signup/invite/${BaseApplication.appPrefs.getOrPutInt("selected_coach_client.member_id", 0).toLong()}-${getIntent().getStringExtra(EXTRA_ACTIVATION_KEY)}"
        return BasicAuthFragment.newInstance(getString(R.string.activate_manually), url, "autologin").apply {
            pageStartedListener = object : WebPageFragment.PageStartedListener {
                override fun onPageStarted(url: String) {
                    // Any URL missing either word ends the activity as a success, while one
                    // containing both keeps the page open.
                    if (!url.contains("signup") || !url.contains("invite")) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        displayCancel(toolbar)
        setSystemUI(SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        val accessComponent = ComponentFactory.createActivityComponent(this) as AccessComponentImpl
        val component = accessComponent.parentComponent
        // This first call only checks for null; the next line calls again and stores the result.
        component.authProvider() ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
        sessionHandler = component.authProvider() ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")

        keyboardHelper = SoftKeyboardResizer()
        keyboardHelper.observeKeyboard(this)
    }

    companion object {
        private const val EXTRA_ACTIVATION_KEY = "extra_activation_key"
    }
}
