/*
 * Reacts to an achievement chosen on the card. For a newly achieved one, it first launches
 * MarkAsViewedAndUpdateCoroutine in the presenter's scope, and then it shows the achievement in
 * the presenter's view.
 */
package app.achievement.card.presenter.action;

import app.widget.card.achievement.presenter.AchievementCardPresenter;

import achievement.model.Achievement;

import app.achievement.card.view.AchievementCardView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import rx.functions.Action1;

public final class AchievementSelectedSubscriber<T> implements Action1 {
    public final AchievementCardPresenter presenter;

    @Override // rx.functions.Action1
    public void call(Object obj) {
        Achievement achievement = (Achievement) obj;
        AchievementCardPresenter achievementCardPresenter = this.presenter;
        // A null emission fails here with a NullPointerException naming item, before the presenter
        // is used.
        Intrinsics.checkNotNullExpressionValue(achievement, "item");
        if (achievementCardPresenter != null) {
            if (achievement.isNewlyAchieved()) {
                // The coroutine is launched but not awaited, so showAchievement runs straight away
                // without waiting for it.
                BuildersKt.launch(achievementCardPresenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MarkAsViewedAndUpdateCoroutine(achievementCardPresenter, achievement, null));
            }
            AchievementCardView achievementCardView = achievementCardPresenter.view;
            if (achievementCardView != null) {
                achievementCardView.showAchievement(achievement);
            } else {
                // The view must be attached to the presenter before any achievement is emitted.
                // Otherwise this throws, naming view.
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        } else {
            throw null;
        }
    }

    public AchievementSelectedSubscriber(AchievementCardPresenter achievementCardPresenter) {
        this.presenter = achievementCardPresenter;
    }
}
