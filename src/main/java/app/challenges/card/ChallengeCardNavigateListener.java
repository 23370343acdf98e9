/*
 * Click handler for a challenge card that opens the challenge overview through the navigator held
 * by the card's presenter. If that navigator was never assigned, the click throws an
 * uninitialized-property exception and no navigation happens.
 */
package app.challenges.card;

import app.deeplink.Navigator;
import android.view.View;
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeCard;
import kotlin.jvm.internal.Intrinsics;

public final class ChallengeCardNavigateListener implements View.OnClickListener {
    public final ChallengeCard card;

    public ChallengeCardNavigateListener(ChallengeCard challengeCard) {
        this.card = challengeCard;
    }

    public final void onClick(View view) {
        Navigator activityNavigator = this.card.getPresenter().navigator;
        if (activityNavigator != null) {
            // The mask 1 makes Kotlin's default-argument helper use the first parameter's default
            // in place of the null passed here.
            Navigator.openChallengeOverview$default(activityNavigator, null, 1);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
    }
}
