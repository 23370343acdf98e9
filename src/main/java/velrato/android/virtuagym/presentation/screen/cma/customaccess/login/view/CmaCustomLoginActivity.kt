/*
 * Shows a login screen that connects an existing account to a club, pre-filled from a registration
 * record passed in the launching intent. onCreate builds a presenter from the access component,
 * wires the views and their listeners, and attaches the presenter last; the presenter then calls
 * back through the View2 methods to read input, show errors or dialogs, and finish. The
 * registration record is read from the intent each time it is needed, and is handed back unchanged
 * when the screen closes with a cancel result. Resume and pause are forwarded to the custom access
 * presenter.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.login.view

import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton
import velrato.android.common.presentation.widget.edittext.InputTypedEditText
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import app.access.join.registration.CmaCustomRegistrationInfo
import velrato.android.virtuagym.pro.pft.R

import app.startup.AppSettings
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.common.domain.branding.ColorLabel
import app.core.view.ViewUtils
import app.core.view.addToolbarOffset
import app.core.view.setupScrollView
import cma.customaccess.login.listener.LoginActionListener
import cma.customaccess.login.listener.PasswordFocusListener
import app.base3.SystemUiActivity
import app.analytics.AnalyticsScreen
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import ui.dialog.DialogFactory
import app.input.filter.CharacterInputFilter
import app.input.filter.InputFilterType
import velrato.android.virtuagym.presentation.screen.cma.customaccess.login.presenter.CmaCustomLoginPresenter
import unnamed.CmaLoginClickHandler

import dagger.internal.Preconditions

/**
 * Activity half of the login screen; it owns no login logic itself and only answers the
 * presenter's View2 calls.
 */
class CmaCustomLoginActivity : SystemUiActivity(), CmaCustomLoginPresenter.View2 {

    lateinit var presenter: CmaCustomLoginPresenter

    /**
     * Google Smart Lock is only used when the caller allows it, VirtuagymSettings does not
     * rule it out and Google Play Services are available.
     */
    private val accessState: AccessPresenter.Settings
        get() {
            // Rebuilt on every read, so the availability check runs again each time
            // createAccessSettings is called.
            val settings = AccessPresenter.Settings.Builder()
            var useGoogle = intent.getBooleanExtra(EXTRA_USE_GOOGLE_SMART_LOCK, true)
            // All three must hold: the caller's extra (true when absent),
            // AppSettings.enabled being false, and Google Play Services reporting SUCCESS;
            // any other availability code drops Smart Lock.
            useGoogle = useGoogle && !AppSettings.enabled && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
            if (useGoogle) {
                settings.useGoogleSmartLock()
                settings.disconnectGoogleOnDone()
            }
            // The progress dialog is requested in every case, whether or not Smart Lock is used.
            settings.showProgressDialog()
            return settings.build()
        }

    private lateinit var toolbar: BrandAwareToolbar
    private lateinit var connectingText: TextView
    private lateinit var inputEditTextEmail: RoundedCornersInputEditText
    private lateinit var inputEditTextPassword: RoundedCornersInputEditText
    private lateinit var signInButton: BrandAwareRoundedButton
    private lateinit var forgotPasswordButton: BrandAwareTextView
    private lateinit var createNewAccountButton: BrandAwareRoundedButton
    private lateinit var scrollView: NestedScrollView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cma_connect_login)

        // The cast throws ClassCastException if the factory returns any other component type.
        val accessComponent = ComponentFactory.createActivityComponent(this) as AccessComponentImpl
        val loginPresenter = CmaCustomLoginPresenter()
        loginPresenter.lifecycle = accessComponent.lifecycleProvider.get()
        loginPresenter.navigator = accessComponent.createHttpClientProvider()
        loginPresenter.networkDetector = accessComponent.createNetworkDetector()
        loginPresenter.customAccessPresenter = accessComponent.createCustomAccessPresenter()
        loginPresenter.analyticsInteractor = accessComponent.createAnalyticsTracker()
        presenter = loginPresenter
        val brandColor = accessComponent.primaryColor()
        // Throws NullPointerException with this message if the component gives no colour;
        // primaryColor must be set here because the spans below read it.
        Preconditions.checkNotNull(brandColor, "Cannot return null from a non-@Nullable component method")
        primaryColor = brandColor
        dialogFactory = accessComponent.createDialogFactory()
        keyboardHelper = AdjustResizeKeyboardHelper()
        keyboardHelper.observeKeyboard(this)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        supportActionBar?.setTitle(R.string.login_and_connect)

        scrollView = findViewById(R.id.scroll_view)
        scrollView.addToolbarOffset(toolbar)
        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV)
        scrollView.setupScrollView()

        connectingText = findViewById(R.id.connecting_text)
        val registrationInfo = getAccountConnectionData()
        val email = registrationInfo.email
        val clubName = registrationInfo.clubName
        val text = getString(R.string.connect_login_explanantion, email, clubName)
        // indexOf takes the first match, so if the club name also occurs earlier in the text, for
        // example inside the email, that earlier stretch is coloured instead.
        val startIndexEmail = text.indexOf(email)
        val startIndexClubName = text.indexOf(clubName)
        val spannableString = SpannableString(text)
        // Both spans cover exactly the inserted value: an email at index 10 of length 7 is
        // coloured over characters 10 to 16.
        spannableString.setSpan(ForegroundColorSpan(primaryColor.getColor()), startIndexEmail, startIndexEmail + email.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(primaryColor.getColor()), startIndexClubName, startIndexClubName + clubName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        connectingText.text = spannableString

        val connectionData = getAccountConnectionData()
        inputEditTextEmail = findViewById(R.id.email_edit_text)
        // Typing or pasting beyond 60 characters is cut off by the length filter, which runs after
        // the character filter.
        inputEditTextEmail.setInputFilters(CharacterInputFilter(InputFilterType.EMAIL), InputFilter.LengthFilter(60))
        inputEditTextEmail.setInputTypes(InputTypedEditText.InputType.EMAIL)
        // Pre-fills the field with the email from the registration record; what is in the field,
        // not the record, is what getEmail returns later.
        inputEditTextEmail.setInputText(connectionData.email)
        inputEditTextEmail.setOnActionDoneListener(PasswordFocusListener(this))

        inputEditTextPassword = findViewById(R.id.password_edit_text)
        // Passwords are capped at 30 characters and filtered by the NO_EMOJI character filter.
        inputEditTextPassword.setInputFilters(CharacterInputFilter(InputFilterType.NO_EMOJI), InputFilter.LengthFilter(30))
        inputEditTextPassword.setInputTypes(InputTypedEditText.InputType.PASSWORD)
        inputEditTextPassword.setInputText(connectionData.password)
        inputEditTextPassword.setOnActionDoneListener(LoginActionListener(this))

        signInButton = findViewById(R.id.sign_in_button)
        // Each of the three buttons gets its own handler instance bound to this activity, told
        // apart only by the integer passed in.
        ViewUtils.setClickListener(signInButton, CmaLoginClickHandler(0, this))

        forgotPasswordButton = findViewById(R.id.forgot_password_button)
        ViewUtils.setClickListener(forgotPasswordButton, CmaLoginClickHandler(1, this))

        createNewAccountButton = findViewById(R.id.create_new_account_button)
        ViewUtils.setClickListener(createNewAccountButton, CmaLoginClickHandler(2, this))

        // Done last so the presenter can only call back into the view once every field above is
        // initialised.
        presenter.view = this
        presenter.customAccessPresenter.attachView(presenter)
    }

    override fun onResume() {
        super.onResume()
        // Forwarded on every resume, and the screen view is tracked again each time, not once per
        // creation.
        presenter.customAccessPresenter.onResume()
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.CMA_LOGIN_CONNECT)
    }

    override fun onPause() {
        super.onPause()
        presenter.customAccessPresenter.onPause()
    }

    /**
     * Uses the titled dialog form with both a title and a message, unlike showErrorDialog, which
     * takes a single resource id.
     */
    override fun showNetworkErrorMessage() {
        val errorTitle = getString(R.string.signuplogin_error_network)
        val errorMessage = getString(R.string.signuplogin_error_network_message)
        dialogFactory.createTitledTextDialog(errorTitle, errorMessage).show()
    }

    override fun showErrorDialog(messageId: Int) {
        dialogFactory.createResourceDialog(messageId).show()
    }

    override fun hideAllErrors() {
        // Clears both fields together, so errors from an earlier attempt do not linger next to new
        // ones.
        inputEditTextEmail.hideError()
        inputEditTextPassword.hideError()
    }

    /**
     * Set in onCreate from the access component; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var primaryColor: ColorLabel
    lateinit var dialogFactory: DialogFactory
    lateinit var keyboardHelper: AdjustResizeKeyboardHelper

    override fun showInvalidPasswordError() {
        inputEditTextPassword.showError()
    }

    override fun showInvalidEmailError() {
        inputEditTextEmail.showError()
    }

    override fun finishWithCancelResult() {
        // Puts the record back into the launching intent and returns that intent, so the caller
        // gets the same registration data along with RESULT_CANCELED.
        val registrationInfo = getAccountConnectionData()
        intent.putExtra(EXTRA_REGISTRATION_INFO, registrationInfo)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    override fun createAccessSettings(): AccessPresenter.Settings {
        // Returns a fresh Settings object on each call, built from the current intent extra and
        // Play Services state.
        return accessState
    }

    override fun getEmail(): String {
        // Reads the live field text, which may differ from the pre-filled email.
        return inputEditTextEmail.inputText
    }

    override fun getPassword(): String {
        return inputEditTextPassword.inputText
    }

    override fun getAccountConnectionData(): CmaCustomRegistrationInfo {
        // Requires the caller to supply the extra; if it is absent, the cast of null to this
        // non-null type throws.
        return intent.getSerializableExtra(EXTRA_REGISTRATION_INFO) as CmaCustomRegistrationInfo
    }

    override fun finish() {
        // Every close, including finishWithCancelResult, plays the slide-out-to-right animation
        // after super.finish().
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    companion object {

        /**
         * Only read inside accessState; a missing extra counts as true.
         */
        private const val EXTRA_USE_GOOGLE_SMART_LOCK = "extra_use_google_smart_lock"
        /**
         * Public so callers can put the record in when launching and read it from the result.
         */
        const val EXTRA_REGISTRATION_INFO = "extra_registration_info"
    }
}
