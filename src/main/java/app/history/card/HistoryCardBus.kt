package app.history.card

import app.card.history.query.KcalBucket
import app.core.util.SingleRunner
import rx.subjects.PublishSubject

/**
 * Carries the clicks on the bars of the history card to the card's presenter.
 */
class HistoryCardBus : SingleRunner() {
    companion object {
        @JvmField
        val itemClicks: PublishSubject<KcalBucket> = PublishSubject.create()
    }
}
