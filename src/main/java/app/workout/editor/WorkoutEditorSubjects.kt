package app.workout.editor

import app.core.util.SingleRunner
import app.workout.editor.adapter.WorkoutEditorDayItem

class WorkoutEditorSubjects : SingleRunner() {
    companion object {
        @JvmField
        val stateRelay: d3.z.a<Unit> = d3.z.a.q()
        @JvmField
        val dayRelay: d3.z.a<WorkoutEditorDayItem> = d3.z.a.q()

    }
}
