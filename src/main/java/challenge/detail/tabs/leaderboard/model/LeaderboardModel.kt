/*
 * Holds the offered ranking types and the current selection as a list item. selectedOption is
 * mutable so it can be changed in place.
 */
package challenge.detail.tabs.leaderboard.model

import app.core.list.ListItem
import app.challenge.model.RankingType
import app.challenge.ranking.adapter.LeaderboardHeaderViewHolder.OnRankSelectedListener

class LeaderboardModel(
    @JvmField val options: List<RankingType>,
    @JvmField var selectedOption: RankingType,
    @JvmField val extraInfo: OnRankSelectedListener? = null
) : ListItem {

    /**
     * The id and the view type are both fixed at 0.
     */
    override fun getItemId(): Long {
        return 0
    }

    override fun getViewType(): Int {
        return 0
    }
}
