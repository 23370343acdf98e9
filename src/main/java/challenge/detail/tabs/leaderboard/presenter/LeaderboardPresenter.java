/*
 * Drives the leaderboard tab. refresh chooses between an empty state, a no-network message, or a
 * coroutine reload of ranked users inside the presenter's lifecycle scope. The view, header model,
 * network detector and data holder are public fields that must be set before refresh runs. The
 * static getters return view or headerItem, or end with an exception when they are unset;
 * RankOptionListener uses getHeaderItem.
 */
package challenge.detail.tabs.leaderboard.presenter;

import java.util.List;

import app.network.NetworkDetector;
import app.base3.LifecycleScopeHolder;
import app.challenge.mapper.Challenge;
import app.core.list.ListItem;
import challenge.detail.tabs.leaderboard.model.LeaderboardHolder;
import challenge.detail.tabs.leaderboard.model.LeaderboardModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import o1.v.c.Intrinsics;

public final class LeaderboardPresenter extends LifecycleScopeHolder {

    public LeaderboardView view;
    public LeaderboardModel headerItem;
    public NetworkDetector networkDetector;
    public LeaderboardHolder dataHolder;

    public static final LeaderboardModel getHeaderItem(LeaderboardPresenter presenter) {
        LeaderboardModel leaderboardModel = presenter.headerItem;
        if (leaderboardModel != null) {
            return leaderboardModel;
        }
        Intrinsics.m("headerItem");
        throw null;
    }

    public static final LeaderboardView getView(LeaderboardPresenter presenter) {
        LeaderboardView leaderboardView = presenter.view;
        if (leaderboardView != null) {
            return leaderboardView;
        }
        Intrinsics.m("view");
        throw null;
    }

    /**
     * Each call launches a new reload when the checks pass. Reloads launched earlier in the same
     * scope are not cancelled here.
     */
    public final void refresh() {
        LeaderboardView leaderboardView = this.view;
        if (leaderboardView == null) {
            Intrinsics.m("view");
            throw null;
        }
        // Only a positive remoteId counts. Null, zero or negative ids, for example remoteId 0,
        // lead to the empty state without checking the network.
        boolean hasRemoteId = false;
        Integer num = leaderboardView.getRankingSettings().remoteId;
        if (num != null && num.intValue() > 0) {
            hasRemoteId = true;
        }
        if (!hasRemoteId) {
            LeaderboardView leaderboardView2 = this.view;
            if (leaderboardView2 != null) {
                leaderboardView2.showEmptyState();
                return;
            } else {
                Intrinsics.m("view");
                throw null;
            }
        }
        // Connectivity is checked once per refresh. Without it the no-network state is shown and
        // nothing is loaded.
        NetworkDetector networkDetector = this.networkDetector;
        if (networkDetector == null) {
            Intrinsics.m("networkDetector");
            throw null;
        } else if (networkDetector.isConnected()) {
            // Reloads the ranked users within the presenter's scope
            BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ReloadRankedUsersCoroutineKt.reloadRankedUsers(this, continuation));
        } else {
            LeaderboardView leaderboardView3 = this.view;
            if (leaderboardView3 != null) {
                leaderboardView3.showNoNetwork();
            } else {
                Intrinsics.m("view");
                throw null;
            }
        }
    }

    /**
     * The callbacks the presenter drives. getRankingSettings supplies the Challenge whose remoteId
     * decides whether loading happens at all.
     */
    public interface LeaderboardView {
        Challenge getRankingSettings();

        void hideLoading();

        void showEmptyState();

        void showItems(List<ListItem> list);

        void showLoading();

        void showNoNetwork();
    }
}
