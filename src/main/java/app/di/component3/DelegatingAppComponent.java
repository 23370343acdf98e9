/*
 * Implements AppGraph by forwarding each getter to a wrapped AppGraph and rejecting null results
 * through Dagger's Preconditions.checkNotNull. The create and inject methods assemble object
 * graphs by hand from the delegate's context, database settings and server URLs. Nothing is
 * cached, so every call builds new instances, including a fresh UserProfileManager on each
 * createUserDetails call. createAchievementSyncModule sits on top: it combines createApiModule and
 * injectSyncWorker output into a ServiceLocator carrying a micro-service and a monolith
 * configuration.
 */
package app.di.component3;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import app.account.data.AccountCredentialsProvider;
import app.account.data.ActAsUserSettings;
import app.account.data.ApiCallInterceptor;
import app.account.data.AppInformationProvider;
import app.account.data.AuthInterceptor;
import app.account.data.FeatureFlags;
import app.account.data.MicroServicesConfig;
import app.account.data.MonolithConfig;
import app.account.data.ServiceLocator;
import app.account.data.TestAccountProvider;
import app.account.data.error.RequestLogger;
import app.analytics.AnalyticsTracker;
import velrato.android.common.domain.api.user.requester.UserRemoteSource;
import app.auth.AuthProvider;
import velrato.android.common.domain.club.repository.ClubRepository;
import app.common.di.ResourceResolver;
import app.common.domain.branding.ColorItem;
import app.common.domain.branding.ColorLabel;
import app.common.domain.branding.ColorTag;
import app.core.util.NamedValue;
import app.db.clubgoal.SyncState;
import app.di.component2.AppGraph;
import app.goal.GoalRepository;
import app.prefs.ClubWriter;
import app.security.crypto.AesCipherHelper;
import app.server.config.ServerUrls;
import app.sync3.DataSource;
import app.ui.input.KeyboardHelper;
import app.units.DistanceUnit;
import app.units.SpeedUnit;
import app.units.WeightUnit;
import app.units2.PixelConverter;
import app.units2.WeightUnitConverter;
import app.userprofile.UserProfileManager;
import app.club.mapper.ClubFeatureFlags;
import auth.service.AuthService;
import club.tallevik.ClubGoalMapper;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class DelegatingAppComponent implements AppGraph {
    /**
     * Source for every override below and for the context, resolver and URLs the create methods
     * read.
     */
    public final AppGraph delegate;

    public DelegatingAppComponent(final AppGraph delegate,
                                  final DelegatingAppComponentBuilder componentBuilder) {
        this.delegate = delegate;
    }

    /**
     * Gives the interceptor the delegate's ResourceResolver and a new RequestLogger; a null
     * resolver throws before anything is returned.
     */
    public final ApiCallInterceptor createSyncModule() {
        ApiCallInterceptor apiCallInterceptor = new ApiCallInterceptor();
        ResourceResolver resourceResolver = delegate.getDatabaseSettings();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        apiCallInterceptor.resourceResolver = resourceResolver;
        apiCallInterceptor.requestLogger = new RequestLogger();
        return apiCallInterceptor;
    }

    /**
     * Uses getContext, not getAppContext, and a UserProfileManager built for this call alone.
     */
    public final ClubFeatureFlags createClubFeaturesModule() {
        ClubFeatureFlags clubFactoryImpl = new ClubFeatureFlags();
        Context context = delegate.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        clubFactoryImpl.context = context;
        clubFactoryImpl.userDetails = createUserDetails();
        return clubFactoryImpl;
    }

    /**
     * Each config gets its own credentials provider, FeatureFlags, AppInformationProvider and
     * AuthInterceptor, so the two share no instances. Counting the calls below, one invocation
     * builds 15 UserProfileManager objects: 1 kept by none, 1 in each of two createApiModule
     * calls, and 6 in each of two injectSyncWorker calls.
     */
    public final ServiceLocator createAchievementSyncModule() {
        ServiceLocator serviceLocator = new ServiceLocator();
        MicroServicesConfig microServicesConfig = new MicroServicesConfig();
        // built here without being kept
        createUserDetails();
        // A separate AccountCredentialsProvider from the one monolithConfig gets below.
        microServicesConfig.userCredentialsProvider = createApiModule();
        microServicesConfig.certificateTransparencyProvider = new FeatureFlags();
        microServicesConfig.appInformationProvider = new AppInformationProvider();
        AuthInterceptor authInterceptor = new AuthInterceptor();
        // injectSyncWorker fills the interceptor in place and returns the same object; assigning
        // the result keeps this correct either way.
        authInterceptor = injectSyncWorker(authInterceptor);
        microServicesConfig.runBeforeEachApiRequest = authInterceptor;
        serviceLocator.microServicesConfig = microServicesConfig;
        MonolithConfig monolithConfig = new MonolithConfig();
        // ServerUrls from the delegate become the monolith platformUrl; a null here aborts the
        // whole build.
        ServerUrls serverUrls = delegate.getShareHelper();
        Preconditions.checkNotNull(serverUrls, "Cannot return null from a non-@Nullable component method");
        monolithConfig.platformUrl = serverUrls;
        monolithConfig.userCredentialsProvider = createApiModule();
        monolithConfig.actAsUserProvider = new ActAsUserSettings();
        TestAccountProvider testAccountProvider = new TestAccountProvider();
        ResourceResolver resourceResolver = delegate.getDatabaseSettings();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        // Reads from the same delegate resolver as the UserProfileManager instances.
        testAccountProvider.resourceRetriever = resourceResolver;
        monolithConfig.testAccountProvider = testAccountProvider;
        monolithConfig.certificateTransparencyProvider = new FeatureFlags();
        monolithConfig.appInformationProvider = new AppInformationProvider();
        // A second interceptor, distinct from the micro-service one, with its own analytics and
        // goal chain.
        authInterceptor = new AuthInterceptor();
        authInterceptor = injectSyncWorker(authInterceptor);
        monolithConfig.runBeforeEachApiRequest = authInterceptor;
        // The monolith config takes the application context, unlike the club feature and analytics
        // objects built from getContext.
        Context context = delegate.getAppContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        monolithConfig.context = context;
        serviceLocator.monolithConfig = monolithConfig;
        return serviceLocator;
    }

    /**
     * Called twice per createAchievementSyncModule, each time producing a provider with its own
     * UserProfileManager.
     */
    public final AccountCredentialsProvider createApiModule() {
        AccountCredentialsProvider accountCredentialsProvider = new AccountCredentialsProvider();
        accountCredentialsProvider.userDetails = createUserDetails();
        Context context = delegate.getAppContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        accountCredentialsProvider.context = context;
        return accountCredentialsProvider;
    }

    /**
     * Base of most graphs here: context and resolver come from the delegate, the weight converter
     * is new each time, and a null from either delegate getter throws before construction
     * finishes.
     */
    public final UserProfileManager createUserDetails() {
        UserProfileManager userClubManager = new UserProfileManager();
        Context context = delegate.getAppContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        userClubManager.context = context;
        ResourceResolver resourceResolver = delegate.getDatabaseSettings();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        userClubManager.resourceRetriever = resourceResolver;
        userClubManager.weightConverter = new WeightUnitConverter();
        return userClubManager;
    }

    /**
     * Mutates and returns the given interceptor. It builds an AnalyticsTracker whose goal source
     * is a GoalRepository backed by a SyncState with a ClubGoalMapper. Each of the four direct
     * createUserDetails calls and each of the two createClubFeaturesModule calls yields its own
     * UserProfileManager, six per call.
     */
    public final AuthInterceptor injectSyncWorker(AuthInterceptor authInterceptor) {
        Context context = delegate.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        // The context is checked first because the tracker constructor receives it directly.
        AnalyticsTracker analyticsTrackerService = new AnalyticsTracker(context);
        analyticsTrackerService.userDetails = createUserDetails();
        analyticsTrackerService.clubFeatures = createClubFeaturesModule();
        GoalRepository goalRepository = new GoalRepository();
        ResourceResolver resourceResolver = delegate.getDatabaseSettings();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        goalRepository.resourceRetriever = resourceResolver;
        SyncState syncState = new SyncState();
        ClubGoalMapper clubGoalMapper = new ClubGoalMapper();
        clubGoalMapper.userDetails = createUserDetails();
        syncState.clubGoalMapper =  clubGoalMapper;
        syncState.userDetails = createUserDetails();
        // SyncState holds the mapper and user details and acts as the repository's club goal
        // source.
        goalRepository.clubGoalRepository = syncState;
        goalRepository.clubFeatures = createClubFeaturesModule();
        analyticsTrackerService.goalRetrieveInteractor = goalRepository;
        // Only attached once its goal repository is complete, so the interceptor never holds a
        // partly built tracker.
        authInterceptor.analyticsInteractor = analyticsTrackerService;
        authInterceptor.userDetails = createUserDetails();
        return authInterceptor;
    }

    /**
     * This and every override below return the delegate's value and throw NullPointerException
     * with the shared message on null, so callers never get null from this component.
     */
    @Override
    public ColorTag getServerConfig() {
        ColorTag colorTag = delegate.getServerConfig();
        Preconditions.checkNotNull(colorTag, "Cannot return null from a non-@Nullable component method");
        return colorTag;
    }

    @Override
    public ColorLabel getHttpClient() {
        ColorLabel colorLabel = delegate.getHttpClient();
        Preconditions.checkNotNull(colorLabel, "Cannot return null from a non-@Nullable component method");
        return colorLabel;
    }

    @Override
    public UserRemoteSource getTrackingService() {
        UserRemoteSource userRemoteSource = delegate.getTrackingService();
        Preconditions.checkNotNull(userRemoteSource, "Cannot return null from a non-@Nullable component method");
        return userRemoteSource;
    }

    /**
     * Returns app.units3.WeightUnit, a different type from the app.units.WeightUnit returned by
     * getWeightUnit.
     */
    @Override
    public app.units3.WeightUnit getMeasurementPrefs() {
        app.units3.WeightUnit weightUnit = delegate.getMeasurementPrefs();
        Preconditions.checkNotNull(weightUnit, "Cannot return null from a non-@Nullable component method");
        return weightUnit;
    }

    @Override
    public AesCipherHelper getLocationProvider() {
        AesCipherHelper cipherHelper = delegate.getLocationProvider();
        Preconditions.checkNotNull(cipherHelper, "Cannot return null from a non-@Nullable component method");
        return cipherHelper;
    }

    @Override
    public WifiManager getWifiManager() {
        WifiManager manager = delegate.getWifiManager();
        Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
        return manager;
    }

    /**
     * Same source the club feature and analytics graphs use; getAppContext serves credentials,
     * user details and the monolith config.
     */
    @Override
    public Context getContext() {
        Context context = delegate.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public WeightUnit getWeightUnit() {
        WeightUnit weightUnit = delegate.getWeightUnit();
        Preconditions.checkNotNull(weightUnit, "Cannot return null from a non-@Nullable component method");
        return weightUnit;
    }

    @Override
    public ColorItem getAppSettings() {
        ColorItem colorItem = delegate.getAppSettings();
        Preconditions.checkNotNull(colorItem, "Cannot return null from a non-@Nullable component method");
        return colorItem;
    }

    /**
     * app.units.DistanceUnit; getDistanceSettings returns the app.units3 type of the same simple
     * name.
     */
    @Override
    public DistanceUnit getDistanceUnit() {
        DistanceUnit distanceUnit = delegate.getDistanceUnit();
        Preconditions.checkNotNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
        return distanceUnit;
    }

    @Override
    public PixelConverter getLocationSource() {
        PixelConverter pixelConverter = delegate.getLocationSource();
        Preconditions.checkNotNull(pixelConverter, "Cannot return null from a non-@Nullable component method");
        return pixelConverter;
    }

    @Override
    public NotificationManager getNotificationManager() {
        NotificationManager manager = delegate.getNotificationManager();
        Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
        return manager;
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        OkHttpClient client = delegate.getOkHttpClient();
        Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable component method");
        return client;
    }

    @Override
    public AssetManager getAssetManager() {
        AssetManager manager = delegate.getAssetManager();
        Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
        return manager;
    }

    @Override
    public SpeedUnit getSpeedUnit() {
        SpeedUnit speedUnit = delegate.getSpeedUnit();
        Preconditions.checkNotNull(speedUnit, "Cannot return null from a non-@Nullable component method");
        return speedUnit;
    }

    @Override
    public NamedValue getPreferenceStore() {
        NamedValue namedValue = delegate.getPreferenceStore();
        Preconditions.checkNotNull(namedValue, "Cannot return null from a non-@Nullable component method");
        return namedValue;
    }

    @Override
    public DataSource getAnalyticsTracker() {
        DataSource dataSource = delegate.getAnalyticsTracker();
        Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable component method");
        return dataSource;
    }

    @Override
    public ClubRepository getRecordingService() {
        ClubRepository clubRepository = delegate.getRecordingService();
        Preconditions.checkNotNull(clubRepository, "Cannot return null from a non-@Nullable component method");
        return clubRepository;
    }

    @Override
    public KeyboardHelper getNetworkMonitor() {
        KeyboardHelper keyboardHelper = delegate.getNetworkMonitor();
        Preconditions.checkNotNull(keyboardHelper, "Cannot return null from a non-@Nullable component method");
        return keyboardHelper;
    }

    /**
     * Used by createUserDetails, createApiModule and the monolith config.
     */
    @Override
    public Context getAppContext() {
        Context context = delegate.getAppContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public ConnectivityManager getConnectivityManager() {
        ConnectivityManager manager = delegate.getConnectivityManager();
        Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
        return manager;
    }

    @Override
    public SQLiteDatabase getDatabase() {
        SQLiteDatabase database = delegate.getDatabase();
        Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable component method");
        return database;
    }

    @Override
    public AuthProvider getRouteStore() {
        AuthProvider authProvider = delegate.getRouteStore();
        Preconditions.checkNotNull(authProvider, "Cannot return null from a non-@Nullable component method");
        return authProvider;
    }

    /**
     * The create methods call the delegate directly rather than this method, repeating the same
     * null check.
     */
    @Override
    public ResourceResolver getDatabaseSettings() {
        ResourceResolver resourceResolver = delegate.getDatabaseSettings();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        return resourceResolver;
    }

    @Override
    public ClubWriter getNotifier() {
        ClubWriter clubWriter = delegate.getNotifier();
        Preconditions.checkNotNull(clubWriter, "Cannot return null from a non-@Nullable component method");
        return clubWriter;
    }

    @Override
    public PackageManager getPackageManager() {
        PackageManager manager = delegate.getPackageManager();
        Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
        return manager;
    }

    @Override
    public AuthService getSyncService() {
        AuthService authService = delegate.getSyncService();
        Preconditions.checkNotNull(authService, "Cannot return null from a non-@Nullable component method");
        return authService;
    }

    /**
     * Also read directly from the delegate by createAchievementSyncModule for the monolith
     * platform URL.
     */
    @Override
    public ServerUrls getShareHelper() {
        ServerUrls serverUrls = delegate.getShareHelper();
        Preconditions.checkNotNull(serverUrls, "Cannot return null from a non-@Nullable component method");
        return serverUrls;
    }

    /**
     * Kept separate from getDistanceUnit because the two return types come from different
     * packages.
     */
    @Override
    public app.units3.DistanceUnit getDistanceSettings() {
        app.units3.DistanceUnit distanceUnit = delegate.getDistanceSettings();
        Preconditions.checkNotNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
        return distanceUnit;
    }
}
