/*
 * Builds activity-level objects on top of an AppGraph. The constructor wraps the ActivityModule's
 * activity, lifecycle, context and billing-client-builder providers in DoubleCheck. The create
 * methods then assemble new object trees from those providers and from graph getters on every
 * call, sharing no instances between calls. Values read from the graph pass through
 * Preconditions.checkNotNull, so a null from the graph surfaces as a NullPointerException while
 * the object is being built rather than later where it is used.
 */
package app.di.component2;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;

import app.analytics.AnalyticsTracker;
import app.units.DistanceUnit;
import app.units.SpeedUnit;
import app.di.module.ActivityContextProvider;
import app.di.module.ActivityLifecycleProvider;
import app.di.module.ActivityModule;
import app.di.module.ActivityProvider;
import app.di.module.BillingClientProvider;
import app.di.module.EmptyModule;
import app.userprofile.UserProfileManager;
import app.common.domain.branding.ColorItem;
import app.units2.WeightUnitConverter;
import app.db.clubgoal.SyncState;
import app.club.mapper.ClubFeatureFlags;
import club.tallevik.ClubGoalMapper;
import app.goal.GoalRepository;
import app.common.di.ResourceResolver;
import ui.dialog.DialogFactory;

import dagger.internal.Preconditions;

public final class ActivityComponent implements Injectable {

    public final AppGraph graph;
    public final EmptyModule module;
    public javax.inject.Provider<Activity> activity;
    public javax.inject.Provider<Context> context; //Activity Context.
    /**
     * Yields a BillingClient.Builder from BillingClientProvider; DoubleCheck returns the same
     * builder object on every get().
     */
    public javax.inject.Provider<com.android.billingclient.api.BillingClient.Builder> appContextProvider;
    public javax.inject.Provider<Lifecycle> lifecycle;

    /**
     * Each provider is wrapped by DoubleCheck.provider, which caches the first value it produces.
     * That way activity, lifecycle and context stay the same objects for the whole life of this
     * component.
     */
    public ActivityComponent(ActivityModule activityModule, EmptyModule emptyModule, AppGraph graph) {
        this.graph = graph;
        module = emptyModule;
        // No module provider runs here: DoubleCheck calls the wrapped provider only on the first
        // get(), so building the component does not yet touch the activity.
        activity = dagger.internal.DoubleCheck.provider(new ActivityProvider(activityModule));
        lifecycle = dagger.internal.DoubleCheck.provider(new ActivityLifecycleProvider(activityModule));
        context = dagger.internal.DoubleCheck.provider(new ActivityContextProvider(activityModule));
        appContextProvider = dagger.internal.DoubleCheck.provider(new BillingClientProvider(activityModule));
    }

    /**
     * Gives each caller a new UserProfileManager holding the graph's application context, the
     * graph's ResourceResolver and its own WeightUnitConverter; nothing is cached, so two calls
     * give two managers.
     */
    public final UserProfileManager createUnitSettings() {
        UserProfileManager provider = new UserProfileManager();
        Context appContext = graph.getAppContext();
        Preconditions.checkNotNull(appContext, "Cannot return null from a non-@Nullable component method");
        provider.context = appContext;
        ResourceResolver resourceResolver = graph.getDatabaseSettings();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        provider.resourceRetriever = resourceResolver;
        provider.weightConverter = new WeightUnitConverter();
        return provider;
    }

    /**
     * Uses graph.getContext() rather than getAppContext(), and nests a fresh manager from
     * createUnitSettings, so each ClubFeatureFlags owns its own UserProfileManager.
     */
    public final ClubFeatureFlags createLocationRequest() {
        ClubFeatureFlags provider = new ClubFeatureFlags();
        Context graphContext = graph.getContext();
        Preconditions.checkNotNull(graphContext, "Cannot return null from a non-@Nullable component method");
        provider.context = graphContext;
        provider.userDetails = createUnitSettings();
        return provider;
    }

    /**
     * The only method here that reads the activity provider, so every DialogFactory receives the
     * same memoized Activity. The graph's DistanceUnit goes into the field named
     * speedUnitResolver, next to the SpeedUnit in speedUnitSetting.
     */
    public final DialogFactory createSettingsBundle() {
        DialogFactory provider = new DialogFactory();
        provider.activity = activity.get();
        ColorItem accentColor = graph.getAppSettings();
        Preconditions.checkNotNull(accentColor, "Cannot return null from a non-@Nullable component method");
        provider.accentColor = accentColor;
        ResourceResolver dialogStyle = graph.getDatabaseSettings();
        Preconditions.checkNotNull(dialogStyle, "Cannot return null from a non-@Nullable component method");
        provider.resourceResolver = dialogStyle;
        SpeedUnit themeSettings = graph.getSpeedUnit();
        Preconditions.checkNotNull(themeSettings, "Cannot return null from a non-@Nullable component method");
        provider.speedUnitSetting = themeSettings;
        DistanceUnit themeOptions = graph.getDistanceUnit();
        Preconditions.checkNotNull(themeOptions, "Cannot return null from a non-@Nullable component method");
        provider.speedUnitResolver = themeOptions;
        return provider;
    }

    /**
     * Assembles an AnalyticsTracker whose goal repository chain has the same shape as
     * AppComponent.createExerciseAuthInterceptor. One call builds five UserProfileManager
     * instances: three directly (tracker, ClubGoalMapper, SyncState) and one inside each of the
     * two createLocationRequest calls.
     */
    public final AnalyticsTracker createHttpBundle() {
        Context graphContext = graph.getContext();
        Preconditions.checkNotNull(graphContext, "Cannot return null from a non-@Nullable component method");
        AnalyticsTracker provider = new AnalyticsTracker(graphContext);
        provider.userDetails = createUnitSettings();
        provider.clubFeatures = createLocationRequest();
        GoalRepository goalRepository = new GoalRepository();
        ResourceResolver resourceResolver = graph.getDatabaseSettings();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        goalRepository.resourceRetriever = resourceResolver;
        SyncState clubGoalRepository = new SyncState();
        ClubGoalMapper clubGoalMapper = new ClubGoalMapper();
        clubGoalMapper.userDetails = createUnitSettings();
        clubGoalRepository.clubGoalMapper = clubGoalMapper;
        clubGoalRepository.userDetails = createUnitSettings();
        goalRepository.clubGoalRepository = clubGoalRepository;
        goalRepository.clubFeatures = createLocationRequest();
        provider.goalRetrieveInteractor = goalRepository;
        return provider;
    }
}
