package achievements.presenter;

import androidx.lifecycle.LifecycleOwner;

import app.sync.extensions.SyncExtensions;
import app.sync.worker.SyncTaskScheduler;
import achievements.domain.sync.SyncJobType;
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
        long getAchievementToSelect();
        void updateAchievements(List<Achievement> achievements);
        void setTitle();
        void showAchievementDialog(Achievement achievement);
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

    /**
     * Takes the screen, the achievement it asks to open (0 for none, kept in lastUpdate until the
     * first load finds it), loads the stored achievements on the screen's lifecycle scope, then runs the
     * achievement sync on its scheduler and loads them again once it succeeded.
     */
    public final void onCreate(AchievementsView view) {
        this.view = view;
        if (view instanceof LifecycleOwner) {
            lifecycle = ((LifecycleOwner) view).getLifecycle();
        }
        lastUpdate = view.getAchievementToSelect();
        view.setTitle();
        new LoadAchievementsAction(this).invoke();
        SyncExtensions.subscribeSyncTask(interactor.enqueueSyncTask(SyncJobType.ACHIEVEMENT_SYNC.getType()), new LoadAchievementsAction(this), failure -> kotlin.Unit.INSTANCE);
    }

    /** Opens an achievement's dialog when its badge is tapped, while the screen is in front. */
    public final void bindActions() {
        subscriptions.add(AchievementCache.definitions.subscribe(new AchievementClickAction(this)));
    }

    public final void cleanup() {
        subscriptions.clear();
    }
}
