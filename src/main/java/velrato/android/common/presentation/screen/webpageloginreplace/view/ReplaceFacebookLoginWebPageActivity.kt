package velrato.android.common.presentation.screen.webpageloginreplace.view

import android.app.Activity
import android.app.Dialog
import app.auth.AuthProvider
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.login.facebookreplace.LogoutDismissListener
import rx.subscriptions.CompositeSubscription
import ui.dialog.DialogFactory
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity
import velrato.android.virtuagym.pro.pft.R

/**
 * The web page where a member who signed in with Facebook sets a password instead. Once the page
 * reports success the Facebook sign-in is gone, so the member is told and signed out, to sign in
 * again with e-mail and the new password.
 */
class ReplaceFacebookLoginWebPageActivity : WebPageActivity() {

    @JvmField
    var dialog: Dialog? = null

    lateinit var dialogFactory: DialogFactory

    lateinit var sessionHandler: AuthProvider

    @JvmField
    val disposables = CompositeSubscription()

    override fun getUrl(): String = getString(R.string.replace_facebook_login_url)

    override fun injectDependencies() {
        super.injectDependencies()
        val component = ComponentFactory.createActivityComponent<AccessComponentImpl>(this)
        dialogFactory = component.createDialogFactory()
        sessionHandler = component.parentComponent.authProvider()
    }

    override fun setResultAndFinish() {
        setResult(Activity.RESULT_OK)
        // Dismissing the message signs out; the logout's end closes this screen.
        dialog = dialogFactory.createTextDialog(getString(R.string.replace_facebook_login_success)).apply {
            setOnDismissListener(LogoutDismissListener(this@ReplaceFacebookLoginWebPageActivity, true))
            show()
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    companion object
}
