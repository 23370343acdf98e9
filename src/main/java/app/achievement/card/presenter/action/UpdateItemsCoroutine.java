/*
 * A Function2 coroutine block that keeps one achievement card presenter and calls its updateItems
 * when invoked.
 */
package app.achievement.card.presenter.action;

import app.widget.card.achievement.presenter.AchievementCardPresenter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The achievement card's reload as a coroutine block, launched in the presenter's scope (AchievementReloadTask). */
public final class UpdateItemsCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final AchievementCardPresenter presenter;

    public UpdateItemsCoroutine(AchievementCardPresenter presenter, Continuation<? super Unit> completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // It runs synchronously and returns Unit without suspending, so the launched coroutine
        // completes once updateItems returns.
        presenter.updateItems();
        return Unit.INSTANCE;
    }
}
