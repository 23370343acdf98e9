/*
 * Rebuilds a timed item for an activity and carries over progress from an existing playlist. It
 * looks up the old timed item with the same local activity id and copies its completed flag. If
 * that old item was partway through, it instead shifts the old remaining time by the change in
 * planned length. Because it is a function type, an instance can be passed anywhere an
 * ActivityInfo-to-TimedItem mapping is expected.
 */
package app.activity.playlist

import activity.calories.ActivityInfo2 as ActivityInfo
import app.units2.Duration
import java.util.concurrent.TimeUnit

class CardioItemMapper(private val oldPlaylist: Playlist) : (ActivityInfo) -> TimedItem {
    override fun invoke(activityInfo: ActivityInfo): TimedItem {
        // Returns a fresh item if the old playlist has no timed item for this activity.
        val old = oldPlaylist.items.find { it is TimedItem && it.activityInfo.activity.localId == activityInfo.activity.localId} as? TimedItem
                ?: return TimedItem(activityInfo)

        val timedItem = TimedItem(activityInfo)
        // Partway means not completed, with remaining above zero and below the initial duration;
        // otherwise only the completed flag is copied and the new item keeps its own full
        // remaining time.
        if (!old.completed && old.remainingDuration.totalSeconds() > 0
                && old.remainingDuration.totalSeconds() < old.initialDuration.totalSeconds()) {
            // something has already been completed
            val durationChange = (timedItem.initialDuration.totalSeconds() - old.initialDuration.totalSeconds())
            // Clamped at zero: old 600s planned with 200s left and new 900s gives 500s; new 300s
            // gives -100, so 0, and the item is marked completed.
            val newRemaining = Math.max(0L, (old.remainingDuration.totalSeconds() + durationChange).toLong())
            timedItem.setCompleted(newRemaining == 0L)
            timedItem.remainingDuration = Duration(newRemaining, TimeUnit.SECONDS)
        } else {
            timedItem.setCompleted(old.completed)
        }
        return timedItem
    }
}
