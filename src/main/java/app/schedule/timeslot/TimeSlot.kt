package app.schedule.timeslot

import java.io.Serializable
import java.util.Calendar

class TimeSlot(
    @JvmField val dayIndex: Int,
    start: String,
    end: String,
) : Serializable {
    @JvmField val ranges: ArrayList<TimeRange> = ArrayList()

    init {
        ranges.add(TimeRange(start, end))
    }


    /**
     * Checks whether this slot takes up the whole day
     */
    fun isAllDay(): Boolean {
        if (ranges.size == 1) {
            val start = ranges[0].start
            val end = ranges[0].end
            val goodStartHour = start[Calendar.HOUR_OF_DAY] == end[Calendar.HOUR_OF_DAY]
            val goodStartMinute = start[Calendar.MINUTE] == end[Calendar.MINUTE]
            return goodStartHour && goodStartMinute
        }
        return false
    }

    inner class TimeRange(
        start: String,
        end: String,
    ) : Serializable {
        @JvmField val start = parseTime(start)
        // An empty end means open until midnight.
        @JvmField val end = parseTime(if (end == "") "24:00" else end)

        fun parseTime(value: String): Calendar {
            // Prepare
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.HOUR, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            // Set to 0 so that "add" only adds the hour
            calendar.set(Calendar.AM_PM, 0)

            // Split time string, e.g. "00:00"
            val tokens = ":".toRegex().split(value).dropLastWhile { it.isEmpty() }
            val parts = tokens.toTypedArray<String>()

            // Add int values to time object
            val hours = parts[0].toInt()
            val minutes = parts[1].toInt()
            calendar.add(Calendar.HOUR_OF_DAY, hours)
            calendar.add(Calendar.MINUTE, minutes)

            return calendar
        }
    }
}
