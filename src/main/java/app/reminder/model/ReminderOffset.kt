/*
 * Lists reminder lead times in seconds, each paired with a string resource, and lets an offset be
 * looked up by its seconds or shown as localized text.
 */
package app.reminder.model

import android.content.Context
import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.pft.R

enum class ReminderOffset(val timeInSeconds: Long, @StringRes val nameResId: Int) {
    FIVE_MINUTES(5 * 60, R.string.x_minutes_before_class),
    FIFTEEN_MINUTES(15 * 60, R.string.x_minutes_before_class),
    THIRTY_MINUTES(30 * 60, R.string.x_minutes_before_class),
    ONE_HOUR(60 * 60, R.string.x_hour_before_class),
    ONE_DAY(24 * 60 * 60, R.string.x_day_before_class);

    companion object {
        /**
         * Keys are seconds and every value differs, so no entry is overwritten; for example, 900
         * gives FIFTEEN_MINUTES.
         */
        val map = ReminderOffset.values().associateBy(ReminderOffset::timeInSeconds)
    }

    /**
     * Divides the seconds by the unit its string expects; for example, ONE_HOUR gives 3600 / 3600
     * = 1.
     */
    fun toDisplayableString(context: Context): String {
        return when (this) {
            FIVE_MINUTES -> context.getString(nameResId, timeInSeconds / 60)
            FIFTEEN_MINUTES -> context.getString(nameResId, timeInSeconds / 60)
            THIRTY_MINUTES -> context.getString(nameResId, timeInSeconds / 60)
            ONE_HOUR -> context.getString(nameResId, timeInSeconds / (60 * 60))
            ONE_DAY -> context.getString(nameResId, timeInSeconds / (24 * 60 * 60))
        }
    }
}
