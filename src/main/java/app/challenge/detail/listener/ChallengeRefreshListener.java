/*
 * Answers a pull-to-refresh on the challenge detail screen by asking the activity's presenter to
 * load the challenge again and then hiding the view's loader.
 */
package app.challenge.detail.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity;

import app.challenge.detail.presenter.ChallengeDetailPresenter;
import app.challenge.detail.presenter.ChallengeDetailPresenter.ChallengeDetailView;

import o1.v.c.Intrinsics;

public final class ChallengeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ChallengeDetailActivity activity;

    /**
     * hideLoader is called right after loadChallenge returns, on the same presenter. If the
     * presenter has no view, the refresh ends in an exception after the load has already been
     * started.
     */
    @Override
    public final void onRefresh() {
        ChallengeDetailPresenter presenter = this.activity.getPresenter();
        presenter.loadChallenge();
        ChallengeDetailView challengeDetailView = presenter.view;

        if (challengeDetailView != null) {
            challengeDetailView.hideLoader();
        } else {
            Intrinsics.m("view");
            throw null;
        }
    }

    public ChallengeRefreshListener(ChallengeDetailActivity challengeDetailActivity) {
        this.activity = challengeDetailActivity;
    }
}
