package velrato.android.virtuagym.presentation.screen.coach.register.flow.basicinfo.presenter

import app.core.util.Gender
import app.base3.LifecycleScopeHolder
import app.coach.register.model.TriggerSubjects

class RegisterCoachBasicInfoPresenter : LifecycleScopeHolder() {

    lateinit var view: RegisterCoachBasicInfoView
    lateinit var interactor: TriggerSubjects

    /**
     * Starts as MALE, so a coach who never taps a gender icon is treated as male.
     */
    var gender: Gender = Gender.MALE

    /**
     * Inclusive bound: "abc" with length 3 passes, "ab" fails. An empty text fails for any length
     * above zero.
     */
    fun hasMinimumLength(text: String, length: Int): Boolean {
        if (text.length >= length) {
            return true
        }

        return false
    }

    interface RegisterCoachBasicInfoView {

        val phone: String
        val businessName: String

        val firstName: String
        fun showFirstNameError(minimumPasswordLength: Int)

        val lastName: String
        fun showLastNameError(minimumPasswordLength: Int)

        val gender: Gender
        fun showBusinessNameError(minimumPasswordLength: Int)
        fun showPhoneError()
    }

    companion object
}
