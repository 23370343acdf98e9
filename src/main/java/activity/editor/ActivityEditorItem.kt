package activity.editor

/**
 * One editable part of an activity in the activity editor; [Type] names which part of the
 * activity's editable data (ActivityEditableData) it edits, so the editor can open on it.
 */
class ActivityEditorItem(val type: Type) {

    enum class Type {
        SETS,
        DURATION,
        DISTANCE,
        SPEED,
        CALORIES,
        NOTES
    }
}
