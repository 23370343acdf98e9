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
import app.core.util.Gender
import common.data.util.email.EmailValidator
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

    @Inject lateinit var presenter: ClientAdvancedInfoPresenter
    @Inject internal lateinit var dialogFactory: DialogFactory
    @Inject internal lateinit var accentColor: ColorItem

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_add_client_basic_info, container, false)
        ComponentFactory
                .createFragmentComponent(this)
                .inject(this)

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Input filters run before the presenter is bound, so text set later through the view setters
     * is filtered too; names are capped at 50 characters and the email at 60.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        first_name_field.filters = arrayOf(
                CharacterInputFilter(InputFilterType.NO_EMOJI),
                InputFilter.LengthFilter(50))

        last_name_field.filters = arrayOf(
                CharacterInputFilter(InputFilterType.NO_EMOJI),
                InputFilter.LengthFilter(50))

        email_field.filters = arrayOf(
                CharacterInputFilter(InputFilterType.EMAIL),
                InputFilter.LengthFilter(60))

        presenter.setDataInterface(this)

        val langs = presenter.supportedLanguages
        setLanguageOptions(langs)
        // When the club hides all gender options, the setter is skipped, so the gender container
        // keeps its layout state.
        if (!presenter.clubFeatures.isAllGenderOptionsHidden) {
            gender = presenter.gender
        }

        // The stored club preference is matched on Locale.language and mapped to its display name.
        // If no app locale or no supported language matches, indexOf gives -1 and the spinner
        // keeps its current position.
        val languageWithCode = BaseApplication.appPrefs.getString("primary_club.language", null)
        val currentLanguage = SupportedLocales.getSupportedLocales().firstOrNull { it.language == languageWithCode }
        val index = presenter.supportedLanguages.indexOf(currentLanguage?.displayLanguage)

        if (index != -1) {
            presenter.view.heightCm = index
        }

        male_icon_active.setOnClickListener { animateToMale(100L) }
        female_icon_active.setOnClickListener { animateToFemale(100L) }

        // The keyboard is suppressed and both click and focus open the picker, so the date is
        // normally entered through the dialog.
        birthDay.showSoftInputOnFocus = false
        birthDay.setOnClickListener { presenter.onBirthdayClicked() }
        birthDay.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> if (hasFocus) presenter.onBirthdayClicked() }
    }

    override fun showError(error: ValidationError) {}

    override fun showBirthDate(date: Date) {
        birthDay.setText(DateFormat.getDateFormat(activity).format(date.time))
    }

    /**
     * The date entered in the birthday field, or null when it can't be parsed.
     */
    override val birthDateLabel: Date?
        get() {
            // Parsing uses the same locale date format as showBirthDate, so text written there
            // reads back. Empty or hand-edited text that does not parse gives null instead of
            // throwing.
            try {
                val parse = DateFormat.getDateFormat(activity).parse(birthDay.text.toString())
                return parse
            } catch (e: Exception) {
                return null
            }

        }

    override fun setBirthDate(birthday: Date) {
        presenter.setBirthday(birthday)
    }

    /**
     * Setting the gender shows the picker and clears the top margin of the first-name row.
     * Anything other than MALE is stored as FEMALE. The change is applied with duration 0, so it
     * is instant, unlike the 100 ms tap animation.
     */
    override var gender: Gender
        get() = presenter.gender
        set(value) {
            ViewUtils.show(gender_container)

            val layoutParams = first_name_container.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin)
            first_name_container.layoutParams = layoutParams

            if (value == Gender.MALE) {
                presenter.gender = Gender.MALE
                animateToMale(0L)
            } else {
                presenter.gender = Gender.FEMALE
                animateToFemale(0L)
            }
        }
    override val locale: Locale
        get() {
            // The spinner position indexes presenter.supportedLanguages. The !! below throws when
            // that display name matches no app-supported locale, so the option list must come from
            // the same locale set.
            val languageString = presenter.supportedLanguages[presenter.view.heightCm]
            val locale = SupportedLocales.getSupportedLocales().firstOrNull { it.displayLanguage == languageString }

            return locale!!
        }

    /**
     * Same lookup as in onViewCreated; an unknown language code leaves the selection unchanged.
     */
    override fun setLanguage(language: String) {
        val languageString = SupportedLocales.getSupportedLocales().firstOrNull { it.language == language }
        val index = presenter.supportedLanguages.indexOf(languageString?.displayLanguage)
        if (index != -1) {
            presenter.view.heightCm = index
        }
    }

    override var firstName: String
        get() = first_name_field.text.toString()
        set(value) {
            first_name_field.setText(value)
        }
    override var lastName: String
        get() = last_name_field.text.toString()
        set(value) {
            last_name_field.setText(value)
        }

    override var phone: String
        get() = phone_number.text.toString()
        set(value) {
            phone_number.setText(value)
        }

    override var email: String
        get() = email_field.text.toString()
        set(value) {
            email_field.setText(value)
        }

    /**
     * Selected position in the language spinner.
     */
    override var heightCm: Int
        get() = languages.selectedItemPosition
        set(value) {
            languages.setSelection(value)
        }

    /**
     * The active and inactive looks are crossfaded by alpha only; both icon sets keep their place
     * in the layout.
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

        // Needs an attached context; the !! throws if the fragment is detached.
        val arrayAdapter = ArrayAdapter<String>(context!!, android.R.layout.simple_spinner_item, languageOptions)
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        languages.adapter = arrayAdapter
    }

    override fun showProgress() {
        email_field.requestFocus()
    }

    override fun hideProgress() {
        first_name_field.error = getString(R.string.validate_please_enter_value)
    }

    override fun reset() {}

    override fun finish() {
        activity!!.finish()
    }

    /**
     * Reads the fields back through presenter.view, not directly from this fragment. All three
     * checks run before any error is shown, so every invalid field gets its marker in one pass.
     */
    override fun validateInput(): ValidationError? {
        val advancedInfo = presenter.view
        val invalidLastNameError = advancedInfo.lastName.isEmpty()
        var invalidEmailError = false
        val invalidFirstNameError = advancedInfo.firstName.isEmpty()

        // The email is mandatory when required, otherwise only checked when filled in
        if (presenter.visible) {
            if (advancedInfo.email.isEmpty() || !EmailValidator.isValid(advancedInfo.email)) {
                invalidEmailError = true
            }
        } else {
            if (!advancedInfo.email.isEmpty() && !EmailValidator.isValid(advancedInfo.email)) {
                invalidEmailError = true
            }
        }

        if (invalidFirstNameError || invalidLastNameError || invalidEmailError) {
            // hideProgress, showGenderPicker and showSaved set the error text on the first name,
            // last name and email fields, as their bodies in this class show.
            if (invalidFirstNameError) {
                advancedInfo.hideProgress()
            }
            if (invalidLastNameError) {
                advancedInfo.showGenderPicker()
            }
            if (invalidEmailError) {
                advancedInfo.showSaved()
            }
            // Returns an error with an empty message; callers only learn that validation failed,
            // and the field markers carry the details.
            return ValidationError("")
        }

        return null
    }

    override fun showDatePicker(birthDate: Calendar, dateRangeMax: Timestamp) {
        val dialog = dialogFactory.createColorDialog()
        dialog.listener = object : ConfirmDialog.ConfirmListener {

            override fun onCancel(dialog: Dialog?) {
                dialog?.cancel()
            }

            // Assumes the factory dialog is a DatePickerDialog; any other type throws
            // ClassCastException here.
            override fun onConfirm(dialog: Dialog?) {
                val calendar = (dialog as DatePickerDialog).date
                presenter.setBirthday(calendar.time)
                dialog.dismiss()
            }
        }

        dialog.setDate(birthDate)
        // dateRangeMax limits the dates that can be chosen, as passed in by the presenter.
        dialog.setDateRange(dateRangeMax)
        dialog.setUseSpinner(true)
        dialog.setTextColor(accentColor.color)
        dialog.show()
    }

    override fun showGenderPicker() {
        last_name_field.error = getString(R.string.validate_please_enter_value)
    }

    override fun showSaved() {
        email_field.error = getString(R.string.email_invalid)
    }

    /**
     * The smoker flag sets presenter.visible, which decides whether the email is mandatory in
     * validateInput.
     */
    override fun setSmoker(isSmokeSelected: Boolean) {
        presenter.visible = isSmokeSelected
    }

}
