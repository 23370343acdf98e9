package app.coach.activation

import app.card.history.query.KcalBucket
import app.core.util.SingleRunner

/**
 * Shared event streams live in the companion, so every subscriber sees the same instance.
 */
class CardEvents : SingleRunner() {

    companion object {

        @JvmField
        val cardClickEvents = rx.subjects.PublishSubject.create<Void>()

        @JvmField
        val cardDismissEvents = rx.subjects.PublishSubject.create<Void>()

        @JvmField
        val challengeJoinedEvents = rx.subjects.PublishSubject.create<KcalBucket>()
    }
}
