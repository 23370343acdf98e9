package app.challenges.presenter;

/**
 * Error callback for a refresh; the throwable is ignored and the card is reset the same way.
 */
public final class ChallengesRefreshErrorAction<T> implements d3.t.b {
    public final ChallengeCardPresenter presenter;

    public ChallengesRefreshErrorAction(ChallengeCardPresenter challengeCardPresenter) {
        this.presenter = challengeCardPresenter;
    }

    @Override
    public void call(Object obj) {
        ChallengeCardPresenter.resetCard(this.presenter);
    }
}
