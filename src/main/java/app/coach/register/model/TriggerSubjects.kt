package app.coach.register.model

import app.core.util.SingleRunner

/**
 * The signals live in the companion object, so every instance shares the same ones.
 */
class TriggerSubjects: SingleRunner() {
    companion object {
        /** The close/back button of the coach sign-up was tapped. */
        @JvmField
        val sCancelRegistration = rx.subjects.PublishSubject.create<Void>()

        /** The basic info step is valid; the sign-up moves on to the survey. */
        @JvmField
        val sRequestNextStep = rx.subjects.PublishSubject.create<Void>()

        /** The survey's register button was tapped: the account is created. */
        @JvmField
        val sCreateAccount = rx.subjects.PublishSubject.create<Void>()

        /** The account, its club and data are ready; the welcome steps follow. */
        @JvmField
        val sAccountCreated = rx.subjects.PublishSubject.create<Void>()
    }
}
