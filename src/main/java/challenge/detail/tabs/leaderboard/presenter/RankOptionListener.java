/*
 * Reacts to a rank pick in the header by storing it as the model's selected option and then
 * refreshing the presenter, so the next header bind selects that option in the spinner.
 */
package challenge.detail.tabs.leaderboard.presenter;

import app.challenge.model.RankingType;
import app.challenge.ranking.adapter.LeaderboardHeaderViewHolder.OnRankSelectedListener;
import challenge.detail.tabs.leaderboard.model.LeaderboardModel;

import o1.v.c.Intrinsics;

public final class RankOptionListener implements OnRankSelectedListener {
    public final LeaderboardPresenter presenter;

    public RankOptionListener(LeaderboardPresenter leaderboardPresenter) {
        this.presenter = leaderboardPresenter;
    }

    @Override
    public void onRankSelected(RankingType rankingType) {
        Intrinsics.e(rankingType, "rankOption");
        // getHeaderItem ends with an exception when the presenter has no header model, so this
        // listener only works once headerItem is set.
        LeaderboardModel headerItem = LeaderboardPresenter.getHeaderItem(this.presenter);
        Intrinsics.e(rankingType, "<set-?>");
        headerItem.selectedOption = rankingType;
        // refresh may end in the empty or no-network state instead of a reload; the stored
        // selection remains either way.
        this.presenter.refresh();
    }
}
