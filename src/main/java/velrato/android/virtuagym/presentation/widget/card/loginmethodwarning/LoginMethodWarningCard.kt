package velrato.android.virtuagym.presentation.widget.card.loginmethodwarning

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.base2.BaseApplication
import app.core.di.support.ComponentFactory
import app.di.component.WelriNexHeaderComponent
import app.prefs.UserPreferences
import ui.card.action.BaseCardView
import velrato.android.virtuagym.pro.pft.R

/**
 * Shown on the Me tab to members who sign in with Facebook: that sign-in goes away, and a tap on
 * the card opens the page where they set a password instead.
 */
class LoginMethodWarningCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs) {

    override fun setupChildViews() {
        setTitle(resources.getString(R.string.login_method_warning_title))
        setContentView(TextView(context).apply { setText(R.string.login_method_warning_text) })
        setCardClickListener {
            val component = ComponentFactory.createViewComponent<WelriNexHeaderComponent>(this)
            component.provideCoachDetailsPresenter().openReplaceFacebookLogin()
        }
    }

    override fun shouldShow(): Boolean =
        UserPreferences.FACEBOOK_AUTH_TYPE == BaseApplication.appPrefs.authType

    /** The text does not depend on any data, so there is nothing to rebind. */
    override fun updateContent() = Unit
}
