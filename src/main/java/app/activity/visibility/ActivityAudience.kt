/*
 * Audience levels with stored technical values and string resources. fromTechnicalValue falls back
 * to MYSELF for any unknown value, e.g. 4 gives MYSELF, and WORKOUT leaves out EVERYONE.
 */
package app.activity.visibility

import app.core.ui.resources.R

/**
 * Model of activity audiences.
 */
enum class ActivityAudience(
    val technicalValue: Int,
    val nameResId: Int
) {

    MYSELF(0, R.string.myself),
    STAFF(3, R.string.staff_members),
    EVERYONE_IN_CLUB(6, R.string.everyone_in_my_club),
    EVERYONE(9, R.string.everyone_of_virtuagym);

    companion object {
        fun fromTechnicalValue(technicalValue: Int): ActivityAudience {
            return values().firstOrNull { it.technicalValue == technicalValue } ?: MYSELF
        }

        // Audiences that are eligible for a workout.
        @JvmField
        val WORKOUT = listOf(MYSELF, STAFF, EVERYONE_IN_CLUB)
    }
}
