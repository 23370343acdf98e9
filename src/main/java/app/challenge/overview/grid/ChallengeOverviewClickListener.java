/*
 * Publishes the tapped challenge of an overview grid cell on the shared challenge subject of
 * ChallengeOverviewEvents.
 */
package app.challenge.overview.grid;

import android.view.View;

import app.challenge.mapper.Challenge;
import app.challenge.overview.ChallengeOverviewEvents;

import o1.v.c.Intrinsics;

public final class ChallengeOverviewClickListener implements View.OnClickListener {
    public final ChallengeOverviewViewHolder holder;

    public ChallengeOverviewClickListener(ChallengeOverviewViewHolder challengeOverviewViewHolder) {
        this.holder = challengeOverviewViewHolder;
    }

    /**
     * The holder's bus only has to be non-null; the challenge is sent through the subject reached
     * via ChallengeOverviewEvents.Companion, not through the bus instance. A holder with no bound
     * challenge makes the click end in an exception.
     */
    @Override
    public final void onClick(View view) {
        ChallengeOverviewEvents challengeOverviewEvents = this.holder.challengeOverviewBus;

        if (challengeOverviewEvents != null) {
            Challenge challenge = this.holder.challenge;

            if (challenge != null) {
                Intrinsics.e(challenge, "item");
                ChallengeOverviewEvents.Companion.getChallengeSubject().onNext(challenge);
            } else {
                Intrinsics.m("challenge");
                throw null;
            }
        } else {
            Intrinsics.m("challengeOverviewBus");
            throw null;
        }
    }
}
