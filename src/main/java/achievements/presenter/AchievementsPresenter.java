package achievements.presenter;

import app.sync.worker.SyncTaskScheduler;
import app.base3.LifecycleScopeActivity;
import achievement.model.Achievement;
import achievements.store.AchievementCache;
import achievements.component.AchievementsComponentHolder;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

public final class AchievementsPresenter extends LifecycleScopeActivity {
    public AchievementsComponentHolder component;
    public AchievementsView view;

    public interface AchievementsView {
        long getTotalCount();
        void showAchievements(List<Achievement> achievements);
        void hideProgress();
        void onAchievementClick(Achievement achievement);
    }

    /**
     * Owns the subscriptions this screen opens, so all of them can be released together.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    public AchievementCache bus;
    public SyncTaskScheduler interactor;
    /**
     * Time of the most recent load, kept as a long.
     */
    public long lastUpdate;
}
