/*
 * Click handler for one challenge entry. It captures the card and the challenge when it is built,
 * and on click asks the navigator of the card's presenter to open that challenge's detail screen.
 * A missing presenter, a null challenge or an unassigned navigator each end in an exception
 * instead of navigation.
 */
package app.challenges.card;

import app.deeplink.Navigator;
import android.view.View;
import app.challenge.mapper.Challenge;
import app.challenges.presenter.ChallengeCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeCard;
import kotlin.jvm.internal.Intrinsics;

public final class ChallengeItemClickListener implements View.OnClickListener {
    public final ChallengeCard card;
    public final Challenge challenge;

    public ChallengeItemClickListener(ChallengeCard challengeCard, Challenge challenge) {
        this.card = challengeCard;
        this.challenge = challenge;
    }

    public final void onClick(View view) {
        ChallengeCardPresenter presenter = this.card.getPresenter();
        Challenge challenge = this.challenge;
        if (presenter != null) {
            // The challenge was captured at construction, so a null one fails here on click, not
            // when the listener is built.
            Intrinsics.checkNotNullParameter(challenge, "challenge");
            Navigator activityNavigator = presenter.navigator;
            if (activityNavigator != null) {
                activityNavigator.openChallengeDetail(challenge);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            }
        } else {
            // A null presenter raises a NullPointerException here.
            throw null;
        }
    }
}
