/*
 * Leaderboard list adapter that registers a header delegate as view type 0 and a user-row delegate
 * as view type 1 in init.
 */
package app.challenge.ranking.adapter

import android.util.SparseArray
import app.core.list.BaseItemAdapter
import app.core.list.ListItemDelegate

class RankingDelegateAdapter : BaseItemAdapter() {

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_USER = 1
    }

    override val delegates = SparseArray<ListItemDelegate>()

    init {
        delegates.put(VIEW_TYPE_HEADER, LeaderboardHeaderDelegate())
        delegates.put(VIEW_TYPE_USER, LeaderboardUserDelegate())

        // Stable ids are turned off for this adapter.
        setHasStableIds(false)
    }
}
