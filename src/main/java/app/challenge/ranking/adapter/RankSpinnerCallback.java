/*
 * Turns a spinner position into the matching RankingType from the header model and hands it to the
 * model's rank-selection listener.
 */
package app.challenge.ranking.adapter;

import app.challenge.ranking.adapter.LeaderboardHeaderViewHolder.OnRankSelectedListener;
import app.challenge.ranking.adapter.SpinnerSelectionListener.OnItemSelectedCallback;
import challenge.detail.tabs.leaderboard.model.LeaderboardModel;

public final class RankSpinnerCallback implements OnItemSelectedCallback {

    public final LeaderboardModel headerItem;

    public RankSpinnerCallback(LeaderboardModel leaderboardModel) {
        this.headerItem = leaderboardModel;
    }

    @Override
    public void onItemSelected(int position) {
        OnRankSelectedListener rankSelectedListener = this.headerItem.extraInfo;
        // With no listener in extraInfo, the selection is dropped. The position indexes options
        // directly because the spinner labels were built in that order.
        if (rankSelectedListener != null) {
            rankSelectedListener.onRankSelected(this.headerItem.options.get(position));
        }

    }
}
