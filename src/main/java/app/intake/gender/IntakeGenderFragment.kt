/*
 * Loads the stored gender into selectedGender in onViewCreated and keeps it in step with two
 * toggle options. In initViews it writes the value back to the profile and closes the step. Later
 * changes come through the toggles: each one's callback reassigns selectedGender and redraws both
 * toggles, so the field holds the last pick. initViews reads the lateinit selectedGender, so it
 * fails if called before onViewCreated.
 */
package app.intake.gender

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.bread.crumb.BreadCrumbFragment
import app.core.di.support.ComponentFactory
import app.core.util.Gender
import app.di.component.AppComponent
import app.res.ViewIds
import app.userprofile.UserProfileManager
import velrato.android.common.presentation.widget.toggle.BrandAwareToggleOption
import velrato.android.virtuagym.pro.pft.R

/**
 * Intake step in which the user picks a gender.
 */
class IntakeGenderFragment : BreadCrumbFragment() {

    lateinit var userDetails: UserProfileManager
    lateinit var firebaseAnalyticsInteractor: AnalyticsTracker

    lateinit var selectedGender: Gender

    override fun createPresenter() = AnalyticsScreen.INTAKE_GENDER

    override fun initViews() {
        userDetails.setGender(selectedGender)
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

        setTitle(R.string.intake_gender_title)
        setSubtitle(R.string.intake_gender_subtitle)
        setContentView(View.inflate(context, R.layout.fragment_intake_gender, null))

        // Must run before updateGenderToggles and initViews, which both read this lateinit value.
        selectedGender = userDetails.gender

        // Set up gender toggle text
        requireView().findViewById<BrandAwareToggleOption>(ViewIds.option_gender_female).setText(resources.getString(Gender.FEMALE.nameResId))
        requireView().findViewById<BrandAwareToggleOption>(ViewIds.option_gender_male).setText(resources.getString(Gender.MALE.nameResId))

        updateGenderToggles(selectedGender)
    }

    fun updateGenderToggles(gender: Gender) {
        // Exactly one toggle ends up checked: male only for MALE, and female for every other
        // value, since female is the negation. Each lambda sets selectedGender and re-enters this
        // method. For example, with MALE current, the female callback stores FEMALE and the rerun
        // checks female and unchecks male.
        val male = gender == Gender.MALE
        requireView().findViewById<BrandAwareToggleOption>(ViewIds.option_gender_male).setChecked(male, true, {
            selectedGender = Gender.MALE
            updateGenderToggles(selectedGender)
        })

        val female = !male

        requireView().findViewById<BrandAwareToggleOption>(ViewIds.option_gender_female).setChecked(female, true, {
            selectedGender = Gender.FEMALE
            updateGenderToggles(selectedGender)
        })
    }

    override fun loadData() {
        // No data needs to be loaded
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.INTAKE_GENDER)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
