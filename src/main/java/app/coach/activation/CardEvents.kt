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

        /** A coach client was activated; the activation card reloads the selected client. */
        @JvmField
        val elriTecActivatedBus = rx.subjects.PublishSubject.create<Void>()

        /** The activation card's "send invitation" button was clicked. */
        @JvmField
        val sSendInvitationClicked = rx.subjects.PublishSubject.create<Void>()

        /** The activation card's "activate manually" button was clicked. */
        @JvmField
        val sActivateManuallyClicked = rx.subjects.PublishSubject.create<Void>()
    }
}
