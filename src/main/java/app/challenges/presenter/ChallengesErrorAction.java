/*
 * Error callback for loadChallenges. It ignores the Throwable it receives and resets the card
 * through ChallengeCardPresenter.resetCard.
 */
package app.challenges.presenter;

public final class ChallengesErrorAction<T> implements rx.functions.Action1 {
    public final ChallengeCardPresenter presenter;

    public ChallengesErrorAction(ChallengeCardPresenter challengeCardPresenter) {
        this.presenter = challengeCardPresenter;
    }

    @Override
    public void call(Object obj) {
        ChallengeCardPresenter.resetCard(this.presenter);
    }
}
