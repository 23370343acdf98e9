/*
 * Wires the achievements screen by hand: the Builder demands an AppGraph and falls back to a
 * default ActivityModule, and inject gives the activity a presenter from getAchievementsPresenter.
 * Every call to that method, and to getAchievementRepository, creates new objects. So no
 * presenter, repository, cache or scheduler is shared between calls.
 */
package velrato.android.features.achievements.injection.component;

import android.content.Context;

import achievement.model.AchievementCursorMapper;
import achievements.component.AchievementsComponentHolder;
import achievements.presenter.AchievementsPresenter;
import achievements.store.AchievementCache;
import app.achievement.model.definition.AchievementDefinitionMapper;
import app.achievement.model.instance.AchievementInstanceMapper;
import app.di.component2.AppGraph;
import app.di.module.ActivityModule;
import app.sync.worker.SyncTaskScheduler;
import component.holder.AchievementRepository;
import velrato.android.features.achievements.presentation.view.AchievementActivity;

/**
 * The achievements screen's graph, written out the way the other Dagger* components of the app
 * are: the presenter with its repository (achievement instances joined to their definitions),
 * the click bus and the sync scheduler.
 */
public final class DaggerAchievementsComponent {

    public final AppGraph appComponent;
    public final ActivityModule activityModule;

    private DaggerAchievementsComponent(AppGraph appComponent, ActivityModule activityModule) {
        this.appComponent = appComponent;
        this.activityModule = activityModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Calling this again gives the activity a second, separately built presenter.
     */
    public void inject(AchievementActivity activity) {
        activity.setPresenter(getAchievementsPresenter());
    }

    public AchievementsPresenter getAchievementsPresenter() {
        // The repository reaches the presenter through a holder rather than directly, the click
        // bus is a new AchievementCache, and the interactor is a SyncTaskScheduler.
        AchievementsPresenter presenter = new AchievementsPresenter();
        AchievementsComponentHolder holder = new AchievementsComponentHolder();
        holder.component = getAchievementRepository();
        presenter.component = holder;
        presenter.bus = new AchievementCache();
        SyncTaskScheduler scheduler = new SyncTaskScheduler();
        // The scheduler's context comes from the app graph, not from the activity being injected.
        Context context = appComponent.getAppContext();
        scheduler.context = context;
        presenter.interactor = scheduler;
        return presenter;
    }

    public AchievementRepository getAchievementRepository() {
        // The cursor mapper gets both its instance and definition mappers before the repository
        // receives it.
        AchievementCursorMapper mapper = new AchievementCursorMapper();
        mapper.instanceMapper = new AchievementInstanceMapper();
        mapper.definitionMapper = new AchievementDefinitionMapper();
        AchievementRepository repository = new AchievementRepository();
        repository.mapper = mapper;
        return repository;
    }

    public static final class Builder {
        private AppGraph appComponent;
        private ActivityModule activityModule;

        private Builder() {
        }

        public Builder appComponent(AppGraph appComponent) {
            // Nulls are rejected here with a NullPointerException naming the field, so a bad call
            // fails where it is made rather than later in build.
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            }
            this.appComponent = appComponent;
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            if (activityModule == null) {
                throw new NullPointerException("activityModule");
            }
            this.activityModule = activityModule;
            return this;
        }

        public DaggerAchievementsComponent build() {
            // Only the app graph is required; without it build throws IllegalStateException.
            if (appComponent == null) {
                throw new IllegalStateException(AppGraph.class.getCanonicalName() + " must be set");
            }
            if (activityModule == null) {
                // An omitted activity module defaults to one built with a null argument.
                activityModule = new ActivityModule(null);
            }
            return new DaggerAchievementsComponent(appComponent, activityModule);
        }
    }
}
