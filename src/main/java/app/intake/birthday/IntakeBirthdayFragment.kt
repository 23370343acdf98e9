/*
 * Runs the birthday step of the intake flow. onViewCreated pulls the profile manager and tracker
 * from the AppComponent, caps the DatePicker at the current time and seeds it with the stored
 * birthday. The picker gets no change listener, so its value is read only when initViews copies
 * the chosen date into a Calendar, saves it and closes the step. userDetails is assigned in
 * onViewCreated, so initViews needs that to have run first.
 */
package app.intake.birthday

import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.bread.crumb.BreadCrumbFragment
import app.core.di.support.ComponentFactory
import app.di.component.AppComponent
import app.res.ViewIds
import app.units.Timestamp
import app.userprofile.UserProfileManager
import velrato.android.virtuagym.pro.pft.R
import java.util.Calendar

class IntakeBirthdayFragment : BreadCrumbFragment() {

    lateinit var userDetails: UserProfileManager
    lateinit var firebaseAnalyticsInteractor: AnalyticsTracker

    override fun createPresenter() = AnalyticsScreen.INTAKE_BIRTHDAY

    override fun initViews() {
        // getInstance starts at the current moment, so only year, month and day are replaced and
        // the time of day stays as it is now. DatePicker and Calendar both number months from 0,
        // so picking March stores 2 unchanged.
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = requireView().findViewById<DatePicker>(ViewIds.date_picker_spinner).year
        calendar[Calendar.MONTH] = requireView().findViewById<DatePicker>(ViewIds.date_picker_spinner).month
        calendar[Calendar.DAY_OF_MONTH] = requireView().findViewById<DatePicker>(ViewIds.date_picker_spinner).dayOfMonth

        userDetails.setBirthday(calendar)
        listener?.onClose()

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val appComponent = ComponentFactory.createFragmentComponent(this) as AppComponent
        userDetails = appComponent.getUserDetails()
        firebaseAnalyticsInteractor = appComponent.analyticsTracker()

        setTitle(R.string.intake_birthday_title)
        setContentView(View.inflate(context, R.layout.fragment_intake_birthday, null))

        // Make it impossible to select future birthdays
        val datePicker = requireView().findViewById<DatePicker>(ViewIds.date_picker_spinner)
        datePicker.maxDate = Timestamp.now().millis

        val currentBirthdayCalendar = userDetails.birthdayDate.toCalendar()

        datePicker.init(currentBirthdayCalendar[Calendar.YEAR],
                currentBirthdayCalendar[Calendar.MONTH],
                currentBirthdayCalendar[Calendar.DAY_OF_MONTH],
                null)
    }

    override fun loadData() {
        // No data needs to be loaded
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.INTAKE_BIRTHDAY)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
