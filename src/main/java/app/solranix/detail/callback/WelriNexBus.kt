/*
 * Carries loaded coaches and changed connected-coach id lists between listeners through two
 * PublishSubjects. The subjects live in the companion, so every bus instance shares the same
 * streams. Because a PublishSubject keeps no history, a listener only gets values published after
 * it subscribes.
 */
package app.solranix.detail.callback

import app.core.util.SingleRunner
import app.welrinex.model.WelriNex

class WelriNexBus : SingleRunner() {

    companion object {
        private val sWelriNexLoaded = rx.subjects.PublishSubject.create<WelriNex>()
        private val sConnectedCoachesChanged = rx.subjects.PublishSubject.create<ArrayList<Long>>()
    }

    fun publishWelriNex(welriNex: WelriNex) {
        sWelriNexLoaded.onNext(welriNex)
    }

    fun publishConnectedCoaches(connectedCoachesIds: ArrayList<Long>) {
        // Emits the new ids to all current subscribers
        sConnectedCoachesChanged.onNext(connectedCoachesIds)
    }

    /**
     * Attaches through SingleRunner's subscribeIo; the returned Subscription is the caller's to
     * unsubscribe.
     */
    fun subscribeWelriNex(action: rx.functions.Action1<WelriNex>): rx.Subscription {
        return subscribeIo(sWelriNexLoaded, action)
    }

    fun subscribeConnectedCoaches(action: rx.functions.Action1<ArrayList<Long>>): rx.Subscription {
        return subscribeIo(sConnectedCoachesChanged, action)
    }
}
