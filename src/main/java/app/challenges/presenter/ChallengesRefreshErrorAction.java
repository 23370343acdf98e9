/*
 * Error callback that ignores the value it receives and resets the card through resetCard, leaving
 * the plain title and the error state.
 */
package app.challenges.presenter;

public final class ChallengesRefreshErrorAction<T> implements rx.functions.Action1 {
    public final ChallengeCardPresenter presenter;

    public ChallengesRefreshErrorAction(ChallengeCardPresenter challengeCardPresenter) {
        this.presenter = challengeCardPresenter;
    }

    @Override
    public void call(Object obj) {
        ChallengeCardPresenter.resetCard(this.presenter);
    }
}
