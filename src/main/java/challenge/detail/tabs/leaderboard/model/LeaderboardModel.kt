package challenge.detail.tabs.leaderboard.model

import velrato.android.common.presentation.list.ListItem
import app.challenge.model.RankingType
import app.challenge.ranking.adapter.OnRankSelectedListener

class LeaderboardModel(
    val options: List<RankingType>,
    var selectedOption: RankingType,
    val extraInfo: OnRankSelectedListener? = null
) : ListItem {

    override fun getItemId(): Long {
        return 0
    }

    override fun getViewType(): Int {
        return 0
    }
}
