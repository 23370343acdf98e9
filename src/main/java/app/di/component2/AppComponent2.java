/*
 * Builds the app's club, profile, analytics and account helper objects by hand from values
 * supplied by the AppGraph. Each create method instantiates fresh objects, fills their public
 * fields and returns them, so nothing is cached between calls. Methods reuse one another for
 * sub-parts: createDeviceInfo supplies profile managers to most builders, createSettingsRepository
 * feeds createDataSource, and createAppConfig feeds createFeatureStore. Values taken from the
 * graph pass through Preconditions.checkNotNull, which throws NullPointerException with the given
 * message when the graph returns null. Apart from having the graph in place, no call order is
 * needed.
 */
package app.di.component2;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.account.data.AccountCredentialsProvider;
import app.account.data.ApiCallInterceptor;
import app.account.data.error.RequestLogger;
import app.common.di.ResourceResolver;
import app.common.image.loader.ThumbnailLoader;
import app.userprofile.UserProfileManager;
import app.club.settings.di.ClubSettingsDependencies;
import app.club.settings.response.ClubAppSettingsParser;
import content.subscribed.SubscribedContentMapper;
import club.tallevik.ClubGoalMapper;
import app.club.mapper.ClubFeatureFlags;
import app.club.mapper.ClubMapper;
import club.draberex.ClubBase;
import club.velverex.feature.ClubFeatureSettingMapper;
import club.velverex.home.CustomHomeScreenSettingsMapper;
import club.velverex.model.ClubAppSettingsMapper;
import app.goal.GoalRepository;
import app.database.club.ClubQuery;
import app.database.club.ClubTableHolder;
import app.db.clubgoal.SyncState;
import app.prefs.ClubWriter;
import app.server.config.ServerUrls;
import app.units2.WeightUnitConverter;

import dagger.internal.Preconditions;

public final class AppComponent2 {
    /**
     * Supplies the contexts, ResourceResolver, ClubWriter and ServerUrls that the create methods
     * wire into new objects; it is the only state the component keeps.
     */
    public final AppGraph module;

    public AppComponent2(AppGraph appGraph, Builder delegateProvider) {
        this.module = appGraph;
    }

    /**
     * Each call builds a new interceptor pairing the graph's ResourceResolver with a fresh
     * RequestLogger; a null resolver throws before any field is set.
     */
    public final ApiCallInterceptor createAppConfig() {
        ApiCallInterceptor apiCallInterceptor = new ApiCallInterceptor();
        ResourceResolver databaseSettings = this.module.getDatabaseSettings();
        Preconditions.checkNotNull(databaseSettings, "Cannot return null from a non-@Nullable component method");
        apiCallInterceptor.resourceRetriever = databaseSettings;
        apiCallInterceptor.requestLogger = new RequestLogger();
        return apiCallInterceptor;
    }

    /**
     * Each result gets its own interceptor from createAppConfig, so two settings dependency sets
     * never share a RequestLogger; the settings mapper is fully filled before being attached.
     */
    public final ClubSettingsDependencies createFeatureStore() {
        ClubSettingsDependencies clubSettingsDependencies = new ClubSettingsDependencies();
        clubSettingsDependencies.apiCallInterceptor = createAppConfig();
        ClubAppSettingsMapper clubAppSettingsMapper = new ClubAppSettingsMapper();
        clubAppSettingsMapper.navigationItemMapper = new ClubBase();
        clubAppSettingsMapper.customHomeScreenSettingsMapper = new CustomHomeScreenSettingsMapper();
        clubSettingsDependencies.mapper = clubAppSettingsMapper;
        clubSettingsDependencies.apiResponseParser = new ClubAppSettingsParser();
        return clubSettingsDependencies;
    }

    /**
     * Returns a holder whose clubStore is the graph's ClubWriter; the context and ServerUrls
     * lookups still run their null checks, so a graph missing either makes this call throw.
     */
    public final ClubTableHolder createNetworkClient() {
        ClubTableHolder clubTableHolder = new ClubTableHolder();
        ClubWriter notifier = this.module.getNotifier();
        Preconditions.checkNotNull(notifier, "Cannot return null from a non-@Nullable component method");
        clubTableHolder.clubStore = notifier;
        Preconditions.checkNotNull(this.module.getShareHelper(), "Cannot return null from a non-@Nullable component method");
        Context context = this.module.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        ThumbnailLoader thumbnailLoader = new ThumbnailLoader(context);
        ServerUrls shareHelper = this.module.getShareHelper();
        Preconditions.checkNotNull(shareHelper, "Cannot return null from a non-@Nullable component method");
        thumbnailLoader.platformUrl = shareHelper;
        return clubTableHolder;
    }

    /**
     * Reads getContext, not getAppContext, and takes a new profile manager from createDeviceInfo,
     * so two flag sets never share one.
     */
    public final ClubFeatureFlags createSettingsRepository() {
        ClubFeatureFlags clubFeatureFlags = new ClubFeatureFlags();
        Context context = this.module.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        clubFeatureFlags.context = context;
        clubFeatureFlags.userDetails = createDeviceInfo();
        return clubFeatureFlags;
    }

    /**
     * The returned query holds a mapper with new feature-setting and subscribed-content mappers;
     * no graph value is stored in the result.
     */
    public final ClubQuery createEventTracker() {
        ClubQuery clubQuery = new ClubQuery();
        ClubMapper clubMapper = new ClubMapper();
        clubMapper.clubFeatureMapper = new ClubFeatureSettingMapper();
        SubscribedContentMapper subscribedContentMapper = new SubscribedContentMapper();
        createDeviceInfo();
        clubMapper.clubSubscribedContentMapper = subscribedContentMapper;
        clubQuery.clubMapper = clubMapper;
        return clubQuery;
    }

    /**
     * Builds the tracker and its goal repository in one pass; since nothing is cached, this yields
     * five separate UserProfileManager objects (tracker, goal mapper, sync state, and one inside
     * each of two ClubFeatureFlags) and two ClubFeatureFlags.
     */
    public final AnalyticsTracker createDataSource() {
        Context context = this.module.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(context);
        analyticsTracker.userDetails = createDeviceInfo();
        analyticsTracker.clubFeatures = createSettingsRepository();
        GoalRepository goalRepository = new GoalRepository();
        ResourceResolver databaseSettings = this.module.getDatabaseSettings();
        Preconditions.checkNotNull(databaseSettings, "Cannot return null from a non-@Nullable component method");
        goalRepository.resourceRetriever = databaseSettings;
        SyncState syncState = new SyncState();
        ClubGoalMapper clubGoalMapper = new ClubGoalMapper();
        clubGoalMapper.userDetails = createDeviceInfo();
        syncState.clubGoalMapper = clubGoalMapper;
        syncState.userDetails = createDeviceInfo();
        goalRepository.clubGoalRepository = syncState;
        goalRepository.clubFeatures = createSettingsRepository();
        analyticsTracker.goalRetrieveInteractor = goalRepository;
        return analyticsTracker;
    }

    /**
     * Uses getAppContext, as createDeviceInfo does, and pairs it with that method's new profile
     * manager.
     */
    public final AccountCredentialsProvider createNavigator() {
        AccountCredentialsProvider accountCredentialsProvider = new AccountCredentialsProvider();
        accountCredentialsProvider.userDetails = createDeviceInfo();
        Context appContext = this.module.getAppContext();
        Preconditions.checkNotNull(appContext, "Cannot return null from a non-@Nullable component method");
        accountCredentialsProvider.context = appContext;
        return accountCredentialsProvider;
    }

    /**
     * Shared building block for the other methods; every call returns a new manager holding the
     * graph's app context and ResourceResolver plus its own WeightUnitConverter.
     */
    public final UserProfileManager createDeviceInfo() {
        UserProfileManager userProfileManager = new UserProfileManager();
        Context appContext = this.module.getAppContext();
        Preconditions.checkNotNull(appContext, "Cannot return null from a non-@Nullable component method");
        userProfileManager.context = appContext;
        ResourceResolver databaseSettings = this.module.getDatabaseSettings();
        Preconditions.checkNotNull(databaseSettings, "Cannot return null from a non-@Nullable component method");
        userProfileManager.resourceRetriever = databaseSettings;
        userProfileManager.weightConverter = new WeightUnitConverter();
        return userProfileManager;
    }
}
