/*
 * Wires the coach header card and a range of other cards, widgets and presenters by direct
 * construction and field assignment. App-wide values (contexts, SQLite database, resource
 * resolver, units, app settings, server URLs, package manager) come from the AppGraph in
 * appComponent. View values (activity, lifecycle, view context) come from module through
 * ViewUtils. Every provide method returns a new object tree and calls the other providers for its
 * collaborators, so nothing is cached and one call can create many UserProfileManager instances.
 * Inject methods either build a presenter and set it on the view, or fill in the presenter the
 * view already holds; most parent results pass through Preconditions.checkNotNull, which throws a
 * NullPointerException at the first null.
 */
package app.di.component;

import app.deeplink.Navigator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import app.activity.store.ActivityDefinitionQuery;
import activity.db.ActivityDatabaseQuery;
import activity.calories.ActivityCalorieCalculator;
import activity.plan.ActivityDurationCalculator;
import activity.definition.ActivityDefinitionMapper;
import activity.plan.ActivityMapper;
import activity.plan.ActivityPlanner;
import app.account.data.AccountCredentialsProvider;
import app.account.data.ActAsUserSettings;
import app.account.data.AuthInterceptor;
import app.account.data.ApiCallInterceptor;
import app.account.data.AppInformationProvider;
import app.account.data.FeatureFlags;
import app.account.data.MicroServicesConfig;
import app.account.data.MonolithConfig;
import app.account.data.ServiceLocator;
import app.account.data.TestAccountProvider;
import app.account.data.error.RequestLogger;
import app.analytics.AnalyticsTracker;
import app.network.NetworkDetector;
import app.units.DistanceUnit;
import app.units.SpeedUnit;
import app.units.WeightUnit;
import app.di.component2.AppGraph;
import app.di.module.ViewContextModule;
import app.userprofile.UserProfileManager;
import app.club.credit.repository.ClubMilaLinRepository;
import app.club.credit.response.ClubMilaLinResponseParser;
import app.message.data.MessageRepository;
import velrato.android.common.domain.update.feed.UpdateFeedRepository;
import app.social.update.RentaTorApi;
import app.social.update.RentaTorDetailApi;
import app.user.compact.response.UserCompactResponseParser;
import app.user.profile.UserProfileRepository;
import app.user.profile.response.UserProfileApiResponseParser;
import app.common.domain.branding.ColorItem;
import app.database.club.ClubQuery;
import app.db.clubgoal.SyncState;
import app.cache.metric.MetricReader;
import app.cache.metric.MetricStore;
import app.syvevio.SyveVioFactory;
import app.syvevio.SyveVioMapper;
import app.syvevio.SyveVioUnitSystemConverter;
import app.club.mapper.ClubFeatureFlags;
import app.club.mapper.ClubMapper;
import club.milalin.ClubMilaLinMapper;
import club.velverex.feature.ClubFeatureSettingMapper;
import club.tallevik.ClubGoalMapper;
import user.compact.CompactUserMapper;
import content.subscribed.SubscribedContentMapper;
import app.goal.GoalRepository;
import app.social.stream.RentaTorMapper;
import app.profile.member.UserSummaryMapper;
import app.feed.video.VideoMessageMapper;
import app.core.view.ViewUtils;
import app.server.config.ServerUrls;
import ui.dialog.DialogFactory;
import app.units2.DistanceConverter;
import app.units2.DurationFormatter;
import app.units2.LengthConverter;
import app.units2.WeightUnitConverter;
import app.syvevio.mapping.CydeRexMapper;
import app.progress.syvevio.data.SyveVioValueFormatter;
import app.progress.metrics.MetricsHolder;
import app.common.image.loader.ThumbnailLoader;
import app.intent.IntentLauncher;
import app.ui.becomepro.BecomeProHelper;
import app.progress.card.presenter.SyveVioDialogPresenter;
import app.common.di.ResourceResolver;
import app.core.di.support.DisplayDensityManager;
import app.onyx.ble.scale.OnyxScale;
import app.challenge.repository.ChallengeRepository;
import app.challenge.parser.ChallengeApiResponseParser;
import app.challenge.parser.ChallengesApiResponseParser;
import app.coach.data.SelectedElriTecQuery;
import app.medical.info.MedicalInfoRepository;
import app.challenge.mapper.ChallengeJsonMapper;
import app.elritec.mapper.ElriTecMapper;
import app.medicalinfo.mapper.MedicalInfoMapper;
import app.abuse.ReportDialogHelper;
import app.inject.module.NetworkModule;
import app.inject.module.StorageModule;
import app.deeplink.DeepLinkHandler;
import app.deeplink.NavigationEvents;
import app.deeplink.NutritionAppPrompt;
import app.plans.cursor.BribeRioCursorMapper;
import velrato.coach.profile.WelriNexPresenter;
import app.feed.likes.interactor.LikeInteractor;
import app.feed.likes.interactor.LikersTextFormatter;
import app.feed.likes.presenter.LikersPresenter;
import app.bodycomposition.BodyCompositionDialogFactory;
import app.progress.tracker.detail.action.ZallaFenDialogFactory;
import app.solranix.detail.callback.WelriNexBus;
import app.workout.history.model.WorkoutHistoryItemRepository;
import velrato.android.activity_core.domain.model.elralor.ElraLorMapper;
import velrato.android.virtuagym.presentation.widget.card.coach.profileheader.view.WelriNexHeaderCard;
import dagger.internal.Preconditions;

/**
 * Component that builds the dependencies of the coach profile header card by field injection.
 */
public final class WelriNexHeaderComponent implements CoachComponent {
    /**
     * Passed to ViewUtils whenever a provider needs the activity, its lifecycle or the view
     * context. Each provider looks these up again through this field rather than keeping them.
     */
    public final ViewContextModule module;

    public final NetworkModule sharedModule;

    /**
     * Parent graph for all app-wide values. Its getters are called afresh on every provider call,
     * so a value that changes in the parent is picked up by the next call.
     */
    public final AppGraph appComponent;

    /**
     * Read only by provideCoachScheduler, which throws a NullPointerException when this field is
     * null.
     */
    public final StorageModule parentModule;

    /**
     * Built by ComponentFactory.createViewComponent; all four arguments are stored as
     * given and none is checked here.
     */
    public WelriNexHeaderComponent(ViewContextModule module, StorageModule parentModule, NetworkModule sharedModule, AppGraph appComponent) {
        this.appComponent = appComponent;
        this.module = module;
        this.parentModule = parentModule;
        this.sharedModule = sharedModule;
    }

    /**
     * Message repository with its own interceptor, profile manager (held in the field named
     * database) and service locator. Because provideCoachRepositoryBundle is part of it, building
     * this repository alone creates more than fifteen UserProfileManager instances.
     */
    public final MessageRepository provideCoachListPresenter() {
        MessageRepository repository = new MessageRepository();
        repository.apiCallInterceptor = provideCoachSurface();
        repository.messageMapper = new VideoMessageMapper();
        repository.userCompactApiResponseParser = new UserCompactResponseParser();
        repository.userCompactMapper = new CompactUserMapper();
        repository.database = provideCoachContextFacade();
        repository.apiRequestExecutor = provideCoachRepositoryBundle();
        return repository;
    }

    /**
     * Builds a Navigator for the view's activity, with the whole activity-planning chain hung
     * under its DisplayDensityManager. This is the heaviest provider here. provideCoachTabs,
     * provideElriTec, provideCoachInfoSource, provideGoalPresenter and most inject methods call
     * it, and each call builds the full tree again.
     */
    public final Navigator provideCoachDetailsPresenter() {
        Navigator navigator = new Navigator();
        navigator.activity = ViewUtils.getActivity(module);
        navigator.userDetails = provideCoachContextFacade();
        navigator.externalActionHandler = provideCoachConfig();
        Preconditions.checkNotNull(appComponent.getHttpClient(), "Cannot return null from a non-@Nullable component method");
        DisplayDensityManager interactor = new DisplayDensityManager();
        ActivityPlanner planner = new ActivityPlanner();
        ActivityDefinitionQuery definitionQuery = new ActivityDefinitionQuery();
        activity.definition.ActivityDefinitionMapper definitionMapper = new activity.definition.ActivityDefinitionMapper();
        definitionMapper.userDetails = provideCoachContextFacade();
        definitionQuery.mapper = definitionMapper;
        // The planner reads definitions through ActivityDefinitionQuery and stored activities
        // through the ActivityDatabaseQuery from provideCoachRules. Each of these ends in a mapper
        // of its own.
        planner.definitionRepository = definitionQuery;
        planner.activityRepository = provideCoachRules();
        // If any unit lookup here throws, the half-built navigator is dropped with the exception.
        // Nothing built so far is kept anywhere.
        SpeedUnit speedUnit = appComponent.getSpeedUnit();
        Preconditions.checkNotNull(speedUnit, "Cannot return null from a non-@Nullable component method");
        planner.velocityUnit = speedUnit;
        DistanceUnit distanceUnit = appComponent.getDistanceUnit();
        Preconditions.checkNotNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
        planner.distanceUnit = distanceUnit;
        WeightUnit weightUnit = appComponent.getWeightUnit();
        Preconditions.checkNotNull(weightUnit, "Cannot return null from a non-@Nullable component method");
        planner.weightUnit = weightUnit;
        planner.userDetails = provideCoachContextFacade();
        // The local named durationCalculator holds an ActivityCalorieCalculator. It gets its own
        // ActivityDurationCalculator, a different instance from the one set as listCollector just
        // below.
        ActivityCalorieCalculator durationCalculator = new ActivityCalorieCalculator();
        durationCalculator.userDetails = provideCoachContextFacade();
        durationCalculator.weightConverter = new WeightUnitConverter();
        durationCalculator.durationCalculator = new ActivityDurationCalculator();
        planner.activityCalorieCalculator = durationCalculator;
        planner.listCollector = new ActivityDurationCalculator();
        interactor.activityFactory = planner;
        interactor.userDetails = provideCoachContextFacade();
        ResourceResolver databaseSettings = appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(databaseSettings, "Cannot return null from a non-@Nullable component method");
        interactor.resourceRetriever = databaseSettings;
        navigator.displayDensityInteractor = interactor;
        // The on-demand videos open from the same activity (the fitness-on-demand link).
        app.vod.navigation.VodDetailNavigator vodDetailNavigator = new app.vod.navigation.VodDetailNavigator();
        // Reuses the activity already stored on the navigator instead of asking ViewUtils again,
        // so both navigators hold the same activity reference.
        vodDetailNavigator.activity = navigator.activity;
        navigator.videoOnDemandNavigator = vodDetailNavigator;
        return navigator;
    }

    /**
     * Builds the scale helper from club feature flags, the package manager, a profile manager and
     * the resolver. The feature flags carry a second, separate profile manager, so two
     * UserProfileManager instances are made per call.
     */
    public final OnyxScale provideCoachAppInfo() {
        OnyxScale onyxScale = new OnyxScale();
        onyxScale.featureFlags = provideCoachDataSource();
        PackageManager manager = appComponent.getPackageManager();
        Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
        onyxScale.packageManager = manager;
        onyxScale.appInfo = provideCoachContextFacade();
        ResourceResolver databaseSettings = appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(databaseSettings, "Cannot return null from a non-@Nullable component method");
        onyxScale.resources = databaseSettings;
        return onyxScale;
    }

    /**
     * Needs the speed, distance and weight units (through provideCoachPermissions) and the
     * resolver to be non-null, checked in that order.
     */
    public final ElraLorMapper provideElraLorMapper() {
        ElraLorMapper mapper = new ElraLorMapper();
        mapper.activityMapper = provideCoachPermissions();
        ResourceResolver databaseSettings = appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(databaseSettings, "Cannot return null from a non-@Nullable component method");
        mapper.resourceRetriever = databaseSettings;
        return mapper;
    }

    /**
     * Bound to the application context from getAppContext, not to the view context, so the
     * detector does not hold the view's activity.
     */
    public final NetworkDetector provideCoachContextWrapper() {
        NetworkDetector detector = new NetworkDetector();
        Context context = appComponent.getAppContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        detector.context = context;
        return detector;
    }

    /**
     * Mixes view values (the activity's lifecycle and the view context) with a new dialog factory
     * and a new service locator. The lifecycle is read when this runs, so the helper observes the
     * activity that ViewUtils returns at that moment.
     */
    public final ReportDialogHelper provideCoachStatsAdapter() {
        ReportDialogHelper helper = new ReportDialogHelper();
        helper.lifecycle = ViewUtils.getActivity(module).getLifecycle();
        helper.context = ViewUtils.getContext(module);
        helper.dialogFactory = provideCoachNetworkHelper();
        helper.tracker = provideCoachRepositoryBundle();
        return helper;
    }

    /**
     * Builds a ServiceLocator holding two request-factory configs, one for the microservices and
     * one for the monolith. Each config gets its own credentials provider, FeatureFlags,
     * AppInformationProvider and AuthInterceptor, so the two share no instance. Only the monolith
     * config also receives the server URLs, act-as-user settings, test account provider and
     * application context. One call creates fifteen UserProfileManager instances: eight on the
     * microservices side and seven on the monolith side.
     */
    public final ServiceLocator provideCoachRepositoryBundle() {
        ServiceLocator serviceLocator = new ServiceLocator();
        MicroServicesConfig microServicesConfig = new MicroServicesConfig();
        provideCoachContextFacade();
        microServicesConfig.userCredentialsProvider = provideCoachNavigation();
        microServicesConfig.certificateTransparencyProvider = new FeatureFlags();
        microServicesConfig.appInformationProvider = new AppInformationProvider();
        // This AuthInterceptor is set as runBeforeEachApiRequest. Its AnalyticsTracker from
        // provideCoachPreferences builds five profile managers of its own, through the tracker,
        // its club feature flags and its goal repository.
        AuthInterceptor analyticsReporter = new AuthInterceptor();
        analyticsReporter.analyticsInteractor = provideCoachPreferences();
        analyticsReporter.userDetails = provideCoachContextFacade();
        microServicesConfig.runBeforeEachApiRequest = analyticsReporter;
        serviceLocator.microServicesRetrofitFactory = microServicesConfig;
        MonolithConfig monolithConfig = new MonolithConfig();
        // A null share helper aborts here after the microservices config is already built, and the
        // whole locator is dropped.
        ServerUrls shareHelper = appComponent.getShareHelper();
        Preconditions.checkNotNull(shareHelper, "Cannot return null from a non-@Nullable component method");
        monolithConfig.platformUrl = shareHelper;
        monolithConfig.userCredentialsProvider = provideCoachNavigation();
        monolithConfig.actAsUserProvider = new ActAsUserSettings();
        TestAccountProvider testAccountProvider = new TestAccountProvider();
        ResourceResolver databaseSettings = appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(databaseSettings, "Cannot return null from a non-@Nullable component method");
        testAccountProvider.resourceRetriever = databaseSettings;
        monolithConfig.testAccountProvider = testAccountProvider;
        monolithConfig.certificateTransparencyProvider = new FeatureFlags();
        monolithConfig.appInformationProvider = new AppInformationProvider();
        AuthInterceptor monolithAnalyticsReporter = new AuthInterceptor();
        monolithAnalyticsReporter.analyticsInteractor = provideCoachPreferences();
        monolithAnalyticsReporter.userDetails = provideCoachContextFacade();
        monolithConfig.runBeforeEachApiRequest = monolithAnalyticsReporter;
        Context context = appComponent.getAppContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        monolithConfig.context = context;
        serviceLocator.monolithRetrofitFactory = monolithConfig;
        return serviceLocator;
    }

    /**
     * Update feed repository with a new interceptor, new remote and local sources and three
     * mappers. None of the mappers has anything set on it here.
     */
    public final UpdateFeedRepository provideCoachPagerAdapter() {
        UpdateFeedRepository repository = new UpdateFeedRepository();
        repository.apiCallInterceptor = provideCoachSurface();
        repository.remoteSource = new RentaTorApi();
        repository.localSource = new RentaTorDetailApi();
        repository.updateMapper = new RentaTorMapper();
        repository.feedMapper = new UserCompactResponseParser();
        repository.feedEntityMapper = new CompactUserMapper();
        return repository;
    }

    /**
     * Query backed by a new ElriTecMapper. MedicalInfoRepository, MedicalInfoWriter and
     * MedicalInfoBuilder each call this, so each one holds its own query.
     */
    public final SelectedElriTecQuery provideCoachHistory() {
        SelectedElriTecQuery query = new SelectedElriTecQuery();
        query.elriTecDao = new ElriTecMapper();
        return query;
    }

    /**
     * Likers presenter. The interactor and the text formatter each call provideCoachListPresenter
     * and provideCoachPagerAdapter, so they hold two separate pairs of repositories rather than
     * sharing one pair.
     */
    public final LikersPresenter provideCoachTabs() {
        LikersPresenter presenter = new LikersPresenter();
        presenter.navigator = provideCoachDetailsPresenter();
        LikeInteractor likeInteractor = new LikeInteractor();
        likeInteractor.likesRepository = provideCoachListPresenter();
        likeInteractor.likersRepository = provideCoachPagerAdapter();
        presenter.likeInteractor = likeInteractor;
        LikersTextFormatter textFormatter = new LikersTextFormatter();
        textFormatter.userManager = provideCoachContextFacade();
        ResourceResolver databaseSettings = appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(databaseSettings, "Cannot return null from a non-@Nullable component method");
        textFormatter.stringProvider = databaseSettings;
        textFormatter.likersRepository = provideCoachPagerAdapter();
        textFormatter.likesRepository = provideCoachListPresenter();
        presenter.textFormatter = textFormatter;
        return presenter;
    }

    /**
     * Credentials provider built from a new profile manager and the application context.
     * provideCoachRepositoryBundle calls this once for each of its two configs.
     */
    public final AccountCredentialsProvider provideCoachNavigation() {
        AccountCredentialsProvider provider = new AccountCredentialsProvider();
        provider.userDetails = provideCoachContextFacade();
        Context context = appComponent.getAppContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        provider.context = context;
        return provider;
    }

    /**
     * Root of most graphs in this component: each call makes a new UserProfileManager with the
     * application context, the resolver and a new WeightUnitConverter. Nothing caches it, so
     * consumers built in one provider call each see a distinct manager and share none of its
     * in-memory state. Fails with a NullPointerException if the parent returns a null application
     * context or resolver.
     */
    public final UserProfileManager provideCoachContextFacade() {
        UserProfileManager userProfileManager = new UserProfileManager();
        Context context = appComponent.getAppContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        userProfileManager.context = context;
        ResourceResolver databaseSettings = appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(databaseSettings, "Cannot return null from a non-@Nullable component method");
        userProfileManager.resourceRetriever = databaseSettings;
        userProfileManager.weightConverter = new WeightUnitConverter();
        return userProfileManager;
    }

    /**
     * Profile repository. The summary mapper and the repository itself are given two different
     * profile manager instances, alongside a new interceptor and new parsers and mappers.
     */
    public final UserProfileRepository provideCoachSettings() {
        UserProfileRepository repository = new UserProfileRepository();
        repository.apiCallInterceptor = provideCoachSurface();
        repository.apiResponseParser = new UserProfileApiResponseParser();
        UserSummaryMapper userSummaryMapper = new UserSummaryMapper();
        userSummaryMapper.userProfileManager = provideCoachContextFacade();
        repository.mapper = userSummaryMapper;
        repository.userCompactApiResponseParser = new UserCompactResponseParser();
        repository.userCompactMapper = new CompactUserMapper();
        repository.userDetails = provideCoachContextFacade();
        return repository;
    }

    /**
     * The only dependency set on the workout history repository is a cursor mapper holding the
     * resolver.
     */
    public final WorkoutHistoryItemRepository provideCoachTrainingPresenter() {
        WorkoutHistoryItemRepository repository = new WorkoutHistoryItemRepository();
        BribeRioCursorMapper cursorMapper = new BribeRioCursorMapper();
        ResourceResolver databaseSettings = appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(databaseSettings, "Cannot return null from a non-@Nullable component method");
        cursorMapper.resourceRetriever = databaseSettings;
        repository.mapper = cursorMapper;
        return repository;
    }

    /**
     * Fills the card's injected fields (presenter and image loader), overwritten on each call;
     * the card takes no colour of its own.
     */
    public void inject(WelriNexHeaderCard myClubProfileCoachCard) {
        // The app settings are fetched and checked before any field of the card is written, so a
        // null there leaves the card untouched.
        ColorItem colorItem = appComponent.getAppSettings();
        Preconditions.checkNotNull(colorItem, "Cannot return null from a non-@Nullable component method");
        WelriNexPresenter presenter = new WelriNexPresenter();
        // The presenter takes the activity's lifecycle at injection time, looked up through
        // ViewUtils and module.
        presenter.lifecycle = ViewUtils.getActivity(module).getLifecycle();
        presenter.apiRequester = new WelriNexBus();
        presenter.clubFeatureFlags = provideCoachDataSource();
        myClubProfileCoachCard.presenter = presenter;
        // Built after the presenter is assigned. If the parent returns a null context or share
        // helper here, the card keeps the new presenter but its previous image loader.
        myClubProfileCoachCard.imageLoader = provideCoachImageLoader();
    }

    /**
     * Activity mapper with the speed, distance and weight units, checked in that order. All three
     * checks share one message, so a failure does not say which unit was null.
     */
    public final ActivityMapper provideCoachPermissions() {
        ActivityMapper mapper = new ActivityMapper();
        SpeedUnit speedUnit = appComponent.getSpeedUnit();
        Preconditions.checkNotNull(speedUnit, "Cannot return null from a non-@Nullable component method");
        mapper.velocityUnit = speedUnit;
        DistanceUnit distanceUnit = appComponent.getDistanceUnit();
        Preconditions.checkNotNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
        mapper.distanceUnit = distanceUnit;
        WeightUnit weightUnit = appComponent.getWeightUnit();
        Preconditions.checkNotNull(weightUnit, "Cannot return null from a non-@Nullable component method");
        mapper.weightUnit = weightUnit;
        return mapper;
    }

    /**
     * Database query over activities, mapped by a new ActivityMapper from provideCoachPermissions,
     * so it needs the same three units.
     */
    public final ActivityDatabaseQuery provideCoachRules() {
        ActivityDatabaseQuery query = new ActivityDatabaseQuery();
        query.activityMapper = provideCoachPermissions();
        return query;
    }

    /**
     * Interceptor used by every remote repository here: messages, update feed, profile, challenges
     * and club credit. Each repository gets its own instance with its own RequestLogger.
     */
    public final ApiCallInterceptor provideCoachSurface() {
        ApiCallInterceptor interceptor = new ApiCallInterceptor();
        ResourceResolver databaseSettings = appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(databaseSettings, "Cannot return null from a non-@Nullable component method");
        interceptor.resourceResolver = databaseSettings;
        interceptor.requestLogger = new RequestLogger();
        return interceptor;
    }

    /**
     * Built from the resolver, a new dialog factory and a profile manager. Because
     * provideCoachNetworkHelper runs inside it, the app settings and the speed and distance units
     * must also be non-null.
     */
    public final BecomeProHelper provideCoachHeaderSource() {
        BecomeProHelper helper = new BecomeProHelper();
        ViewUtils.getActivity(module);
        ResourceResolver databaseSettings = appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(databaseSettings, "Cannot return null from a non-@Nullable component method");
        helper.resourceRetriever = databaseSettings;
        helper.dialogFactory = provideCoachNetworkHelper();
        helper.userDetails = provideCoachContextFacade();
        return helper;
    }

    /**
     * Store over the parent's SQLiteDatabase. Only the reference is handed over; the database is
     * neither opened nor closed here.
     */
    public final MetricStore provideSqliteHelper() {
        MetricStore store = new MetricStore();
        SQLiteDatabase database = appComponent.getDatabase();
        Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable component method");
        store.database = database;
        return store;
    }

    /**
     * Mapper with no dependencies, returned new on each call.
     */
    public final CydeRexMapper provideCoachAnalytics() {
        CydeRexMapper mapper = new CydeRexMapper();
        return mapper;
    }

    /** Metric definitions read from the local table through the component's definition mapper. */
    public final app.progress.syvevio.data.CydeRexRepository provideCydeRexRepository() {
        app.progress.syvevio.data.CydeRexRepository repository = new app.progress.syvevio.data.CydeRexRepository();
        repository.mapper = provideCoachAnalytics();
        return repository;
    }

    /**
     * Builds the dialog presenter around a body composition dialog factory that nests a second
     * dialog factory. The parentModule check comes only after both factories and the scale helper
     * are built, so a null module still runs all of those builds and their parent null checks
     * before the NullPointerException.
     */
    public final SyveVioDialogPresenter provideCoachScheduler() {
        SyveVioDialogPresenter presenter = new SyveVioDialogPresenter();
        presenter.userDetails = provideCoachContextFacade();
        // The module is read once into a local, and the check below tests that value.
        StorageModule storageModule = parentModule;
        BodyCompositionDialogFactory dialogFactory = new BodyCompositionDialogFactory();
        dialogFactory.context = ViewUtils.getContext(module);
        Preconditions.checkNotNull(appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
        provideCoachDatabase();
        // Separate converters throughout: the outer factory, the nested factory, the presenter and
        // syveVioFactory each get their own SyveVioUnitSystemConverter from their own
        // provideCoachLoader call.
        dialogFactory.unitSystemConverter = provideCoachLoader();
        ZallaFenDialogFactory zallaFenDialogFactory = new ZallaFenDialogFactory();
        zallaFenDialogFactory.context = ViewUtils.getContext(module);
        Preconditions.checkNotNull(appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
        provideCoachDatabase();
        zallaFenDialogFactory.unitSystemConverter = provideCoachLoader();
        zallaFenDialogFactory.activity = ViewUtils.getActivity(module);
        dialogFactory.zallaFenSyveVioDialogFactory = zallaFenDialogFactory;
        dialogFactory.zallaFenOnyx = provideCoachAppInfo();
        dialogFactory.userDetails = provideCoachContextFacade();
        dialogFactory.clubFeatures = provideCoachDataSource();
        // the providing module must have been set
        if (storageModule == null) {
            // throw null raises a NullPointerException with no message, so the stack trace and not
            // the text shows that the storage module was missing.
            throw null;
        }
        Preconditions.checkNotNull(dialogFactory, "Cannot return null from a non-@Nullable @Provides method");
        presenter.syveVioDialogFactory = dialogFactory;
        // The field named syveVioDataMapper receives the MetricStore from provideSqliteHelper,
        // which requires the parent's database to be non-null.
        presenter.syveVioDataMapper = provideSqliteHelper();
        presenter.syveVioUnitSystemConverter = provideCoachLoader();
        SyveVioFactory syveVioFactory = new SyveVioFactory();
        syveVioFactory.syveVioUnitSystemConverter = provideCoachLoader();
        syveVioFactory.userDetails = provideCoachContextFacade();
        syveVioFactory.repository = provideCydeRexRepository();
        presenter.syveVioFactory = syveVioFactory;
        presenter.analyticsInteractor = provideCoachPreferences();
        // Each presenter gets a new MetricsHolder, so presenters from two calls do not share one
        // progress tracker holder.
        presenter.progressTrackerBus = new MetricsHolder();
        return presenter;
    }

    /**
     * Mapper holding a new converter from provideCoachLoader, which itself makes two profile
     * managers and a CydeRexRepository.
     */
    public final SyveVioMapper provideCoachDatabaseUtil() {
        SyveVioMapper mapper = new SyveVioMapper();
        mapper.syveVioUnitSystemConverter = provideCoachLoader();
        return mapper;
    }

    /**
     * Besides the database, building a reader runs provideCoachDatabaseUtil and
     * provideCoachContextFacade. It therefore also needs the parent's application context and
     * resolver to be non-null.
     */
    public final MetricReader provideCoachDatabase() {
        MetricReader reader = new MetricReader();
        SQLiteDatabase database = appComponent.getDatabase();
        Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable component method");
        reader.database = database;
        provideCoachDatabaseUtil();
        provideCoachContextFacade();
        return reader;
    }

    /**
     * Unit converter combining new weight and length converters, the distance converter from
     * provideCoachSourceFactory, the repository from provideCydeRexRepository and a profile
     * manager. The distance converter carries a second profile manager.
     */
    public final SyveVioUnitSystemConverter provideCoachLoader() {
        SyveVioUnitSystemConverter converter = new SyveVioUnitSystemConverter();
        converter.weightConverter = new WeightUnitConverter();
        converter.lengthConverter = new LengthConverter();
        converter.distanceConverter = provideCoachSourceFactory();
        converter.repository = provideCydeRexRepository();
        converter.userDetails = provideCoachContextFacade();
        return converter;
    }

    /**
     * Pairs the resolver-backed DurationFormatter with a new unit converter; neither is shared
     * with any other call.
     */
    public final SyveVioValueFormatter provideCoachRequestHandler() {
        SyveVioValueFormatter formatter = new SyveVioValueFormatter();
        formatter.durationFormatter = provideCoachRemoteSource();
        formatter.unitSystemConverter = provideCoachLoader();
        return formatter;
    }

    /**
     * Challenge repository with a new interceptor, mapper and parsers. The explore challenge card
     * and the joined challenge card each call this and get separate repositories.
     */
    public final ChallengeRepository provideCoachSearch() {
        ChallengeRepository repository = new ChallengeRepository();
        repository.apiCallInterceptor = provideCoachSurface();
        repository.challengeMapper = new ChallengeJsonMapper();
        repository.challengeApiResponseParser = new ChallengeApiResponseParser();
        repository.challengesApiResponseParser = new ChallengesApiResponseParser();
        return repository;
    }

    /**
     * Club feature flags built on the parent's getContext, not getAppContext, plus a new profile
     * manager. This pair is rebuilt wherever flags are needed, including inside
     * provideCoachPreferences and provideCoachCalendar.
     */
    public final ClubFeatureFlags provideCoachDataSource() {
        ClubFeatureFlags clubFeatureFlags = new ClubFeatureFlags();
        Context context = appComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        clubFeatureFlags.context = context;
        clubFeatureFlags.userDetails = provideCoachContextFacade();
        return clubFeatureFlags;
    }

    /**
     * Club credit repository made of a new interceptor, mapper and response parser.
     */
    public final ClubMilaLinRepository provideCoachFilter() {
        ClubMilaLinRepository repository = new ClubMilaLinRepository();
        repository.apiCallInterceptor = provideCoachSurface();
        repository.mapper = new ClubMilaLinMapper();
        repository.apiResponseParser = new ClubMilaLinResponseParser();
        return repository;
    }

    /**
     * The query's ClubMapper receives a new feature-setting mapper and a new subscribed-content
     * mapper.
     */
    public final ClubQuery provideCoachCollection() {
        ClubQuery query = new ClubQuery();
        ClubMapper clubMapper = new ClubMapper();
        clubMapper.clubFeatureSettingMapper = new ClubFeatureSettingMapper();
        SubscribedContentMapper subscribedContentMapper = new SubscribedContentMapper();
        provideCoachContextFacade();
        clubMapper.subscribedContentMapper = subscribedContentMapper;
        query.clubMapper = clubMapper;
        return query;
    }

    /**
     * Medical info repository over a new ElriTec query. provideGoalPresenter calls this twice, so
     * its saver and its goal loader hold separate repositories.
     */
    public final MedicalInfoRepository provideCoachEventBusUnused() {
        MedicalInfoRepository repository = new MedicalInfoRepository();
        repository.medicalInfoMapper = new MedicalInfoMapper();
        repository.elriTecRepository = provideCoachHistory();
        return repository;
    }

    /**
     * Deep link handler. It builds two navigators (one directly, one inside provideElriTec) and
     * more than one intent launcher the same way, and none of these instances is shared between
     * the handler and the prompt.
     */
    public final DeepLinkHandler provideCoachInfoSource() {
        DeepLinkHandler handler = new DeepLinkHandler();
        handler.view = provideCoachDetailsPresenter();
        handler.nutritionAppPrompt = provideElriTec();
        handler.appLauncher = provideCoachConfig();
        Context context = appComponent.getAppContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        handler.context = context;
        handler.featureHandler = new NavigationEvents();
        handler.userProfile = provideCoachDataSource();
        handler.userDetails = provideCoachContextFacade();
        return handler;
    }

    /**
     * Dialog factory for the view's activity. Parent values are read and checked in this order:
     * app settings, resolver, speed unit, distance unit; the first null aborts.
     */
    public final DialogFactory provideCoachNetworkHelper() {
        DialogFactory helper = new DialogFactory();
        helper.activity = ViewUtils.getActivity(module);
        ColorItem colorItem = appComponent.getAppSettings();
        Preconditions.checkNotNull(colorItem, "Cannot return null from a non-@Nullable component method");
        helper.accentColor = colorItem;
        ResourceResolver databaseSettings = appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(databaseSettings, "Cannot return null from a non-@Nullable component method");
        helper.resourceResolver = databaseSettings;
        SpeedUnit speedUnit = appComponent.getSpeedUnit();
        Preconditions.checkNotNull(speedUnit, "Cannot return null from a non-@Nullable component method");
        helper.speedUnitSetting = speedUnit;
        DistanceUnit distanceUnit = appComponent.getDistanceUnit();
        Preconditions.checkNotNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
        helper.speedUnitResolver = distanceUnit;
        return helper;
    }

    /**
     * The converter's context field is given a new UserProfileManager from
     * provideCoachContextFacade.
     */
    public final DistanceConverter provideCoachSourceFactory() {
        DistanceConverter converter = new DistanceConverter();
        converter.context = provideCoachContextFacade();
        return converter;
    }

    /**
     * Formatter that holds only the resolver; each call returns a new one.
     */
    public final DurationFormatter provideCoachRemoteSource() {
        DurationFormatter formatter = new DurationFormatter();
        ResourceResolver databaseSettings = appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(databaseSettings, "Cannot return null from a non-@Nullable component method");
        formatter.resourceRetriever = databaseSettings;
        return formatter;
    }

    /**
     * Launcher on the application context with its own analytics tracker. The parent's
     * getHttpClient must also return non-null, or building fails before the tracker is made.
     */
    public final IntentLauncher provideCoachConfig() {
        IntentLauncher launcher = new IntentLauncher();
        Context context = appComponent.getAppContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        launcher.context = context;
        Preconditions.checkNotNull(appComponent.getHttpClient(), "Cannot return null from a non-@Nullable component method");
        launcher.tracker = provideCoachPreferences();
        return launcher;
    }

    /**
     * The tracker is constructed with getContext first; its profile manager, club feature flags
     * and goal repository are set afterwards. provideCoachConfig and provideCoachRepositoryBundle
     * call this, so each launcher and each auth interceptor ends up with its own tracker.
     */
    public final AnalyticsTracker provideCoachPreferences() {
        Context context = appComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        AnalyticsTracker tracker = new AnalyticsTracker(context);
        tracker.userDetails = provideCoachContextFacade();
        tracker.clubFeatures = provideCoachDataSource();
        tracker.goalRetrieveInteractor = provideCoachCalendar();
        return tracker;
    }

    /**
     * Nutrition prompt built from a launcher, the resolver, a navigator, the activity and the
     * helper from provideCoachHeaderSource. provideCoachNetworkHelper runs both here and inside
     * that helper, so its null checks on the app settings, resolver and units apply twice.
     */
    public final NutritionAppPrompt provideElriTec() {
        NutritionAppPrompt prompt = new NutritionAppPrompt();
        prompt.appLauncher = provideCoachConfig();
        ResourceResolver databaseSettings = appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(databaseSettings, "Cannot return null from a non-@Nullable component method");
        prompt.localizer = databaseSettings;
        // Built and dropped; the prompt keeps no dialog factory.
        provideCoachNetworkHelper();
        prompt.view = provideCoachDetailsPresenter();
        prompt.activity = ViewUtils.getActivity(module);
        prompt.foodAppUsageRegistry = provideCoachHeaderSource();
        return prompt;
    }

    /**
     * Goal repository holding the resolver, a SyncState with a ClubGoalMapper, and club feature
     * flags. The mapper, the SyncState and the flags each get a separate profile manager, three in
     * all.
     */
    public final GoalRepository provideCoachCalendar() {
        GoalRepository repository = new GoalRepository();
        ResourceResolver databaseSettings = appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(databaseSettings, "Cannot return null from a non-@Nullable component method");
        repository.resourceRetriever = databaseSettings;
        SyncState syncState = new SyncState();
        ClubGoalMapper clubGoalMapper = new ClubGoalMapper();
        clubGoalMapper.userDetails = provideCoachContextFacade();
        syncState.clubGoalMapper = clubGoalMapper;
        syncState.userDetails = provideCoachContextFacade();
        repository.clubGoalRepository = syncState;
        repository.clubFeatures = provideCoachDataSource();
        return repository;
    }

    /**
     * The thumbnail loader is constructed with the parent's getContext and then given the server
     * URLs from getShareHelper; both must be non-null.
     */
    public final ThumbnailLoader provideCoachImageLoader() {
        Context context = appComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        ThumbnailLoader loader = new ThumbnailLoader(context);
        ServerUrls serverUrls = appComponent.getShareHelper();
        Preconditions.checkNotNull(serverUrls, "Cannot return null from a non-@Nullable component method");
        loader.platformUrl = serverUrls;
        return loader;
    }

    /** The activation card's model; it holds nothing of its own (the client comes from provideCoachHistory). */
    public final app.coach.activation.ActivateElriTecModel provideActivateElriTecModel() {
        // Has no dependencies set and is a new model on each call.
        return new app.coach.activation.ActivateElriTecModel();
    }

    /** The home's week calendar widget: its presenter, reading the diary days and club events of the shown week. */
    public void inject(velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget widget) {
        // Builds a new presenter and hands it over with setPresenter only at the end. A failure
        // while building therefore leaves the widget's current presenter in place.
        app.calendar.widget.presenter.CalendarWidgetPresenter presenter = new app.calendar.widget.presenter.CalendarWidgetPresenter();
        // One resolver is checked once and shared by the presenter and the diary day mapper.
        ResourceResolver resourceResolver = appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        presenter.setResourceRetriever(resourceResolver);
        presenter.setDateFormatter(new app.units2.DateFormatter());
        presenter.setFeatureSettings(provideCoachDetailsPresenter());
        app.calendar.widget.model.CalendarWidgetInteractor interactor = new app.calendar.widget.model.CalendarWidgetInteractor();
        app.diary.item.DiaryDayInfoDao diaryDayInfoDao = new app.diary.item.DiaryDayInfoDao();
        app.diary.item.DiaryDayInfoMapper diaryDayInfoMapper = new app.diary.item.DiaryDayInfoMapper();
        diaryDayInfoMapper.resourceRetriever = resourceResolver;
        diaryDayInfoDao.mapper = diaryDayInfoMapper;
        diaryDayInfoDao.userDetails = provideCoachContextFacade();
        interactor.setDiaryActivityItemRepository(diaryDayInfoDao);
        app.diary.item.DiaryEventItemInteractor diaryEventItemInteractor = new app.diary.item.DiaryEventItemInteractor();
        diaryEventItemInteractor.setMapper(new app.diary.item.DiaryItemCursorMapper());
        diaryEventItemInteractor.setUserDetails(provideCoachContextFacade());
        // Activity repository for diary events. It uses a new ActivityMapper, so the three units
        // from the parent must be non-null.
        activity.db.ActivityRepository activityRepository = new activity.db.ActivityRepository();
        activityRepository.activityMapper = provideCoachPermissions();
        diaryEventItemInteractor.setActivityDataMapper(activityRepository);
        interactor.setDiaryEventItemInteractor(diaryEventItemInteractor);
        interactor.setClubFeatures(provideCoachDataSource());
        presenter.setCalendarWidgetInteractor(interactor);
        widget.setPresenter(presenter);
    }

    /** The selected client's medical info writer (coach side). */
    private app.medical.info.MedicalInfoWriter provideMedicalInfoWriter() {
        app.medical.info.MedicalInfoWriter writer = new app.medical.info.MedicalInfoWriter();
        writer.elriTecRepository = provideCoachHistory();
        return writer;
    }

    /**
     * Builder over its own ElriTec query; provideGoalPresenter and the medical card injector each
     * make one of these.
     */
    private app.medical.info.MedicalInfoBuilder provideMedicalInfoBuilder() {
        app.medical.info.MedicalInfoBuilder builder = new app.medical.info.MedicalInfoBuilder();
        builder.elriTecRepository = provideCoachHistory();
        return builder;
    }

    /** The client's goal and intake card: reads and saves the goal and intake medical info. */
    public void inject(velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.IntakeCard card) {
        // Replaces the card's presenter with a new GoalPresenter every time it is called; nothing
        // from the previous presenter is carried over.
        card.presenter = provideGoalPresenter();
    }

    /** The selected client's goal and intake: read and saved as medical info (the intake card and its editor). */
    public final app.goal.presenter.GoalPresenter provideGoalPresenter() {
        // medicalInfoRepository is a MedicalInfoSaver wrapping a repository and a writer, while
        // goalRepository is a GoalLoader. goalOptionsLoader and the loader's
        // goalRetrieveInteractor are two separate GoalRepository instances from two
        // provideCoachCalendar calls.
        app.goal.presenter.GoalPresenter presenter = new app.goal.presenter.GoalPresenter();
        app.medicalinfo.save.MedicalInfoSaver saver = new app.medicalinfo.save.MedicalInfoSaver();
        saver.medicalInfoRepository = provideCoachEventBusUnused();
        saver.dataMapper = provideMedicalInfoWriter();
        presenter.medicalInfoRepository = saver;
        app.coach.client.goals.GoalLoader goalLoader = new app.coach.client.goals.GoalLoader();
        goalLoader.goalRetrieveInteractor = provideCoachCalendar();
        goalLoader.medicalInfoRepository = provideCoachEventBusUnused();
        presenter.goalRepository = goalLoader;
        presenter.goalOptionsLoader = provideCoachCalendar();
        presenter.clubFeatureFlags = provideCoachDataSource();
        presenter.goalSaver = provideMedicalInfoBuilder();
        presenter.goalRefresher = provideCoachDetailsPresenter();
        presenter.intakeNavigator = provideCoachPreferences();
        return presenter;
    }

    /** The client's injuries, diseases and emergency contact card. */
    public void inject(velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view.MedicalCard card) {
        // The new InjuryPresenter is assigned to the card only after every dependency is set, so a
        // failure leaves the card's presenter unchanged.
        app.injury.presenter.InjuryPresenter presenter = new app.injury.presenter.InjuryPresenter();
        presenter.analyticsTracker = provideCoachPreferences();
        presenter.medicalInfoBuilder = provideMedicalInfoBuilder();
        app.injury.store.InjuryDiseaseStore store = new app.injury.store.InjuryDiseaseStore();
        store.medicalInfoRepository = provideCoachEventBusUnused();
        store.dataMapper = provideMedicalInfoWriter();
        presenter.medicalInfoRepository = store;
        // The resolver is stored on the presenter before the null check. A null still throws while
        // the presenter is detached from the card.
        presenter.resourceProvider = appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(presenter.resourceProvider, "Cannot return null from a non-@Nullable component method");
        presenter.activityNavigator = provideCoachDetailsPresenter();
        presenter.intentLauncher = provideCoachConfig();
        card.presenter = presenter;
    }

    /**
     * The workouts card (explore tab, my plan, a client's plan): the user's current plan instances
     * from the database, or the club's discovered plans that the user does not follow yet.
     */
    /** The explore tab's on-demand videos card: the stored videos, mapped for the user's club. */
    public void inject(velrato.android.virtuagym.presentation.widget.explore.vod.view.VideoOnDemandExploreWidget widget) {
        // Fills in the presenter the widget already holds instead of creating one. If
        // getExplorePresenter returns null, the first field write throws a NullPointerException.
        explore.vod.presenter.VideoOnDemandExplorePresenter presenter = widget.getExplorePresenter();
        explore.vod.model.VideoOnDemandExploreInteractor interactor = new explore.vod.model.VideoOnDemandExploreInteractor();
        app.vod.text.VideoOnDemandCursorMapper mapper = new app.vod.text.VideoOnDemandCursorMapper();
        mapper.clubFeatures = provideCoachDataSource();
        mapper.userDetails = provideCoachContextFacade();
        // Set without a checkNotNull, so a null resolver from the parent reaches the mapper as is.
        mapper.resourceRetriever = appComponent.getDatabaseSettings();
        interactor.mapper = mapper;
        presenter.interactor = interactor;
        presenter.settings = provideCoachDetailsPresenter();
        presenter.router = provideCoachPreferences();
    }

    /** The explore tab's activities card: activity definitions from the database. */
    public void inject(velrato.android.virtuagym.presentation.widget.activity.explore.view.ActivitiesExploreCard card) {
        // Like the video widget, the card must already hold its presenter; only that presenter's
        // fields are replaced.
        app.activities.presenter.ActivitiesExploreCardPresenter presenter = card.getCardPresenter();
        app.activities.mapping.ActivitiesExploreItemInteractor interactor = new app.activities.mapping.ActivitiesExploreItemInteractor();
        app.presentation.muscle.data.MuscleGroupCursorMapper mapper = new app.presentation.muscle.data.MuscleGroupCursorMapper();
        mapper.resourceRetriever = appComponent.getDatabaseSettings();
        mapper.userDetails = provideCoachContextFacade();
        mapper.durationFormatter = provideCoachRemoteSource();
        interactor.mapper = mapper;
        presenter.activitiesExploreItemInteractor = interactor;
        presenter.dataSource = provideCoachDetailsPresenter();
        presenter.preferences = provideCoachPreferences();
    }

    /** The plan screens' nutrition plan card: the stored food plans, the user and the nutrition app prompt. */
    public void inject(velrato.android.virtuagym.presentation.widget.card.nutrition.plan.view.NutritionPlanCard card) {
        // Reads the card's presenter field directly, so the card must have set that field before
        // injection.
        app.food.plan.presenter.LorvaTraPresenter presenter = card.presenter;
        app.db.lorvatra.ScheduleRepository repository = new app.db.lorvatra.ScheduleRepository();
        repository.dataSource = new app.lorvatra.LorvaTraMapper();
        presenter.lorvaTraRepository = repository;
        presenter.resourceRetriever = appComponent.getDatabaseSettings();
        presenter.userDetails = provideCoachContextFacade();
        presenter.foodAppNavigator = provideElriTec();
    }

    /** The Me tab's achievement card: the stored achievements, their dialog and the seen flag. */
    public void inject(velrato.android.virtuagym.presentation.widget.card.achievement.view.AchievementCard card) {
        // Fills in the card's existing presenter. The repository's cursor mapper gets new instance
        // and definition mappers.
        app.widget.card.achievement.presenter.AchievementCardPresenter presenter = card.getPresenter();
        achievement.model.AchievementCursorMapper mapper = new achievement.model.AchievementCursorMapper();
        mapper.instanceMapper = new app.achievement.model.instance.AchievementInstanceMapper();
        mapper.definitionMapper = new app.achievement.model.definition.AchievementDefinitionMapper();
        component.holder.AchievementRepository repository = new component.holder.AchievementRepository();
        repository.mapper = mapper;
        presenter.achievementRepository = repository;
        presenter.resourceRetriever = appComponent.getDatabaseSettings();
        presenter.dataMapper = new component.holder.AchievementUtil();
    }

    /** The explore tab's challenges card: the club's challenges the user has not joined. */
    public void inject(velrato.android.virtuagym.presentation.widget.card.explore.challenge.view.ChallengeExploreCard card) {
        // Fills in the card's existing presenter. The router is a plain new
        // ChallengeOverviewEvents, while the interactor requests challenges through
        // provideCoachSearch.
        app.explore.challenge.presenter.ChallengeExploreCardPresenter presenter = card.getPresenter();
        app.explore.challenge.interactor.ChallengeExploreInteractor interactor = new app.explore.challenge.interactor.ChallengeExploreInteractor();
        interactor.challengeRequester = provideCoachSearch();
        interactor.userDetails = provideCoachContextFacade();
        presenter.interactor = interactor;
        presenter.cardRouter = new app.challenge.overview.ChallengeOverviewEvents();
        presenter.analytics = provideCoachPreferences();
        presenter.navigator = provideCoachDetailsPresenter();
    }

    /** The plan tabs' challenges card: the user's joined challenges. */
    public void inject(velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeCard card) {
        // components.appComponent and presenter.preferences both receive UserProfileManager
        // instances, two separate ones from two calls.
        app.challenges.presenter.ChallengeCardPresenter presenter = card.getPresenter();
        app.challenges.model.ChallengeComponents components = new app.challenges.model.ChallengeComponents();
        components.presenter = provideCoachSearch();
        components.appComponent = provideCoachContextFacade();
        presenter.components = components;
        presenter.clubFeatureFlags = provideCoachDataSource();
        presenter.navigator = provideCoachDetailsPresenter();
        presenter.preferences = provideCoachContextFacade();
        presenter.resourceRetriever = appComponent.getDatabaseSettings();
    }

    /**
     * Fills in the card's existing presenter. The resolver is checked once up front, before the
     * presenter is touched, and shared with the list item mapper.
     */
    public void inject(velrato.android.virtuagym.presentation.widget.fenbefen.view.WorkoutsCard card) {
        app.fenbefen.presenter.FenbeFenPresenter presenter = card.getCardPresenter();
        ResourceResolver resourceResolver = appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        app.fenbefen.interactor.FenbeFenInteractor interactor = new app.fenbefen.interactor.FenbeFenInteractor();
        // Select operation using the mapper from provideElraLorMapper, which needs the three units
        // and the resolver to be non-null.
        app.plan.db.ElraLorSelectOperation elraLorSelectOperation = new app.plan.db.ElraLorSelectOperation();
        elraLorSelectOperation.elraLorMapper = provideElraLorMapper();
        interactor.unusedElraLorRepository = elraLorSelectOperation;
        interactor.userDetails = provideCoachContextFacade();
        interactor.clubFeatures = provideCoachDataSource();
        app.workout.duration.WorkoutPreviewListItemMapper listItemMapper = new app.workout.duration.WorkoutPreviewListItemMapper();
        listItemMapper.resourceRetriever = resourceResolver;
        interactor.workoutPreviewListItemMapper = listItemMapper;
        presenter.interactor = interactor;
        presenter.navigator = provideCoachDetailsPresenter();
        presenter.userDetails = provideCoachContextFacade();
        // The history state pairs a profile manager with the repository from
        // provideCoachTrainingPresenter.
        app.workout.history.model.WorkoutHistoryState historyState = new app.workout.history.model.WorkoutHistoryState();
        historyState.userDetails = provideCoachContextFacade();
        historyState.repository = provideCoachTrainingPresenter();
        presenter.workoutHistoryModel = historyState;
        presenter.analyticsInteractor = provideCoachPreferences();
    }

    /** The users the member blocked (their comments show as blocked content). */
    public final app.abuse.BlockedUserStore provideBlockedUserStore() {
        // A new store on each call, so nothing held in one instance is visible through another.
        return new app.abuse.BlockedUserStore();
    }

    /** The heart rate result's circles: the user's max heart rate, dp sizes and colours. */
    public void inject(velrato.android.virtuagym.presentation.screen.heartrate.measurement.view.HeartRateResultCircle circle) {
        // Sets the circle's three dependencies through setters. The dimension converter is
        // whatever getLocationSource returns, and neither it nor the resolver is null-checked
        // here.
        circle.setUserDetails(provideCoachContextFacade());
        circle.setDimensionConverter(appComponent.getLocationSource());
        circle.setResourceRetriever(appComponent.getDatabaseSettings());
    }
}
