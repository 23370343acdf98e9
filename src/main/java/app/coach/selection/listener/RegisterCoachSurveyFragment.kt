/*
 * Runs the coach survey screen in the new coach register flow, where the user picks a client-count
 * range, answers the physical-location question, chooses coaching goals and then registers.
 * onViewCreated creates a CoachSelectionPresenter and wires every button before any input can
 * arrive. The button listeners write the choices into the presenter, and the presenter holds the
 * only copy of that state. The view-interface getters read it back from the presenter, and the
 * presenter calls enableNext or disableNext to toggle the register button.
 */
package app.coach.selection.listener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import app.coach.feature.ClientCountRange
import app.coach.feature.CoachingFeature
import app.coach.register.model.TriggerSubjects
import app.coach.selection.CoachSelectionPresenter
import app.core.di.support.ComponentFactory
import app.di.component.AppComponent
import app.core.view.disable
import app.core.view.enable
import app.core.view.getNavBarHeight
import app.core.view.inflate
import velrato.android.virtuagym.presentation.widget.outlinedimagebutton.SelectableOutlinedImageButton
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.fragment_register_coach_survey.*

/**
 * Responsible for displaying and managing the coach survey, as part of the new coach register flow.
 */
class RegisterCoachSurveyFragment : Fragment(), CoachSelectionPresenter.CoachSelectionView {

    // The button listeners and the getters read this, and it is only assigned in onViewCreated, so
    // any access before that throws UninitializedPropertyAccessException.
    lateinit var presenter: CoachSelectionPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = container?.inflate(R.layout.fragment_register_coach_survey)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each time the view is created it gets a new presenter with a fresh TriggerSubjects bus,
        // so no selections carry over from an earlier view.
        val component = ComponentFactory.createFragmentComponent<AppComponent>(this)
        presenter = CoachSelectionPresenter().apply {
            lifecycle = component.lifecycleProvider.get()
            registerNewCoachBus = TriggerSubjects()
        }

        // With no attached context the padding is skipped and the content may sit under the
        // navigation bar.
        context?.let {
            // Keep the scrolling content clear of the navigation bar.
            scroll_view.updatePadding(bottom = getNavBarHeight(it))
        }

        bindClientAmountButton(client_size_0_till_3_button, ClientCountRange.CLIENTS_0_TILL_3)
        bindClientAmountButton(client_size_4_till_10_button, ClientCountRange.CLIENTS_4_TILL_10)
        bindClientAmountButton(client_size_11_till_20_button, ClientCountRange.CLIENTS_11_TILL_20)
        bindClientAmountButton(client_size_20_or_more_button, ClientCountRange.CLIENTS_MORE_THAN_20)

        // Both listeners receive the fragment, and setConfirmed keeps the yes and no buttons
        // opposite to each other.
        physical_location_yes_button.setOnCheckedChangeListener(ConfirmedSelectionListener(this))
        physical_location_no_button.setOnCheckedChangeListener(DeclinedSelectionListener(this))

        bindGoalButton(exercise_coaching_button, CoachingFeature.EXERCISE_COACHING)
        bindGoalButton(nutrition_coaching_button, CoachingFeature.NUTRITION_COACHING)
        bindGoalButton(progress_tracking_button, CoachingFeature.PROGRESS_TRACKING)
        bindGoalButton(client_communication_button, CoachingFeature.CLIENT_COMMUNICATION)
        bindGoalButton(scheduling_button, CoachingFeature.SCHEDULING)
        bindGoalButton(payments_button, CoachingFeature.PAYMENTS)

        register_button.setOnClickListener(CoachBusSelectionListener(this))

        // The view must be set before updateViewState so that the presenter can reach enableNext
        // and disableNext.
        presenter.view = this

        // Buttons are paired with the options in declaration order.
        val buttonSize = ClientCountRange.values()
        // zip stops at the shorter list, so the four buttons map onto the first four
        // ClientCountRange values, for example client_size_0_till_3_button to CLIENTS_0_TILL_3.
        presenter.buttonSelections = getButtons().zip(buttonSize).toMap()

        // Sets the initial view state once all wiring is done, before any user input.
        presenter.updateViewState()
    }

    // Makes the range buttons single-choice: checking the 4–10 button sets selectedRange to
    // CLIENTS_4_TILL_10, then unchecks any other checked button, such as 0–3, by walking
    // buttonSelections.
    private fun bindClientAmountButton(button: SelectableOutlinedImageButton, option: ClientCountRange) {
        button.setOnCheckedChangeListener(
                object : SelectableOutlinedImageButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(isChecked: Boolean) {
                        val presenter = this@RegisterCoachSurveyFragment.presenter
                        presenter.selectedRange = option

                        presenter.buttonSelections.forEach { (button, range) ->
                            if (range != presenter.selectedRange && button.isChecked) button.isChecked = false
                        }

                        presenter.updateViewState()
                    }
                })
    }

    // Makes the goals multi-choice by adding or removing the goal in the presenter's feature set,
    // and adding a goal that is already there leaves the set unchanged.
    private fun bindGoalButton(button: SelectableOutlinedImageButton, goal: CoachingFeature) {
        button.setOnCheckedChangeListener(
                object : SelectableOutlinedImageButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(isChecked: Boolean) {
                        val presenter = this@RegisterCoachSurveyFragment.presenter
                        if (isChecked) {
                            presenter.selectedFeatures.add(goal)
                        } else {
                            presenter.selectedFeatures.remove(goal)
                        }

                        presenter.updateViewState()
                    }
                })
    }

    // The order here must match the declaration order of ClientCountRange, or the buttons get
    // paired with the wrong ranges in buttonSelections.
    override fun getButtons(): List<SelectableOutlinedImageButton> = listOf(
            client_size_0_till_3_button,
            client_size_4_till_10_button,
            client_size_11_till_20_button,
            client_size_20_or_more_button)

    override fun getSelectedFeatures(): Set<CoachingFeature> = presenter.selectedFeatures

    override fun getClientRange(): ClientCountRange? = presenter.selectedRange

    // The result is nullable, so a caller must handle the case where the question has no recorded
    // answer.
    override fun getConfirmed(): Boolean? = presenter.confirmed

    override fun setConfirmed(confirmed: Boolean) {
        physical_location_yes_button.isChecked = confirmed
        physical_location_no_button.isChecked = !confirmed
    }

    override fun enableNext() {
        register_button.enable()
    }

    override fun disableNext() {
        register_button.disable(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
