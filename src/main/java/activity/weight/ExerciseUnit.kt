/*
 * Maps stored integer ids to exercise units with a display suffix; fromId throws
 * IllegalArgumentException for an unknown id, e.g. 2.
 */
package activity.weight

enum class ExerciseUnit(val id: Int, val unit: String) {
    REPS(0, "x"),
    SECONDS(1, "s");

    companion object {
        fun fromId(id: Int): ExerciseUnit {
            return ExerciseUnit.values()
                .firstOrNull { exerciseUnit: ExerciseUnit -> exerciseUnit.id == id }
                ?: throw IllegalArgumentException("Unknown set type for id : $id")
        }
    }
}
