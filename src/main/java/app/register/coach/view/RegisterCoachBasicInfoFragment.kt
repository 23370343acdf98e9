/*
 * Hosts the coach sign-up basic info form: it wires a RegisterCoachBasicInfoPresenter to the
 * layout's fields, caps and filters what can be typed, and lets two icon pairs pick a gender. When
 * Next is tapped, the presenter pulls field text through the view properties below and sends
 * errors back through the show methods. The chosen gender lives on the presenter, and this class
 * only reads it back.
 */
package app.register.coach.view

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import velrato.android.common.data.util.helper.extensions.focusAndShowKeyboard
import app.core.view.inflate
import velrato.android.common.data.util.helper.extensions.setupNestedScroll
import app.core.util.Gender
import app.input.filter.CharacterInputFilter
import app.input.filter.InputFilterType
import app.core.di.support.ComponentFactory
import app.di.component.AppComponent
import app.coach.register.model.TriggerSubjects
import velrato.android.virtuagym.presentation.screen.coach.register.flow.basicinfo.presenter.RegisterCoachBasicInfoPresenter
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.fragment_register_coach_basic_info.*

class RegisterCoachBasicInfoFragment : Fragment(), RegisterCoachBasicInfoPresenter.RegisterCoachBasicInfoView {

    lateinit var presenter: RegisterCoachBasicInfoPresenter

    // Inflates into the given container; with a null container this yields null, so the fragment
    // gets no view and onViewCreated is not reached.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = container?.inflate(
        R.layout.fragment_register_coach_basic_info
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if the factory returns another component type, before
        // any field is set up.
        val component = ComponentFactory.createFragmentComponent(this) as AppComponent

        // A new presenter and TriggerSubjects are made each time the view is created, so a gender
        // picked earlier is lost when the view is recreated.
        presenter = RegisterCoachBasicInfoPresenter().apply {
            lifecycle = component.lifecycleProvider.get()
            interactor = TriggerSubjects()
        }

        setupNestedScroll(scroll_view)

        // Together with the presenter's minimum of 2 on trimmed text, a first name ends up between
        // 2 and 25 characters; the length cap counts untrimmed input.
        first_name.filters = arrayOf(
            CharacterInputFilter(InputFilterType.BUSINESS_CLIENT_NAME),
            InputFilter.LengthFilter(25)
        )

        last_name.filters = arrayOf(
            CharacterInputFilter(InputFilterType.BUSINESS_CLIENT_NAME),
            InputFilter.LengthFilter(35)
        )

        business_name.filters = arrayOf(
            CharacterInputFilter(InputFilterType.BUSINESS),
            InputFilter.LengthFilter(50)
        )

        focusAndShowKeyboard(first_name)
        focusAndShowKeyboard(last_name)
        focusAndShowKeyboard(business_name)
        focusAndShowKeyboard(phone_number)

        // Tapping the male icon swaps which icon of each pair is visible and stores MALE; the
        // female listener below does the mirror image.
        male_icon_active.setOnClickListener {
            fadeOut(male_icon_active)
            fadeIn(male_icon_selected)

            fadeIn(female_icon_active)
            fadeOut(female_icon_selected)

            presenter.gender = Gender.MALE
        }

        female_icon_active.setOnClickListener {
            fadeIn(male_icon_active)
            fadeOut(male_icon_selected)

            fadeOut(female_icon_active)
            fadeIn(female_icon_selected)

            presenter.gender = Gender.FEMALE
        }

        next_button.setOnClickListener {
            presenter.onNextClicked()
        }

        // Assigned last; clicks are only delivered after onViewCreated returns, so the next-button
        // listener finds view already set.
        presenter.view = this
    }

    // ViewPropertyAnimator starts on its own at the next frame, so no start() call is needed; the
    // view stays in the layout at alpha 0.
    fun fadeOut(view: View) {
        view.animate().alpha(0f).setDuration(200)
    }

    fun fadeIn(view: View) {
        view.animate().alpha(1f).setDuration(200)
    }

    // Read fresh on each access and returned untrimmed; the presenter trims before checking
    // length.
    override val firstName: String
        get() = first_name.text.toString()

    override fun showFirstNameError(minimumPasswordLength: Int) {
        first_name.error = getString(R.string.validate_minimum_required, minimumPasswordLength)
    }

    override val lastName: String
        get() = last_name.text.toString()

    override fun showLastNameError(minimumPasswordLength: Int) {
        last_name.error = getString(R.string.validate_minimum_required, minimumPasswordLength)
    }

    override val gender: Gender
        get() = presenter.gender

    override fun showBusinessNameError(minimumPasswordLength: Int) {
        business_name.error = getString(R.string.validate_minimum_required, minimumPasswordLength)
    }

    override fun showPhoneError() {
        phone_number.error = getString(R.string.valid_phone_for_clients_required)
    }

    override val businessName: String
        get() = business_name.text.toString()

    override val phone: String
        get() = phone_number.text.toString()

    companion object
}
