/*
 * Same handling as ChallengesLoadedAction. It casts the emitted value to a List and hands it to
 * showChallenges.
 */
package app.challenges.presenter;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ChallengesRefreshedAction<T> implements rx.functions.Action1 {
    public final ChallengeCardPresenter presenter;

    public ChallengesRefreshedAction(ChallengeCardPresenter challengeCardPresenter) {
        this.presenter = challengeCardPresenter;
    }

    @Override
    public void call(Object obj) {
        List list = (List) obj;
        ChallengeCardPresenter challengeCardPresenter = this.presenter;
        // A null emission throws here, before the title or list changes.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        ChallengeCardPresenter.showChallenges(challengeCardPresenter, list);
    }
}
