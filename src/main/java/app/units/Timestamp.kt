package app.units

import android.text.format.DateUtils
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class Timestamp(
    val value: Long,
    private val unit: TimeUnit
) : Serializable {

    val millis: Long
        get() = unit.toMillis(value)

    val seconds: Long
        get() = unit.toSeconds(value)

    val year: Int
        get() = calendar.get(Calendar.YEAR)

    val month: Int
        // The months in the calendar start with zero (January is month zero, February is month one, etc)
        get() = calendar[Calendar.MONTH]

    val dayOfWeek: Int
        get() = calendar[Calendar.DAY_OF_WEEK]

    val dayOfMonth: Int
        get() = calendar[Calendar.DAY_OF_MONTH]

    val isToday: Boolean
        get() = isSameDay(now())

    val isTomorrow: Boolean
        get() {
            // Adding to DAY_OF_YEAR carries into the next year, so on 31 December tomorrow is 1
            // January.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            return isSameDay(Timestamp(calendar.timeInMillis, TimeUnit.MILLISECONDS))
        }

    val isYesterday: Boolean
        get() {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            return isSameDay(Timestamp(calendar.timeInMillis, TimeUnit.MILLISECONDS))
        }

    /**
     * Both days are moved to noon before whole days are counted, so an hour of DST shift cannot
     * change the count. For example, Monday 23:00 to Tuesday 01:00 gives 1. The result is negative
     * when day is earlier.
     */
    fun daysUntil(day: Timestamp): Int {
        val days = TimeUnit.MILLISECONDS.toDays(atNoon.millis)
        val otherDays = TimeUnit.MILLISECONDS.toDays(day.atNoon.millis)
        return (otherDays - days).toInt()
    }

    fun format(format: SimpleDateFormat): String {
        return format.format(calendar.time)
    }

    /** The day as an ISO 8601 date ("2020-01-31"), as plan instance requests send it. */
    fun toIsoString(): String = format(SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US))

    /**
     * Create a string that relatively formats the date according to how long ago it was,
     * for instance "Yesterday" or "2 days ago".
     */
    val relative: String
        get() = DateUtils.getRelativeTimeSpanString(
            millis,
            System.currentTimeMillis(),
            DateUtils.DAY_IN_MILLIS,
            DateUtils.FORMAT_ABBREV_WEEKDAY
        ).toString()

    fun isAfter(timestamp: Timestamp): Boolean {
        return calendar.after(timestamp.calendar)
    }

    fun isAfter(date: Date): Boolean = calendar.time.after(date)

    /** Whether this time has passed (ConditionalRefreshFunc refreshes an activity planned for it). */
    fun isExpired(): Boolean = isBefore(now())

    fun isBefore(timestamp: Timestamp): Boolean {
        return calendar.before(timestamp.calendar)
    }

    val isThisWeek: Boolean
        get() = isSameWeek(now())

    val isThisYear: Boolean
        get() = now().year == year

    /**
     * Seconds are compared, so a time within the current second is not in the future.
     */
    val isInFuture: Boolean
        get() = this.seconds > now().seconds

    fun daysBetween(timestamp: Timestamp): Int {
        return abs(daysUntil(timestamp))
    }

    /**
     * Compares the day of the year and the year in the default time zone, not the elapsed time.
     */
    fun isSameDay(timestamp: Timestamp): Boolean {
        val sameDay = timestamp.calendar[Calendar.DAY_OF_YEAR] == calendar[Calendar.DAY_OF_YEAR]
        val sameYear = timestamp.calendar[Calendar.YEAR] == year
        return sameDay && sameYear
    }

    fun isSameMonth(timestamp: Timestamp): Boolean {
        val sameMonth = timestamp.calendar[Calendar.MONTH] == month
        val sameYear = timestamp.calendar[Calendar.YEAR] == year
        return sameMonth && sameYear
    }

    /**
     * WEEK_OF_YEAR follows the default locale's first day of the week.
     */
    fun isSameWeek(timestamp: Timestamp): Boolean {
        val sameWeek = timestamp.calendar[Calendar.WEEK_OF_YEAR] == calendar[Calendar.WEEK_OF_YEAR]
        val sameYear = timestamp.calendar[Calendar.YEAR] == calendar[Calendar.YEAR]
        return sameWeek && sameYear
    }

    /**
     * Create a clone of this timestamp, set the hours / minutes / seconds / milliseconds to 0
     */
    val startOfDay: Timestamp
        get() {
            return this.withTime(0, 0, 0, 0)
        }

    /** The day of this timestamp (its start of day), as day-keyed values are stored. */
    fun normalized(): Timestamp = startOfDay

    /**
     * Create a clone of this timestamp, set the hours / minutes / seconds / milliseconds to 23:59:59.000
     */
    val endOfDay: Timestamp
        get() {
            // Milliseconds are 0, so the last 999 ms of the day fall after this value.
            return this.withTime(23, 59, 59, 0)
        }

    /**
     * Seconds are compared, not millis, so any time up to 23:59:59.999 today still counts as
     * today.
     */
    val isAfterToday: Boolean
        get() = this.seconds > now().endOfDay.seconds

    /**
     * Create a clone of this timestamp, set the hours / minutes / seconds / milliseconds to noon
     */
    val atNoon: Timestamp
        get() {
            return this.withTime(12, 0, 0, 0)
        }

    /**
     * Create a clone of this timestamp with the time of day set to the provided values.
     */
    fun withTime(hours: Int, minutes: Int, seconds: Int, millis: Int): Timestamp {
        // This is a new Calendar, so setting fields here leaves this timestamp unchanged.
        val localCalendar = calendar

        localCalendar[Calendar.HOUR_OF_DAY] = hours
        localCalendar[Calendar.MINUTE] = minutes
        localCalendar[Calendar.SECOND] = seconds
        localCalendar[Calendar.MILLISECOND] = millis

        return Timestamp(localCalendar.timeInMillis, TimeUnit.MILLISECONDS)
    }

    val startOfWeek: Timestamp
        get() {
            val calendar = this.calendar
            calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek
            return Timestamp(calendar.timeInMillis, TimeUnit.MILLISECONDS).startOfDay
        }

    val endOfWeek: Timestamp
        get() {
            val calendar = this.calendar
            calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek + 6)
            return Timestamp(calendar.timeInMillis, TimeUnit.MILLISECONDS).endOfDay
        }

    /** The start of the Monday of this day's week, for weeks that run Monday to Sunday. */
    val monday: Timestamp
        get() {
            val calendar = this.calendar
            calendar.firstDayOfWeek = Calendar.MONDAY
            calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
            return Timestamp(calendar.timeInMillis, TimeUnit.MILLISECONDS).startOfDay
        }

    /** The end of the Sunday of this day's week, for weeks that run Monday to Sunday. */
    val sunday: Timestamp
        get() {
            val calendar = this.calendar
            calendar.firstDayOfWeek = Calendar.MONDAY
            calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
            return Timestamp(calendar.timeInMillis, TimeUnit.MILLISECONDS).endOfDay
        }

    /**
     * The same time of day one month earlier; the day of month is capped at that month's length.
     */
    val previousMonth: Timestamp
        get() {
            val calendar = this.calendar
            calendar.add(Calendar.MONTH, -1)
            return Timestamp(calendar.timeInMillis, TimeUnit.MILLISECONDS)
        }

    /**
     * The same time of day one month later; the day of month is capped at that month's length.
     */
    val nextMonth: Timestamp
        get() {
            val calendar = this.calendar
            calendar.add(Calendar.MONTH, 1)
            return Timestamp(calendar.timeInMillis, TimeUnit.MILLISECONDS)
        }

    val startOfMonth: Timestamp
        get() {
            val calendar = this.calendar
            // Uses the month's actual first day. endOfMonth uses the actual last day, e.g. 28 or
            // 29 for February.
            calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            return Timestamp(calendar.timeInMillis, TimeUnit.MILLISECONDS).startOfDay
        }

    val endOfMonth: Timestamp
        get() {
            val calendar = this.calendar
            calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            return Timestamp(calendar.timeInMillis, TimeUnit.MILLISECONDS).endOfDay
        }

    /**
     * Each read builds a new Calendar in the default time zone, so callers can change it without
     * altering this timestamp.
     */
    val Timestamp.calendar: Calendar
        get() {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = millis
            return calendar
        }

    /**
     * The same fresh Calendar as [calendar], for callers outside this class.
     */
    fun toCalendar(): Calendar = calendar

    /** The value the API takes for a time: seconds since the epoch. */
    fun toApiValue(): Long = seconds

    override fun toString(): String {
        return date.toString()
    }

    val date: Date
        get() = Date(millis)

    companion object {

        fun now(): Timestamp {
            return Timestamp(System.currentTimeMillis(), TimeUnit.MILLISECONDS)
        }

        fun ofMillis(millis: Long): Timestamp {
            return Timestamp(millis, TimeUnit.MILLISECONDS)
        }

        fun ofSeconds(seconds: Long): Timestamp {
            return Timestamp(seconds, TimeUnit.SECONDS)
        }

        /**
         * Timestamp at start of the day
         *
         * @param daysFromToday Days from today, e.g. to get yesterday's date: -1, today: 0, tomorrow's: 1
         * @return [Timestamp]
         */
        fun ofDaysFromToday(daysFromToday: Int): Timestamp {
            val c = Calendar.getInstance()
            // Adding to DAY_OF_MONTH rolls over into other months, e.g. 31 January plus 1 gives 1
            // February.
            c.add(Calendar.DAY_OF_MONTH, daysFromToday)
            c[Calendar.HOUR_OF_DAY] = 0
            c[Calendar.MINUTE] = 0
            c[Calendar.SECOND] = 0
            c[Calendar.MILLISECOND] = 0
            return ofMillis(c.timeInMillis)
        }
    }
}
