/*
 * Success callback for loadChallenges. It casts the emitted value to a List and passes it to
 * showChallenges, which updates the title and shows either the list or the empty state.
 */
package app.challenges.presenter;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ChallengesLoadedAction<T> implements rx.functions.Action1 {
    public final ChallengeCardPresenter presenter;

    public ChallengesLoadedAction(ChallengeCardPresenter challengeCardPresenter) {
        this.presenter = challengeCardPresenter;
    }

    @Override
    public void call(Object obj) {
        List list = (List) obj;
        ChallengeCardPresenter challengeCardPresenter = this.presenter;
        // A null emission throws here, before the view is touched.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        ChallengeCardPresenter.showChallenges(challengeCardPresenter, list);
    }
}
