package velrato.android.virtuagym.presentation.screen.cma.customaccess.login.presenter

import app.access.join.ClubMemberQuery
import app.access.join.JoinClubPresenter
import app.access.join.registration.CmaCustomRegistrationInfo
import app.analytics.AnalyticsTracker
import app.base3.LifecycleScopeHolder
import app.core.common.data.api.ApiErrorCode
import app.deeplink.Navigator
import app.network.NetworkDetector
import common.data.util.email.EmailValidator
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.pro.pft.R

/**
 * The custom-ID login (CmaCustomLoginActivity), opened when the registration's identifiers already belong to an
 * account: signs in to that account and connects the identifiers to it (the join with connect-to-existing); once
 * signed in, the newest membership of the club is made the current club (ClubMemberQuery) before the app opens.
 */
class CmaCustomLoginPresenter : LifecycleScopeHolder(), JoinClubPresenter.JoinView {

    lateinit var view: View2
    lateinit var navigator: Navigator
    lateinit var networkDetector: NetworkDetector
    lateinit var customAccessPresenter: JoinClubPresenter
    lateinit var analyticsInteractor: AnalyticsTracker

    override fun getPresenterCallback(): AccessPresenter.Settings = view.createAccessSettings()

    /** A wrong password or e-mail marks its field; any other answer is shown in a dialog. */
    override fun showStatuses(statuses: List<ApiErrorCode>) {
        for (status in statuses) {
            when (status) {
                ApiErrorCode.INVALID_PASSWORD_LENGTH, ApiErrorCode.INVALID_PASSWORD_CONTENT, ApiErrorCode.INVALID_PASSWORD_EMPTY, ApiErrorCode.INVALID_PASSWORD_ILLEGAL_CHARS -> view.showInvalidPasswordError()
                ApiErrorCode.INVALID_EMAIL_DOMAIN, ApiErrorCode.INVALID_EMAIL_LENGTH, ApiErrorCode.INVALID_EMAIL_CONTENT, ApiErrorCode.INVALID_EMAIL_FORMAT -> view.showInvalidEmailError()
                else -> view.showErrorDialog(status.messageId)
            }
        }
    }

    /** Checks the network, the e-mail and the password, then joins with the registration's identifiers. */
    fun login() {
        if (!networkDetector.isConnected) {
            view.showNetworkErrorMessage()
            return
        }
        view.hideAllErrors()
        val email = view.getEmail()
        if (email.isEmpty() || !EmailValidator.isValid(email)) {
            view.showInvalidEmailError()
            return
        }
        val password = view.getPassword()
        if (password.isEmpty()) {
            view.showInvalidPasswordError()
            return
        }
        customAccessPresenter.accessView.showLoading(R.string.login_and_connect)
        customAccessPresenter.accessPresenter.accessPresenterCallback = ClubMemberQuery(customAccessPresenter)
        customAccessPresenter.joinClub(email, password, view.getAccountConnectionData().identifiers, true)
    }

    interface View2 {
        fun showNetworkErrorMessage()
        fun showErrorDialog(messageId: Int)
        fun hideAllErrors()
        fun showInvalidPasswordError()
        fun showInvalidEmailError()
        fun finishWithCancelResult()
        fun createAccessSettings(): AccessPresenter.Settings
        fun getEmail(): String
        fun getPassword(): String
        fun getAccountConnectionData(): CmaCustomRegistrationInfo
    }
}
