/*
 * Shares these relays process-wide through companion-object PublishSubjects, so publishers and
 * subscribers use the same instances. A subscriber receives only the events emitted after it
 * subscribes.
 */
package app.workout.relays

import app.core.util.SingleRunner
import app.workout.list.item.WorkoutPreviewListItem

class WorkoutRelays : SingleRunner() {

    companion object {
        @JvmField
        val refreshRelay: rx.subjects.PublishSubject<Unit> = rx.subjects.PublishSubject.create()
        @JvmField
        val levelFilterRelay: rx.subjects.PublishSubject<WorkoutPreviewListItem> = rx.subjects.PublishSubject.create()
        @JvmField
        val sOnWorkoutListItemClicked: rx.subjects.PublishSubject<WorkoutPreviewListItem> = rx.subjects.PublishSubject.create()
        @JvmField
        val sOnCreateWorkoutClicked: rx.subjects.PublishSubject<Unit?> = rx.subjects.PublishSubject.create()

        init {
            // A further relay is created here but never kept
            rx.subjects.PublishSubject.create<Any>()
        }
    }
}
