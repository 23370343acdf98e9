/*
 * Runs a two-step StepperLayout form for creating a client: step 0 is a profile view, and step 1
 * is a fragment holding the bank and address forms. onCreate fills the presenter from the activity
 * component, sets up the stepper adapter and listener, and only then attaches itself as the
 * presenter's view. The presenter calls back through the view interface, whose getters look up the
 * step views in the stepper adapter on every call. Contact details passed in the intent prefill
 * the forms after layout, and back moves one step back or leaves at step 0.
 */
package app.coach.signup

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.base3.SystemUiActivity
import app.base3.SystemUiActivity.SystemUiDisplayOption
import app.contacts.ContactsHelper
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientAddressPresenter
import app.coach.addclient.form.BankDetailsForm
import app.coach.addclient.presenter.AddElriTecPresenter
import app.coach.addclient.presenter.AddElriTecPresenter.AddElriTecView
import app.coach.client.profile.ClientProfileView
import coach.client.add.tabs.bankform.ClientAdvancedInfoFragment as AddClientAdvancedInfoFragment
import app.core.di.support.ComponentFactory
import app.core.view.ViewUtils
import app.deeplink.Navigator as ActivityNavigator
import app.di.component.AccessComponentImpl
import ui.dialog.DialogFactory
import app.ui.input.SoftKeyboardResizer
import app.units2.DateFormatter
import com.stepstone.stepper.StepperLayout
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.address.ElriTecAddressForm
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.ElriTecBankForm
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.activity_add_client.*

class AddElriTecActivity : SystemUiActivity(), AddElriTecView {
    lateinit var presenter: AddElriTecPresenter
    lateinit var navigator: ActivityNavigator
    lateinit var dialogFactory: DialogFactory
    lateinit var keyboardHelper: SoftKeyboardResizer
    // Null when the launching intent carried nothing under this key; the nullable cast accepts
    // that.
    override fun getContactDetails(): ContactsHelper.ContactDetails? =
        intent.getSerializableExtra("extra_contact_details") as ContactsHelper.ContactDetails?
    override fun getBasicInfoView(): ClientProfileView
        {
            // The step is looked up on every call rather than cached, and this throws
            // ClassCastException if step 0 is not a ClientProfileView.
            return findViewById<StepperLayout>(R.id.stepperLayout).adapter.findStep(0) as ClientProfileView
        }
    override fun getBankDetailsView(): BankDetailsForm.BankDetailsView
        {
            // Both form getters read step 1's fragment view, and view!! throws if that fragment's
            // view has not been created yet.
            val bankFragment = findViewById<StepperLayout>(R.id.stepperLayout).adapter.findStep(1) as AddClientAdvancedInfoFragment
            return bankFragment.view!!.findViewById<ElriTecBankForm>(R.id.bank_form)
        }
    override fun getAddressFormView(): ClientAddressPresenter.View
        {
            val bankFragment = findViewById<StepperLayout>(R.id.stepperLayout).adapter.findStep(1) as AddClientAdvancedInfoFragment
            return bankFragment.view!!.findViewById<ElriTecAddressForm>(R.id.address_form)
        }
    override fun getStepIndex(): Int =
        findViewById<StepperLayout>(R.id.stepperLayout).currentStepPosition

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_client)

        (ComponentFactory.createActivityComponent(this) as AccessComponentImpl).run {
            // The presenter's fields are filled here, but its view is attached only after the
            // stepper adapter exists.
            presenter = AddElriTecPresenter().apply {
                lifecycle = this@run.lifecycleProvider.get()
                addElriTecRemoteInteractor = createAddElriTecRemoteInteractor()
                elriTecDataMapper = createElriTecDataMapper()
                elriTecRepository = DateFormatter()
                preferences = createNetworkDetector()
                analyticsInteractor = createPreferenceStore()
            }
            navigator = createHttpClientProvider()
            dialogFactory = createDialogFactory()
        }

        keyboardHelper = SoftKeyboardResizer()
        keyboardHelper.observeKeyboard(this)

        setSupportActionBar(toolbar)
        displayCancel(toolbar)
        toolbar.title = getString(R.string.coach_create_client)
        ViewUtils.applyStatusBarPadding(toolbar)

        setSystemUI(SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.bg_screen_primary, screen_container)
        // The adapter must be set before the presenter uses its view, because the step getters
        // read it.
        stepperLayout.adapter = ClientAdvancedInfoPagerAdapter(supportFragmentManager, this)

        stepperLayout.setListener(CoachSignupStep(this))

        // Right after attaching, the complete button is enabled and given the accent colour.
        presenter.view = this
        presenter.view.showProgress()

        stepperLayout.post {
            fillBasicDetails()
        }
    }

    // Together with showSaveSuccess, this switches the complete button between enabled in accent
    // colour and disabled in the disabled colour.
    override fun showProgress() {
        stepperLayout.setCompleteButtonEnabled(true)
        stepperLayout.setCompleteButtonColor(ContextCompat.getColor(this, R.color.accent))
    }

    override fun showSaveSuccess() {
        stepperLayout.setCompleteButtonEnabled(false)
        stepperLayout.setCompleteButtonColor(ContextCompat.getColor(this, R.color.button_background_disabled))
    }

    // This screen is finished first, and the detail screen is opened afterwards, both through the
    // navigator.
    override fun onSaveComplete() {
        navigator.finishWithoutAnimation()
        navigator.openElriTecDetail(false, true)
    }

    // Shows the network-required text dialog each time it is called.
    override fun hideProgress() {
        dialogFactory.createTextDialog(resources.getString(R.string.error_action_requires_network)).show()
    }

    override fun showSaveError() {
        // Does nothing when no view has focus; otherwise it hides the soft keyboard from the
        // focused view's window.
        currentFocus?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun showStep(position: Int) {
        findViewById<StepperLayout>(R.id.stepperLayout).currentStepPosition = position
    }

    override fun onBackPressed() {
        // Example: on step 1, back shows step 0; on step 0, back finishes the activity instead.
        val currentStep = presenter.view.stepIndex
        if (currentStep > 0) {
            presenter.view.showStep(currentStep - 1)
        } else {
            presenter.view.finish()
        }
    }

    // Use a runnable to wait for the layout to inflate
    // before trying to set the values for autofilling
    private fun fillBasicDetails() {
        // Nothing is prefilled without contact details. First and last name are always passed on,
        // while each other field is set only when non-null.
        presenter.view.contactDetails?.let {
            presenter.view.basicInfoView.apply {
                setFirstName(it.firstName)
                setLastName(it.lastName)
                it.birthday?.let(this::showBirthDate)
                it.email?.let(this::setEmail)
                it.phoneMobile?.let(this::setPhone)
            }

            // The address form lives in step 1's fragment, so that fragment's view must exist by
            // the time this runs.
            presenter.view.addressFormView.apply {
                it.streetName?.let(this::setStreetName)
                it.zipCode?.let(this::setZipcode)
                it.city?.let(this::setCity)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions are cleared on destroy, so work still in flight completes while the screen
        // is only in the background.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, including returns from the background, not only
        // on creation.
        presenter.trackScreen()
    }

    companion object
}
