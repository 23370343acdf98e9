/*
 * A client details form (first and last name, email, phone, birthday, gender, language) that
 * serves as the presenter's view and as a step in a stepper. Dependencies are injected in
 * onCreateView. onViewCreated then installs input filters, registers the fragment with the
 * presenter, fills the language spinner and preselects a language from stored preferences. The
 * presenter keeps gender, birthday and the email requirement. Birthday taps go to the presenter,
 * and the date picker sends its result back there. Validation reads the fields and marks every
 * invalid one before the step may be left.
 */
package app.addclient.basicinfo

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import app.activitydefinition.sync.SupportedLocales
import app.base2.BaseApplication
import app.common.domain.branding.ColorItem
import app.core.di.support.ComponentFactory
import app.di.component.AppComponent
import app.core.util.Gender
import common.data.util.email.EmailValidator
import com.stepstone.stepper.VerificationError
import app.core.validation.ValidationError
import app.core.view.ViewUtils
import app.input.filter.CharacterInputFilter
import app.input.filter.InputFilterType
import app.coach.client.profile.ClientProfileView
import app.ui.dialog3.ConfirmDialog
import app.units.Timestamp

import coach.client.advancedinfo.ClientAdvancedInfoPresenter

import datepicker.dialog.DatePickerDialog
import velrato.android.virtuagym.pro.pft.R

import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_add_client_basic_info.*

import ui.dialog.DialogFactory

class AddClientBasicInfoFragment : Fragment(),
        ClientProfileView {

    /**
     * Shared in both directions: onViewCreated hands this fragment to it through setDataInterface,
     * and gender, birthday and the email requirement are stored on it rather than in this
     * fragment.
     */
    @Inject lateinit var presenter: ClientAdvancedInfoPresenter
    @Inject internal lateinit var dialogFactory: DialogFactory
    @Inject internal lateinit var accentColor: ColorItem

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_add_client_basic_info, container, false)
        // Injection runs after inflation but before onViewCreated, so presenter, dialogFactory and
        // accentColor are set by the time onViewCreated and the later callbacks use them.
        ComponentFactory
                .createFragmentComponent<AppComponent>(this)
                .inject(this)

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each InputFilter also runs on setText, so values set through setFirstName, setLastName
        // or setEmail are filtered and cut to the same caps as typed text.
        first_name_field.filters = arrayOf(
                CharacterInputFilter(InputFilterType.NO_EMOJI),
                InputFilter.LengthFilter(50))

        last_name_field.filters = arrayOf(
                CharacterInputFilter(InputFilterType.NO_EMOJI),
                InputFilter.LengthFilter(50))

        email_field.filters = arrayOf(
                CharacterInputFilter(InputFilterType.EMAIL),
                InputFilter.LengthFilter(60))

        // Registers this fragment as the presenter's view before anything below reads presenter
        // data.
        presenter.setDataInterface(this)

        val langs = presenter.supportedLanguages
        // The spinner needs its adapter before languagePosition is assigned below, because the
        // selection indexes into these items.
        setLanguageOptions(langs)
        // When all gender options are hidden, setGender is skipped, so the gender row stays as
        // laid out and the first-name margin is left unchanged.
        if (!presenter.clubFeatures.isAllGenderOptionsHidden) {
            setGender(presenter.gender)
        }

        // The preference holds a language code. It is matched to a supported Locale by language,
        // mapped to that locale's display name, and then looked up in the spinner list. For
        // example, if the matching locale's display name is the third entry, index is 2. A missing
        // preference or an unmatched code gives -1, and the spinner keeps its default selection.
        val languageWithCode = BaseApplication.appPrefs.getString("primary_club.language", null)
        val currentLanguage = SupportedLocales.getSupportedLocales().firstOrNull { it.language == languageWithCode }
        val index = presenter.supportedLanguages.indexOf(currentLanguage?.displayLanguage)

        if (index != -1) {
            languagePosition = index
        }

        // These only fade the icons over 100 ms. The gender held by the presenter changes only
        // through setGender.
        male_icon_active.setOnClickListener { animateToMale(100L) }
        female_icon_active.setOnClickListener { animateToFemale(100L) }

        // The keyboard is suppressed so the field behaves like a button: both a click and gaining
        // focus ask the presenter to handle the birthday.
        birthDay.showSoftInputOnFocus = false
        birthDay.setOnClickListener { presenter.onBirthdayClicked() }
        birthDay.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> if (hasFocus) presenter.onBirthdayClicked() }
    }

    override fun showBirthDate(date: Date) {
        // Uses the device's date format for the activity. getBirthDate parses with the same
        // format.
        birthDay.setText(DateFormat.getDateFormat(activity).format(date.time))
    }

    /**
     * The date entered in the birthday field, or null when it can't be parsed.
     */
    override fun getBirthDate(): Date? {
        return try {
            DateFormat.getDateFormat(activity).parse(birthDay.text.toString())
        } catch (e: Exception) {
            null
        }
    }

    override fun setBirthDate(birthDate: Date) {
        // Forwards to the presenter. The field's text changes only when showBirthDate is called.
        presenter.setBirthday(birthDate)
    }

    override fun getGender(): Gender = presenter.gender

    override fun setGender(gender: Gender) {
        // Showing the gender row also sets the first-name container's top margin to zero and keeps
        // its other three margins.
        ViewUtils.show(gender_container)

        val layoutParams = first_name_container.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin)
        first_name_container.layoutParams = layoutParams

        // Any value other than MALE is stored as FEMALE. A duration of 0 applies the alpha change
        // at once, with no visible animation.
        if (gender == Gender.MALE) {
            presenter.gender = Gender.MALE
            animateToMale(0L)
        } else {
            presenter.gender = Gender.FEMALE
            animateToFemale(0L)
        }
    }

    override fun getLocale(): Locale {
        // The reverse of the lookup in setLanguage: the spinner position gives a display name,
        // which is matched back to a Locale. The presenter's list and SupportedLocales must agree
        // on display names, otherwise the lookup is null and !! throws.
        val languageString = presenter.supportedLanguages[languagePosition]
        val locale = SupportedLocales.getSupportedLocales().firstOrNull { it.displayLanguage == languageString }

        return locale!!
    }

    override fun setLanguage(languageCode: String) {
        // Same code-to-position lookup as in onViewCreated. An unknown code leaves the current
        // selection as it is.
        val languageString = SupportedLocales.getSupportedLocales().firstOrNull { it.language == languageCode }
        val index = presenter.supportedLanguages.indexOf(languageString?.displayLanguage)
        if (index != -1) {
            languagePosition = index
        }
    }

    override fun getFirstName(): String = first_name_field.text.toString()

    override fun setFirstName(firstName: String) {
        first_name_field.setText(firstName)
    }

    override fun getLastName(): String = last_name_field.text.toString()

    override fun setLastName(lastName: String) {
        last_name_field.setText(lastName)
    }

    override fun getPhone(): String = phone_number.text.toString()

    override fun setPhone(phone: String) {
        phone_number.setText(phone)
    }

    override fun getEmail(): String = email_field.text.toString()

    override fun setEmail(email: String) {
        email_field.setText(email)
    }

    /**
     * Selected position in the language spinner.
     */
    private var languagePosition: Int
        get() = languages.selectedItemPosition
        set(value) {
            languages.setSelection(value)
        }

    /**
     * Sets one gender's icon and label to alpha 1 and the other's to 0. animateToMale is the
     * mirror image.
     */
    fun animateToFemale(duration: Long) {
        male_icon_active.animate().alpha(0f).setDuration(duration)
        female_icon_active.animate().alpha(1f).setDuration(duration)
        male_text_active.animate().alpha(0f).setDuration(duration)
        female_text_active.animate().alpha(1f).setDuration(duration)
    }

    fun animateToMale(duration: Long) {
        male_icon_active.animate().alpha(1f).setDuration(duration)
        female_icon_active.animate().alpha(0f).setDuration(duration)
        male_text_active.animate().alpha(1f).setDuration(duration)
        female_text_active.animate().alpha(0f).setDuration(duration)
    }

    /**
     * Add options to the selector that hosts the available languages.
     * @param languageOptions The list of languages to add
     */
    fun setLanguageOptions(languageOptions: List<String>) {
        // Uses the platform's stock spinner layouts for the closed row and for the dropdown rows.
        val arrayAdapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item, languageOptions)
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        languages.adapter = arrayAdapter
    }

    /**
     * Moves focus only; the keyboard is not requested here.
     */
    override fun focusEmail() {
        email_field.requestFocus()
    }

    override fun showFirstNameError() {
        first_name_field.error = getString(R.string.validate_please_enter_value)
    }

    override fun showLastNameError() {
        last_name_field.error = getString(R.string.validate_please_enter_value)
    }

    override fun showEmailError() {
        email_field.error = getString(R.string.email_invalid)
    }

    /**
     * Closes the whole hosting activity, not just this step.
     */
    override fun finish() {
        requireActivity().finish()
    }

    /**
     * All three checks run before any error is shown, so every invalid field gets its marker in
     * one pass.
     */
    override fun validateInput(): ValidationError? {
        // Names fail only when empty, so whitespace-only names pass. With presenter.visible true,
        // an empty email fails. With it false, an empty email passes, but a non-empty one must
        // still satisfy EmailValidator.
        val invalidLastNameError = getLastName().isEmpty()
        val invalidFirstNameError = getFirstName().isEmpty()
        val email = getEmail()

        // The email is mandatory when required, otherwise only checked when filled in
        val invalidEmailError = if (presenter.visible) {
            email.isEmpty() || !EmailValidator.isValid(email)
        } else {
            email.isNotEmpty() && !EmailValidator.isValid(email)
        }

        if (invalidFirstNameError || invalidLastNameError || invalidEmailError) {
            if (invalidFirstNameError) {
                showFirstNameError()
            }
            if (invalidLastNameError) {
                showLastNameError()
            }
            if (invalidEmailError) {
                showEmailError()
            }
            // An error with an empty message; callers only learn that validation failed, and the
            // field markers carry the details.
            return ValidationError("")
        }

        return null
    }

    // The stepper's hooks: a step can be left only with a valid form.
    override fun verifyStep(): VerificationError? = validateInput()?.let { VerificationError(it.message) }

    /**
     * Nothing happens on selection or on a failed verification; validateInput has already marked
     * the fields.
     */
    override fun onSelected() {}

    override fun onError(error: VerificationError) {}

    override fun showDatePicker(birthDate: Calendar, dateRangeMax: Timestamp) {
        val dialog = DatePickerDialog(requireActivity())
        // Confirm reads the picker's calendar and passes its time to the presenter. Cancel only
        // closes the dialog.
        dialog.listener = object : ConfirmDialog.ConfirmListener {

            override fun onCancel(dialog: Dialog?) {
                dialog?.cancel()
            }

            override fun onConfirm(dialog: Dialog?) {
                val calendar = (dialog as DatePickerDialog).calendar
                presenter.setBirthday(calendar.time)
                dialog.dismiss()
            }
        }

        // The initial date and the range limit are passed through as given; the text is tinted
        // with the injected accent color.
        dialog.setDate(birthDate)
        dialog.dateRange = dateRangeMax
        dialog.useSpinner = true
        dialog.textColor = accentColor.color
        dialog.show()
    }

    /**
     * Sets presenter.visible, which decides whether the email is mandatory in validateInput.
     */
    override fun setEmailRequired(required: Boolean) {
        presenter.visible = required
    }
}
