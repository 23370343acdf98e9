package app.coach.register.model

import app.core.util.SingleRunner

/**
 * The signals live in the companion object, so every instance shares the same ones.
 */
class TriggerSubjects: SingleRunner() {
    companion object {
        val refreshSignal = rx.subjects.PublishSubject.create<Void>()
        val submitSignal = rx.subjects.PublishSubject.create<Void>()
        val cancelSignal = rx.subjects.PublishSubject.create<Void>()
        val retrySignal = rx.subjects.PublishSubject.create<Void>()
    }
}
