/*
 * Wires the video-on-demand objects by hand from the app graph. Each create method builds fresh
 * instances on every call and shares nothing between calls. For example, one createTracker call
 * builds five UserProfileManager objects and two ClubFeatureFlags, because createClubFeatures
 * builds its own user details. Every value read from the app graph is checked for null at once.
 * Only the lifecycle and activity providers are wrapped in DoubleCheck, so they alone yield one
 * cached instance per component.
 */
package app.vod.di;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;

import app.analytics.AnalyticsTracker;
import app.club.mapper.ClubFeatureFlags;
import app.common.di.ResourceResolver;
import app.db.clubgoal.SyncState;
import app.di.component2.AppGraph;
import app.di.module.ActivityLifecycleProvider;
import app.di.module.ActivityModule;
import app.di.module.ActivityProvider;
import app.di.module.EmptyModule;
import app.goal.GoalRepository;
import app.units2.WeightUnitConverter;
import app.userprofile.UserProfileManager;
import app.vod.options.OptionsLoader;
import app.vod.options.VideoOnDemandVideoInteractor;
import app.vod.text.VideoOnDemandCursorMapper;
import club.tallevik.ClubGoalMapper;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class VodComponent implements VodComponentBuilder {
    /**
     * Source of contexts and database settings for every create method below.
     */
    public final AppGraph appComponent;
    public Provider<Activity> activityProvider;
    public Provider<Lifecycle> lifecycleProvider;
    public final EmptyModule vodModule;

    /**
     * Uses the application context from getAppContext, whereas createTracker and
     * createClubFeatures use getContext.
     */
    public final UserProfileManager createUserDetails() {
        UserProfileManager userDetails = new UserProfileManager();
        Context context = this.appComponent.getAppContext();
        // Preconditions.checkNotNull throws if the app graph hands back null, failing at wiring time, not on first use.
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        userDetails.context = context;
        ResourceResolver resourceResolver = this.appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        userDetails.resourceRetriever = resourceResolver;
        userDetails.weightConverter = new WeightUnitConverter();
        return userDetails;
    }

    /**
     * The goal repository gets a SyncState whose mapper and own user details are separate
     * UserProfileManager instances. Its club features are also a second, separate
     * ClubFeatureFlags.
     */
    public final AnalyticsTracker createTracker() {
        Context context = this.appComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(context);
        analyticsTracker.userDetails = createUserDetails();
        analyticsTracker.clubFeatures = createClubFeatures();
        GoalRepository goalRepository = new GoalRepository();
        ResourceResolver resourceResolver = this.appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        goalRepository.resourceRetriever = resourceResolver;
        SyncState syncState = new SyncState();
        ClubGoalMapper clubGoalMapper = new ClubGoalMapper();
        clubGoalMapper.userDetails = createUserDetails();
        syncState.clubGoalMapper = clubGoalMapper;
        syncState.userDetails = createUserDetails();
        goalRepository.clubGoalRepository = syncState;
        goalRepository.clubFeatures = createClubFeatures();
        analyticsTracker.goalRetrieveInteractor = goalRepository;
        return analyticsTracker;
    }

    public final ClubFeatureFlags createClubFeatures() {
        ClubFeatureFlags clubFeatures = new ClubFeatureFlags();
        Context context = this.appComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        clubFeatures.context = context;
        clubFeatures.userDetails = createUserDetails();
        return clubFeatures;
    }

    /**
     * Builds the interactor with an OptionsLoader as its filter and a VideoOnDemandCursorMapper as
     * its mapper. The database settings are fetched and null-checked once for each of the two.
     */
    public final VideoOnDemandVideoInteractor createDetailComponent() {
        VideoOnDemandVideoInteractor videoOnDemandVideoInteractor = new VideoOnDemandVideoInteractor();
        OptionsLoader optionsLoader = new OptionsLoader();
        ResourceResolver resourceResolver = this.appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        optionsLoader.resourceResolver = resourceResolver;
        videoOnDemandVideoInteractor.filterInteractor = optionsLoader;
        VideoOnDemandCursorMapper videoOnDemandCursorMapper = new VideoOnDemandCursorMapper();
        videoOnDemandCursorMapper.clubFeatures = createClubFeatures();
        videoOnDemandCursorMapper.userDetails = createUserDetails();
        // The database settings are fetched a second time rather than reusing the earlier value,
        // and each fetch is checked on its own.
        ResourceResolver mapperResourceResolver = this.appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(mapperResourceResolver, "Cannot return null from a non-@Nullable component method");
        videoOnDemandCursorMapper.resourceRetriever = mapperResourceResolver;
        videoOnDemandVideoInteractor.mapper = videoOnDemandCursorMapper;
        return videoOnDemandVideoInteractor;
    }

    /**
     * accessor is unused; the two providers come from DoubleCheck.provider around the module providers, so
     * lifecycle and activity resolve from the same activityModule.
     */
    public VodComponent(ActivityModule activityModule, EmptyModule emptyModule, AppGraph appComponent, VodComponent$Accessor accessor) {
        this.appComponent = appComponent;
        this.vodModule = emptyModule;
        // DoubleCheck keeps the first value its provider yields, so each later get() returns that
        // same Lifecycle for this component's life.
        this.lifecycleProvider = dagger.internal.DoubleCheck.provider(new ActivityLifecycleProvider(activityModule));
        this.activityProvider = dagger.internal.DoubleCheck.provider(new ActivityProvider(activityModule));
    }
}
