package app.workout.relays

import app.core.bus.Bus
import app.workout.list.item.WorkoutPreviewListItem

class WorkoutRelays : Bus() {

    companion object {
        @JvmField
        val refreshRelay: d3.z.a<Unit> = d3.z.a.q()
        @JvmField
        val levelFilterRelay: d3.z.a<WorkoutPreviewListItem> = d3.z.a.q()

        /**
         * Runs once, when the companion object is first used.
         */
        init {
            // A further relay is created here but never kept
            d3.z.a.q<Any>()
        }
    }
}
