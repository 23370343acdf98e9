/*
 * Describes a syncable habit with its type, amount, preferred weekdays and completion and sync
 * timestamps, plus helpers for display and storage.
 */
package app.habit.model

import app.activitydefinition.sync.SupportedLocales
import app.habit.sync.SyncableEntity
import app.units.Timestamp
import java.text.NumberFormat

class HabitActivity(
    @JvmField val remoteId: Long? = null,
    @JvmField var name: String? = null,
    @JvmField val timestamp: Long,
    @JvmField val typeTechnicalValue: String,
    @JvmField var enabled: Boolean,
    @JvmField val amount: Float,
    @JvmField var preferredDays: Set<Weekday>,
    @JvmField var timestampLatestDayCompleted: Timestamp,
    @JvmField var timestampLatestWeekCompleted: Timestamp,
    @JvmField val created: Timestamp,
    @JvmField var modified: Timestamp,
    @JvmField var synced: Boolean
) : SyncableEntity() {

    /**
     * Formatted once at construction with the default supported locale's number format.
     */
    val amountFormatted: String = NumberFormat
        .getNumberInstance(SupportedLocales.getDefaultSupportedLocale())
        .format(amount)

    fun getHabitType(): HabitType {
        // The !! throws NullPointerException when the stored value matches no HabitType.
        return HabitType.fromTechnicalValue(typeTechnicalValue)!!
    }

    fun getPreferredDaysString(): String {
        // Joins weekday codes in the set's iteration order, e.g. MONDAY and FRIDAY give "mo,fr".
        return preferredDays.joinToString(separator = ",") { it.value }
    }

    enum class Weekday(val value: String, val dayIndex: Int) {
        /**
         * dayIndex counts from Sunday as 1 through Saturday as 7, matching java.util.Calendar's
         * DAY_OF_WEEK values.
         */
        MONDAY("mo", 2),
        TUESDAY("tu", 3),
        WEDNESDAY("we", 4),
        THURSDAY("th", 5),
        FRIDAY("fr", 6),
        SATURDAY("sa", 7),
        SUNDAY("su", 1);

        companion object {
            val ALL: Set<Weekday> = setOf(MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY)
        }
    }
}
