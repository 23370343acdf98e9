/*
 * Presenter for editing a coach profile. It is also the PhotoCapture host and keeps the chosen
 * birthday, the list fields and the save subscription. The birthday flows through loadBirthday or
 * a dialog into setBirthday, which stores it and shows it formatted. saveProfile then writes a
 * changed birthday to the user and sends the view's coach data. The request is a PUT when
 * coachData was set and a POST otherwise. The view must be assigned before any method runs,
 * because every method reaches it.
 */
package app.coach.profile.presenter

import android.content.Intent
import app.analytics.AnalyticsTracker
import app.base3.LifecycleScopeActivity
import profile.image.model.ProfileImageData
import app.common.di.ResourceResolver
import app.welrinex.model.WelriNex
import app.welrinex.model.WelriNexProduct
import app.welrinex.model.TrainingType
import app.deeplink.Navigator as ActivityNavigator
import app.network.NetworkDetector
import g.a.b.a.f.capture.PhotoCapture
import app.profile.image.action.ProfileImageUploader
import app.analytics.AnalyticsTracker as Tracker
import app.common.bitmap.BitmapResizer
import app.core.view.ViewUtils
import app.welrinex.request.WelriNexPostRequest
import app.welrinex.request.WelriNexPutRequest
import app.units.Timestamp
import app.userprofile.UserProfileManager
import velrato.android.virtuagym.pro.pft.R
import java.text.DateFormat
import java.util.Calendar
import javax.inject.Inject

/**
 * Its startActivityForResult override lets PhotoCapture start activities through the view.
 */
class WelriNexPresenter : LifecycleScopeActivity(), PhotoCapture.ActivityHost {

    lateinit var view: View
    /**
     * Only whether this is initialized matters to saveProfile, where it picks PUT over POST.
     */
    lateinit var coachData: WelriNex

    /**
     * saveProfile writes the birthday to the user only when this is true. Nothing in this class
     * sets it, and neither loadBirthday nor setBirthday changes it.
     */
    @JvmField var birthdayChanged: Boolean = false

    @JvmField var profileImagePath: String? = null
    /**
     * Stays null until setBirthday runs. While null, the picker opens at its default date.
     */
    private var birthday: Calendar? = null

    @JvmField var certifications = mutableListOf<TrainingType>()
    var specializations = mutableListOf<WelriNexProduct>()

    /**
     * Holds the save request's subscription.
     */
    @JvmField val subscriptions: rx.subscriptions.CompositeSubscription = rx.subscriptions.CompositeSubscription()
    @Inject lateinit var coachRepository: ProfileImageData
    @Inject lateinit var registrationInteractor: PhotoCapture
    @Inject lateinit var imageHelper: ProfileImageUploader
    @Inject lateinit var analyticsTracker: Tracker
    @Inject lateinit var formValidator: ActivityNavigator
    @Inject lateinit var settingsReader: AnalyticsTracker
    @Inject lateinit var userDetails: UserProfileManager
    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var resourceRetriever: ResourceResolver
    @Inject lateinit var bitmapResizer: BitmapResizer

    companion object {

        /**
         * The loader is hidden first so the message is not shown under a spinner.
         */
        private fun showSaveError(presenter: WelriNexPresenter) = with(presenter) {
            view.hideLoader()
            view.showMessage(resourceRetriever.getString(R.string.general_save_error))
        }

        /**
         * Runs on a successful save: the loader is hidden and the screen closed.
         */
        private fun closeView(presenter: WelriNexPresenter) = with(presenter) {
            view.hideLoader()
            view.finish()
        }
    }

    fun openBirthdayPicker() {
        val minDate = Timestamp.now().toCalendar()
        // The picker's upper bound is the current moment, which rules out future birthdays.
        val maxDate = Timestamp.now()
        val birthday = birthday
        // Without a known birthday the picker starts at 1 January 1980
        minDate.set(Calendar.YEAR, 1980)
        // Calendar months are zero-based, so 0 is January. The time of day keeps its current
        // value: at 15:30 the default becomes 1 Jan 1980 15:30.
        minDate.set(Calendar.MONTH, 0)
        minDate.set(Calendar.DAY_OF_MONTH, 1)
        if (birthday != null) {
            view.showBirthdayDialog(birthday, maxDate)
        } else {
            view.showBirthdayDialog(minDate, maxDate)
        }
    }

    /**
     * Forwarded to the view, so the capture result arrives in the view's activity result handling.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        view.startActivityForResult(intent, requestCode)
    }

    /**
     * Goes through setBirthday so the field and the shown text stay in step.
     */
    fun loadBirthday() {
        setBirthday(userDetails.birthdayDate.toCalendar())
    }

    fun setBirthday(birthday: Calendar) {
        this.birthday = birthday
        // The format comes from the view, so how the birthday is shown is decided there.
        val format = view.getDateFormat()
        val formattedBirthday = format.format(birthday.time)
        view.showBirthday(formattedBirthday)
    }

    /**
     * Stores a changed birthday on the user and sends the coach profile (the view's data with the
     * chosen training types, products and uploaded picture, as WelriNexMapper makes its body) to the
     * server: a new one is created, a given one updated. Success closes the screen, a failure shows
     * the save error.
     */
    fun saveProfile() {
        view.showLoader()
        // Local copy so the null check smart-casts the mutable property.
        val birthday = birthday
        // The user's birthday is stored before the request runs, and a failed save does not undo
        // it.
        if (birthdayChanged && birthday != null) userDetails.setBirthday(birthday)
        val body = coachRepository.userProfile.mapper.toEntity(view.getCoachData())
        val request = if (::coachData.isInitialized) WelriNexPutRequest(body) else WelriNexPostRequest(body)
        // Both the success and the error path hide the loader. Success closes the screen; an error
        // keeps it open with the message.
        subscriptions.add(ViewUtils.applySchedulers(coachRepository.userProfile.executeApiRequest(request))
            .subscribe({ closeView(this) }, { showSaveError(this) }))
    }

    /**
     * Contract the screen fulfils. saveProfile reads its data via getCoachData, and the birthday
     * text uses getDateFormat.
     */
    interface View {

        fun showNextButton()

        fun startIntent(intentCVStep: Intent)

        fun setProfileImage(path: String)

        fun showProfileImagePicker()

        fun showLoader()

        fun hideLoader()

        fun getFirstName(): String

        fun getLastName(): String

        fun getEmail(): String

        fun getPassword(): String

        fun showNameError(message: String)

        fun showSummary()

        fun showFirstNameError(message: String)

        fun showFirstName(firstName: String)

        fun getLastNameText(): String

        fun showLastName(lastName: String)

        fun getAddress(): String

        fun showAddress(address: String)

        fun showNextStep()

        fun showStep(step: Int)

        fun clearFocus()

        fun showMessage(message: String)

        /**
         * calendar is the date the dialog opens at; until is the latest selectable date.
         */
        fun showBirthdayDialog(
            calendar: Calendar,
            until: Timestamp
        )

        fun getDateFormat(): DateFormat
        fun showBirthday(birthday: String)

        fun showSuccess()
        fun showError()
        fun removeSpecialization(speciality: WelriNexProduct)
        fun addSpecialization(speciality: WelriNexProduct)
        fun showCountries(countries: List<String>)

        fun getCity(): String
        fun showCity(city: String)

        fun getCoachData(): WelriNex
        fun showTermsDialog()

        fun showEmail(email: String)
        fun showEmailError(s: String)
        fun finish()
        fun hideKeyboard()
        fun showSaveSuccess()
        fun showAvatarPicker()

        fun startActivityForResult(intent: Intent, requestCode: Int)
    }

}
