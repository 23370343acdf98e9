package app.achievement.card.presenter.action;

import app.widget.card.achievement.presenter.AchievementCardPresenter;

import app.sync4.SyncStateAction;

/**
 * Reloads the achievement card items after a sync has finished.
 */
public final class AchievementReloadTask extends SyncStateAction {
    public final AchievementCardPresenter presenter;

    @Override // app.sync4.SyncStateAction
    public void onSyncFinished() {
        AchievementCardPresenter achievementCardPresenter = this.presenter;
        // The update runs as a coroutine in the presenter's scope.
        o1.a.a.a.v0.m.j1.a.O0(achievementCardPresenter.getScope(), null, null, new UpdateItemsCoroutine(achievementCardPresenter, null), 3, null);
    }

    public AchievementReloadTask(AchievementCardPresenter achievementCardPresenter) {
        this.presenter = achievementCardPresenter;
    }
}
