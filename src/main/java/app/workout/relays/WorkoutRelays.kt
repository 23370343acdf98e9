package app.workout.relays

import app.core.bus.Bus
import app.workout.list.item.WorkoutPreviewListItem

class WorkoutRelays : Bus() {

    companion object {
        @JvmField
        val refreshRelay: rx.subjects.PublishSubject<Unit> = rx.subjects.PublishSubject.create()
        @JvmField
        val levelFilterRelay: rx.subjects.PublishSubject<WorkoutPreviewListItem> = rx.subjects.PublishSubject.create()

        /**
         * Runs once, when the companion object is first used.
         */
        init {
            // A further relay is created here but never kept
            rx.subjects.PublishSubject.create<Any>()
        }
    }
}
