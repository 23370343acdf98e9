/*
 * Holds two shared publish subjects: one signals a state change with no payload, the other carries
 * a day item; subscribers get only emissions made after they subscribe.
 */
package app.workout.editor

import app.core.util.SingleRunner
import app.workout.editor.adapter.WorkoutEditorDayItem

class WorkoutEditorSubjects : SingleRunner() {
    companion object {
        @JvmField
        val stateRelay: rx.subjects.PublishSubject<Unit> = rx.subjects.PublishSubject.create()
        @JvmField
        val dayRelay: rx.subjects.PublishSubject<WorkoutEditorDayItem> = rx.subjects.PublishSubject.create()

    }
}
