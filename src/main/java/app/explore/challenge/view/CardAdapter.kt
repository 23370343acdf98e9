/*
 * Supplies an injectable list adapter that registers one ChallengeGridDelegate under key 2, built
 * with a fixed fractional value, and declares stable item IDs.
 */
package app.explore.challenge.view

import android.util.SparseArray
import app.challenge.overview.grid.ChallengeGridDelegate
import app.core.list.BaseItemAdapter
import app.core.list.ListItemDelegate
import javax.inject.Inject

class CardAdapter @Inject constructor(): BaseItemAdapter() {
    override val delegates = SparseArray<ListItemDelegate>().apply {
        put(2, ChallengeGridDelegate(CHALLENGE_COLUMN_RATION))
    }
    init{
        setHasStableIds(true)
    }
    companion object {
        private const val CHALLENGE_COLUMN_RATION = 0.425f

    }
}
