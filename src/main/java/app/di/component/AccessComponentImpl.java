/*
 * Builds, by hand, the screen-level objects and presenters an activity needs, drawing on three
 * sources: the activity held in activityHolder, the application's AppGraph and new instances made
 * inside each factory. Most factories build a whole new object tree per call, so calling
 * createConfigProvider several times inside one tree yields several UserProfileManager objects;
 * those that return a graph value (createResourceRetriever, primaryColor, createAccessRepository,
 * createAccessDataSource) hand back whatever the graph gives. inject methods build a presenter and
 * assign it, with other collaborators, straight into the given activity's fields. Many factories
 * delegate to a WelriNexHeaderComponent made new by createWindowComponent, or to the graph cast to
 * AppComponentImpl through appComponent(), which throws ClassCastException for any other AppGraph.
 */
package app.di.component;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import javax.inject.Provider;

import activity.calories.ActivityCalorieCalculator;
import activity.db.ActivityDatabaseQuery;
import activity.db.ActivityRepository;
import activity.plan.ActivityDurationCalculator;
import activity.plan.ActivityMapper;
import activity.plan.ActivityPlanner;
import app.activity.store.ActivityDefinitionQuery;
import app.account.data.ApiCallInterceptor;
import app.account.data.error.RequestLogger;
import app.analytics.AnalyticsTracker;
import app.club.feature.ClubFeatureRepository;
import app.common.image.loader.ThumbnailLoader;
import app.server.config.ServerUrls;
import app.club.mapper.ClubFeatureFlags;
import app.common.di.ResourceResolver;
import app.core.di.support.DisplayDensityManager;
import app.db.clubgoal.SyncState;
import app.deeplink.Navigator;
import app.di.activity.ActivityContextProvider;
import app.di.activity.ActivityHolder;
import app.di.activity.ActivityLifecycleProvider;
import app.di.activity.ActivityProvider;
import app.di.component2.AppGraph;
import app.diary.item.DiaryEventItemInteractor;
import app.diary.item.DiaryItemCursorMapper;
import app.goal.GoalRepository;
import app.inject.module.NetworkModule;
import app.inject.module.StorageModule;
import app.intent.IntentLauncher;
import app.network.NetworkDetector;
import app.reminder.scheduler.ReminderScheduler;
import app.ui.dialog.rate.RateReminder;
import app.ui.dialog.rate.RateState;
import app.units2.WeightUnitConverter;
import app.userprofile.UserProfileManager;
import app.vod.navigation.VodDetailNavigator;
import app.webpage.presenter.WebPagePresenter;
import club.tallevik.ClubGoalMapper;
import club.velverex.feature.ClubFeatureSettingMapper;
import dagger.internal.DoubleCheck;
import ui.dialog.DialogFactory;

import dagger.internal.Preconditions;

/**
 * The activity's component: builds what a screen needs from its activity and the application's
 * graph (parentComponent). Nothing is cached but the activity's lifecycle and context providers;
 * every create call builds a new object.
 */
public final class AccessComponentImpl implements CoachComponent {
    /**
     * The activity this component serves; factories read activityHolder.activity directly when
     * they need the activity object itself rather than one of the memoized providers.
     */
    public final ActivityHolder activityHolder;
    /**
     * screenModule and commonModule are handed on, unchanged, to each WelriNexHeaderComponent
     * built by createWindowComponent; no other factory reads them.
     */
    public final StorageModule screenModule;
    public final NetworkModule commonModule;

    /** The application's graph; the app-wide objects come from it. */
    public final AppGraph parentComponent;

    /**
     * Memoized by DoubleCheck in the constructor, so every presenter built by this component
     * receives one and the same Lifecycle object.
     */
    public final Provider<Lifecycle> lifecycleProvider;
    /** The same lifecycle provider, under the name some screens read. */
    public final Provider<Lifecycle> lifecycleProviderProvider;
    /**
     * Memoized like the lifecycle; createBleConnection, createOnyxConnection and
     * createHomeTabsInteractor read it, whereas most other factories take the application context
     * from the graph.
     */
    public final Provider<Context> contextProvider;
    /**
     * Memoized the same way as the lifecycle and context providers.
     */
    public final Provider<FragmentActivity> activityProvider;

    /**
     * Stores the modules and the graph, then wraps each activity-based provider in DoubleCheck so
     * its value is built at most once for this component.
     */
    @SuppressWarnings("unchecked")
    public AccessComponentImpl(ActivityHolder activityHolder, StorageModule screenModule, NetworkModule commonModule, AppGraph parentComponent) {
        this.activityHolder = activityHolder;
        this.screenModule = screenModule;
        this.commonModule = commonModule;
        this.parentComponent = parentComponent;
        // DoubleCheck calls the wrapped provider's get() only on the first request and returns
        // that cached result on every later one.
        this.lifecycleProvider = DoubleCheck.provider(new ActivityLifecycleProvider(activityHolder));
        // Copies the reference set just above, so both fields share one memoized provider; placed
        // before that assignment it would copy null.
        this.lifecycleProviderProvider = this.lifecycleProvider;
        // Same memoization for the activity context; without DoubleCheck each get() would ask
        // ActivityContextProvider again.
        this.contextProvider = DoubleCheck.provider(new ActivityContextProvider(activityHolder));
        this.activityProvider = DoubleCheck.provider(new ActivityProvider(activityHolder));
    }

    /**
     * Each call builds a new manager; each graph value is null-checked just before it is set, so a
     * null app context or resolver throws NullPointerException and the half-built manager is
     * dropped.
     */
    public final UserProfileManager createConfigProvider() {
        UserProfileManager userProfileManager = new UserProfileManager();
        Context context = parentComponent.getAppContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        userProfileManager.setContext(context);
        ResourceResolver resourceResolver = parentComponent.getDatabaseSettings();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        userProfileManager.setResourceRetriever(resourceResolver);
        // Each manager gets its own WeightUnitConverter instead of a shared one.
        userProfileManager.setWeightConverter(new WeightUnitConverter());
        return userProfileManager;
    }

    /**
     * createUserDetails, provideUserDetails, userDetails and configProvider all delegate to
     * createConfigProvider, so each also returns a new, separate manager.
     */
    public final UserProfileManager createUserDetails() {
        return createConfigProvider();
    }

    public final UserProfileManager provideUserDetails() {
        return createConfigProvider();
    }

    public final UserProfileManager userDetails() {
        return createConfigProvider();
    }

    public final UserProfileManager configProvider() {
        return createConfigProvider();
    }

    /**
     * Every collaborator is built fresh: the mapper's own user details and the ones inside its
     * club features are two distinct UserProfileManager objects, and createUserSession builds a
     * third.
     */
    public final app.club.detail.ClubDetailMapper createClubDetailMapper() {
        app.club.detail.ClubDetailMapper clubDetailMapper = new app.club.detail.ClubDetailMapper();
        clubDetailMapper.clubFeatures = createClubFeatures();
        clubDetailMapper.userDetails = createConfigProvider();
        // imageLoader is a ThumbnailLoader from createFileStorage, with its own context and
        // ServerUrls lookup.
        clubDetailMapper.imageLoader = createFileStorage();
        // Assigned first and checked right after, so a null ServerUrls still throws before the
        // mapper is returned.
        clubDetailMapper.platformUrl = parentComponent.getShareHelper();
        Preconditions.checkNotNull(clubDetailMapper.platformUrl, "Cannot return null from a non-@Nullable component method");
        clubDetailMapper.profileMapper = createUserSession();
        return clubDetailMapper;
    }

    public final ClubFeatureFlags createClubFeatures() {
        // Each call makes its own flags object and its own UserProfileManager, so two callers
        // never share feature flags built here.
        ClubFeatureFlags clubFeatureFlags = new ClubFeatureFlags();
        Context context = parentComponent.getAppContext();
        // The app context is null-checked before it is stored; a null throws NullPointerException
        // with the component message.
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        clubFeatureFlags.context = context;
        clubFeatureFlags.userDetails = createConfigProvider();
        return clubFeatureFlags;
    }

    /**
     * One call creates three UserProfileManager objects: one inside createClubFeatures, one for
     * the ClubGoalMapper and one for the SyncState.
     */
    public final GoalRepository createGoalRepository() {
        GoalRepository goalRepository = new GoalRepository();
        ResourceResolver resourceResolver = parentComponent.getDatabaseSettings();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        goalRepository.resourceRetriever = resourceResolver;
        goalRepository.clubFeatures = createClubFeatures();
        // The SyncState, set on a field named clubGoalRepository, is fully wired (mapper, then
        // user details) before the repository receives it.
        SyncState clubGoalRepository = new SyncState();
        ClubGoalMapper clubGoalMapper = new ClubGoalMapper();
        clubGoalMapper.userDetails = createConfigProvider();
        clubGoalRepository.clubGoalMapper = clubGoalMapper;
        clubGoalRepository.userDetails = createConfigProvider();
        goalRepository.clubGoalRepository = clubGoalRepository;
        return goalRepository;
    }

    /** The screen's analytics: events carry the user's profile, club features and goals. */
    public final AnalyticsTracker createPreferenceStore() {
        // Uses getContext(), not the getAppContext() most factories here read; the tracker's
        // constructor receives it only after the null check.
        Context context = parentComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        AnalyticsTracker tracker = new AnalyticsTracker(context);
        // Each dependency is fresh: one tracker brings its own manager, club features (one more
        // manager) and a goal repository (three more), five UserProfileManager objects in all.
        tracker.userDetails = createConfigProvider();
        tracker.clubFeatures = createClubFeatures();
        tracker.goalRetrieveInteractor = createGoalRepository();
        return tracker;
    }

    /**
     * Alias of createPreferenceStore: a new tracker per call.
     */
    public final AnalyticsTracker preferenceStore() {
        return createPreferenceStore();
    }

    /**
     * Also delegates to createPreferenceStore; createAnalyticsTracker, preferenceStore and
     * provideAnalyticsInteractor build trackers of the same shape that are separate objects.
     */
    public final AnalyticsTracker createAnalyticsTracker() {
        return createPreferenceStore();
    }

    /**
     * The launcher's tracker comes from its own createPreferenceStore call, so it is a different
     * object from any tracker the launcher's owner holds.
     */
    public final IntentLauncher createIntentLauncher() {
        IntentLauncher launcher = new IntentLauncher();
        Context context = parentComponent.getAppContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        launcher.context = context;
        launcher.tracker = createPreferenceStore();
        return launcher;
    }

    /**
     * Copies the graph's speed, distance and weight units into the mapper, checking each right
     * after assignment; the first null throws and the remaining units are never read.
     */
    public final ActivityMapper createActivityMapper() {
        ActivityMapper activityMapper = new ActivityMapper();
        activityMapper.velocityUnit = parentComponent.getSpeedUnit();
        Preconditions.checkNotNull(activityMapper.velocityUnit, "Cannot return null from a non-@Nullable component method");
        activityMapper.distanceUnit = parentComponent.getDistanceUnit();
        Preconditions.checkNotNull(activityMapper.distanceUnit, "Cannot return null from a non-@Nullable component method");
        activityMapper.weightUnit = parentComponent.getWeightUnit();
        Preconditions.checkNotNull(activityMapper.weightUnit, "Cannot return null from a non-@Nullable component method");
        return activityMapper;
    }

    /** Plans activities for the user: definitions, stored activities, units and durations. */
    public final ActivityPlanner createActivityPlanner() {
        ActivityPlanner planner = new ActivityPlanner();
        // The definition query is a new one from createActivityDefinitionQuery, with its own
        // definition mapper and user details.
        planner.setDefinitionRepository(createActivityDefinitionQuery());
        // The activity store gets its own ActivityMapper, not the one any other query or
        // repository built here holds.
        ActivityDatabaseQuery activityDatabaseQuery = new ActivityDatabaseQuery();
        activityDatabaseQuery.activityMapper = createActivityMapper();
        planner.setActivityRepository(activityDatabaseQuery);
        // These three unit values are passed through without the null checks createActivityMapper
        // applies to the same getters.
        planner.setVelocityUnit(parentComponent.getSpeedUnit());
        planner.setDistanceUnit(parentComponent.getDistanceUnit());
        planner.setWeightUnit(parentComponent.getWeightUnit());
        planner.setUserDetails(createConfigProvider());
        // Built inline the same way createMeasurementSource builds it, so this calculator belongs
        // to this planner alone.
        ActivityCalorieCalculator calorieCalculator = new ActivityCalorieCalculator();
        calorieCalculator.userDetails = createConfigProvider();
        calorieCalculator.weightConverter = new WeightUnitConverter();
        calorieCalculator.durationCalculator = new ActivityDurationCalculator();
        planner.setActivityCalorieCalculator(calorieCalculator);
        // A second, separate ActivityDurationCalculator serves as the list collector; the calorie
        // calculator keeps its own.
        planner.setListCollector(new ActivityDurationCalculator());
        return planner;
    }

    /** The app's screen navigator, bound to this activity. */
    public final Navigator createHttpClientProvider() {
        Navigator navigator = new Navigator();
        // Read from activityHolder when the navigator is built; the navigator and its VOD
        // navigator both hold this one activity object.
        FragmentActivity activity = activityHolder.activity;
        navigator.activity = activity;
        navigator.externalActionHandler = createIntentLauncher();
        // The density manager is built inline with its own user details, resolver and a whole new
        // activity planner, so every navigator carries a full planner tree.
        DisplayDensityManager displayDensityManager = new DisplayDensityManager();
        displayDensityManager.setUserDetails(createConfigProvider());
        ResourceResolver resourceResolver = parentComponent.getDatabaseSettings();
        // A null resolver throws here, after the intent launcher and the first user details have
        // already been built.
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        displayDensityManager.setResourceRetriever(resourceResolver);
        displayDensityManager.setActivityFactory(createActivityPlanner());
        navigator.displayDensityInteractor = displayDensityManager;
        navigator.userDetails = createConfigProvider();
        VodDetailNavigator vodDetailNavigator = new VodDetailNavigator();
        vodDetailNavigator.activity = activity;
        navigator.videoOnDemandNavigator = vodDetailNavigator;
        // activityRepository is an ActivityDatabaseQuery from createResponseParser;
        // definitionRepository is a separate query from createActivityDefinitionQuery, each with
        // its own mapper.
        navigator.activityRepository = createResponseParser();
        navigator.definitionRepository = createActivityDefinitionQuery();
        return navigator;
    }

    /**
     * Alias of createHttpClientProvider: a new navigator per call.
     */
    public final Navigator httpClientProvider() {
        return createHttpClientProvider();
    }

    /**
     * Another alias; createNavigator and httpClientProvider each build a full navigator tree.
     */
    public final Navigator createNavigator() {
        return createHttpClientProvider();
    }

    /** Loads thumbnails from the platform's static host. */
    public final ThumbnailLoader createFileStorage() {
        // getContext() feeds the loader's constructor and getShareHelper() its platform URL; each
        // is null-checked before use, so a null never reaches the loader.
        Context context = parentComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        ThumbnailLoader loader = new ThumbnailLoader(context);
        // The same ServerUrls getter feeds createClubDetailMapper's platformUrl.
        ServerUrls serverUrls = parentComponent.getShareHelper();
        Preconditions.checkNotNull(serverUrls, "Cannot return null from a non-@Nullable component method");
        loader.platformUrl = serverUrls;
        return loader;
    }

    public final RateState createRateState() {
        // Each call pairs the app context with a new RateReminder.
        RateState rateState = new RateState();
        Context context = parentComponent.getAppContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        rateState.context = context;
        rateState.reminder = new RateReminder();
        return rateState;
    }

    /** Schedules the workout and class reminders from the user's diary and club features. */
    public final ReminderScheduler createReminderScheduler() {
        // Club features and user details are set before the context check, so a null app context
        // throws after those two trees are built and discarded.
        ReminderScheduler reminderScheduler = new ReminderScheduler();
        reminderScheduler.setClubFeatures(createClubFeatures());
        reminderScheduler.setUserDetails(createConfigProvider());
        Context context = parentComponent.getAppContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        reminderScheduler.setContext(context);
        reminderScheduler.setDiaryEventItemInteractor(createDiaryEventItemInteractor());
        // The ClubFeatureRepository is built inline with a fresh ClubFeatureSettingMapper, apart
        // from the ClubFeatureFlags set earlier.
        ClubFeatureRepository clubFeatureRepository = new ClubFeatureRepository();
        clubFeatureRepository.clubFeatureMapper = new ClubFeatureSettingMapper();
        reminderScheduler.setClubFeatureRepository(clubFeatureRepository);
        return reminderScheduler;
    }

    /** Reads the user's diary events (planned activities, classes) from the database. */
    public final DiaryEventItemInteractor createDiaryEventItemInteractor() {
        DiaryEventItemInteractor diaryEventItemInteractor = new DiaryEventItemInteractor();
        // A new cursor mapper per interactor.
        diaryEventItemInteractor.setMapper(new DiaryItemCursorMapper());
        diaryEventItemInteractor.setUserDetails(createConfigProvider());
        // An ActivityRepository, not the ActivityDatabaseQuery used by the navigator and planner,
        // is set as the activity data mapper, with its own ActivityMapper.
        ActivityRepository activityRepository = new ActivityRepository();
        activityRepository.activityMapper = createActivityMapper();
        diaryEventItemInteractor.setActivityDataMapper(activityRepository);
        return diaryEventItemInteractor;
    }

    /** Runs the app's API requests, with the server's error texts from the resources. */
    public final ApiCallInterceptor createApiCallInterceptor() {
        ApiCallInterceptor apiCallInterceptor = new ApiCallInterceptor();
        // The resolver comes through createResourceRetriever, so a null one throws; each
        // interceptor gets a new RequestLogger.
        apiCallInterceptor.resourceResolver = createResourceRetriever();
        apiCallInterceptor.requestLogger = new RequestLogger();
        return apiCallInterceptor;
    }

    public final DialogFactory createDialogFactory() {
        DialogFactory dialogFactory = new DialogFactory();
        dialogFactory.activity = activityHolder.activity;
        // accentColor comes from getAppSettings() and the resolver from getDatabaseSettings(),
        // both null-checked; the two unit fields that follow are assigned without a check.
        dialogFactory.accentColor = parentComponent.getAppSettings();
        Preconditions.checkNotNull(dialogFactory.accentColor, "Cannot return null from a non-@Nullable component method");
        dialogFactory.resourceResolver = parentComponent.getDatabaseSettings();
        Preconditions.checkNotNull(dialogFactory.resourceResolver, "Cannot return null from a non-@Nullable component method");
        // speedUnitResolver receives the distance unit and speedUnitSetting the speed unit.
        dialogFactory.speedUnitResolver = parentComponent.getDistanceUnit();
        dialogFactory.speedUnitSetting = parentComponent.getSpeedUnit();
        return dialogFactory;
    }

    /**
     * Alias of createDialogFactory: a new factory per call.
     */
    public final DialogFactory dialogFactory() {
        return createDialogFactory();
    }

    public final NetworkDetector createNetworkDetector() {
        // Only the app context, null-checked; a new detector per call.
        NetworkDetector detector = new NetworkDetector();
        Context context = parentComponent.getAppContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        detector.context = context;
        return detector;
    }

    /**
     * Alias of createNetworkDetector.
     */
    public final NetworkDetector networkDetector() {
        return createNetworkDetector();
    }

    /**
     * Delegates through appComponent(), so it throws ClassCastException unless the graph is an
     * AppComponentImpl.
     */
    public final app.coach.addclient.remote.AddElriTecRemoteInteractor createAddElriTecRemoteInteractor() {
        return appComponent().createAddElriTecRemoteInteractor();
    }

    /** The coach's editor of the selected client's goal and intake (the intake card's presenter, closing this screen on save). */
    public void inject(app.goal.view.EditIntakeInfoActivity activity) {
        // The presenter comes from a view component that ComponentFactory makes for the activity's
        // root_view, cast to WelriNexHeaderComponent; root_view must be found in the activity's
        // layout when this runs, and any other component type makes the cast throw.
        app.goal.presenter.GoalPresenter presenter = ((app.di.component.WelriNexHeaderComponent) app.core.di.support.ComponentFactory
                .createViewComponent(activity.findViewById(velrato.android.virtuagym.pro.pft.R.id.root_view))).provideGoalPresenter();
        // After the view component builds the presenter, this component gives it the shared
        // lifecycle and a new navigator as its goalRefresher.
        presenter.lifecycle = lifecycleProvider.get();
        presenter.goalRefresher = createHttpClientProvider();
        activity.presenter = presenter;
    }

    /** The coach's editor of the selected client's medical information. */
    public void inject(app.coach.medical.listeners.EditMedicalInfoActivity activity) {
        // One SelectedElriTecQuery serves the info builder, the info repository and the writer, so
        // all three read the selected client through the same object.
        app.coach.data.SelectedElriTecQuery client = new app.coach.data.SelectedElriTecQuery();
        client.elriTecDao = new app.elritec.mapper.ElriTecMapper();
        // The presenter gets a tracker, a builder, a store, the graph's resolver, a navigator and
        // a launcher; only the client query is shared among its parts.
        app.injury.presenter.InjuryPresenter presenter = new app.injury.presenter.InjuryPresenter();
        presenter.analyticsTracker = createPreferenceStore();
        presenter.medicalInfoBuilder = new app.medical.info.MedicalInfoBuilder();
        presenter.medicalInfoBuilder.elriTecRepository = client;
        // The store joins a repository with its own MedicalInfoMapper and a MedicalInfoWriter;
        // both point at the shared client query.
        app.injury.store.InjuryDiseaseStore store = new app.injury.store.InjuryDiseaseStore();
        store.medicalInfoRepository = new app.medical.info.MedicalInfoRepository();
        store.medicalInfoRepository.medicalInfoMapper = new app.medicalinfo.mapper.MedicalInfoMapper();
        store.medicalInfoRepository.elriTecRepository = client;
        store.dataMapper = new app.medical.info.MedicalInfoWriter();
        store.dataMapper.elriTecRepository = client;
        presenter.medicalInfoRepository = store;
        presenter.resourceProvider = createResourceRetriever();
        presenter.activityNavigator = createHttpClientProvider();
        presenter.intentLauncher = createIntentLauncher();
        activity.presenter = presenter;
    }

    /**
     * Delegates to the application component through appComponent(); createElriTecStore builds its
     * SelectedElriTecStore inline instead.
     */
    public final app.coach.data.SelectedElriTecStore createElriTecDataMapper() {
        return appComponent().createSelectedElriTecStore();
    }

    public final ResourceResolver createResourceRetriever() {
        // Returns the graph's own resolver rather than building one; the null check makes a
        // missing resolver fail here instead of inside a caller.
        ResourceResolver resourceResolver = parentComponent.getDatabaseSettings();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        return resourceResolver;
    }

    public final WebPagePresenter createWebPagePresenter() {
        // Three separate trees: a tracker, user details and an intent launcher with a tracker of
        // its own, so one presenter ends up holding two trackers.
        WebPagePresenter presenter = new WebPagePresenter();
        presenter.analyticsInteractor = createPreferenceStore();
        presenter.userDetails = createConfigProvider();
        presenter.intentLauncher = createIntentLauncher();
        return presenter;
    }

    /** The gradient start colour of the club branding (ColorLabel). */
    public final app.common.domain.branding.ColorLabel primaryColor() {
        // Returns the graph's getHttpClient() value after the null check; nothing is built here.
        app.common.domain.branding.ColorLabel colorLabel = parentComponent.getHttpClient();
        Preconditions.checkNotNull(colorLabel, "Cannot return null from a non-@Nullable component method");
        return colorLabel;
    }

    /**
     * The view-level providers bound to this activity's window, for the graphs the activity and
     * its views share (metrics, body composition dialogs, become-pro dialogs).
     */
    public final WelriNexHeaderComponent createWindowComponent() {
        // A new View is made on the activity to serve as the view context, and it is not added to
        // any layout here; each call builds a new WelriNexHeaderComponent, so objects taken from
        // two calls come from two components.
        android.view.View decorView = new android.view.View(activityHolder.activity);
        // The header component receives this component's two modules and the same graph.
        return new WelriNexHeaderComponent(new app.di.module.ViewContextModule(decorView), screenModule, commonModule, parentComponent);
    }

    public final app.ui.becomepro.BecomeProHelper createBecomeProHelper() {
        // Each helper gets its own resolver lookup, user details and dialog factory.
        app.ui.becomepro.BecomeProHelper helper = new app.ui.becomepro.BecomeProHelper();
        helper.resourceRetriever = createResourceRetriever();
        helper.userDetails = createConfigProvider();
        helper.dialogFactory = createDialogFactory();
        return helper;
    }

    /** The user's metric definitions, values and the store that writes new values. */
    public final app.progress.syvevio.data.ProgressTrackerDetailInteractor createProgressDetailInteractor() {
        // This window component feeds the metric store and both mappers, while
        // provideCydeRexRepository builds another, so one call creates two window components.
        WelriNexHeaderComponent windowComponent = createWindowComponent();
        app.progress.syvevio.data.ProgressTrackerDetailInteractor interactor = new app.progress.syvevio.data.ProgressTrackerDetailInteractor();
        interactor.setDefinitionRepository(provideCydeRexRepository());
        // The repository is given the same window component, so its mapper comes from the
        // component the interactor's mapper comes from.
        interactor.setSyveVioRepository(createSyveVioRepository(windowComponent));
        interactor.setMetricDataSource(windowComponent.provideSqliteHelper());
        interactor.setSyveVioMapper(windowComponent.provideCoachDatabaseUtil());
        interactor.setUserDetails(createConfigProvider());
        return interactor;
    }

    /**
     * Takes the caller's window component instead of making one, keeping the repository's mapper
     * on a component the caller already uses.
     */
    private app.cache.metric.SyveVioRepository createSyveVioRepository(WelriNexHeaderComponent windowComponent) {
        app.cache.metric.SyveVioRepository repository = new app.cache.metric.SyveVioRepository();
        repository.setMapper(windowComponent.provideCoachDatabaseUtil());
        return repository;
    }

    /** The progress tracker detail screen: a metric's values, its time frames and the entry dialogs. */
    public final app.progress.detail.presenter.actions.ProgressTrackerDetailPresenter createProgressTrackerDetailPresenter() {
        // This window component serves the time-frame selector and the dialog presenter;
        // createProgressDetailInteractor makes two more, so one presenter spans three window
        // components.
        WelriNexHeaderComponent windowComponent = createWindowComponent();
        app.progress.detail.presenter.actions.ProgressTrackerDetailPresenter presenter = new app.progress.detail.presenter.actions.ProgressTrackerDetailPresenter();
        // The shared lifecycle is set before the other parts are built.
        presenter.lifecycle = lifecycleProvider.get();
        presenter.setDetailInteractor(createProgressDetailInteractor());
        presenter.setTimeFrameSelector(createTimeFrameSelector(windowComponent));
        presenter.setUserDetails(createConfigProvider());
        presenter.setSyveVioDialogPresenter(windowComponent.provideCoachScheduler());
        presenter.setAnalyticsInteractor(createPreferenceStore());
        presenter.setDataSource(createHttpClientProvider());
        return presenter;
    }

    private velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector createTimeFrameSelector(WelriNexHeaderComponent windowComponent) {
        velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector timeFrameSelector = new velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector();
        // The setters run before populateTimeframes, so the selector it receives already has its
        // factory, repository and user details.
        timeFrameSelector.setTimeframeFactory(createTimeframeFactory());
        timeFrameSelector.setSyveVioRepository(createSyveVioRepository(windowComponent));
        timeFrameSelector.setUserDetails(createConfigProvider());
        // The selector's member injection: the last month, three months, year and all-time timeframes.
        app.progress.syvevio.data.TimeframeListFactory.populateTimeframes(timeFrameSelector);
        // Each caller gets its own selector with its own timeframe factory.
        return timeFrameSelector;
    }

    private velrato.android.common.presentation.progress.detail.model.graph.TimeframeFactory createTimeframeFactory() {
        // Only the graph's resolver; a new factory per call, so the card presenter's timeframe
        // provider and its selector's factory are separate objects.
        velrato.android.common.presentation.progress.detail.model.graph.TimeframeFactory timeframeFactory = new velrato.android.common.presentation.progress.detail.model.graph.TimeframeFactory();
        timeframeFactory.resourceRetriever = createResourceRetriever();
        return timeframeFactory;
    }

    /**
     * The progress card's presenter: its model (a metric's definition, its values in the selected
     * timeframe and their graph), the value and change formatters and the accent colour.
     */
    public final void injectProgressCardPresenter(app.progress.card.presenter.ProgressCardPresenter presenter) {
        // Fills a presenter the caller already has instead of returning one. One injection builds
        // five window components: this one, one in provideCydeRexRepository, one in
        // createDurationFormatter and one for each of the two createUnitSystemConverter calls.
        WelriNexHeaderComponent windowComponent = createWindowComponent();
        progress.card.model.ProgressCardModel model = new progress.card.model.ProgressCardModel();
        model.setSyveVioMapper(windowComponent.provideCoachDatabaseUtil());
        model.setDefinitionRepository(provideCydeRexRepository());
        // Read from the static BaseApplication.appPrefs at injection time rather than from the
        // graph; the model keeps whatever that field holds at that moment.
        model.setUserPreferences(app.base2.BaseApplication.appPrefs);
        model.setSyveVioUnitSystemConverter(createUnitSystemConverter());
        model.setSettings(createConfigProvider());
        model.setTimeFrameSelector(createTimeFrameSelector(windowComponent));
        model.setResourceRetriever(createResourceRetriever());
        // The older metric store comes from the application component via appComponent(), so this
        // injection also needs the graph to be an AppComponentImpl.
        model.setSyveVioOldRepository(appComponent().createDatabaseHelper());
        // The lifecycle is set on the presenter only after the whole model is built.
        presenter.lifecycle = lifecycleProvider.get();
        presenter.setModel(model);
        presenter.setValueUnitFormatter(windowComponent.provideCoachRequestHandler());
        // The delta formatter is built inline with its own duration formatter and unit converter,
        // each from a separate window component.
        velrato.android.common.presentation.progress.detail.model.graph.SyveVioDeltaFormatter deltaFormatter = new velrato.android.common.presentation.progress.detail.model.graph.SyveVioDeltaFormatter();
        deltaFormatter.durationFormatter = createDurationFormatter();
        deltaFormatter.unitSystemConverter = createUnitSystemConverter();
        presenter.setDeltaValueFormatter(deltaFormatter);
        presenter.setTimeframeProvider(createTimeframeFactory());
        presenter.setDateProvider(new app.provider.DateProvider());
        // Passed from getAppSettings() without the null check that createDialogFactory applies to
        // the same getter.
        presenter.setAccentColor(parentComponent.getAppSettings());
        presenter.setProgressCardMapper(new app.progress.card.presenter.ProgressCardMapper());
        presenter.setNavigator(createNavigator());
        presenter.setSyveVioDialogPresenter(windowComponent.provideCoachScheduler());
    }

    public final app.progress.syvevio.data.CydeRexRepository provideCydeRexRepository() {
        // Builds a window component only to take the mapper from provideCoachAnalytics, so every
        // call makes a new component and a new repository.
        app.progress.syvevio.data.CydeRexRepository repository = new app.progress.syvevio.data.CydeRexRepository();
        repository.setMapper(createWindowComponent().provideCoachAnalytics());
        return repository;
    }

    /**
     * Alias of createPreferenceStore.
     */
    public final AnalyticsTracker provideAnalyticsInteractor() {
        return createPreferenceStore();
    }

    /** Loads the app's bundled activity definitions, metric definitions and plans into the database once. */
    public final app.preload.FitnessPreloader createFitnessPreloader() {
        // Sets three preloaders in order: activity definitions, metric definitions, plans; this
        // one window component supplies the metric mapper and both plan mappers.
        WelriNexHeaderComponent windowComponent = createWindowComponent();
        app.preload.FitnessPreloader preloader = new app.preload.FitnessPreloader();
        // getAppContext() goes straight into the preloader constructors, without the null check
        // most factories here apply.
        app.preloader.ActivityDefinitionPreloader activityDefinitionPreloader = new app.preloader.ActivityDefinitionPreloader(parentComponent.getAppContext());
        activityDefinitionPreloader.setActivityDefinitionDataMapper(new app.activity.store.ActivityDefinitionWriter());
        preloader.setActivityDefinitionPreloader(activityDefinitionPreloader);
        app.preload2.CydeRexPreloader cydeRexPreloader = new app.preload2.CydeRexPreloader(parentComponent.getAppContext());
        cydeRexPreloader.setDataMapper(new app.database.syvevio.SyveVioDefTable());
        cydeRexPreloader.setMapper(windowComponent.provideCoachAnalytics());
        preloader.setCydeRexPreloader(cydeRexPreloader);
        app.preloader.ElraLorPreloader elraLorPreloader = new app.preloader.ElraLorPreloader(parentComponent.getAppContext());
        // The plan writer gets a plan mapper and an ActivityRepository with its own
        // ActivityMapper; the preloader then takes a second mapper from a separate
        // provideElraLorMapper call on the same window component.
        app.plan.db.ElraLorWriter elraLorWriter = new app.plan.db.ElraLorWriter();
        elraLorWriter.elraLorMapper = windowComponent.provideElraLorMapper();
        ActivityRepository activityRepository = new ActivityRepository();
        activityRepository.activityMapper = createActivityMapper();
        elraLorWriter.planRepository = activityRepository;
        elraLorPreloader.setElraLorDataMapper(elraLorWriter);
        elraLorPreloader.setElraLorMapper(windowComponent.provideElraLorMapper());
        preloader.setElraLorPreloader(elraLorPreloader);
        return preloader;
    }

    /** The application's component (the graph's implementation), for the app-wide sync tasks. */
    private AppComponentImpl appComponent() {
        // Unchecked cast of the graph: every method that calls this throws ClassCastException
        // unless the AppGraph given to the constructor is an AppComponentImpl.
        return (AppComponentImpl) parentComponent;
    }

    /** Signs in, registers and signs out against the app's server; the graph's one. */
    public final auth.service.AuthService createAccessRepository() {
        // Returns the graph's getSyncService() result after the null check; nothing is built here.
        auth.service.AuthService authService = parentComponent.getSyncService();
        Preconditions.checkNotNull(authService, "Cannot return null from a non-@Nullable component method");
        return authService;
    }

    /** The current user's requests (GET/PUT user/current); the graph's user source. */
    public final velrato.android.common.domain.api.user.requester.UserRepository createAccessDataSource() {
        // The graph's getTrackingService() result is checked for null, then cast to
        // UserRepository; a source of any other class passes the check and throws
        // ClassCastException on the cast.
        velrato.android.common.domain.api.user.requester.UserRemoteSource source = parentComponent.getTrackingService();
        Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable component method");
        return (velrato.android.common.domain.api.user.requester.UserRepository) source;
    }

    /** Maps a server profile onto the stored user profile. */
    public final app.measure.quantity.ProfileMapper createUserSession() {
        // A new mapper with its own UserProfileManager on each call.
        app.measure.quantity.ProfileMapper profileMapper = new app.measure.quantity.ProfileMapper();
        profileMapper.userProfileManager = createConfigProvider();
        return profileMapper;
    }

    /** Google Smart Lock: saves and reads the sign-in credentials, on this activity's lifecycle. */
    public final app.auth.smartlock.SmartLockPresenter createGoogleSmartLockPresenter() {
        app.auth.smartlock.SmartLockPresenter presenter = new app.auth.smartlock.SmartLockPresenter();
        // Only the shared lifecycle is injected; each call returns a new presenter.
        presenter.lifecycle = lifecycleProvider.get();
        return presenter;
    }

    /** Schedules sync work on the application context. */
    public final app.sync.worker.SyncTaskScheduler createSyncWorkerManager() {
        // App context, null-checked; each call makes a new scheduler.
        app.sync.worker.SyncTaskScheduler scheduler = new app.sync.worker.SyncTaskScheduler();
        Context context = parentComponent.getAppContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        scheduler.context = context;
        return scheduler;
    }

    /** The selected coach client (elritec) from the database. */
    public final app.coach.data.SelectedElriTecQuery provideElriTecRepository() {
        // Each call makes a window component and returns its provideCoachHistory result, so two
        // calls involve two components.
        return createWindowComponent().provideCoachHistory();
    }

    /** The clubs the coach can switch to, from the database. */
    public final app.club.cache.ClubCacheStore createCoachClientsInteractor() {
        app.club.cache.ClubCacheStore store = new app.club.cache.ClubCacheStore();
        // The store's user details and its holder's mapper are fresh per call.
        store.userDetails = createConfigProvider();
        // The holder, with a new ClubEntityMapper, becomes the store's repository.
        app.club.cache.ClubCacheHolder holder = new app.club.cache.ClubCacheHolder();
        holder.mapper = new app.club.cache.ClubEntityMapper();
        store.repository = holder;
        return store;
    }

    public final club.alravo.view.ClubSwitcherAdapter createClubSwitcherAdapter() {
        // Each adapter gets its own ThumbnailLoader; the colour label is whatever primaryColor()
        // reads from the graph.
        club.alravo.view.ClubSwitcherAdapter adapter = new club.alravo.view.ClubSwitcherAdapter();
        adapter.imageLoader = createFileStorage();
        adapter.primaryColor = primaryColor();
        return adapter;
    }

    /**
     * The custom-ID join (CmaCustomRegistrationActivity, CmaCustomLoginActivity): the IP lookup, the club member
     * activation request, the club switch after it, and this screen's access presenter and view (as the member's
     * access screen builds them), through which the join's sign-in runs.
     */
    public final app.access.join.JoinClubPresenter createCustomAccessPresenter() {
        app.access.join.JoinClubPresenter presenter = new app.access.join.JoinClubPresenter();
        presenter.lifecycle = lifecycleProvider.get();
        // userSession is filled from the graph's getLocationProvider(), with no null check.
        presenter.userSession = parentComponent.getLocationProvider();
        presenter.switchClub = createClubLoader();
        // StringRequestExecutor is an inner class, so it is created through this requester
        // instance and keeps a reference to that UrlFetcher.
        app.network.request.UrlFetcher requester = new app.network.request.UrlFetcher();
        requester.fetcher = requester.new StringRequestExecutor();
        presenter.httpRequester = requester;
        presenter.resourceRetriever = createResourceRetriever();
        // A new ApiService, whose interceptor is then set through the presenter's field; it is the
        // same object.
        presenter.clubMemberRequester = new app.api.client.ApiService();
        presenter.clubMemberRequester.apiCallInterceptor = createApiCallInterceptor();
        // Built inline exactly as in createClubLoader, but as a separate repository object.
        app.club.member.ClubMemberRepository clubMemberRepository = new app.club.member.ClubMemberRepository();
        clubMemberRepository.userDetails = createConfigProvider();
        clubMemberRepository.mapper = new app.member.identifier.ClubSettingMapper();
        presenter.clubMemberRepository = clubMemberRepository;
        // The access model takes the graph's sync service without the null check
        // createAccessRepository applies, plus a full fitness preloader with its own window
        // component.
        velrato.access.model.AccessModel accessModel = new velrato.access.model.AccessModel();
        accessModel.setAccessRepository(parentComponent.getSyncService());
        accessModel.setPreloader(createFitnessPreloader());
        // The inner AccessPresenter shares this component's memoized lifecycle with the outer
        // presenter; its sessionHandler comes from the graph's authProvider().
        velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter accessPresenter = new velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter();
        accessPresenter.lifecycle = lifecycleProvider.get();
        accessPresenter.navigator = createHttpClientProvider();
        accessPresenter.sessionHandler = parentComponent.authProvider();
        accessPresenter.accessModel = accessModel;
        accessPresenter.syncWorkerManager = createSyncWorkerManager();
        accessPresenter.googleSmartLockPresenter = createGoogleSmartLockPresenter();
        presenter.accessPresenter = accessPresenter;
        // The access view holds this activity and takes its accent colour from the graph's
        // colorItem(), not from getAppSettings() as the dialog factory does.
        app.access.login.AccessView accessView = new app.access.login.AccessView();
        accessView.activity = activityHolder.activity;
        accessView.dialogFactory = createDialogFactory();
        accessView.accentColor = parentComponent.colorItem();
        presenter.accessView = accessView;
        return presenter;
    }

    /** Loads a club's data (settings, features, membership) and makes it the primary club. */
    public final app.club.load.ClubLoader createClubLoader() {
        app.club.load.ClubLoader loader = new app.club.load.ClubLoader();
        // The ClubQuery and its ClubMapper are built inline the same way createTimeProvider builds
        // them.
        app.database.club.ClubQuery clubQuery = new app.database.club.ClubQuery();
        app.club.mapper.ClubMapper clubMapper = new app.club.mapper.ClubMapper();
        clubMapper.clubFeatureSettingMapper = new ClubFeatureSettingMapper();
        clubMapper.subscribedContentMapper = new content.subscribed.SubscribedContentMapper();
        clubQuery.clubMapper = clubMapper;
        loader.localSource = clubQuery;
        // One ClubMemberRepository is used twice, inside ClubMemberSync as its repository and
        // directly as planRepository, so both paths reach the same object.
        app.club.member.ClubMemberRepository clubMemberRepository = new app.club.member.ClubMemberRepository();
        clubMemberRepository.userDetails = createConfigProvider();
        clubMemberRepository.mapper = new app.member.identifier.ClubSettingMapper();
        app.club.member.ClubMemberSync clubMemberSync = new app.club.member.ClubMemberSync();
        clubMemberSync.clubMemberOperation = new app.club.member.ClubMemberOperation();
        clubMemberSync.clubMemberRepository = clubMemberRepository;
        loader.detailsRepository = clubMemberSync;
        ClubFeatureRepository clubFeatureRepository = new ClubFeatureRepository();
        clubFeatureRepository.clubFeatureMapper = new ClubFeatureSettingMapper();
        loader.featureRepository = clubFeatureRepository;
        loader.planRepository = clubMemberRepository;
        // membershipSource is an ItemHolder holding a new custom home screen settings mapper.
        app.db.homescreen.ItemHolder itemHolder = new app.db.homescreen.ItemHolder();
        itemHolder.item = new club.velverex.home.CustomHomeScreenSettingsMapper();
        loader.membershipSource = itemHolder;
        // clubWriter is the graph's getNotifier() value, checked right after assignment.
        loader.clubWriter = parentComponent.getNotifier();
        Preconditions.checkNotNull(loader.clubWriter, "Cannot return null from a non-@Nullable component method");
        // The tracker is built last, after the null check, so a null notifier stops the build
        // before it.
        loader.analyticsTracker = createPreferenceStore();
        return loader;
    }

    /** Downloads the member's permissions in the primary club and stores them. */
    public final sync.member.MemberPermissionsSyncTask createMemberPermissionsSyncTask() {
        // The permissions repository is built inline the same way
        // createMemberPermissionsRepository builds it, then wrapped as the download's requester
        // with a PermissionChecker as its data mapper.
        sync.member.MemberPermissionsSyncTask task = new sync.member.MemberPermissionsSyncTask();
        sync.member.MemberPermissionsSync download = new sync.member.MemberPermissionsSync();
        memberpermissions.mapping.MemberPermissionsRepository repository = new memberpermissions.mapping.MemberPermissionsRepository();
        repository.apiCallInterceptor = createApiCallInterceptor();
        repository.mapper = new app.cache.membership.permission.MemberPermissionMapper();
        repository.api = new app.memberpermissions.MemberPermissionsGetRequest();
        download.requester = repository;
        download.dataMapper = new app.util.PermissionChecker();
        task.downloadMemberPermissions = download;
        return task;
    }

    /** Switches the coach to another club: loads it, then syncs the club, its clients and permissions. */
    public final app.coach.sync.ClubSwitchCoordinator createSwitchClubCoachUseCase() {
        // Every dependency is separate: its own scheduler, permissions task, club loader and user
        // details, plus two sync tasks from the application component via appComponent().
        app.coach.sync.ClubSwitchCoordinator coordinator = new app.coach.sync.ClubSwitchCoordinator();
        coordinator.syncWorkerManager = createSyncWorkerManager();
        coordinator.userDetails = createConfigProvider();
        coordinator.memberPermissionsSyncTask = createMemberPermissionsSyncTask();
        coordinator.switchClub = createClubLoader();
        coordinator.clubSyncTask = appComponent().createClubSyncTask();
        coordinator.elriTecSyncTask = appComponent().createSyncCoachClientsTask();
        // A new SyncBus object, not one shared with any presenter built elsewhere in this
        // component.
        coordinator.syncBus = new app.sync4.SyncBus();
        return coordinator;
    }

    /** Asks the user for a runtime permission (location, camera) from this activity. */
    public final app.progress.model.PermissionRequester createNetworkStatusProvider() {
        // Holds the activity taken directly from activityHolder; each call makes a new requester.
        app.progress.model.PermissionRequester permissionRequester = new app.progress.model.PermissionRequester();
        permissionRequester.activity = activityHolder.activity;
        return permissionRequester;
    }

    /**
     * Joins a Wi-Fi network through the system's Wi-Fi and connectivity services (the deep links'
     * gym Wi-Fi and virtual cycling); before Android 10 it first checks the location settings from
     * this activity.
     */
    public final app.wifi.connect2.WifiConnector createWifiConnector() {
        app.wifi.connect2.WifiConnector connector = new app.wifi.connect2.WifiConnector();
        connector.context = activityHolder.activity;
        // The Wi-Fi manager comes from the application context, as Android's lint requires,
        // because one obtained from an activity can keep that activity alive on older versions;
        // the connectivity manager is taken from the activity.
        connector.wifiManager = (android.net.wifi.WifiManager) activityHolder.activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connector.connectivityManager = (android.net.ConnectivityManager) activityHolder.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The location state gets its own permission requester and a new settings bus; the
        // connector, the state and the requester all hold this activity.
        app.location.settings.LocationState location = new app.location.settings.LocationState();
        location.activity = activityHolder.activity;
        location.permissionRequester = createNetworkStatusProvider();
        location.locationSettingsBus = new app.location.settings.LocationSettingsBus();
        connector.locationSettingsController = location;
        return connector;
    }

    /** Loads an activity with its definition and instructions (calories, heart rate screens). */
    public final activity.calories.ActivityInfoLoader createDataSource() {
        // Three readers, each with fresh mappers: stored activities with an ActivityMapper,
        // definitions with a user-aware mapper and instructions through a SessionQuery with a
        // DescriptionCursorMapper.
        activity.calories.ActivityInfoLoader loader = new activity.calories.ActivityInfoLoader();
        ActivityDatabaseQuery activityDatabaseQuery = new ActivityDatabaseQuery();
        activityDatabaseQuery.activityMapper = createActivityMapper();
        loader.activityRepository = activityDatabaseQuery;
        ActivityDefinitionQuery activityDefinitionQuery = new ActivityDefinitionQuery();
        activity.definition.ActivityDefinitionMapper activityDefinitionMapper = new activity.definition.ActivityDefinitionMapper();
        activityDefinitionMapper.userDetails = createConfigProvider();
        activityDefinitionQuery.mapper = activityDefinitionMapper;
        loader.activityDefinitionRepository = activityDefinitionQuery;
        app.activity.db.read.SessionQuery sessionQuery = new app.activity.db.read.SessionQuery();
        sessionQuery.mapper = new app.activity.db.read.DescriptionCursorMapper();
        loader.activityInstructionRepository = sessionQuery;
        return loader;
    }

    /** Reads the user's stored activities. */
    public final ActivityDatabaseQuery createResponseParser() {
        // The same ActivityDatabaseQuery wiring used inline in createActivityPlanner and
        // createDataSource, returned here as its own object.
        ActivityDatabaseQuery activityDatabaseQuery = new ActivityDatabaseQuery();
        activityDatabaseQuery.activityMapper = createActivityMapper();
        return activityDatabaseQuery;
    }

    /** Calories of an activity from the user's profile, the definition's MET value and the duration. */
    public final ActivityCalorieCalculator createMeasurementSource() {
        // Built like the calculator inside createActivityPlanner; each call makes a new converter
        // and duration calculator.
        ActivityCalorieCalculator calorieCalculator = new ActivityCalorieCalculator();
        calorieCalculator.userDetails = createConfigProvider();
        calorieCalculator.weightConverter = new WeightUnitConverter();
        calorieCalculator.durationCalculator = new ActivityDurationCalculator();
        return calorieCalculator;
    }

    /** The Bluetooth adapter, on the application context. */
    public final app.ble.gatt.BluetoothController createSettings() {
        app.ble.gatt.BluetoothController controller = new app.ble.gatt.BluetoothController();
        // The app context is checked before it is stored and then used for the Bluetooth lookup.
        Context context = parentComponent.getAppContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        controller.setContext(context);
        // The device's Bluetooth adapter, null when the device has none.
        android.bluetooth.BluetoothManager bluetoothManager = (android.bluetooth.BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // The null guard on the manager keeps a device without the Bluetooth service from throwing
        // NullPointerException; setAdapter then receives null.
        controller.setAdapter(bluetoothManager != null ? bluetoothManager.getAdapter() : null);
        return controller;
    }

    /** A GATT connection to a heart rate device, from this activity. */
    public final app.ble.gatt.GattConnection createBleConnection() {
        app.ble.gatt.GattConnection connection = new app.ble.gatt.GattConnection();
        // Uses the memoized activity context, not the app context that createSettings reads.
        connection.context = contextProvider.get();
        // deviceHelper is a whole BluetoothController with its own adapter lookup on the app
        // context.
        connection.deviceHelper = createSettings();
        // No null guard here: a missing Bluetooth service leaves bluetoothManager null rather than
        // failing.
        connection.bluetoothManager = (android.bluetooth.BluetoothManager) connection.context.getSystemService(Context.BLUETOOTH_SERVICE);
        return connection;
    }

    /** The heart rate chest strap (ZallaFen Pulse) and its stored state. */
    public final app.devices.neohealthpulse.ZallaFenPulseDevice createDevice() {
        app.devices.neohealthpulse.ZallaFenPulseDevice device = new app.devices.neohealthpulse.ZallaFenPulseDevice();
        // Package manager from the graph, checked right after assignment; a null throws before the
        // device's other fields are set.
        device.packageManager = parentComponent.getPackageManager();
        Preconditions.checkNotNull(device.packageManager, "Cannot return null from a non-@Nullable component method");
        device.appConfig = createConfigProvider();
        device.resources = createResourceRetriever();
        device.featureFlags = createClubFeatures();
        return device;
    }

    /** The activity tracker band (ZallaFen Go) and its stored state. */
    public final app.zallafen.go.device.ZallaFenGoDevice createDeviceStore() {
        app.zallafen.go.device.ZallaFenGoDevice device = new app.zallafen.go.device.ZallaFenGoDevice();
        // Same parts as the Pulse device under other field names: featureFlags gets club features,
        // deviceSettings the user details, stringProvider the resolver.
        device.featureFlags = createClubFeatures();
        device.packageManager = parentComponent.getPackageManager();
        Preconditions.checkNotNull(device.packageManager, "Cannot return null from a non-@Nullable component method");
        device.deviceSettings = createConfigProvider();
        device.stringProvider = createResourceRetriever();
        return device;
    }

    /** The ZallaFen One band and its stored state. */
    public final app.android.features.zallafen.domain.model.tracker.device.one.ZallaFenOneDevice createPackageInfoProvider() {
        app.android.features.zallafen.domain.model.tracker.device.one.ZallaFenOneDevice device = new app.android.features.zallafen.domain.model.tracker.device.one.ZallaFenOneDevice();
        device.packageManager = parentComponent.getPackageManager();
        Preconditions.checkNotNull(device.packageManager, "Cannot return null from a non-@Nullable component method");
        // Here featureFlags receives the UserProfileManager and deviceStore the ClubFeatureFlags.
        device.featureFlags = createConfigProvider();
        device.deviceStore = createClubFeatures();
        return device;
    }

    /** Starts the ZallaFen One sync service. */
    public final app.android.features.zallafen.domain.model.tracker.device.one.ZallaFenOneCommandFactory createSyncService() {
        // The command factory wraps a service-intent holder given the app context, which is
        // null-checked after assignment.
        app.android.features.zallafen.domain.model.tracker.device.one.ZallaFenOneCommandFactory launcher = new app.android.features.zallafen.domain.model.tracker.device.one.ZallaFenOneCommandFactory();
        app.android.features.zallafen.domain.model.tracker.device.one.ZallaFenOneServiceIntents intents = new app.android.features.zallafen.domain.model.tracker.device.one.ZallaFenOneServiceIntents();
        intents.context = parentComponent.getAppContext();
        Preconditions.checkNotNull(intents.context, "Cannot return null from a non-@Nullable component method");
        launcher.services = intents;
        return launcher;
    }

    /** Starts the ZallaFen Go sync service. */
    public final app.zallafen.go.device.ZallaFenGoCommandFactory createGoSyncServiceLauncher() {
        // Same shape as the One command factory, with a Go service intent holder.
        app.zallafen.go.device.ZallaFenGoCommandFactory launcher = new app.zallafen.go.device.ZallaFenGoCommandFactory();
        app.zallafen.go.device.ZallaFenGoServiceIntent intent = new app.zallafen.go.device.ZallaFenGoServiceIntent();
        intent.context = parentComponent.getAppContext();
        Preconditions.checkNotNull(intent.context, "Cannot return null from a non-@Nullable component method");
        launcher.serviceIntent = intent;
        return launcher;
    }

    /** The Go band's daily targets (steps, distance) and the sync that sends them to the band. */
    public final app.sync.settings.DailyTargetSettings createDailyTargetSettings() {
        app.sync.settings.DailyTargetSettings settings = new app.sync.settings.DailyTargetSettings();
        // syncController is a new ZallaFenGoEvents; stepsRepository is a Go device from
        // createDeviceStore, and the launcher is a separate Go command factory.
        settings.syncController = new app.zallafen.go.device.ZallaFenGoEvents();
        settings.stepsRepository = createDeviceStore();
        settings.syncServiceLauncher = createGoSyncServiceLauncher();
        settings.dataSource = createConfigProvider();
        // The distance unit is checked last, after every other part has been built.
        settings.unitPreference = parentComponent.getDistanceUnit();
        Preconditions.checkNotNull(settings.unitPreference, "Cannot return null from a non-@Nullable component method");
        return settings;
    }

    /** Which app notifications the Go band shows. */
    public final zallafen.go.reminder.ZallaFenGoNotificationSettings createGoNotificationSettings() {
        // Two contexts: the settings take getAppContext(), the permission checker getContext();
        // each of the four graph values is null-checked right after assignment.
        zallafen.go.reminder.ZallaFenGoNotificationSettings settings = new zallafen.go.reminder.ZallaFenGoNotificationSettings();
        settings.context = parentComponent.getAppContext();
        Preconditions.checkNotNull(settings.context, "Cannot return null from a non-@Nullable component method");
        // appPackage is the graph's getPreferenceStore() value.
        settings.appPackage = parentComponent.getPreferenceStore();
        Preconditions.checkNotNull(settings.appPackage, "Cannot return null from a non-@Nullable component method");
        settings.zallaFenGo = createDeviceStore();
        // Built inline the same way createPermissionChecker builds it.
        app.progress.model.PermissionChecker permissionChecker = new app.progress.model.PermissionChecker();
        permissionChecker.context = parentComponent.getContext();
        Preconditions.checkNotNull(permissionChecker.context, "Cannot return null from a non-@Nullable component method");
        settings.permissionChecker = permissionChecker;
        settings.packageManager = parentComponent.getPackageManager();
        Preconditions.checkNotNull(settings.packageManager, "Cannot return null from a non-@Nullable component method");
        return settings;
    }

    /**
     * Each call builds a window component to take this one formatter from it.
     */
    public final app.units2.DurationFormatter createDurationFormatter() {
        return createWindowComponent().provideCoachRemoteSource();
    }

    /** Converts metric values between the metric and imperial unit systems. */
    public final app.syvevio.SyveVioUnitSystemConverter createUnitSystemConverter() {
        // A new window component per call; the converter is its provideCoachLoader result.
        return createWindowComponent().provideCoachLoader();
    }

    /** Writes the user's metric values (syvevio). */
    public final app.cache.metric.MetricStore createSyveVioDataMapper() {
        // The store is provideSqliteHelper of a new window component.
        return createWindowComponent().provideSqliteHelper();
    }

    /** The smart scale (ZallaFen Onyx) and its value formats. */
    public final app.onyx.ble.scale.OnyxScale createValueFormatter() {
        // provideCoachAppInfo of a new window component; createZallaFenModel and
        // createOnyxConnection each call this, so their scale objects come from different
        // components.
        return createWindowComponent().provideCoachAppInfo();
    }

    /** Makes metric values of a definition for the user, in the user's units. */
    public final app.syvevio.SyveVioFactory createSyveVioFactory() {
        // The converter and the definition repository each build their own window component, so
        // one factory makes two.
        app.syvevio.SyveVioFactory factory = new app.syvevio.SyveVioFactory();
        factory.syveVioUnitSystemConverter = createUnitSystemConverter();
        factory.userDetails = createConfigProvider();
        factory.repository = provideCydeRexRepository();
        return factory;
    }

    /** Whether Google Fit sync is on for the user (and allowed by the club). */
    public final app.fit.GoogleFitSettings createGoogleFit() {
        // Club features and user details, each a fresh tree.
        app.fit.GoogleFitSettings googleFitSettings = new app.fit.GoogleFitSettings();
        googleFitSettings.clubFeatures = createClubFeatures();
        googleFitSettings.userDetails = createConfigProvider();
        return googleFitSettings;
    }

    /** Checks granted runtime permissions. */
    public final app.progress.model.PermissionChecker createPermissionChecker() {
        app.progress.model.PermissionChecker permissionChecker = new app.progress.model.PermissionChecker();
        // Uses getContext(), null-checked after assignment.
        permissionChecker.context = parentComponent.getContext();
        Preconditions.checkNotNull(permissionChecker.context, "Cannot return null from a non-@Nullable component method");
        return permissionChecker;
    }

    /** Connects the heart rate strap over Bluetooth and reads its beats. */
    public final app.devices.neohealthpulse.HeartRateController createPulseController() {
        // The controller ends up with two BluetoothControllers: scanner here, and another that
        // createBleConnection builds for its deviceHelper.
        app.devices.neohealthpulse.HeartRateController controller = new app.devices.neohealthpulse.HeartRateController();
        controller.device = createDevice();
        controller.scanner = createSettings();
        controller.bleClient = createBleConnection();
        return controller;
    }

    /** The smart scale's Bluetooth connection; measurements go to the shared store. */
    public final app.onyx.ble.OnyxConnection createOnyxConnection() {
        app.onyx.ble.OnyxConnection connection = new app.onyx.ble.OnyxConnection();
        // Uses the memoized activity context; the settings controller reads the app context.
        connection.context = contextProvider.get();
        connection.settings = createSettings();
        connection.scale = createValueFormatter();
        app.onyx.ble.packet.ProfileHolder profileHolder = new app.onyx.ble.packet.ProfileHolder();
        // The profile holder reads the scale back from the connection's field, so both refer to
        // one scale object.
        profileHolder.scale = connection.scale;
        // The unit is chosen once from a fresh manager's usesKgWeight(): true gives METRIC, false
        // IMPERIAL.
        profileHolder.unit = createConfigProvider().usesKgWeight() ? app.units3.WeightUnit.METRIC : app.units3.WeightUnit.IMPERIAL;
        connection.profileHolder = profileHolder;
        // A new SharedStore receives the connection's measurements.
        connection.measurementSink = new app.onyx.ble.scale.SharedStore();
        return connection;
    }

    /** Reads the smart scale's measurement packets, in the user's weight unit. */
    public final app.onyx.ble.measure.BodyCompositionParser createMeasurementDecoder() {
        app.onyx.ble.measure.BodyCompositionParser parser = new app.onyx.ble.measure.BodyCompositionParser();
        // The same unit choice as the Onyx profile holder, plus a new WeightUnitConverter.
        parser.unit = createConfigProvider().usesKgWeight() ? app.units3.WeightUnit.METRIC : app.units3.WeightUnit.IMPERIAL;
        parser.converter = new WeightUnitConverter();
        return parser;
    }

    /** The user's devices (One, Onyx, Go, Pulse) and their controllers, for the connections screen. */
    public final app.zallafen.model.ZallaFenModel createZallaFenModel() {
        // Each device and its controller are built by separate calls: the model's Pulse device and
        // the one inside its controller are two objects, as are the model's Onyx scale and the
        // connection's scale.
        app.zallafen.model.ZallaFenModel model = new app.zallafen.model.ZallaFenModel();
        model.userDetails = createConfigProvider();
        model.zallaFenOne = createPackageInfoProvider();
        model.zallaFenOneController = createSyncService();
        model.zallaFenOnyx = createValueFormatter();
        model.zallaFenOnyxController = createOnyxConnection();
        model.zallaFenGo = createDeviceStore();
        model.zallaFenGoController = createGoSyncServiceLauncher();
        model.zallaFenPulse = createDevice();
        model.zallaFenPulseController = createPulseController();
        // The model's club features are also a separate object from those inside each device.
        model.clubFeatureFlags = createClubFeatures();
        return model;
    }

    /** Marks the user pro after a purchase, and tracks it; the listener is the screen's. */
    public final app.pro.becomepro.interactor.BecomeProInteractor createBecomeProInteractor() {
        // Each interactor gets its own tracker, payment tracker, scheduler and user details.
        app.pro.becomepro.interactor.BecomeProInteractor interactor = new app.pro.becomepro.interactor.BecomeProInteractor();
        interactor.analyticsInteractor = createPreferenceStore();
        interactor.iabPaymentDataMapper = new app.payment.tracking.PaymentTracker();
        interactor.syncWorkerManager = createSyncWorkerManager();
        interactor.userDetails = createConfigProvider();
        return interactor;
    }

    /** In-app billing on this activity: the store's subscriptions and purchases. */
    @SuppressWarnings("unchecked")
    public final app.billing.IabInteractor createIabInteractor() {
        app.billing.IabInteractor iabInteractor = new app.billing.IabInteractor();
        // The BillingClientProvider is made on activityHolder and asked once; its result is cast
        // to BillingClient.Builder, so any other type throws ClassCastException.
        iabInteractor.billingClientBuilder = (com.android.billingclient.api.BillingClient.Builder) new app.di.activity.BillingClientProvider(activityHolder).get();
        return iabInteractor;
    }

    /** Buys the pro subscription through the store, then hands the purchase to the become-pro interactor. */
    public final app.pro.becomepro.interactor.ProIabInteractor createProIabInteractor() {
        // Two PaymentTracker objects result: this one and the one inside the become-pro
        // interactor.
        app.pro.becomepro.interactor.ProIabInteractor interactor = new app.pro.becomepro.interactor.ProIabInteractor();
        interactor.iabInteractor = createIabInteractor();
        interactor.iabPaymentDataMapper = new app.payment.tracking.PaymentTracker();
        interactor.userDetails = createConfigProvider();
        interactor.becomeProInteractor = createBecomeProInteractor();
        return interactor;
    }

    /** The stored clubs. */
    public final app.database.club.ClubQuery createTimeProvider() {
        // A ClubQuery whose mapper holds a feature-setting mapper and a subscribed-content mapper;
        // createClubRepository reuses only this mapper.
        app.database.club.ClubQuery clubQuery = new app.database.club.ClubQuery();
        app.club.mapper.ClubMapper clubMapper = new app.club.mapper.ClubMapper();
        clubMapper.clubFeatureSettingMapper = new ClubFeatureSettingMapper();
        clubMapper.subscribedContentMapper = new content.subscribed.SubscribedContentMapper();
        clubQuery.clubMapper = clubMapper;
        return clubQuery;
    }

    /** The coach's selected client, read from the database (blocking, as the screens need it at once). */
    private app.elritec.mapper.Member selectedElriTec() {
        // toBlocking().value() waits on the calling thread until the query's Single emits and
        // throws if it fails; each call also builds a window component through
        // provideElriTecRepository.
        return provideElriTecRepository().findSelectedElriTec().toBlocking().value();
    }

    /** Writes the coach's clients (elritec) to the database. */
    public final app.coach.client.store.ElriTecStore createElriTecStore() {
        // Two views of the client: the store's repository from a window component, and a
        // SelectedElriTecStore with a new ElriTecMapper as its data mapper.
        app.coach.client.store.ElriTecStore elriTecStore = new app.coach.client.store.ElriTecStore();
        elriTecStore.elriTecRepository = provideElriTecRepository();
        app.coach.data.SelectedElriTecStore selectedElriTecStore = new app.coach.data.SelectedElriTecStore();
        selectedElriTecStore.elriTecRepository = new app.elritec.mapper.ElriTecMapper();
        elriTecStore.elriTecDataMapper = selectedElriTecStore;
        return elriTecStore;
    }

    /** The member's permissions in the primary club: requests and stores them. */
    public final memberpermissions.mapping.MemberPermissionsRepository createMemberPermissionsRepository() {
        // Same wiring as the repository inside createMemberPermissionsSyncTask, returned on its
        // own.
        memberpermissions.mapping.MemberPermissionsRepository repository = new memberpermissions.mapping.MemberPermissionsRepository();
        repository.apiCallInterceptor = createApiCallInterceptor();
        repository.mapper = new app.cache.membership.permission.MemberPermissionMapper();
        repository.api = new app.memberpermissions.MemberPermissionsGetRequest();
        return repository;
    }

    /** The home tabs the user's club and devices allow. */
    public final app.home.tabs.HomeTabsInteractor createHomeTabsInteractor() {
        app.home.tabs.HomeTabsInteractor interactor = new app.home.tabs.HomeTabsInteractor();
        // Uses the memoized activity context; the Go and Pulse devices are built fresh on each
        // call.
        interactor.context = contextProvider.get();
        interactor.userDetails = createConfigProvider();
        interactor.clubFeatures = createClubFeatures();
        interactor.zallaFenGo = createDeviceStore();
        interactor.zallaFenPulse = createDevice();
        return interactor;
    }

    /** Buys and restores the coach membership through in-app billing. */
    public final coach.membership.interactor.CoachIabInteractor createCoachIabInteractor() {
        // The coach IAB interactor holds its own CoachMembershipInteractor and payment tracker.
        coach.membership.interactor.CoachIabInteractor interactor = new coach.membership.interactor.CoachIabInteractor();
        interactor.iabInteractor = createIabInteractor();
        interactor.coachMembershipInteractor = new coach.membership.interactor.CoachMembershipInteractor();
        interactor.userDetails = createConfigProvider();
        interactor.iabPaymentDataMapper = new app.payment.tracking.PaymentTracker();
        return interactor;
    }

    public void inject(app.coach.client.profile.ElriTecAddressActivity activity) {
        // Reads the selected client synchronously during injection, so the presenter starts with
        // it set; a failing query makes the injection itself throw.
        app.coach.client.add.presenters.ElriTecAddressPresenter presenter = new app.coach.client.add.presenters.ElriTecAddressPresenter();
        presenter.lifecycle = lifecycleProvider.get();
        presenter.elriTec = selectedElriTec();
        presenter.editElriTecInteractor = createElriTecStore();
        presenter.analyticsInteractor = createPreferenceStore();
        activity.presenter = presenter;
    }

    public void inject(app.coach.client.profile.ElriTecBankActivity activity) {
        // Same pattern as the address screen: the client is read blocking and the store built
        // fresh.
        app.coach.client.add.presenters.ElriTecBankPresenter presenter = new app.coach.client.add.presenters.ElriTecBankPresenter();
        presenter.lifecycle = lifecycleProvider.get();
        presenter.elriTec = selectedElriTec();
        presenter.editElriTecInteractor = createElriTecStore();
        presenter.analyticsInteractor = createPreferenceStore();
        activity.presenter = presenter;
    }

    public void inject(app.coach.client.profile.ElriTecBasicInfoActivity activity) {
        // Adds club features and a new DateFormatter on the presenter, and a keyboard resizer on
        // the activity itself.
        app.coach.client.add.presenters.ElriTecGeneralPresenter presenter = new app.coach.client.add.presenters.ElriTecGeneralPresenter();
        presenter.lifecycle = lifecycleProvider.get();
        presenter.clubFeatures = createClubFeatures();
        presenter.elriTec = selectedElriTec();
        presenter.editElriTecInteractor = createElriTecStore();
        presenter.analyticsInteractor = createPreferenceStore();
        app.units2.DateFormatter dateFormatter = new app.units2.DateFormatter();
        presenter.dateFormatter = dateFormatter;
        activity.presenter = presenter;
        activity.keyboardHelper = new app.ui.input.SoftKeyboardResizer();
    }

    public void inject(app.elritec.detail.ElriTecDetailActivity activity) {
        // This window component supplies only the goal loader's medical info repository; the
        // client repository and the stores build their own.
        WelriNexHeaderComponent windowComponent = createWindowComponent();
        app.coach.activation.presenter.ElriTecDetailPresenter presenter = new app.coach.activation.presenter.ElriTecDetailPresenter();
        presenter.lifecycle = lifecycleProvider.get();
        presenter.analyticsInteractor = createPreferenceStore();
        presenter.elriTecRepository = provideElriTecRepository();
        app.coach.client.goals.GoalLoader goalLoader = new app.coach.client.goals.GoalLoader();
        goalLoader.goalRetrieveInteractor = createGoalRepository();
        goalLoader.medicalInfoRepository = windowComponent.provideCoachEventBusUnused();
        presenter.elriTecGoalInteractor = goalLoader;
        presenter.navigator = createHttpClientProvider();
        presenter.networkDetector = createNetworkDetector();
        presenter.memberPermissionsRepository = createMemberPermissionsRepository();
        presenter.navigationFabInteractor = createHomeTabsInteractor();
        // tracker is set to a new BitmapResizer.
        presenter.tracker = new app.common.bitmap.BitmapResizer();
        // The picture interactor uploads through an ImageUploadApi with its own interceptor and
        // saves through a new ElriTec store.
        app.coach.client.picture.MemberPictureInteractor pictureInteractor = new app.coach.client.picture.MemberPictureInteractor();
        image.upload.ImageUploadApi imageUploadApi = new image.upload.ImageUploadApi();
        imageUploadApi.apiCallInterceptor = createApiCallInterceptor();
        pictureInteractor.imageUploadRequester = imageUploadApi;
        pictureInteractor.elriTecStore = createElriTecStore();
        presenter.clientRepository = pictureInteractor;
        presenter.clubFeatures = createClubFeatures();
        presenter.resourceRetriever = createResourceRetriever();
        presenter.syncBus = new app.sync4.SyncBus();
        presenter.syncWorkerManager = createSyncWorkerManager();
        presenter.externalActionHandler = createIntentLauncher();
        presenter.userDetails = createConfigProvider();
        presenter.weekDiaryBus = new app.diary.WeekDiaryBus();
        // The client's picture is taken or picked like the profile picture (AppComponent.provideProfilePicker).
        g.a.b.a.f.capture.PhotoCapture photoCapture = new g.a.b.a.f.capture.PhotoCapture();
        // The capture's activity and context fields both get this activity; its helper is a
        // PermissionRequester given the activity directly rather than through
        // createNetworkStatusProvider.
        photoCapture.activity = activityHolder.activity;
        photoCapture.context = activityHolder.activity;
        photoCapture.helper = new app.progress.model.PermissionRequester();
        photoCapture.helper.activity = activityHolder.activity;
        presenter.imagePickerController = photoCapture;
        activity.presenter = presenter;
        activity.dialogFactory = createDialogFactory();
        activity.primaryColor = primaryColor();
        activity.accentColor = parentComponent.getAppSettings();
        // A second presenter, for client activation, shares this component's lifecycle and is set
        // on the activity apart from the main presenter.
        app.coach.activation.presenter.ElriTecActivationPresenter activationPresenter = new app.coach.activation.presenter.ElriTecActivationPresenter();
        activationPresenter.lifecycle = lifecycleProvider.get();
        activationPresenter.navigator = createHttpClientProvider();
        activationPresenter.userDetails = createConfigProvider();
        activationPresenter.activateClientBus = new app.coach.activation.CardEvents();
        activationPresenter.networkDetector = createNetworkDetector();
        // The activation dependencies bundle a ClubMemberApi with its own interceptor, a
        // SelectedElriTecStore with its own mapper, and user details.
        app.coach.activation.ActivateElriTecDependencies dependencies = new app.coach.activation.ActivateElriTecDependencies();
        app.club.member.api.ClubMemberApi clubMemberApi = new app.club.member.api.ClubMemberApi();
        clubMemberApi.apiCallInterceptor = createApiCallInterceptor();
        dependencies.dataCache = clubMemberApi;
        app.coach.data.SelectedElriTecStore selectedElriTecStore = new app.coach.data.SelectedElriTecStore();
        selectedElriTecStore.elriTecRepository = new app.elritec.mapper.ElriTecMapper();
        dependencies.clientRepository = selectedElriTecStore;
        dependencies.preferences = createConfigProvider();
        activationPresenter.elriTecActivationInteractor = dependencies;
        activationPresenter.elriTecDao = provideElriTecRepository();
        // Its own SyncBus object, separate from the detail presenter's.
        activationPresenter.syncBus = new app.sync4.SyncBus();
        activationPresenter.syncWorkerManager = createSyncWorkerManager();
        activity.activateClientElriTecPresenter = activationPresenter;
        // The image loader is set last, after both presenters.
        activity.imageLoader = createFileStorage();
    }

    public void inject(coach.home.CoachHomeActivity activity) {
        // The model's homeScreenTabsInteractor is a MembershipScreenState holding this activity
        // and club features.
        coach.home.MembershipScreenModel presenter = new coach.home.MembershipScreenModel();
        presenter.lifecycle = lifecycleProvider.get();
        presenter.coachInteractor = createCoachIabInteractor();
        coach.home.MembershipScreenState state = new coach.home.MembershipScreenState();
        state.activity = activityHolder.activity;
        state.membershipRepository = createClubFeatures();
        presenter.homeScreenTabsInteractor = state;
        activity.presenter = presenter;
        // The scheduler is set on the activity itself, not on the model.
        activity.syncWorkerManager = createSyncWorkerManager();
    }

    public void inject(velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity activity) {
        // The presenter gets a CoachMembershipInteractor of its own, separate from the one inside
        // its coach IAB interactor.
        app.coach.membership.presenter.CoachMembershipPresenter presenter = new app.coach.membership.presenter.CoachMembershipPresenter();
        presenter.lifecycle = lifecycleProvider.get();
        presenter.coachIabInteractor = createCoachIabInteractor();
        presenter.analyticsInteractor = createPreferenceStore();
        presenter.coachMembershipInteractor = new coach.membership.interactor.CoachMembershipInteractor();
        presenter.syncWorkerManager = createSyncWorkerManager();
        activity.presenter = presenter;
        activity.dialogFactory = createDialogFactory();
    }

    public void inject(velrato.android.virtuagym.presentation.screen.ixretix._page.user.view.SearchUsersActivity activity) {
        // Field injection only: two new buses and a navigator, with no presenter.
        activity.ixreTixBus = new app.social.search.bus.IxreTixBus();
        activity.userListBus = new app.user.search.UserSearchEvents();
        activity.navigator = createHttpClientProvider();
    }

    public void inject(velrato.android.virtuagym.presentation.screen.ixretix.view.IxreTixActivity activity) {
        // The presenter's search bus is a new IxreTixBus object and its repository a new
        // UserSearchEvents.
        app.ixretix.results.IxreTixPresenter presenter = new app.ixretix.results.IxreTixPresenter();
        presenter.lifecycle = lifecycleProvider.get();
        presenter.searchBus = new app.social.search.bus.IxreTixBus();
        presenter.tracker = createPreferenceStore();
        presenter.navigator = createHttpClientProvider();
        presenter.resultsFactory = new app.searchgroups.GroupSearchBase();
        presenter.repository = new app.user.search.UserSearchEvents();
        activity.presenter = presenter;
    }

    public void inject(velrato.android.virtuagym.presentation.screen.solranix.coachoverview.view.CoachOverviewActivity activity) {
        // Two API users, each with its own interceptor: the overview use case and the club coaches
        // repository.
        app.solranix.overview.presenter.CoachOverviewPresenter presenter = new app.solranix.overview.presenter.CoachOverviewPresenter();
        presenter.lifecycle = lifecycleProvider.get();
        presenter.preferences = createPreferenceStore();
        app.coach.overview.item.CoachOverviewInteractor interactor = new app.coach.overview.item.CoachOverviewInteractor();
        app.welrinex.usecase.WelriNexUseCase welriNexUseCase = new app.welrinex.usecase.WelriNexUseCase();
        welriNexUseCase.apiCallInterceptor = createApiCallInterceptor();
        welriNexUseCase.welriNexApi = new app.welrinex.request.WelriNexApiConfig();
        app.welrinex.model.WelriNexMapper welriNexMapper = new app.welrinex.model.WelriNexMapper();
        welriNexMapper.userDetails = createConfigProvider();
        welriNexUseCase.mapper = welriNexMapper;
        interactor.requester = welriNexUseCase;
        interactor.userDetails = createConfigProvider();
        presenter.interactor = interactor;
        // The coaches repository is wrapped in a ProfileHolder as the presenter's
        // retrieveInteractor.
        app.coach.profile.model.ProfileHolder profileHolder = new app.coach.profile.model.ProfileHolder();
        g.a.d.d.c.club.coaches.repository.ClubMemberCoachesRepository coachesRepository = new g.a.d.d.c.club.coaches.repository.ClubMemberCoachesRepository();
        coachesRepository.apiCallInterceptor = createApiCallInterceptor();
        coachesRepository.coachesParser = new g.a.d.d.c.club.coaches.parser.ClubMemberCoachesResponseParser();
        profileHolder.profile = coachesRepository;
        presenter.retrieveInteractor = profileHolder;
        presenter.networkDetector = createNetworkDetector();
        presenter.userDetails = createConfigProvider();
        activity.presenter = presenter;
        activity.navigator = createHttpClientProvider();
        activity.userDetails = createConfigProvider();
    }

    public void inject(velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view.CheckInCheckInBarcodeCreateActivity activity) {
        app.checkin.barcode.create.presenter.CheckInBarcodeCreatePresenter presenter = new app.checkin.barcode.create.presenter.CheckInBarcodeCreatePresenter();
        presenter.lifecycle = lifecycleProvider.get();
        // The interactor's two fields take a new EntityTable and a new BarcodeWriter.
        app.checkin.barcode.create.model.CheckInBarcodeCreateInteractor interactor = new app.checkin.barcode.create.model.CheckInBarcodeCreateInteractor();
        interactor.mCheckInBarcodeDataMapper = new app.database.entity.EntityTable();
        interactor.mBarcodeValidator = new app.barcode.BarcodeWriter();
        presenter.checkInBarcodeCreateInteractor = interactor;
        presenter.navigator = createHttpClientProvider();
        presenter.analytics = createPreferenceStore();
        activity.presenter = presenter;
    }

    public void inject(velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view.CheckInBarcodesActivity activity) {
        // Reads through an EntityTableHolder with a ClubFeatureRecordMapper and deletes through a
        // separate EntityTable.
        app.checkin.barcode.list.presenter.CheckInBarcodeListPresenter presenter = new app.checkin.barcode.list.presenter.CheckInBarcodeListPresenter();
        presenter.lifecycle = lifecycleProvider.get();
        app.checkin.barcode.list.presenter.CheckInBarcodeGetInteractor getInteractor = new app.checkin.barcode.list.presenter.CheckInBarcodeGetInteractor();
        app.database.entity.EntityTableHolder entityTableHolder = new app.database.entity.EntityTableHolder();
        entityTableHolder.entries = new app.club.feature.cache.ClubFeatureRecordMapper();
        getInteractor.repository = entityTableHolder;
        presenter.checkInBarcodeGetInteractor = getInteractor;
        app.checkin.barcode.list.data.CheckInBarcodeDeleteInteractor deleteInteractor = new app.checkin.barcode.list.data.CheckInBarcodeDeleteInteractor();
        deleteInteractor.mCheckInBarcodeDataMapper = new app.database.entity.EntityTable();
        presenter.checkInBarcodeDeleteInteractor = deleteInteractor;
        presenter.navigator = createHttpClientProvider();
        presenter.dialogFactory = createDialogFactory();
        presenter.analytics = createPreferenceStore();
        activity.presenter = presenter;
    }

    public void inject(velrato.android.common.presentation.screen.pro.features.view.ProFeaturesActivity activity) {
        // Only the shared lifecycle, a tracker and user details.
        app.pro.presenter.ProPresenter presenter = new app.pro.presenter.ProPresenter();
        presenter.lifecycle = lifecycleProvider.get();
        presenter.analyticsInteractor = createPreferenceStore();
        presenter.userDetails = createConfigProvider();
        activity.presenter = presenter;
    }

    public void inject(velrato.android.common.presentation.screen.pro.pricing.view.ProPricingActivity activity) {
        // The become-pro interactor is built twice: once set directly and once inside the pro IAB
        // interactor.
        app.pro.becomepro.presenter.BecomeProPresenter presenter = new app.pro.becomepro.presenter.BecomeProPresenter();
        presenter.lifecycle = lifecycleProvider.get();
        presenter.becomeProInteractor = createBecomeProInteractor();
        presenter.analyticsInteractor = createPreferenceStore();
        presenter.userDetails = createConfigProvider();
        presenter.proIabInteractor = createProIabInteractor();
        activity.presenter = presenter;
        activity.dialogFactory = createDialogFactory();
    }

    public void inject(velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostActivity activity) {
        // messageInteractor is an UploadState holding a window component's repository bundle;
        // settingsRepository is an ImageUploadApi.
        app.solranix.upload.ComposePostPresenter presenter = new app.solranix.upload.ComposePostPresenter();
        presenter.lifecycle = lifecycleProvider.get();
        app.solranix.upload.state.UploadState uploadState = new app.solranix.upload.state.UploadState();
        uploadState.data = createWindowComponent().provideCoachRepositoryBundle();
        presenter.messageInteractor = uploadState;
        presenter.analytics = createPreferenceStore();
        presenter.resourceRetriever = createResourceRetriever();
        presenter.userDetails = createConfigProvider();
        presenter.navigator = createHttpClientProvider();
        image.upload.ImageUploadApi imageUploadApi = new image.upload.ImageUploadApi();
        imageUploadApi.apiCallInterceptor = createApiCallInterceptor();
        presenter.settingsRepository = imageUploadApi;
        activity.presenter = presenter;
    }

    /** Saves edits of an activity (values, calories) to the database. */
    public final app.activity.origin.ActivityEditor createActivityEditor() {
        // Saves through an ActivityRepository and reads through createResponseParser's query, each
        // with its own ActivityMapper; the planner built here brings further ones.
        app.activity.origin.ActivityEditor editor = new app.activity.origin.ActivityEditor();
        editor.activityCalorieCalculator = createMeasurementSource();
        ActivityRepository activityRepository = new ActivityRepository();
        activityRepository.activityMapper = createActivityMapper();
        editor.activityDataMapper = activityRepository;
        editor.activityFactory = createActivityPlanner();
        editor.activityRepository = createResponseParser();
        return editor;
    }

    /** Plans the activities picked in the activity browser and saves edits made there. */
    public final app.activity.history.result.ActivityBrowserResultHandler createActivityBrowserResultHandler() {
        // Two planners result: one in the multiple-save loader and one inside the editor.
        app.activity.history.result.ActivityBrowserResultHandler handler = new app.activity.history.result.ActivityBrowserResultHandler();
        app.activity.origin.UserWeightActivitiesLoader loader = new app.activity.origin.UserWeightActivitiesLoader();
        ActivityRepository activityRepository = new ActivityRepository();
        activityRepository.activityMapper = createActivityMapper();
        loader.activityDataMapper = activityRepository;
        loader.activityFactory = createActivityPlanner();
        loader.dataSource = createConfigProvider();
        handler.activityMultipleSaveInteractor = loader;
        handler.editableDataSaveInteractor = createActivityEditor();
        handler.analyticsInteractor = createPreferenceStore();
        handler.userDetails = createConfigProvider();
        return handler;
    }

    /** Activity definitions (the library) from the database. */
    public final ActivityDefinitionQuery createActivityDefinitionQuery() {
        // Each query gets its own definition mapper with its own user details.
        ActivityDefinitionQuery query = new ActivityDefinitionQuery();
        activity.definition.ActivityDefinitionMapper mapper = new activity.definition.ActivityDefinitionMapper();
        mapper.userDetails = createConfigProvider();
        query.mapper = mapper;
        return query;
    }

    /** A club's schedule by day or week (the schedule screen), filtered by the stored filter selection. */
    public final app.schedule.overview.model.ScheduleInteractor createScheduleInteractor() {
        app.schedule.overview.model.ScheduleInteractor interactor = new app.schedule.overview.model.ScheduleInteractor();
        interactor.resourceRetriever = createResourceRetriever();
        interactor.dateFormatter = new app.units2.DateFormatter();
        app.schedule.overview.model.ScheduleFilterInteractor filterInteractor = new app.schedule.overview.model.ScheduleFilterInteractor();
        // The filter's API client and the retrieve interactor come from the application component
        // via appComponent().
        filterInteractor.apiClient = appComponent().createHttpClientModule();
        filterInteractor.activityDefinitionRepository = createActivityDefinitionQuery();
        filterInteractor.userDetails = createConfigProvider();
        filterInteractor.scheduleFilterPrefsInteractor = new app.schedule.overview.model.ScheduleFilterPrefs();
        interactor.filterInteractor = filterInteractor;
        interactor.scheduleRetrieveInteractor = appComponent().createScheduleRetrieveInteractor();
        interactor.scheduleEventMapper = new app.schedule.ScheduleEventMapper();
        // The event mapper is assigned first and its definition repository set through the
        // interactor's field afterwards.
        interactor.scheduleEventMapper.activityDefinitionRepository = createActivityDefinitionQuery();
        return interactor;
    }

    public void inject(velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity activity) {
        app.schedule.detail.presenter.EventDetailPresenter presenter = new app.schedule.detail.presenter.EventDetailPresenter();
        presenter.lifecycle = lifecycleProvider.get();
        // The schedule dependencies get a new ApiService with its own interceptor and their own
        // event mapper.
        schedule.activity.mapping.ScheduleSyncDependencies scheduleInteractor = new schedule.activity.mapping.ScheduleSyncDependencies();
        scheduleInteractor.scheduleRequester = new app.api.client.ApiService();
        scheduleInteractor.scheduleRequester.apiCallInterceptor = createApiCallInterceptor();
        scheduleInteractor.activityDefinitionRepository = createActivityDefinitionQuery();
        scheduleInteractor.scheduleEventMapper = new app.schedule.ScheduleEventMapper();
        scheduleInteractor.scheduleEventMapper.activityDefinitionRepository = createActivityDefinitionQuery();
        presenter.scheduleEventRetrieveInteractor = scheduleInteractor;
        presenter.userDetails = createConfigProvider();
        presenter.clubFeatures = createClubFeatures();
        presenter.syncWorkerManager = createSyncWorkerManager();
        presenter.ixbeDorSync = appComponent().createIxbeDorSyncTask();
        presenter.eventRouter = createIntentLauncher();
        presenter.navigator = createHttpClientProvider();
        presenter.clubRepository = createTimeProvider();
        // clubRequester receives a ClubRepositoryImpl, clubRepository a ClubQuery and
        // reminderScheduler a NetworkDetector.
        presenter.clubRequester = createClubRepository();
        presenter.reminderScheduler = createNetworkDetector();
        presenter.activityCalorieCalculator = createMeasurementSource();
        presenter.analyticsInteractor = createAnalyticsTracker();
        // presenter.view is the activity, set before the presenter is given to it, so the two hold
        // each other.
        presenter.view = activity;
        activity.presenter = presenter;
    }

    /** The last searches (clubs, items) the user opened. */
    public final app.explore.search.model.RecentSearchInteractor createRecentSearchInteractor() {
        // One ClubItemMapper is shared by the repository and the interactor; user details are
        // built three separate times.
        app.explore.search.model.RecentSearchInteractor interactor = new app.explore.search.model.RecentSearchInteractor();
        app.clubitem.ClubItemMapper clubItemMapper = new app.clubitem.ClubItemMapper();
        clubItemMapper.userDetails = createConfigProvider();
        app.recent.search.RecentSearchRepository repository = new app.recent.search.RecentSearchRepository();
        repository.mapper = clubItemMapper;
        repository.userDetails = createConfigProvider();
        interactor.repository = repository;
        interactor.dataMapper = new app.recent.search.RecentSearchModule();
        interactor.mapper = clubItemMapper;
        interactor.userDetails = createConfigProvider();
        interactor.clubFeatures = createClubFeatures();
        interactor.resourceRetriever = createResourceRetriever();
        return interactor;
    }

    /** Searches activities, workouts, challenges, events and videos for the explore search. */
    public final app.explore.search.model.ExploreSearchInteractor createExploreSearchInteractor() {
        // This window component supplies only the challenge requester; the activity, workout,
        // event and video readers are built inline.
        WelriNexHeaderComponent windowComponent = createWindowComponent();
        app.explore.search.model.ExploreSearchInteractor interactor = new app.explore.search.model.ExploreSearchInteractor();
        interactor.resourceRetriever = createResourceRetriever();
        interactor.userDetails = createConfigProvider();
        interactor.clubFeatures = createClubFeatures();
        app.presentation.muscle.data.ActivityBrowserItemRepository activityRepository = new app.presentation.muscle.data.ActivityBrowserItemRepository();
        activityRepository.mapper = new app.presentation.muscle.data.MuscleGroupCursorMapper();
        interactor.activityRepository = activityRepository;
        app.workout.duration.WorkoutCollectionInteractor workoutCollectionInteractor = new app.workout.duration.WorkoutCollectionInteractor();
        app.workout.duration.WorkoutPreviewListItemMapper workoutPreviewListItemMapper = new app.workout.duration.WorkoutPreviewListItemMapper();
        workoutPreviewListItemMapper.resourceRetriever = createResourceRetriever();
        workoutCollectionInteractor.workoutPreviewListItemMapper = workoutPreviewListItemMapper;
        // The plan repository comes from the application component via appComponent().
        workoutCollectionInteractor.elraLorRepository = appComponent().createElraLorRepositoryForUse();
        workoutCollectionInteractor.goalRetrieveInteractor = createGoalRepository();
        interactor.workoutCollectionInteractor = workoutCollectionInteractor;
        interactor.challengeRequester = windowComponent.provideCoachSearch();
        explore.event.model.EventExploreItemInteractor eventExploreItemInteractor = new explore.event.model.EventExploreItemInteractor();
        eventExploreItemInteractor.userDetails = createConfigProvider();
        eventExploreItemInteractor.clubFeatures = createClubFeatures();
        eventExploreItemInteractor.retrieveInteractor = appComponent().createScheduleRetrieveInteractor();
        eventExploreItemInteractor.eventMapper = new app.schedule.ScheduleEventMapper();
        eventExploreItemInteractor.eventMapper.activityDefinitionRepository = createActivityDefinitionQuery();
        interactor.eventExploreItemInteractor = eventExploreItemInteractor;
        app.vod.options.VideoOnDemandVideoInteractor videoInteractor = new app.vod.options.VideoOnDemandVideoInteractor();
        app.vod.text.VideoOnDemandCursorMapper videoMapper = new app.vod.text.VideoOnDemandCursorMapper();
        videoMapper.userDetails = createConfigProvider();
        videoMapper.clubFeatures = createClubFeatures();
        videoMapper.resourceRetriever = createResourceRetriever();
        videoInteractor.mapper = videoMapper;
        app.vod.options.OptionsLoader optionsLoader = new app.vod.options.OptionsLoader();
        optionsLoader.resourceResolver = createResourceRetriever();
        videoInteractor.filterInteractor = optionsLoader;
        interactor.videoInteractor = videoInteractor;
        interactor.imageLoader = createFileStorage();
        return interactor;
    }

    public void inject(velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchActivity activity) {
        // The presenter's challenge requester comes from a separate window component, so it and
        // the interactor's requester are different objects.
        app.explore.search.presenter.ExploreSearchPresenter presenter = new app.explore.search.presenter.ExploreSearchPresenter();
        presenter.lifecycle = lifecycleProvider.get();
        presenter.searchInteractor = createExploreSearchInteractor();
        presenter.navigator = createHttpClientProvider();
        presenter.userDetails = createConfigProvider();
        presenter.activityBrowserResultSimpleHelper = createActivityBrowserResultHandler();
        presenter.editableDataSaveInteractor = createActivityEditor();
        presenter.analyticsInteractor = createPreferenceStore();
        presenter.recentSearchInteractor = createRecentSearchInteractor();
        presenter.elraLorRepository = appComponent().createElraLorRepositoryForUse();
        presenter.challengeRequester = createWindowComponent().provideCoachSearch();
        presenter.activityDefinitionRepository = createActivityDefinitionQuery();
        activity.presenter = presenter;
        // The become-pro helper and club features are set on the activity itself.
        activity.becomeProController = createBecomeProHelper();
        activity.clubFeatures = createClubFeatures();
    }

    /**
     * The current user's requests, for a login restricted to the branded app's club: the graph's
     * user source, plus the app package and the resources it checks the club against.
     */
    public final app.login.restricted.RestrictedLoginLoader createRestrictedLoginLoader() {
        // Copies six fields from the graph's user repository into a new loader, so the loader
        // shares those collaborators; a field reassigned on the base later is not seen here.
        velrato.android.common.domain.api.user.requester.UserRepository base = createAccessDataSource();
        app.login.restricted.RestrictedLoginLoader loader = new app.login.restricted.RestrictedLoginLoader();
        loader.apiCallInterceptor = base.apiCallInterceptor;
        loader.apiResponseParser = base.apiResponseParser;
        loader.userMapper = base.userMapper;
        loader.userSettingsStore = base.userSettingsStore;
        loader.userCache = base.userCache;
        loader.appPackage = base.appPackage;
        // apiClient gets the graph's getPreferenceStore() value, null-checked, and preferences the
        // resource resolver.
        loader.apiClient = parentComponent.getPreferenceStore();
        Preconditions.checkNotNull(loader.apiClient, "Cannot return null from a non-@Nullable component method");
        loader.preferences = createResourceRetriever();
        return loader;
    }

    public final app.ui.profile.EditNameDialogFragment createEditNameDialog() {
        // The dialog fragment is made and filled here; each dialog gets its own restricted login
        // loader.
        app.ui.profile.EditNameDialogFragment dialog = new app.ui.profile.EditNameDialogFragment();
        dialog.dialogFactory = createDialogFactory();
        dialog.userRequester = createRestrictedLoginLoader();
        dialog.userMapper = createUserSession();
        dialog.userDetails = createConfigProvider();
        return dialog;
    }

    public final app.ui.profile.EditEmailDialogFragment createEditEmailDialog() {
        // Adds a network detector; no user details are set on this dialog.
        app.ui.profile.EditEmailDialogFragment dialog = new app.ui.profile.EditEmailDialogFragment();
        dialog.networkDetector = createNetworkDetector();
        dialog.dialogFactory = createDialogFactory();
        dialog.userMapper = createUserSession();
        dialog.userRequester = createRestrictedLoginLoader();
        return dialog;
    }

    public final app.ui.profile.EditUsernameDialogFragment createEditUsernameDialog() {
        // Same wiring as the name dialog.
        app.ui.profile.EditUsernameDialogFragment dialog = new app.ui.profile.EditUsernameDialogFragment();
        dialog.dialogFactory = createDialogFactory();
        dialog.userRequester = createRestrictedLoginLoader();
        dialog.userMapper = createUserSession();
        dialog.userDetails = createConfigProvider();
        return dialog;
    }

    /** Offers the nutrition app (or the pro upgrade for it) from this activity. */
    public final app.deeplink.NutritionAppPrompt createNutritionAppPrompt() {
        // view is a navigator and foodAppUsageRegistry a BecomeProHelper.
        app.deeplink.NutritionAppPrompt prompt = new app.deeplink.NutritionAppPrompt();
        prompt.appLauncher = createIntentLauncher();
        prompt.localizer = createResourceRetriever();
        prompt.view = createHttpClientProvider();
        prompt.activity = activityHolder.activity;
        prompt.foodAppUsageRegistry = createBecomeProHelper();
        return prompt;
    }

    /** Handles the QR scanner's code for this activity: a link opened as a deep link, an activity's code opening its detail. */
    public final app.scanner.qr.QrScannerResultHandler createQrScannerResultHandler() {
        // The handler's navigator and the deep link handler's own navigator are separate objects.
        app.scanner.qr.QrScannerResultHandler handler = new app.scanner.qr.QrScannerResultHandler();
        handler.deeplinkHandler = createDeepLinkHandler();
        handler.navigator = createNavigator();
        return handler;
    }

    /** Opens the app's deep links (tiles, banners, notifications) from this activity. */
    public final app.deeplink.DeepLinkHandler createDeepLinkHandler() {
        // Its navigator and the nutrition prompt's navigator are two objects; the app context is
        // null-checked after assignment.
        app.deeplink.DeepLinkHandler handler = new app.deeplink.DeepLinkHandler();
        handler.view = createHttpClientProvider();
        handler.nutritionAppPrompt = createNutritionAppPrompt();
        handler.appLauncher = createIntentLauncher();
        handler.context = parentComponent.getAppContext();
        Preconditions.checkNotNull(handler.context, "Cannot return null from a non-@Nullable component method");
        handler.featureHandler = new app.deeplink.NavigationEvents();
        handler.userProfile = createClubFeatures();
        handler.userDetails = createConfigProvider();
        return handler;
    }

    /** The club's banners from the database. */
    public final app.home.tiles.BannerLoader createBannerLoader() {
        // The loader and its repository each get their own user details.
        app.home.tiles.BannerLoader loader = new app.home.tiles.BannerLoader();
        app.home.tiles.BannerRepository repository = new app.home.tiles.BannerRepository();
        repository.userDetails = createConfigProvider();
        repository.mapper = new app.home.tiles.BannerMapper();
        loader.repository = repository;
        loader.userDetails = createConfigProvider();
        return loader;
    }

    /** The clubs on the server (search, join, details) and their mapping. */
    public final velrato.android.common.domain.club.repository.ClubRepositoryImpl createClubRepository() {
        // Builds a whole ClubQuery through createTimeProvider only to take its clubMapper;
        // clubCache is a UserProfileManager.
        velrato.android.common.domain.club.repository.ClubRepositoryImpl repository = new velrato.android.common.domain.club.repository.ClubRepositoryImpl();
        repository.apiCallInterceptor = createApiCallInterceptor();
        repository.clubCache = createConfigProvider();
        repository.clubMapper = createTimeProvider().clubMapper;
        return repository;
    }

    public void inject(velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherActivity activity) {
        // clubStorage is a ClubFeatureFlags and clubs the coach's club store.
        club.alravo.presenter.ClubSwitcherPresenter presenter = new club.alravo.presenter.ClubSwitcherPresenter();
        presenter.lifecycle = lifecycleProvider.get();
        presenter.navigator = createHttpClientProvider();
        presenter.syncWorkerManager = createSyncWorkerManager();
        presenter.analyticsTracker = createPreferenceStore();
        presenter.clubStorage = createClubFeatures();
        presenter.clubs = createCoachClientsInteractor();
        presenter.switchClub = createClubLoader();
        activity.presenter = presenter;
        activity.adapter = createClubSwitcherAdapter();
    }

    public void inject(velrato.android.virtuagym.presentation.screen.club.detail.view.ClubDetailActivity activity) {
        // settings receives a NetworkDetector; the detail mapper brings its own loader and user
        // details.
        app.club.detail.presenter.ClubDetailPresenter presenter = new app.club.detail.presenter.ClubDetailPresenter();
        presenter.lifecycle = lifecycleProvider.get();
        presenter.userDetails = createConfigProvider();
        presenter.clubFetcher = createTimeProvider();
        presenter.clubSyncer = createClubRepository();
        presenter.syncWorkerManager = createSyncWorkerManager();
        presenter.switchClub = createClubLoader();
        presenter.settings = createNetworkDetector();
        presenter.clubDetailItemMapper = createClubDetailMapper();
        presenter.analyticsInteractor = createPreferenceStore();
        presenter.router = createHttpClientProvider();
        activity.presenter = presenter;
    }

    public void inject(velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity activity) {
        // apiClient is a window component's repository bundle.
        activity.apiClient = createWindowComponent().provideCoachRepositoryBundle();
        activity.navigator = createHttpClientProvider();
        activity.clubDetailMapper = createClubDetailMapper();
    }

    public void inject(velrato.android.virtuagym.presentation.screen.scanner.QrCaptureActivity activity) {
        // Field injection only; the plan repository comes from the application component.
        activity.retrofitApiClient = createWindowComponent().provideCoachRepositoryBundle();
        activity.activityDefinitionRepository = createActivityDefinitionQuery();
        activity.elraLorRepository = appComponent().createElraLorRepositoryForUse();
    }

    /** Reads the user's Google Fit activities and stores them; the app graph's Google Fit sync builds it. */
    public final app.fit.signin.GoogleFitActivityInteractor createGoogleFitInteractor() {
        // Builds the application component's whole Google Fit sync task and keeps only its
        // interactor field.
        return appComponent().createGoogleFitActivitySyncTask().googleFitActivityInteractor;
    }

    /** User profiles, followers and followings on the server (the social graph). */
    public final app.user.profile.UserProfileRepository createUserFollowersRequester() {
        // provideCoachSettings of a new window component.
        return createWindowComponent().provideCoachSettings();
    }

    /** The comments of a feed item: requests, parses and maps them. */
    public final app.comment.usecase.CommentsUseCase createCommentsUseCase() {
        // Each use case gets its own interceptor, parser and mapper.
        app.comment.usecase.CommentsUseCase commentsUseCase = new app.comment.usecase.CommentsUseCase();
        commentsUseCase.apiCallInterceptor = createApiCallInterceptor();
        commentsUseCase.commentApi = new app.comment.api.CommentApiParser();
        commentsUseCase.mapper = new app.comment.mapper.CommentMapper();
        return commentsUseCase;
    }

    /** Sends and likes comments. */
    public final app.api.comment.CommentRequester createCommentRequester() {
        // apiService receives an ApiCallInterceptor.
        app.api.comment.CommentRequester requester = new app.api.comment.CommentRequester();
        requester.apiService = createApiCallInterceptor();
        return requester;
    }

    /** Loads a feed item (update or message) with its comments, skipping blocked users. */
    public final app.feed.load.FeedLoader createFeedLoader() {
        // The pager adapter and list presenter come from one window component.
        WelriNexHeaderComponent windowComponent = createWindowComponent();
        app.feed.load.FeedLoader loader = new app.feed.load.FeedLoader();
        loader.settingsStore = new app.abuse.BlockedUserStore();
        loader.feedRepository = windowComponent.provideCoachPagerAdapter();
        loader.pagination = windowComponent.provideCoachListPresenter();
        loader.postCache = new app.rentator.RentaTorModule();
        loader.session = createCommentsUseCase();
        app.db.rentator.UserSessionStore userSessionStore = new app.db.rentator.UserSessionStore();
        userSessionStore.store = new app.social.stream.RentaTorMapper();
        loader.userRepository = userSessionStore;
        return loader;
    }

    /** The stream item (post or message) detail screen: its presenter loads the post and its comments. */
    public void inject(velrato.android.virtuagym.presentation.screen.streamitem.detail.view.StreamItemDetailActivity activity) {
        // The comments use case is built three times: in the feed loader, the item state holder
        // and the attachment holder; clubRepository receives an AnalyticsTracker.
        app.feed.presenter.StreamPresenter presenter = new app.feed.presenter.StreamPresenter();
        presenter.lifecycle = lifecycleProvider.get();
        presenter.retrieveInteractor = createFeedLoader();
        presenter.streamInteractor = new app.feed.FeedConstants();
        presenter.scheduleInteractor = createHttpClientProvider();
        app.feed.load.ItemStateHolder itemStateHolder = new app.feed.load.ItemStateHolder();
        itemStateHolder.model = createCommentsUseCase();
        presenter.rentaTorInteractor = itemStateHolder;
        app.feed.load.AttachmentHolder attachmentHolder = new app.feed.load.AttachmentHolder();
        attachmentHolder.model = createCommentsUseCase();
        presenter.messageFetchInteractor = attachmentHolder;
        presenter.clubRepository = createPreferenceStore();
        presenter.blockUserInteractor = new app.abuse.BlockedUserStore();
        app.feed.load.SendCommentInteractor sendCommentInteractor = new app.feed.load.SendCommentInteractor();
        sendCommentInteractor.commentRequester = createCommentRequester();
        presenter.sendCommentInteractor = sendCommentInteractor;
        app.feed.load.CommentLikeInteractor commentLikeInteractor = new app.feed.load.CommentLikeInteractor();
        commentLikeInteractor.commentRequester = createCommentRequester();
        presenter.commentLikeInteractor = commentLikeInteractor;
        activity.presenter = presenter;
        // Taken from the graph's provideKeyboardController() without a null check.
        activity.softKeyboardController = parentComponent.provideKeyboardController();
        activity.keyboardHelper = new velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper();
    }
    /** The onboarding's presenter (OnboardingActivity): its pages' buttons, the navigator and the analytics. */
    public final app.onboarding.flow.ScreenStatePresenter createDataSyncManager() {
        // Only the shared lifecycle, a navigator and a tracker.
        app.onboarding.flow.ScreenStatePresenter presenter = new app.onboarding.flow.ScreenStatePresenter();
        presenter.lifecycle = lifecycleProvider.get();
        presenter.navigator = createNavigator();
        presenter.analyticsInteractor = createAnalyticsTracker();
        return presenter;
    }

    /** The onboarding's dialogs (OnboardingActivity's skip dialog). */
    public final DialogFactory createAuthInterceptor() {
        // Alias of createDialogFactory.
        return createDialogFactory();
    }

    /** The member's habits (the onboarding's loading screen: whether any habit is set yet). */
    public final app.habit.goals.HabitInteractor createHabitInteractor() {
        // Uses the userDetails() alias, so the repository and the defaults hold two separate
        // managers.
        app.habit.goals.HabitInteractor habitInteractor = new app.habit.goals.HabitInteractor();
        habitInteractor.habitDataMapper = new app.habit.goals.data.HabitDataMapper();
        app.habit.goals.data.HabitRepository habitRepository = new app.habit.goals.data.HabitRepository();
        habitRepository.mapper = new app.habit.goals.data.HabitCursorMapper();
        habitRepository.userDetails = userDetails();
        habitInteractor.habitRepository = habitRepository;
        app.habit.goals.HabitDefaults habitDefaults = new app.habit.goals.HabitDefaults();
        habitDefaults.userDetails = userDetails();
        habitInteractor.habitFactory = habitDefaults;
        return habitInteractor;
    }

    /** The member's habits by week (the habit intake's week overview), built as the home's my-plan builds it. */
    public final app.habit.goals.HabitWeekInteractor createHabitWeekProvider() {
        // The week interactor wraps a full habit interactor and a habit activity repository whose
        // mapper gets its own ActivityMapper.
        app.habit.goals.HabitWeekInteractor interactor = new app.habit.goals.HabitWeekInteractor();
        interactor.habitInteractor = createHabitInteractor();
        app.habit.activity.HabitActivityRepository repository = new app.habit.activity.HabitActivityRepository();
        repository.userDetails = userDetails();
        repository.mapper = new app.habit.activity.HabitActivityCursorMapper();
        repository.mapper.activityMapper = createActivityMapper();
        interactor.habitActivityRepository = repository;
        return interactor;
    }
}
