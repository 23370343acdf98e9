/*
 * Lets the user enter a first name during onboarding intake and stores it in the user profile.
 * onViewCreated must run first: it fetches the keyboard controller, profile and analytics tracker
 * from the fragment component, inflates the layout and sets up the name field. onResume then fills
 * the field with the stored first name, focuses it, opens the keyboard, reports focus and text
 * changes to the listener, and logs the screen. initViews saves the trimmed name and closes the
 * screen.
 */
package app.onboarding.intake.name

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.bread.crumb.BreadCrumbFragment
import app.core.di.support.ComponentFactory
import app.di.component.AppComponent
import app.core.view.setOnFocusGained
import app.core.view.setOnFocusLost
import app.core.view.setOnDoneListener
import app.input.filter.CharacterInputFilter
import app.input.filter.InputFilterType
import app.ui.input.KeyboardHelper as SoftKeyboardController
import app.userprofile.UserProfileManager as UserDetails
import velrato.android.virtuagym.pro.pft.R
import javax.inject.Inject

class IntakeNameFragment : BreadCrumbFragment() {

    @Inject
    lateinit var softKeyboardController: SoftKeyboardController
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var firebaseAnalyticsInteractor: AnalyticsTracker

    override fun createPresenter(): AnalyticsScreen = AnalyticsScreen.INTAKE_NAME

    /**
     * Hides the keyboard, then saves the trimmed text as the first name while keeping the stored
     * last name. For example, " Anna " is saved as "Anna". It then asks the listener to close.
     */
    override fun initViews() {
        val nameEditText = requireView().findViewById<AppCompatEditText>(R.id.name)
        softKeyboardController.hideKeyboard(nameEditText.windowToken)
        userDetails.setName(nameText, userDetails.lastName)
        listener?.onClose()
    }

    // A name is accepted when it is between 2 and 20 characters long.
    override fun showsUpButton(): Boolean = nameText.length in 2..20

    override fun onResume() {
        super.onResume()

        // An empty stored first name leaves the field as it is.
        if (userDetails.firstName != "") {
            requireView().findViewById<AppCompatEditText>(R.id.name).setText(userDetails.firstName)
        }

        requireView().findViewById<AppCompatEditText>(R.id.name)?.apply {
            requestFocus()
            // Selecting all means typing replaces the prefilled name.
            selectAll()
            softKeyboardController.showKeyboard(this)
        }
        // Focus changes and text edits all call the listener's onBackPressed2, and it is called
        // once more after this setup.
        requireView().findViewById<AppCompatEditText>(R.id.name).setOnFocusGained { listener?.onBackPressed2() }
        requireView().findViewById<AppCompatEditText>(R.id.name).setOnFocusLost { listener?.onBackPressed2() }
        requireView().findViewById<AppCompatEditText>(R.id.name).addTextChangedListener(NameTextWatcher(this))

        listener?.onBackPressed2()
        firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.INTAKE_NAME)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These assignments replace the injected fields, so any code that uses them must run after
        // this; onResume does, because it comes after view creation.
        val appComponent = ComponentFactory.createFragmentComponent<AppComponent>(this)
        softKeyboardController = appComponent.coreComponent.provideKeyboardController()
        userDetails = appComponent.getUserDetails()
        firebaseAnalyticsInteractor = appComponent.analyticsTracker()

        setTitle(R.string.intake_name_title)
        setContentView(View.inflate(context, R.layout.fragment_intake_name, null))

        // LengthFilter(20) matches the upper bound in showsUpButton. The lower bound of 2 applies
        // to the trimmed text, so " A " counts as length 1 and is rejected.
        requireView().findViewById<AppCompatEditText>(R.id.name).filters = arrayOf(CharacterInputFilter(InputFilterType.NO_EMOJI), InputFilter.LengthFilter(20))
        setOnDoneListener(requireView().findViewById(R.id.name), unnamed.IntakeNameFragmentAction(0, this))
    }

    /**
     * Reads and trims the field again on each access, so it needs the view to exist.
     */
    val nameText: String
        get() = requireView().findViewById<AppCompatEditText>(R.id.name).text.toString().trim()

    override fun loadData() {
    }

    companion object {}
}
