/*
 * Forwards each achievement from the click stream to the presenter's view, which opens its dialog.
 * The view is read at call time, not captured.
 */
package achievements.presenter;

import achievement.model.Achievement;
import rx.functions.Action1;

public final class AchievementClickAction<T> implements Action1<Achievement> {
    public final AchievementsPresenter presenter;
    @Override
    public void call(final Achievement it) {
        AchievementsPresenter.AchievementsView view = presenter.view;
        view.showAchievementDialog(it);
    }

    public AchievementClickAction(AchievementsPresenter presenter) {
        this.presenter = presenter;
    }
}
