/*
 * Picks up to twenty random rows from a cursor and maps each one to a MuscleGroupItem with the
 * mapper, which must be set before mapCursor runs. The cursor is closed here, so callers must not
 * reuse it.
 */
package app.activities.mapping

import android.database.Cursor
import app.account.data.CursorUtils
import app.presentation.muscle.data.MuscleGroupCursorMapper
import app.presentation.muscle.data.MuscleGroupItem

class ActivitiesExploreItemInteractor {
    lateinit var mapper: MuscleGroupCursorMapper

    fun mapCursor(cursor: Cursor): List<MuscleGroupItem> {
        val results = arrayListOf<MuscleGroupItem>()
        val count = cursor.count
        if (count > 0) {
            val itemCount = Math.min(count, EXPLORE_MAX_CARDS)
            // Shuffling every position and then taking itemCount yields distinct random rows. With
            // 50 rows, 20 positions come back in random order.
            for (index in (0 until count).shuffled().take(itemCount)) {
                try {
                    cursor.moveToPosition(index)
                    val item = mapper.mapCursor(cursor)
                    results.add(item)
                } catch (e: Exception) {
                    CursorUtils.logBreadcrumb(e.message)
                }
            }
        }
        cursor.close()
        return results
    }

    companion object {
        private const val EXPLORE_MAX_CARDS = 20
    }
}
