/*
 * Runs the sign-up form of the custom id registration screen and reacts to the errors the join
 * request reports. submitSignUp reads the fields from View2 and checks network, identifiers,
 * email, password and confirmation, stopping at the first failure. It then builds the identifier
 * list and passes everything to customAccessPresenter.joinClub. Error codes coming back through
 * showStatuses are turned into view messages, and a multiple-accounts code opens the custom login
 * screen instead. Every lateinit field must be assigned before any method runs, since each path
 * reads view or customAccessPresenter.
 */
package app.access.customregistration

import android.content.Intent
import app.access.join.registration.CmaCustomRegistrationInfo
import app.access.join.JoinClubPresenter
import app.analytics.AnalyticsTracker
import app.core.common.data.api.ApiErrorCode
import app.base3.LifecycleScopeActivity
import app.deeplink.Navigator as ActivityNavigator
import app.intent.PageTransition
import app.member.identifier.MemberIdentifier
import app.network.NetworkDetector
import app.units2.DateFormatter
import common.data.util.email.EmailValidator
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.presentation.screen.cma.customaccess.login.view.CmaCustomLoginActivity
import velrato.android.virtuagym.pro.pft.R
import java.util.Calendar
import java.util.Date

/**
 * Presenter for the CMA custom id registration screen. Handles the api flow of the
 * CMA custom registration.
 */
class CustomIdRegistrationPresenter : LifecycleScopeActivity(), JoinClubPresenter.JoinView {

    /**
     * Supplies both the form values read during validation and the methods that display each error
     * or the loading state.
     */
    lateinit var view: View2

    lateinit var navigator: ActivityNavigator

    lateinit var networkDetector: NetworkDetector

    /**
     * When null, showDatePicker starts at 1 January 1980; nothing in this class assigns it.
     */
    var birthDate: Date? = null

    /**
     * Performs the actual API requests of the sign up.
     */
    lateinit var customAccessPresenter: JoinClubPresenter

    lateinit var analytics: AnalyticsTracker

    lateinit var sessionStore: DateFormatter

    /**
     * Hands the join flow the settings held by the view.
     */
    override fun getPresenterCallback(): AccessPresenter.Settings = view.accessViewState

    /**
     * Each code is handled on its own, in list order, so several messages can appear for one
     * response; an empty list does nothing.
     */
    override fun showStatuses(apiErrors: List<ApiErrorCode>) {
        for (error in apiErrors) {
            when (error) {
                ApiErrorCode.INVALID_PASSWORD_LENGTH, ApiErrorCode.INVALID_PASSWORD_CONTENT, ApiErrorCode.INVALID_PASSWORD_EMPTY, ApiErrorCode.INVALID_PASSWORD_ILLEGAL_CHARS -> view.showInvalidPasswordError()

                // A non-unique identifier is reported with the same message as an empty primary
                // identifier.
                ApiErrorCode.IDENTIFIER_NEEDS_TO_BE_UNIQUE, ApiErrorCode.INVALID_PRIMARY_IDENTIFIER_EMPTY -> view.showEmptyPrimaryIdentifierError()

                ApiErrorCode.INVALID_USER_PROPERTY, ApiErrorCode.INVALID_USER_PROPERTY_VALUE -> {
                    view.showWarning(error.messageId)
                }

                ApiErrorCode.INVALID_EMAIL_DOMAIN, ApiErrorCode.INVALID_EMAIL_LENGTH, ApiErrorCode.INVALID_EMAIL_CONTENT, ApiErrorCode.INVALID_EMAIL_FORMAT -> view.showInvalidEmailError()

                // The identifiers, email and password are read from the view again at this point,
                // not taken from the submitted request, and travel with the club name as one
                // intent extra.
                ApiErrorCode.MULTIPLE_ACCOUNTS_FOUND -> {
                    val identifiers = buildIdentifiers()
                    val clubName = customAccessPresenter.clubName
                    val email = view.email
                    val password = view.password
                    val customRegistrationInfo =
                        CmaCustomRegistrationInfo(identifiers, clubName, email, password)
                    val conflictLoginIntent =
                        Intent(navigator.activity, CmaCustomLoginActivity::class.java)
                    conflictLoginIntent.putExtra(
                        "extra_registration_info",
                        customRegistrationInfo
                    )
                    // 28 is the request code of the custom login screen
                    navigator.startActivityForResultAnimated(
                        conflictLoginIntent,
                        28,
                        PageTransition.PUSH_IN_FROM_RIGHT
                    )
                }

                else -> view.showError(error.messageId)
            }
        }
    }

    /**
     * The primary identifier is added before the secondary, and either is skipped when its type
     * resource names no known type. For an EMAIL type, the value comes from the email field rather
     * than the identifier field. For example, a primary EMAIL with no secondary type gives the
     * single entry (EMAIL, view.email).
     */
    fun buildIdentifiers(): List<MemberIdentifier> {
        val primary = primaryIdentifierType
        val secondary = secondaryIdentifierType
        val identifiers = ArrayList<MemberIdentifier>()
        if (primary != null) {
            var id = view.primaryIdentifier
            if (primary === MemberIdentifier.IdentifierType.EMAIL) {
                id = view.email
            }
            identifiers.add(MemberIdentifier(primary, id))
        }
        if (secondary != null) {
            var id = view.secondaryIdentifier
            if (secondary === MemberIdentifier.IdentifierType.EMAIL) {
                id = view.email
            }
            identifiers.add(MemberIdentifier(secondary, id))
        }
        return identifiers
    }

    /**
     * Re-reads the string resource on every access and resolves it by technical name, giving null
     * when no type matches.
     */
    val primaryIdentifierType: MemberIdentifier.IdentifierType?
        get() {
            val pridString = customAccessPresenter.resourceRetriever.getString(
                R.string.custom_id_registration_primary_identifier
            )
            return MemberIdentifier.IdentifierType.findByTechnicalName(pridString)
        }

    val secondaryIdentifierType: MemberIdentifier.IdentifierType?
        get() {
            val pridString = customAccessPresenter.resourceRetriever.getString(
                R.string.custom_id_registration_secondary_identifier
            )
            return MemberIdentifier.IdentifierType.findByTechnicalName(pridString)
        }

    fun showDatePicker() {
        val calendar = Calendar.getInstance()
        if (birthDate != null) {
            // The !! is needed because a mutable property cannot be smart-cast after the null
            // check.
            calendar.time = birthDate!!
        } else {
            // no birth date yet: start the picker at 1 January 1980
            calendar[Calendar.YEAR] = 1980
            calendar[Calendar.MONTH] = Calendar.JANUARY
            calendar[Calendar.DATE] = 1
        }
        view.showBirthDatePicker(calendar)
    }

    /**
     * The checks run in a fixed order, so only the first failing one shows its error and no
     * request is sent.
     */
    fun submitSignUp() {
        if (!networkDetector.isConnected) {
            view.showNoNetworkError()
            return
        }

        view.showLoading()

        // Comparing with true treats a null type, or a type without an input field, as needing no
        // value.
        if (primaryIdentifierType?.hasIdentifierInputField == true &&
            view.primaryIdentifier.isEmpty()
        ) {
            view.showEmptyPrimaryIdentifierError()
            return
        }
        if (secondaryIdentifierType?.hasIdentifierInputField == true &&
            view.secondaryIdentifier.isEmpty()
        ) {
            view.showEmptySecondaryIdentifierError()
            return
        }

        val email = view.email
        // An empty email is rejected before the validator is consulted.
        if (email.isEmpty() || !EmailValidator.isValid(email)) {
            view.showInvalidEmailError()
            return
        }

        val password = view.password
        // Lengths 6 to 30 inclusive pass; for example, 5 characters fail and 30 pass.
        if (password.length < 6 || password.length > 30) {
            view.showInvalidPasswordError()
            return
        }

        // This runs after the length check, so a too-short password reports the length error even
        // when the confirmation differs.
        if (view.password != view.confirmPassword) {
            view.showPasswordMismatchError()
            return
        }

        val finalEmail = view.email
        val finalPassword = view.password
        val identifiers = buildIdentifiers()
        customAccessPresenter.accessView.showLoading(R.string.signing_up)
        // The access presenter's callback is cleared before the join request starts.
        customAccessPresenter.accessPresenter.accessPresenterCallback = null
        customAccessPresenter.joinClub(finalEmail, finalPassword, identifiers, false)
    }

    /**
     * Implemented by the screen: it exposes the entered values, the identifier labels and the
     * display methods the presenter calls.
     */
    interface View2 {
        val email: String
        val password: String
        val confirmPassword: String
        fun showInvalidEmailError()
        fun showInvalidPasswordError()
        fun showPasswordMismatchError()
        fun showEmptyPrimaryIdentifierError()
        fun showEmptySecondaryIdentifierError()
        fun showNoNetworkError()
        fun showLoading()
        fun hideLoading()
        fun showError(error: Int)
        fun showWarning(errorCode: Int)
        fun showIdentifiers(identifiers: List<MemberIdentifier>)
        fun showBirthDatePicker(calendar: Calendar)
        val primaryIdentifier: String
        val secondaryIdentifier: String
        val accessViewState: AccessPresenter.Settings
        fun setPrimaryIdentifierLabel(label: String)
        fun setSecondaryIdentifierLabel(label: String)
    }
}
