/*
 * Validates the coach basic info form by reading trimmed text from its view, reporting each field
 * that is too short, and emitting on TriggerSubjects.sRequestNextStep once all pass. The view must
 * be set before onNextClicked runs.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.flow.basicinfo.presenter

import app.core.util.Gender
import app.base3.LifecycleScopeHolder
import app.coach.register.model.TriggerSubjects

class RegisterCoachBasicInfoPresenter : LifecycleScopeHolder() {

    lateinit var view: RegisterCoachBasicInfoView
    lateinit var interactor: TriggerSubjects

    /**
     * Defaults to MALE, so the view reports male until the female icon is tapped.
     */
    var gender: Gender = Gender.MALE

    /**
     * Inclusive bound: with length 2, "Al" passes and "A" fails.
     */
    fun hasMinimumLength(text: String, length: Int): Boolean {
        if (text.length >= length) {
            return true
        }

        return false
    }

    /**
     * Checks the basic info; when every field is long enough the sign-up moves on to the survey,
     * otherwise each short field shows its error.
     */
    fun onNextClicked() {
        var valid = true
        // Every check runs without an early return, so all failing fields show their errors
        // together; a name of "  A " trims to "A" and fails.
        if (!hasMinimumLength(view.firstName.trim(), MINIMUM_LENGTH)) {
            view.showFirstNameError(MINIMUM_LENGTH)
            valid = false
        }
        if (!hasMinimumLength(view.lastName.trim(), MINIMUM_LENGTH)) {
            view.showLastNameError(MINIMUM_LENGTH)
            valid = false
        }
        if (!hasMinimumLength(view.businessName.trim(), MINIMUM_LENGTH)) {
            view.showBusinessNameError(MINIMUM_LENGTH)
            valid = false
        }
        // Phone uses its own bound: "12345" fails and "123456" passes; only length is checked.
        if (!hasMinimumLength(view.phone.trim(), MINIMUM_PHONE_LENGTH)) {
            view.showPhoneError()
            valid = false
        }
        if (valid) {
            // Emits null on the shared static subject, so subscribers get the signal with no
            // payload.
            TriggerSubjects.sRequestNextStep.onNext(null)
        }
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

    companion object {
        private const val MINIMUM_LENGTH = 2
        private const val MINIMUM_PHONE_LENGTH = 6
    }
}
