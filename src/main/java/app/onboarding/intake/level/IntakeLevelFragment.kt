/*
 * Shows an intake step where the user picks a training level on a stepped slider and saves the
 * choice. onViewCreated gets the profile manager and analytics tracker from the app component and
 * inflates the layout. It then sets the slider to the saved level, or BEGINNER, and each user drag
 * redraws the pointer, title and description through updateLevelView. initViews writes the
 * slider's level to preferences and closes the step, so it needs the view to exist already.
 */
package app.onboarding.intake.level

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.base2.BaseApplication
import app.bread.crumb.BreadCrumbFragment
import app.common.util.putIntPreference
import app.core.di.support.ComponentFactory
import app.di.component.AppComponent
import app.training.level.TrainingLevel
import app.userprofile.UserProfileManager
import com.google.android.material.slider.Slider
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.virtuagym.presentation.screen.onboarding.level.view.StepSlider
import velrato.android.virtuagym.pro.pft.R

class IntakeLevelFragment : BreadCrumbFragment() {

    /**
     * Assigned in onViewCreated, and since it is lateinit, reading it earlier throws.
     */
    lateinit var userDetails: UserProfileManager
    lateinit var firebaseAnalyticsInteractor: AnalyticsTracker

    override fun createPresenter(): AnalyticsScreen = AnalyticsScreen.INTAKE_LEVEL

    override fun initViews() {
        // The slider value is an index into TrainingLevel.values(), while the preference below
        // stores that level's id; for example, value 2.0 picks the third constant.
        val trainingLevel = TrainingLevel.values()[requireView().findViewById<StepSlider>(R.id.level_slider)!!.value.toInt()]
        BaseApplication.appPrefs.prefs.putIntPreference("intake_selected_level", trainingLevel.id)
        // With no listener attached nothing closes, but the level is still saved.
        listener?.onClose()
    }

    override fun onResume() {
        super.onResume()
        // Relies on onViewCreated having assigned the tracker before the fragment resumes.
        firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.INTAKE_LEVEL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appComponent = ComponentFactory.createFragmentComponent<AppComponent>(this)
        userDetails = appComponent.userProfileManager()
        firebaseAnalyticsInteractor = appComponent.analyticsTracker()

        setTitle(R.string.intake_level_title)
        setContentView(View.inflate(context, R.layout.fragment_intake_level, null))

        val savedLevel = userDetails.selectedIntakeLevel
        val trainingLevel = savedLevel ?: TrainingLevel.BEGINNER

        val slider = requireView().findViewById<StepSlider>(R.id.level_slider)!!
        slider.value = trainingLevel.id.toFloat()
        updateLevelView(trainingLevel.id)
        slider.addOnChangeListener(object : Slider.OnChangeListener {
                override fun onValueChange(sliderView: Slider, value: Float, fromUser: Boolean) {
                    // Only user changes redraw here, because the value set in code above is drawn
                    // by the explicit updateLevelView call made before the listener is added.
                    if (fromUser) updateLevelView(value.toInt())
                }
            })
    }

    fun updateLevelView(level: Int) {
        // A level outside the range of TrainingLevel.values() throws here, before any layout is
        // touched.
        val selectedLevel = TrainingLevel.values()[level]
        // The weights of the two spaces move the pointer above the selected level
        val marginRightScale = (5 - (level + 1)).toFloat()
        val layoutParamsRight = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, marginRightScale)
        val pointer_space_right = (requireView().findViewById<View>(R.id.pointer_space_right) as Space?)!!
        pointer_space_right.layoutParams = layoutParamsRight
        // The left weight equals level and the right weight is 4 - level, so they total 4 for
        // levels 0 to 4; level 0 gives 0 and 4 (pointer at the far left), and level 2 gives 2 and
        // 2 (centered).
        val marginLeftScale = ((level + 1) - 1).toFloat()
        val layoutParamsLeft = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, marginLeftScale)
        val pointer_space_left = (requireView().findViewById<View>(R.id.pointer_space_left) as Space?)!!
        pointer_space_left.layoutParams = layoutParamsLeft
        val levelTitle = requireView().findViewById<BrandAwareTextView>(R.id.level_title)!!
        levelTitle.setText(selectedLevel.titleResId)
        val levelDescription = requireView().findViewById<TextView>(R.id.level_description)!!
        levelDescription.setText(selectedLevel.descriptionResId)
    }

    override fun loadData() {}

    companion object {
    }
}
