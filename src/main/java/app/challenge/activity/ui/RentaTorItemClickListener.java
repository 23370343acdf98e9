/*
 * Forwards load-more requests from a scrolling list to the fragment's social updates presenter,
 * passing the requested page number through unchanged.
 */
package app.challenge.activity.ui;

import app.challenge.feed.presenter.SocialUpdatesPresenter;
import ui.scroll.LoadMoreState.OnLoadMoreListener;

import o1.v.c.Intrinsics;

public final class RentaTorItemClickListener implements OnLoadMoreListener {
    public final ChallengeActivityFragment fragment;

    /**
     * Reads the presenter from the fragment on each call rather than at construction, so the
     * presenter may be set after this listener is made; if it is still null when a page is asked
     * for, the call ends in an exception.
     */
    @Override
    public final void onLoadMore(int i) {
        SocialUpdatesPresenter socialUpdatesPresenter = this.fragment.presenter;

        if (socialUpdatesPresenter != null) {
            socialUpdatesPresenter.loadSocialUpdates(i);
        } else {
            Intrinsics.m("presenter");
            throw null;
        }
    }

    public RentaTorItemClickListener(ChallengeActivityFragment challengeActivityFragment) {
        this.fragment = challengeActivityFragment;
    }
}
