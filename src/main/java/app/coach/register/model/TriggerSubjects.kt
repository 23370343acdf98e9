package app.coach.register.model

import app.core.util.SingleRunner

/**
 * The signals live in the companion object, so every instance shares the same ones.
 */
class TriggerSubjects: SingleRunner() {
    companion object {
        val refreshSignal = d3.z.a.q<Void>()
        val submitSignal = d3.z.a.q<Void>()
        val cancelSignal = d3.z.a.q<Void>()
        val retrySignal = d3.z.a.q<Void>()
    }
}
