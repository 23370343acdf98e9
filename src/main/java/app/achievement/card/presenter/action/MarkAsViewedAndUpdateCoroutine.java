/*
 * A coroutine block in Function2 form: it keeps a card presenter and one achievement, and when run
 * it passes that achievement to the presenter's markAsViewedAndUpdate.
 */
package app.achievement.card.presenter.action;

import achievement.model.Achievement;
import app.widget.card.achievement.presenter.AchievementCardPresenter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Marks a newly achieved item seen and reloads the card, launched in the presenter's scope (AchievementSelectedSubscriber). */
public final class MarkAsViewedAndUpdateCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final AchievementCardPresenter presenter;
    private final Achievement achievement;

    public MarkAsViewedAndUpdateCoroutine(AchievementCardPresenter presenter, Achievement achievement, Continuation<? super Unit> completion) {
        this.presenter = presenter;
        this.achievement = achievement;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The call runs directly and Unit is returned rather than a suspension marker, so the
        // coroutine ends as soon as the call returns.
        presenter.markAsViewedAndUpdate(achievement);
        return Unit.INSTANCE;
    }
}
