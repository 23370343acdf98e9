/*
 * Implements AppGraph for the whole application. System services and both contexts come from
 * DoubleCheck providers set up in the constructor; colours, the database and several services are
 * read from the holders and from AppModule; repositories, interceptors and mappers are assembled
 * anew on each call from the create helpers at the end. Apart from the memoized providers,
 * getOkHttpClient is the only getter that keeps what it builds, storing the client in the
 * SessionHolder. Four getters build a default first and then return AppModule's object instead
 * whenever the module supplies a non-null one. The unit getters read BaseApplication.appPrefs on
 * every call.
 */
package app.di.component2;

import app.base2.BaseApplication;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.view.inputmethod.InputMethodManager;

import app.auth.interceptor.EnvironmentInterceptor;
import app.core.util.NamedValue;
import app.analytics.AnalyticsTracker;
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
import app.network.request.UrlFetcher;
import app.sync3.DataSource;
import app.units.DistanceUnit;
import app.units.SpeedUnit;
import app.units.WeightUnit;
import app.di.module.AppModule;
import app.di.module.ApplicationContextProvider;
import app.di.module.AssetsProvider;
import app.di.module.ConfigBundle;
import app.di.module.ConnectivityManagerProvider;
import app.di.module.ContextProvider;
import app.di.module.DatabaseHolder;
import app.di.module.EmptyHolder;
import app.di.module.InputMethodManagerProvider;
import app.di.module.NotificationManagerProvider;
import app.di.module.PackageManagerProvider;
import app.di.module.SessionHolder;
import app.di.module.WifiManagerProvider;
import app.userprofile.UserProfileManager;
import auth.AuthRepository;
import auth.service.AuthService;
import velrato.android.common.domain.api.syvevio.requester.SyveVioRequester;
import velrato.android.common.domain.club.parser.ClubSingleV0Parser;
import velrato.android.common.domain.club.parser.ClubV0Parser;
import velrato.android.common.domain.club.repository.ClubRepository;
import velrato.android.common.domain.club.repository.ClubRepositoryImpl;
import g.a.d.d.c.user.parser.UserCurrentResponseParser;
import velrato.android.common.domain.api.user.requester.UserRemoteSource;
import velrato.android.common.domain.api.user.requester.UserRepository;
import app.auth.AuthProvider;
import app.common.domain.branding.ColorItem;
import app.common.domain.branding.ColorLabel;
import app.common.domain.branding.ColorTag;
import app.units2.DistanceConverter;
import app.units2.LengthConverter;
import app.units2.PixelConverter;
import app.units2.WeightUnitConverter;
import app.security.crypto.AesCipherHelper;
import app.db.clubgoal.SyncState;
import app.syvevio.SyveVioMapper;
import app.syvevio.SyveVioUnitSystemConverter;
import app.syvevio.mapping.CydeRexMapper;
import app.club.mapper.ClubFeatureFlags;
import app.club.mapper.ClubMapper;
import club.velverex.feature.ClubFeatureSettingMapper;
import club.tallevik.ClubGoalMapper;
import content.subscribed.SubscribedContentMapper;
import app.goal.GoalRepository;
import app.measure.quantity.ProfileMapper;
import app.prefs.ClubSettingsWriter;
import app.prefs.ClubWriter;
import app.server.config.ServerUrls;
import app.core.view.ViewUtils;
import app.progress.syvevio.data.CydeRexRepository;
import app.ui.input.KeyboardHelper;
import app.common.di.AppResourceResolver;
import app.common.di.ResourceResolver;
import app.di.component.AppComponentImpl;
import app.android.network.http.interceptor.TestServerInterceptor;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

/**
 * AppGraph extends the empty app.di2.Component interface and adds default methods that forward to
 * the getters below, so changing one of these getters also changes every alias that routes to it.
 */
public final class AppComponent implements AppGraph {

    /**
     * Besides its provider methods, its context field is read directly by every
     * AppResourceResolver built in this class, bypassing the memoized context providers.
     */
    public final AppModule module;
    /**
     * Its primary, secondary and tertiary configs back getAppSettings, getHttpClient and
     * getServerConfig.
     */
    public final ConfigBundle appModule;

    public final EmptyHolder unitModule;
    /**
     * getDatabase reads this holder's database field on each call, so the database must be stored
     * there before the first call.
     */
    public final DatabaseHolder databaseModule;
    /**
     * Its client field caches the OkHttpClient built by getOkHttpClient; anything else holding
     * this SessionHolder sees the same client, and a null field makes the next call build a new
     * one.
     */
    public final SessionHolder networkModule;

    /**
     * Two distinct context sources: contextProvider feeds getContext, createLocationSettings and
     * the AnalyticsTracker in createExerciseAuthInterceptor, while appContextProvider feeds
     * getAppContext, createAppSettings, createRouteSettings and the monolith config.
     */
    public javax.inject.Provider<Context> contextProvider;
    public javax.inject.Provider<Context> appContextProvider;
    public javax.inject.Provider<AssetManager> assetProvider;
    public javax.inject.Provider<PackageManager> packageProvider;
    public javax.inject.Provider<NotificationManager> notificationProvider;
    public javax.inject.Provider<InputMethodManager> inputMethodProvider;
    public javax.inject.Provider<WifiManager> wifiProvider;
    public javax.inject.Provider<ConnectivityManager> connectivityProvider;

    public AppComponent(AppModule appModule,
                        ConfigBundle configBundle,
                        EmptyHolder emptyModule,
                        DatabaseHolder databaseHolder,
                        SessionHolder networkModule) {
        module = appModule;
        this.appModule = configBundle;
        this.unitModule = emptyModule;
        this.databaseModule = databaseHolder;
        this.networkModule = networkModule;

        // DoubleCheck calls each wrapped provider only on its first get() and returns that value
        // afterwards, so no system service is looked up while the component is constructed.
        contextProvider = dagger.internal.DoubleCheck.provider(new ContextProvider(appModule));
        appContextProvider = dagger.internal.DoubleCheck.provider(new ApplicationContextProvider(appModule));
        assetProvider = dagger.internal.DoubleCheck.provider(new AssetsProvider(appModule));
        packageProvider = dagger.internal.DoubleCheck.provider(new PackageManagerProvider(appModule));
        notificationProvider = dagger.internal.DoubleCheck.provider(new NotificationManagerProvider(appModule));
        inputMethodProvider = dagger.internal.DoubleCheck.provider(new InputMethodManagerProvider(appModule));
        wifiProvider = dagger.internal.DoubleCheck.provider(new WifiManagerProvider(appModule));
        connectivityProvider = dagger.internal.DoubleCheck.provider(new ConnectivityManagerProvider(appModule));
    }

    @Override
    public PackageManager getPackageManager() {
        return packageProvider.get();
    }

    @Override
    public NamedValue getPreferenceStore() {
        // Unlike the colour getters, this has no null check, so whatever AppModule.getErrorLogger
        // returns, null included, reaches the caller unchanged. The same call fills appPackage in
        // getTrackingService and getSyncService.
        return module.getErrorLogger();
    }

    @Override
    public ColorItem getAppSettings() {
        // Read from the ConfigBundle on every call, so a later change to primaryConfig shows up in
        // later results; a null field throws NullPointerException with the message below.
        ColorItem configFactory = appModule.primaryConfig;
        Preconditions.checkNotNull(configFactory, "Cannot return null from a non-@Nullable @Provides method");
        return configFactory;
    }

    @Override
    public ColorTag getServerConfig() {
        ColorTag configFactory = appModule.tertiaryConfig;
        Preconditions.checkNotNull(configFactory, "Cannot return null from a non-@Nullable @Provides method");
        return configFactory;
    }

    @Override
    public ColorLabel getHttpClient() {
        ColorLabel configFactory = appModule.secondaryConfig;
        Preconditions.checkNotNull(configFactory, "Cannot return null from a non-@Nullable @Provides method");
        return configFactory;
    }

    /**
     * Builds a UserRepository and its whole request chain on each call. The repository and the
     * SyveVioRequester each get their own ApiCallInterceptor and SyveVioMapper, and the
     * ServiceLocator holds two configs, microservices and monolith, each with its own
     * AuthInterceptor, credentials provider, FeatureFlags and AppInformationProvider.
     */
    @Override
    public UserRemoteSource getTrackingService() {
        AppModule module = this.module;
        UserRepository repo = new UserRepository();
        UserRemoteSource source = repo;
        repo.apiCallInterceptor = createHttpSettings();
        repo.apiResponseParser = new UserCurrentResponseParser();
        ProfileMapper mapper = new ProfileMapper();
        mapper.userProfileManager = createAppSettings();
        repo.userMapper = mapper;
        repo.userCache = createTrackingSettings();
        SyveVioRequester requester = new SyveVioRequester();
        requester.apiCallInterceptor = createHttpSettings();
        requester.mapper = createTrackingSettings();
        ServiceLocator serviceLocator = new ServiceLocator();
        MicroServicesConfig microConfig = new MicroServicesConfig();
        createAppSettings();
        microConfig.userCredentialsProvider = createRouteSettings();
        microConfig.certificateTransparencyProvider = new FeatureFlags();
        microConfig.appInformationProvider = new AppInformationProvider();
        AuthInterceptor microInterceptor = new AuthInterceptor();
        // createExerciseAuthInterceptor fills this interceptor's fields in place, so its return
        // value is not needed; each interceptor ends up with its own AnalyticsTracker tree.
        createExerciseAuthInterceptor(microInterceptor);
        microConfig.runBeforeEachApiRequest = microInterceptor;
        serviceLocator.microServicesRetrofitFactory = microConfig;
        MonolithConfig monolith = new MonolithConfig();
        // getShareHelper builds a new ServerUrls here, so the monolith config shares it with no
        // other caller.
        monolith.platformUrl = getShareHelper();
        monolith.userCredentialsProvider = createRouteSettings();
        monolith.actAsUserProvider = new ActAsUserSettings();
        TestAccountProvider testAccountProvider = new TestAccountProvider();
        // Reads the AppModule context field directly, not one of the memoized providers.
        testAccountProvider.resourceRetriever = new AppResourceResolver(this.module.context);
        monolith.testAccountProvider = testAccountProvider;
        monolith.certificateTransparencyProvider = new FeatureFlags();
        monolith.appInformationProvider = new AppInformationProvider();
        AuthInterceptor monolithInterceptor = new AuthInterceptor();
        createExerciseAuthInterceptor(monolithInterceptor);
        monolith.runBeforeEachApiRequest = monolithInterceptor;
        monolith.context = appContextProvider.get();
        serviceLocator.monolithRetrofitFactory = monolith;
        requester.apiClient = serviceLocator;
        repo.userSettingsStore = requester;
        repo.appPackage = this.module.getErrorLogger();
        // A source supplied by the module replaces the default repository.
        UserRemoteSource moduleSource = module.getLocalizer();
        if (moduleSource != null)
            source = moduleSource;
        Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
    }

    @Override
    public app.units3.WeightUnit getMeasurementPrefs() {
        // The same unit-system value that getWeightUnit turns into KG or LBS.
        return provideWeightUnitSettings(unitModule);
    }

    @Override
    public AesCipherHelper getLocationProvider() {
        AesCipherHelper helper = null;
        try {
            helper = new AesCipherHelper();
        } catch (Exception e) {
            // A failed construction leaves the helper null.
        }
        // If AesCipherHelper's constructor throws, the exception is discarded and this check
        // throws NullPointerException, so callers see this message rather than the original cause.
        Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
        return helper;
    }

    @Override
    public WifiManager getWifiManager() {
        return wifiProvider.get();
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public WeightUnit getWeightUnit() {
        // KG is the default; LBS is chosen only when the unit system from
        // provideWeightUnitSettings reports isImperial().
        app.units3.WeightUnit weightSettings = provideWeightUnitSettings(unitModule);
        WeightUnit weightUnit = WeightUnit.KG;
        if (weightSettings.isImperial()) {
            weightUnit = WeightUnit.LBS;
        }
        Preconditions.checkNotNull(weightUnit, "Cannot return null from a non-@Nullable @Provides method");
        return weightUnit;
    }

    @Override
    public DistanceUnit getDistanceUnit() {
        // Distance and speed read the same provideDistanceUnitSettings value, so getDistanceUnit
        // and getSpeedUnit switch together: KM goes with KPH, MILES with MPH.
        app.units3.DistanceUnit distanceSettings = provideDistanceUnitSettings(unitModule);
        DistanceUnit distanceUnit = DistanceUnit.KM;
        if (distanceSettings.isImperial()) {
            distanceUnit = DistanceUnit.MILES;
        }
        Preconditions.checkNotNull(distanceUnit, "Cannot return null from a non-@Nullable @Provides method");
        return distanceUnit;
    }

    @Override
    public PixelConverter getLocationSource() {
        // A new PixelConverter per call, resolving resources through a new AppResourceResolver on
        // AppModule's context.
        PixelConverter sourceProvider = new PixelConverter();
        sourceProvider.resources = new AppResourceResolver(module.context);
        return sourceProvider;
    }

    @Override
    public NotificationManager getNotificationManager() {
        return notificationProvider.get();
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        SessionHolder holder = networkModule;
        // The client is built once and cached in the session holder.
        if (holder.client == null) {
            // The environment interceptor gets its own FeatureFlags instance, separate from those
            // in the microservices and monolith configs.
            EnvironmentInterceptor environmentInterceptor = new EnvironmentInterceptor(new FeatureFlags());
            AuthInterceptor authInterceptor = new AuthInterceptor();
            // Requires ViewUtils.getAppGraph() to return an AppComponentImpl, or the cast throws
            // ClassCastException; the auth interceptor's analytics tracker and user details come
            // from that graph, not from this component.
            AppComponentImpl component = (AppComponentImpl) ViewUtils.getAppGraph();
            authInterceptor.analyticsInteractor = component.analyticsTracker();
            authInterceptor.userDetails = component.createApplicationContextModule();
            // The dev.usetest preference, false when absent, is read only while the client is
            // being built, so changing it later does not affect the cached client until the
            // holder's client field is null again.
            boolean useTestServer = BaseApplication.appPrefs.prefs.getBoolean("dev.usetest", false);
            Context context = ((AppComponentImpl) ViewUtils.getAppGraph()).getAppContext();
            TestServerInterceptor testServerInterceptor = TestServerInterceptor.Companion.create(context, useTestServer);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // The environment interceptor is a network interceptor; auth and test server are
            // application interceptors, added in that order.
            builder.addNetworkInterceptor(environmentInterceptor);
            builder.addInterceptor(authInterceptor);
            builder.addInterceptor(testServerInterceptor);
            // Connect and read timeouts are both 10 seconds; no write timeout is set here, so
            // OkHttp's default applies to writes.
            builder.connectTimeout(10L, TimeUnit.SECONDS);
            TimeUnit unit = TimeUnit.SECONDS;
            builder.readTimeout(10L, unit);
            holder.client = builder.build();
        }
        // On later calls the block above is skipped and the stored client, with the same
        // interceptor instances, is returned.
        OkHttpClient client = holder.client;
        Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }

    @Override
    public AssetManager getAssetManager() {
        return assetProvider.get();
    }

    @Override
    public SpeedUnit getSpeedUnit() {
        app.units3.DistanceUnit distanceSettings = provideDistanceUnitSettings(unitModule);
        SpeedUnit speedUnit = SpeedUnit.KPH;
        if (distanceSettings.isImperial()) {
            speedUnit = SpeedUnit.MPH;
        }
        Preconditions.checkNotNull(speedUnit, "Cannot return null from a non-@Nullable @Provides method");
        return speedUnit;
    }

    @Override
    public DataSource getAnalyticsTracker() {
        // The DataSource comes straight from AppModule.getApplicationCleaner; nothing is built
        // here, and a null result throws NullPointerException.
        DataSource analyticsTracker = module.getApplicationCleaner();
        Preconditions.checkNotNull(analyticsTracker, "Cannot return null from a non-@Nullable @Provides method");
        return analyticsTracker;
    }

    @Override
    public ClubRepository getRecordingService() {
        // Builds a ClubRepositoryImpl with its own ApiCallInterceptor, list and single-club
        // parsers and a ClubMapper, and uses a UserProfileManager from createAppSettings as
        // clubCache. All of it is built before the module is asked for its repository.
        AppModule module = this.module;
        ClubRepositoryImpl repo = new ClubRepositoryImpl();
        ClubRepository repository = repo;
        repo.apiCallInterceptor = createHttpSettings();
        repo.apiResponseParser = new ClubV0Parser();
        repo.clubSingleParser = new ClubSingleV0Parser();
        ClubMapper mapper = new ClubMapper();
        mapper.clubFeatureSettingMapper = new ClubFeatureSettingMapper();
        SubscribedContentMapper subscribedContentMapper = new SubscribedContentMapper();
        createAppSettings();
        mapper.subscribedContentMapper = subscribedContentMapper;
        repo.clubMapper = mapper;
        repo.clubCache = createAppSettings();
        // A repository supplied by the module replaces the default one.
        ClubRepository moduleRepository = module.getCacheConfig();
        if (moduleRepository != null)
            repository = moduleRepository;
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public KeyboardHelper getNetworkMonitor() {
        // A new KeyboardHelper per call, each holding the memoized InputMethodManager.
        KeyboardHelper helper = new KeyboardHelper();
        helper.inputMethodManager = inputMethodProvider.get();
        return helper;
    }

    @Override
    public Context getAppContext() {
        return appContextProvider.get();
    }

    @Override
    public ConnectivityManager getConnectivityManager() {
        return connectivityProvider.get();
    }

    @Override
    public SQLiteDatabase getDatabase() {
        // Read on each call from DatabaseHolder; a null database there throws
        // NullPointerException, so the holder must be filled before anything asks the graph for
        // the database.
        SQLiteDatabase database = databaseModule.database;
        Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
        return database;
    }

    @Override
    public AuthProvider getRouteStore() {
        // Returned as is from AppModule; AppGraph's getAuthProvider and authProvider defaults both
        // forward here.
        AuthProvider sessionHandler = module.getApplicationSessionHandler();
        Preconditions.checkNotNull(sessionHandler, "Cannot return null from a non-@Nullable @Provides method");
        return sessionHandler;
    }

    @Override
    public ResourceResolver getDatabaseSettings() {
        // A new resolver per call, with no null check; AppGraph's resourceResolver,
        // resourceRetriever and getResourceResolver defaults all forward here, as do
        // ActivityComponent's reads of getDatabaseSettings.
        return new AppResourceResolver(module.context);
    }

    @Override
    public ClubWriter getNotifier() {
        // The ClubSettingsWriter fallback is created on every call, even when the module's writer
        // is returned.
        ClubWriter fallback = new ClubSettingsWriter();
        ClubWriter settings = module.getSettings();
        if (settings == null)
            settings = fallback;
        Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable @Provides method");
        return settings;
    }

    @Override
    public AuthService getSyncService() {
        AppModule module = this.module;
        AuthRepository repo = new AuthRepository();
        // apiCallInterceptor and apiClient get two separate ApiCallInterceptor instances.
        repo.apiCallInterceptor = createHttpSettings();
        repo.apiClient = createHttpSettings();
        repo.apiResponseParser = new UserCurrentResponseParser();
        ProfileMapper mapper = new ProfileMapper();
        mapper.userProfileManager = createAppSettings();
        repo.userMapper = mapper;
        repo.appPackage = this.module.getErrorLogger();
        UrlFetcher requester = new UrlFetcher();
        // The executor is an inner-class instance created through requester, so it is bound to
        // this UrlFetcher.
        requester.fetcher = requester.new StringRequestExecutor();
        repo.httpRequester = requester;
        repo.resourceRetriever = new AppResourceResolver(this.module.context);
        AuthService client = module.getMainComponent();
        if (client == null)
            client = repo;
        Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }

    @Override
    public ServerUrls getShareHelper() {
        // A new ServerUrls per call; getTrackingService uses one as the monolith config's
        // platformUrl.
        ServerUrls helper = new ServerUrls();
        helper.resourceRetriever = new AppResourceResolver(module.context);
        return helper;
    }

    @Override
    public app.units3.DistanceUnit getDistanceSettings() {
        return provideDistanceUnitSettings(unitModule);
    }

    /**
     * Each call gives a new ApiCallInterceptor with its own resolver and RequestLogger, so the
     * repositories built here never share one.
     */
    public final ApiCallInterceptor createHttpSettings() {
        ApiCallInterceptor interceptor = new ApiCallInterceptor();
        interceptor.resourceResolver = new AppResourceResolver(module.context);
        interceptor.requestLogger = new RequestLogger();
        return interceptor;
    }

    /**
     * Builds the unit-system converter chain; one call creates two UserProfileManager instances,
     * one for DistanceConverter.context and one for converter.userDetails.
     */
    public final SyveVioMapper createTrackingSettings() {
        SyveVioMapper mapper = new SyveVioMapper();
        SyveVioUnitSystemConverter converter = new SyveVioUnitSystemConverter();
        converter.weightConverter = new WeightUnitConverter();
        converter.lengthConverter = new LengthConverter();
        DistanceConverter distanceConverter = new DistanceConverter();
        distanceConverter.context = createAppSettings();
        converter.distanceConverter = distanceConverter;
        CydeRexRepository repository = new CydeRexRepository();
        repository.mapper = new CydeRexMapper();
        converter.repository = repository;
        converter.userDetails = createAppSettings();
        mapper.syveVioUnitSystemConverter = converter;
        return mapper;
    }

    /**
     * Uses contextProvider, unlike createAppSettings, which uses appContextProvider; each call
     * nests its own UserProfileManager.
     */
    public final ClubFeatureFlags createLocationSettings() {
        ClubFeatureFlags location = new ClubFeatureFlags();
        location.context = contextProvider.get();
        location.userDetails = createAppSettings();
        return location;
    }

    /**
     * Pairs a new UserProfileManager with the memoized application context; the two configs in
     * getTrackingService each get a separate instance.
     */
    public final AccountCredentialsProvider createRouteSettings() {
        AccountCredentialsProvider sessionHandler = new AccountCredentialsProvider();
        sessionHandler.userDetails = createAppSettings();
        sessionHandler.context = appContextProvider.get();
        return sessionHandler;
    }

    /**
     * Same shape as ActivityComponent.createUnitSettings and ServiceComponent.createAppSettings,
     * but reads the context and resources directly from this component, with no null checks.
     */
    public final UserProfileManager createAppSettings() {
        UserProfileManager provider = new UserProfileManager();
        provider.context = appContextProvider.get();
        provider.resourceRetriever = new AppResourceResolver(module.context);
        provider.weightConverter = new WeightUnitConverter();
        return provider;
    }

    /**
     * Fills the given interceptor in place and returns it. One call creates six UserProfileManager
     * instances: four directly (tracker, ClubGoalMapper, SyncState, interceptor) and one in each
     * of the two createLocationSettings calls.
     */
    public final AuthInterceptor createExerciseAuthInterceptor(AuthInterceptor interceptor) {
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(contextProvider.get());
        analyticsTracker.userDetails = createAppSettings();
        analyticsTracker.clubFeatures = createLocationSettings();
        GoalRepository goalRepository = new GoalRepository();
        goalRepository.resourceRetriever = new AppResourceResolver(module.context);
        SyncState clubGoalRepository = new SyncState();
        ClubGoalMapper clubGoalMapper = new ClubGoalMapper();
        clubGoalMapper.userDetails = createAppSettings();
        clubGoalRepository.clubGoalMapper = clubGoalMapper;
        clubGoalRepository.userDetails = createAppSettings();
        goalRepository.clubGoalRepository = clubGoalRepository;
        goalRepository.clubFeatures = createLocationSettings();
        analyticsTracker.goalRetrieveInteractor = goalRepository;
        interceptor.analyticsInteractor = analyticsTracker;
        interceptor.userDetails = createAppSettings();
        return interceptor;
    }

    /** The user's weight unit system (profile setting, metric unless set otherwise). */
    static app.units3.WeightUnit provideWeightUnitSettings(EmptyHolder unitModule) {
        // The preference is read on every call: true from weightUsesMetric() gives METRIC, false
        // gives IMPERIAL.
        return BaseApplication.appPrefs.weightUsesMetric() ? app.units3.WeightUnit.METRIC : app.units3.WeightUnit.IMPERIAL;
    }

    /** The user's length/distance unit system (profile setting, metric unless set otherwise). */
    static app.units3.DistanceUnit provideDistanceUnitSettings(EmptyHolder unitModule) {
        // The preference is read on every call: true from lengthUsesMetric() gives METRIC, false
        // gives IMPERIAL.
        return BaseApplication.appPrefs.lengthUsesMetric() ? app.units3.DistanceUnit.METRIC : app.units3.DistanceUnit.IMPERIAL;
    }
}
