package app.solranix.detail.callback

import app.core.util.SingleRunner
import app.welrinex.model.WelriNex

class WelriNexBus : SingleRunner() {

    companion object {
        /**
         * Held in the companion, so every instance publishes to and subscribes on the same shared
         * streams.
         */
        private val sWelriNexLoaded = d3.z.a.q<WelriNex>()
        private val sConnectedCoachesChanged = d3.z.a.q<ArrayList<Long>>()
    }

    fun publishConnectedCoaches(connectedCoachesIds: ArrayList<Long>) {
        // Emits the new ids to all current subscribers
        sConnectedCoachesChanged.h.a(connectedCoachesIds)
    }

    /**
     * The returned subscription must be unsubscribed by the caller to stop receiving profiles.
     */
    fun subscribeWelriNex(action: d3.t.b<WelriNex>): d3.r {
        return subscribe(sWelriNexLoaded, action)
    }

    fun subscribeConnectedCoaches(action: d3.t.b<ArrayList<Long>>): d3.r {
        return subscribe(sConnectedCoachesChanged, action)
    }
}
