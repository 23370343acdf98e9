/*
 * Handles a tap on the join control of the challenge detail screen by applying the join rules
 * through the activity's presenter. A pro challenge is refused to users without pro, who get a
 * message instead; otherwise the leave button is hidden and, if the challenge can still be joined,
 * the presenter's join starts. The presenter's challenge and view must be set before a tap, and
 * its user details as well when the challenge is pro, or the click ends in an exception.
 */
package app.challenge.detail.listener;

import android.view.View;

import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity;

import app.challenge.detail.presenter.ChallengeDetailPresenter;
import app.challenge.detail.presenter.ChallengeDetailPresenter.ChallengeDetailView;
import app.challenge.mapper.Challenge;
import app.userprofile.UserProfileManager;

import o1.v.c.Intrinsics;

public final class ChallengeJoinClickListener implements View.OnClickListener {
    public final ChallengeDetailActivity activity;

    @Override
    public final void onClick(View view) {
        ChallengeDetailPresenter presenter = this.activity.getPresenter();
        Challenge challenge = presenter.challenge;

        if (challenge != null) {
            // The pro check comes first and returns early, so a non-pro user on a pro challenge
            // never has the leave button hidden or a join started.
            if (challenge.isPro) {
                UserProfileManager userDetails = presenter.userDetails2;
                if (userDetails == null) {
                    Intrinsics.m("userDetails");
                    throw null;
                } else if (!userDetails.isProUser()) {
                    ChallengeDetailView challengeDetailView = presenter.view;
                    if (challengeDetailView != null) {
                        challengeDetailView.showProOnlyMessage();
                        return;
                    } else {
                        Intrinsics.m("view");
                        throw null;
                    }
                }
            }
            // Reached for challenges that are not pro, and for pro challenges when the user has
            // pro; user details are never read on this path.
            ChallengeDetailView challengeDetailView2 = presenter.view;

            if (challengeDetailView2 != null) {
                // The leave button is hidden even when the challenge turns out not to be joinable,
                // in which case nothing else happens.
                challengeDetailView2.hideLeaveButton();
                // Reads the challenge from the presenter again instead of reusing the local one,
                // so a null here also ends in an exception.
                Challenge challenge2 = presenter.challenge;
                if (challenge2 == null) {
                    Intrinsics.m("challenge");
                    throw null;
                } else if (challenge2.isJoinable()) {
                    ChallengeDetailView challengeDetailView3 = presenter.view;
                    if (challengeDetailView3 != null) {
                        // The join runs in the presenter's scope (it shows the join progress).
                        presenter.joinChallenge();
                    } else {
                        Intrinsics.m("view");
                        throw null;
                    }
                }
            } else {
                Intrinsics.m("view");
                throw null;
            }
        } else {
            Intrinsics.m("challenge");
            throw null;
        }
    }

    public ChallengeJoinClickListener(ChallengeDetailActivity challengeDetailActivity) {
        this.activity = challengeDetailActivity;
    }
}
