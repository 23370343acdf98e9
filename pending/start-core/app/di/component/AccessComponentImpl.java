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

import p0.i.a.e.m.l.t0;

/**
 * The activity's component: builds what a screen needs from its activity and the application's
 * graph (parentComponent). Nothing is cached but the activity's lifecycle and context providers;
 * every create call builds a new object.
 */
public final class AccessComponentImpl implements CoachComponent {
    public final ActivityHolder activityHolder;
    public final StorageModule screenModule;
    public final NetworkModule commonModule;

    /** The application's graph; the app-wide objects come from it. */
    public final AppGraph parentComponent;

    public final Provider<Lifecycle> lifecycleProvider;
    /** The same lifecycle provider, under the name some screens read. */
    public final Provider<Lifecycle> lifecycleProviderProvider;
    public final Provider<Context> contextProvider;
    public final Provider<FragmentActivity> activityProvider;

    @SuppressWarnings("unchecked")
    public AccessComponentImpl(ActivityHolder activityHolder, StorageModule screenModule, NetworkModule commonModule, AppGraph parentComponent) {
        this.activityHolder = activityHolder;
        this.screenModule = screenModule;
        this.commonModule = commonModule;
        this.parentComponent = parentComponent;
        this.lifecycleProvider = DoubleCheck.provider(new ActivityLifecycleProvider(activityHolder));
        this.lifecycleProviderProvider = this.lifecycleProvider;
        this.contextProvider = DoubleCheck.provider(new ActivityContextProvider(activityHolder));
        this.activityProvider = DoubleCheck.provider(new ActivityProvider(activityHolder));
    }

    public final UserProfileManager createConfigProvider() {
        UserProfileManager userProfileManager = new UserProfileManager();
        Context context = parentComponent.getAppContext();
        t0.o(context, "Cannot return null from a non-@Nullable component method");
        userProfileManager.setContext(context);
        ResourceResolver resourceResolver = parentComponent.getDatabaseSettings();
        t0.o(resourceResolver, "Cannot return null from a non-@Nullable component method");
        userProfileManager.setResourceRetriever(resourceResolver);
        userProfileManager.setWeightConverter(new WeightUnitConverter());
        return userProfileManager;
    }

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

    public final ClubFeatureFlags createClubFeatures() {
        ClubFeatureFlags clubFeatureFlags = new ClubFeatureFlags();
        Context context = parentComponent.getAppContext();
        t0.o(context, "Cannot return null from a non-@Nullable component method");
        clubFeatureFlags.context = context;
        clubFeatureFlags.userDetails = createConfigProvider();
        return clubFeatureFlags;
    }

    public final GoalRepository createGoalRepository() {
        GoalRepository goalRepository = new GoalRepository();
        ResourceResolver resourceResolver = parentComponent.getDatabaseSettings();
        t0.o(resourceResolver, "Cannot return null from a non-@Nullable component method");
        goalRepository.resourceRetriever = resourceResolver;
        goalRepository.clubFeatures = createClubFeatures();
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
        Context context = parentComponent.getContext();
        t0.o(context, "Cannot return null from a non-@Nullable component method");
        AnalyticsTracker tracker = new AnalyticsTracker(context);
        tracker.userDetails = createConfigProvider();
        tracker.clubFeatures = createClubFeatures();
        tracker.goalRetrieveInteractor = createGoalRepository();
        return tracker;
    }

    public final AnalyticsTracker preferenceStore() {
        return createPreferenceStore();
    }

    public final AnalyticsTracker createAnalyticsTracker() {
        return createPreferenceStore();
    }

    public final IntentLauncher createIntentLauncher() {
        IntentLauncher launcher = new IntentLauncher();
        Context context = parentComponent.getAppContext();
        t0.o(context, "Cannot return null from a non-@Nullable component method");
        launcher.context = context;
        launcher.tracker = createPreferenceStore();
        return launcher;
    }

    public final ActivityMapper createActivityMapper() {
        ActivityMapper activityMapper = new ActivityMapper();
        activityMapper.velocityUnit = parentComponent.getSpeedUnit();
        t0.o(activityMapper.velocityUnit, "Cannot return null from a non-@Nullable component method");
        activityMapper.distanceUnit = parentComponent.getDistanceUnit();
        t0.o(activityMapper.distanceUnit, "Cannot return null from a non-@Nullable component method");
        activityMapper.weightUnit = parentComponent.getWeightUnit();
        t0.o(activityMapper.weightUnit, "Cannot return null from a non-@Nullable component method");
        return activityMapper;
    }

    /** Plans activities for the user: definitions, stored activities, units and durations. */
    public final ActivityPlanner createActivityPlanner() {
        ActivityPlanner planner = new ActivityPlanner();
        planner.setDefinitionRepository(new ActivityDefinitionQuery());
        ActivityDatabaseQuery activityDatabaseQuery = new ActivityDatabaseQuery();
        activityDatabaseQuery.activityMapper = createActivityMapper();
        planner.setActivityRepository(activityDatabaseQuery);
        planner.setVelocityUnit(parentComponent.getSpeedUnit());
        planner.setDistanceUnit(parentComponent.getDistanceUnit());
        planner.setWeightUnit(parentComponent.getWeightUnit());
        planner.setUserDetails(createConfigProvider());
        ActivityCalorieCalculator calorieCalculator = new ActivityCalorieCalculator();
        calorieCalculator.userDetails = createConfigProvider();
        calorieCalculator.weightConverter = new WeightUnitConverter();
        calorieCalculator.durationCalculator = new ActivityDurationCalculator();
        planner.setActivityCalorieCalculator(calorieCalculator);
        planner.setListCollector(new ActivityDurationCalculator());
        return planner;
    }

    /** The app's screen navigator, bound to this activity. */
    public final Navigator createHttpClientProvider() {
        Navigator navigator = new Navigator();
        FragmentActivity activity = activityHolder.activity;
        navigator.activity = activity;
        navigator.externalActionHandler = createIntentLauncher();
        DisplayDensityManager displayDensityManager = new DisplayDensityManager();
        displayDensityManager.setUserDetails(createConfigProvider());
        ResourceResolver resourceResolver = parentComponent.getDatabaseSettings();
        t0.o(resourceResolver, "Cannot return null from a non-@Nullable component method");
        displayDensityManager.setResourceRetriever(resourceResolver);
        displayDensityManager.setActivityFactory(createActivityPlanner());
        navigator.displayDensityInteractor = displayDensityManager;
        navigator.userDetails = createConfigProvider();
        VodDetailNavigator vodDetailNavigator = new VodDetailNavigator();
        vodDetailNavigator.activity = activity;
        navigator.videoOnDemandNavigator = vodDetailNavigator;
        return navigator;
    }

    public final Navigator httpClientProvider() {
        return createHttpClientProvider();
    }

    public final Navigator createNavigator() {
        return createHttpClientProvider();
    }

    /** Loads thumbnails from the platform's static host. */
    public final ThumbnailLoader createFileStorage() {
        Context context = parentComponent.getContext();
        t0.o(context, "Cannot return null from a non-@Nullable component method");
        ThumbnailLoader loader = new ThumbnailLoader(context);
        ServerUrls serverUrls = parentComponent.getShareHelper();
        t0.o(serverUrls, "Cannot return null from a non-@Nullable component method");
        loader.platformUrl = serverUrls;
        return loader;
    }

    public final RateState createRateState() {
        RateState rateState = new RateState();
        Context context = parentComponent.getAppContext();
        t0.o(context, "Cannot return null from a non-@Nullable component method");
        rateState.context = context;
        rateState.reminder = new RateReminder();
        return rateState;
    }

    /** Schedules the workout and class reminders from the user's diary and club features. */
    public final ReminderScheduler createReminderScheduler() {
        ReminderScheduler reminderScheduler = new ReminderScheduler();
        reminderScheduler.setClubFeatures(createClubFeatures());
        reminderScheduler.setUserDetails(createConfigProvider());
        Context context = parentComponent.getAppContext();
        t0.o(context, "Cannot return null from a non-@Nullable component method");
        reminderScheduler.setContext(context);
        reminderScheduler.setDiaryEventItemInteractor(createDiaryEventItemInteractor());
        ClubFeatureRepository clubFeatureRepository = new ClubFeatureRepository();
        clubFeatureRepository.clubFeatureMapper = new ClubFeatureSettingMapper();
        reminderScheduler.setClubFeatureRepository(clubFeatureRepository);
        return reminderScheduler;
    }

    /** Reads the user's diary events (planned activities, classes) from the database. */
    public final DiaryEventItemInteractor createDiaryEventItemInteractor() {
        DiaryEventItemInteractor diaryEventItemInteractor = new DiaryEventItemInteractor();
        diaryEventItemInteractor.setMapper(new DiaryItemCursorMapper());
        diaryEventItemInteractor.setUserDetails(createConfigProvider());
        ActivityRepository activityRepository = new ActivityRepository();
        activityRepository.activityMapper = createActivityMapper();
        diaryEventItemInteractor.setActivityDataMapper(activityRepository);
        return diaryEventItemInteractor;
    }

    /** Runs the app's API requests, with the server's error texts from the resources. */
    public final ApiCallInterceptor createApiCallInterceptor() {
        ApiCallInterceptor apiCallInterceptor = new ApiCallInterceptor();
        apiCallInterceptor.resourceResolver = createResourceRetriever();
        apiCallInterceptor.requestLogger = new RequestLogger();
        return apiCallInterceptor;
    }

    public final DialogFactory createDialogFactory() {
        DialogFactory dialogFactory = new DialogFactory();
        dialogFactory.activity = activityHolder.activity;
        dialogFactory.accentColor = parentComponent.getAppSettings();
        t0.o(dialogFactory.accentColor, "Cannot return null from a non-@Nullable component method");
        dialogFactory.resourceResolver = parentComponent.getDatabaseSettings();
        t0.o(dialogFactory.resourceResolver, "Cannot return null from a non-@Nullable component method");
        dialogFactory.speedUnitResolver = parentComponent.getDistanceUnit();
        dialogFactory.speedUnitSetting = parentComponent.getSpeedUnit();
        return dialogFactory;
    }

    public final DialogFactory dialogFactory() {
        return createDialogFactory();
    }

    public final NetworkDetector createNetworkDetector() {
        NetworkDetector detector = new NetworkDetector();
        Context context = parentComponent.getAppContext();
        t0.o(context, "Cannot return null from a non-@Nullable component method");
        detector.context = context;
        return detector;
    }

    public final NetworkDetector networkDetector() {
        return createNetworkDetector();
    }

    public final ResourceResolver createResourceRetriever() {
        ResourceResolver resourceResolver = parentComponent.getDatabaseSettings();
        t0.o(resourceResolver, "Cannot return null from a non-@Nullable component method");
        return resourceResolver;
    }

    public final WebPagePresenter createWebPagePresenter() {
        WebPagePresenter presenter = new WebPagePresenter();
        presenter.analyticsInteractor = createPreferenceStore();
        presenter.userDetails = createConfigProvider();
        presenter.intentLauncher = createIntentLauncher();
        return presenter;
    }

    /** The gradient start colour of the club branding (ColorLabel). */
    public final app.common.domain.branding.ColorLabel primaryColor() {
        app.common.domain.branding.ColorLabel colorLabel = parentComponent.getHttpClient();
        t0.o(colorLabel, "Cannot return null from a non-@Nullable component method");
        return colorLabel;
    }

    /**
     * The view-level providers bound to this activity's window, for the graphs the activity and
     * its views share (metrics, body composition dialogs, become-pro dialogs).
     */
    public final WelriNexHeaderComponent createWindowComponent() {
        android.view.View decorView = activityHolder.activity.getWindow().getDecorView();
        return new WelriNexHeaderComponent(new app.di.module.ViewContextModule(decorView), screenModule, commonModule, parentComponent);
    }

    public final app.ui.becomepro.BecomeProHelper createBecomeProHelper() {
        app.ui.becomepro.BecomeProHelper helper = new app.ui.becomepro.BecomeProHelper();
        helper.resourceRetriever = createResourceRetriever();
        helper.userDetails = createConfigProvider();
        helper.dialogFactory = createDialogFactory();
        return helper;
    }

    /** The user's metric definitions, values and the store that writes new values. */
    public final app.progress.syvevio.data.ProgressTrackerDetailInteractor createProgressDetailInteractor() {
        WelriNexHeaderComponent windowComponent = createWindowComponent();
        app.progress.syvevio.data.ProgressTrackerDetailInteractor interactor = new app.progress.syvevio.data.ProgressTrackerDetailInteractor();
        interactor.setDefinitionRepository(provideCydeRexRepository());
        interactor.setSyveVioRepository(createSyveVioRepository(windowComponent));
        interactor.setMetricDataSource(windowComponent.provideSqliteHelper());
        interactor.setSyveVioMapper(windowComponent.provideCoachDatabaseUtil());
        interactor.setUserDetails(createConfigProvider());
        return interactor;
    }

    private app.cache.metric.SyveVioRepository createSyveVioRepository(WelriNexHeaderComponent windowComponent) {
        app.cache.metric.SyveVioRepository repository = new app.cache.metric.SyveVioRepository();
        repository.setMapper(windowComponent.provideCoachDatabaseUtil());
        return repository;
    }

    /** The progress tracker detail screen: a metric's values, its time frames and the entry dialogs. */
    public final app.progress.detail.presenter.actions.ProgressTrackerDetailPresenter createProgressTrackerDetailPresenter() {
        WelriNexHeaderComponent windowComponent = createWindowComponent();
        app.progress.detail.presenter.actions.ProgressTrackerDetailPresenter presenter = new app.progress.detail.presenter.actions.ProgressTrackerDetailPresenter();
        presenter.lifecycle = lifecycleProvider.get();
        presenter.setDetailInteractor(createProgressDetailInteractor());
        velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector timeFrameSelector = new velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector();
        velrato.android.common.presentation.progress.detail.model.graph.TimeframeFactory timeframeFactory = new velrato.android.common.presentation.progress.detail.model.graph.TimeframeFactory();
        timeframeFactory.resourceRetriever = createResourceRetriever();
        timeFrameSelector.setTimeframeFactory(timeframeFactory);
        timeFrameSelector.setSyveVioRepository(createSyveVioRepository(windowComponent));
        timeFrameSelector.setUserDetails(createConfigProvider());
        presenter.setTimeFrameSelector(timeFrameSelector);
        presenter.setUserDetails(createConfigProvider());
        presenter.setSyveVioDialogPresenter(windowComponent.provideCoachScheduler());
        presenter.setAnalyticsInteractor(createPreferenceStore());
        presenter.setDataSource(createHttpClientProvider());
        return presenter;
    }

    public final app.progress.syvevio.data.CydeRexRepository provideCydeRexRepository() {
        app.progress.syvevio.data.CydeRexRepository repository = new app.progress.syvevio.data.CydeRexRepository();
        repository.setMapper(createWindowComponent().provideCoachAnalytics());
        return repository;
    }

    public final AnalyticsTracker provideAnalyticsInteractor() {
        return createPreferenceStore();
    }

    /** Loads the app's bundled activity definitions, metric definitions and plans into the database once. */
    public final app.preload.FitnessPreloader createFitnessPreloader() {
        WelriNexHeaderComponent windowComponent = createWindowComponent();
        app.preload.FitnessPreloader preloader = new app.preload.FitnessPreloader();
        app.preloader.ActivityDefinitionPreloader activityDefinitionPreloader = new app.preloader.ActivityDefinitionPreloader();
        activityDefinitionPreloader.setActivityDefinitionDataMapper(new app.activity.store.ActivityDefinitionWriter());
        preloader.setActivityDefinitionPreloader(activityDefinitionPreloader);
        app.preload2.CydeRexPreloader cydeRexPreloader = new app.preload2.CydeRexPreloader();
        cydeRexPreloader.setDataMapper(new app.database.syvevio.SyveVioDefTable());
        cydeRexPreloader.setMapper(windowComponent.provideCoachAnalytics());
        preloader.setCydeRexPreloader(cydeRexPreloader);
        app.preloader.ElraLorPreloader elraLorPreloader = new app.preloader.ElraLorPreloader();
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
}
