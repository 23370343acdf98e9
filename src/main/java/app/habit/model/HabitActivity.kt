package app.habit.model

import app.activitydefinition.sync.SupportedLocales
import app.habit.sync.SyncableEntity
import app.units.Timestamp
import java.text.NumberFormat

/**
 * Holds one habit and its sync state. The amount is fixed at construction, so the formatted text
 * stays consistent with it.
 */
class HabitActivity(
    val remoteId: Long? = null,
    var name: String? = null,
    val timestamp: Long,
    val typeTechnicalValue: String,
    var enabled: Boolean,
    val amount: Float,
    var preferredDays: Set<Weekday>,
    var timestampLatestDayCompleted: Timestamp,
    var timestampLatestWeekCompleted: Timestamp,
    val created: Timestamp,
    var modified: Timestamp,
    var synced: Boolean
) : SyncableEntity() {

    /**
     * Formatted once at construction using the default supported locale, with grouping and decimal
     * marks taken from that locale.
     */
    val amountFormatted: String = NumberFormat
        .getNumberInstance(SupportedLocales.getDefaultSupportedLocale())
        .format(amount)

    fun getHabitType(): HabitType {
        // Throws when the stored value matches no HabitType.
        return HabitType.fromTechnicalValue(typeTechnicalValue)!!
    }

    fun getPreferredDaysString(): String {
        // Joins the short codes in set iteration order, e.g. MONDAY and FRIDAY give "mo,fr"; an
        // empty set gives "".
        return preferredDays.joinToString(separator = ",") { it.value }
    }

    enum class Weekday(val value: String, val dayIndex: Int) {
        /**
         * dayIndex counts Sunday as 1 and Saturday as 7, so Monday is 2 rather than 1.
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
