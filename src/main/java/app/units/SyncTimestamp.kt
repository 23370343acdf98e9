package app.units

import java.util.Calendar

/**
 * Moment of the last successful sync/load. A load older than [reloadThreshold] (the start of the
 * current day) counts as stale, so data is fetched again at most once a day.
 */
class SyncTimestamp(val millis: Long) {

    fun isBefore(other: SyncTimestamp): Boolean = millis < other.millis

    /** The start of the day this timestamp falls on. */
    fun reloadThreshold(): SyncTimestamp {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return SyncTimestamp(calendar.timeInMillis)
    }

    object SyncTimestampFactory {
        fun now(): SyncTimestamp = SyncTimestamp(System.currentTimeMillis())
    }
}
