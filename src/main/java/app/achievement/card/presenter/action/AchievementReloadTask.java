/*
 * Sync callback that, when a sync finishes, launches UpdateItemsCoroutine in the achievement card
 * presenter's scope, so the card's items are refreshed after each completed sync.
 */
package app.achievement.card.presenter.action;

import app.widget.card.achievement.presenter.AchievementCardPresenter;

import app.sync4.SyncStateAction;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AchievementReloadTask extends SyncStateAction {
    public final AchievementCardPresenter presenter;

    @Override // app.sync4.SyncStateAction
    public void onSyncFinished() {
        AchievementCardPresenter achievementCardPresenter = this.presenter;
        // The empty context adds nothing to the scope's own context, and DEFAULT schedules the
        // coroutine immediately.
        BuildersKt.launch(achievementCardPresenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateItemsCoroutine(achievementCardPresenter, null));
    }

    public AchievementReloadTask(AchievementCardPresenter achievementCardPresenter) {
        this.presenter = achievementCardPresenter;
    }
}
