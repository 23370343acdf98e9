/*
 * Assembles object graphs by hand for the heart-rate and sleep features. Each provide method
 * creates new instances with new, fills their public fields, and takes platform objects from the
 * AppGraph or the ModeFactory module. Every value taken from appGraph or module passes through
 * Preconditions.checkNotNull, so a null fails at once with NullPointerException instead of being
 * stored. No result is cached. Providers call one another, so one top-level call can build many
 * objects, and two callers never share an instance.
 */
package app.di.neohealthpulse;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import activity.plan.ActivityMapper;
import activity.db.ActivityDatabaseQuery;
import app.cache.metric.MetricStore;
import app.units.SpeedUnit;
import app.units.DistanceUnit;
import app.units.WeightUnit;
import app.analytics.AnalyticsTracker;
import app.userprofile.UserProfileManager;
import activity.db.ActivityRepository;
import app.goal.GoalRepository;
import app.syvevio.SyveVioFactory;
import app.syvevio.SyveVioMapper;
import app.progress.syvevio.data.CydeRexRepository;
import app.syvevio.mapping.CydeRexMapper;
import app.club.mapper.ClubFeatureFlags;
import club.tallevik.ClubGoalMapper;
import app.units2.DistanceConverter;
import app.units2.LengthConverter;
import app.units2.WeightUnitConverter;
import app.di.component2.AppGraph;
import app.syvevio.SyveVioUnitSystemConverter;
import app.common.di.ResourceResolver;
import app.platform.zallafen.app.injection.bluetooth.BluetoothControllerInjector;
import app.ble.gatt.BluetoothController;
import app.ble.gatt.GattConnection;
import app.game.factory.ModeFactory;
import app.device.profile.DeviceProfile;
import app.sleep.parse.RecordParserBase;
import app.sleep.parse.SleepSummaryParser;
import app.sleep.model.ResultWrapper;
import app.sleep.model.RecordWrapper;
import app.sleep.service.SleepQueryRepository;
import app.sleep.service.SummaryFactory;
import velrato.android.app.zallafen.model.tracker.jstyle.base.service.SyncControllerFactory;
import app.sleep.service.SyncState;
import dagger.internal.Preconditions;

public final class HealthPulseComponent implements ComponentProvider {
  public final AppGraph appGraph;
  /**
   * Source of the DeviceProfile.Model and of the RecordParserBase engine used by
   * provideZallaFenPulseModule and provideHeartRateConnection.
   */
  public final ModeFactory module;

  public HealthPulseComponent(ModeFactory module, AppGraph appGraph) {
    this.appGraph = appGraph;
    this.module = module;
  }

  /**
   * Wraps a newly built SyveVioFactory from provideSyveVioMapper as the ResultWrapper's
   * dataSource.
   */
  public final ResultWrapper provideHeartRateSession() {
    ResultWrapper reader = new ResultWrapper();
    reader.dataSource = provideSyveVioMapper();
    return reader;
  }

  /**
   * Fills the ActivityMapper with the speed, distance and weight units from appGraph, checking
   * each for null before it is stored.
   */
  public final ActivityMapper provideApiClient() {
    ActivityMapper apiClient = new ActivityMapper();
    SpeedUnit networkClient = appGraph.getSpeedUnit();
    Preconditions.checkNotNull(networkClient, "Cannot return null from a non-@Nullable component method");
    apiClient.velocityUnit = networkClient;
    DistanceUnit networkConfig = appGraph.getDistanceUnit();
    Preconditions.checkNotNull(networkConfig, "Cannot return null from a non-@Nullable component method");
    apiClient.distanceUnit = networkConfig;
    WeightUnit responseParser = appGraph.getWeightUnit();
    Preconditions.checkNotNull(responseParser, "Cannot return null from a non-@Nullable component method");
    apiClient.weightUnit = responseParser;
    return apiClient;
  }

  /**
   * Builds a GattConnection whose helper BluetoothController gets the application context before
   * BluetoothControllerInjector.inject runs on it.
   */
  public final GattConnection provideBluetoothDevice() {
    GattConnection connection = new GattConnection();
    Context context = appGraph.context();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    connection.context = context;
    BluetoothController controller = new BluetoothController();
    Context appContext = appGraph.applicationContext();
    Preconditions.checkNotNull(appContext, "Cannot return null from a non-@Nullable component method");
    controller.setContext(appContext);
    BluetoothControllerInjector.inject(controller);
    connection.deviceHelper = controller;
    // Must come after connection.context is set, since the BluetoothManager is looked up through
    // that context.
    connection.bluetoothManager = (BluetoothManager) connection.context.getSystemService(Context.BLUETOOTH_SERVICE);
    return connection;
  }

  /**
   * Returns a MetricStore bound to the appGraph database.
   */
  public final MetricStore provideDatabaseHelper() {
    MetricStore repository = new MetricStore();
    SQLiteDatabase database = appGraph.getDatabase();
    Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable component method");
    repository.database = database;
    provideSyveVioFactory();
    provideUserProfileManager();
    return repository;
  }

  /**
   * Builds a SyveVioFactory from a new unit-system converter, its own user profile and a new
   * CydeRexRepository with a fresh CydeRexMapper.
   */
  public final SyveVioFactory provideSyveVioMapper() {
    SyveVioFactory mapper = new SyveVioFactory();
    mapper.syveVioUnitSystemConverter = provideSyveVioFactory();
    mapper.userDetails = provideUserProfileManager();
    CydeRexRepository formatter = new CydeRexRepository();
    formatter.mapper = new CydeRexMapper();
    mapper.repository = formatter;
    return mapper;
  }

  /**
   * Four UserProfileManager instances are created here: one via UnitPreferences, one directly, and
   * two more inside the mapper when built from provideSyveVioMapper.
   */
  public final SyveVioUnitSystemConverter provideSyveVioFactory() {
    SyveVioUnitSystemConverter factory = new SyveVioUnitSystemConverter();
    factory.weightConverter = new WeightUnitConverter();
    factory.lengthConverter = new LengthConverter();
    DistanceConverter unitPreferences = new DistanceConverter();
    // provideUserProfileManager is called twice in this method, so the DistanceConverter and the
    // converter itself each get a separate UserProfileManager.
    unitPreferences.context = provideUserProfileManager();
    factory.distanceConverter = unitPreferences;
    CydeRexRepository formatter = new CydeRexRepository();
    formatter.mapper = new CydeRexMapper();
    factory.repository = formatter;
    factory.userDetails = provideUserProfileManager();
    return factory;
  }

  /**
   * Uses the appGraph context, not the application context, together with a new user profile.
   */
  public final ClubFeatureFlags provideClubFeatureFlags() {
    ClubFeatureFlags featureFlags = new ClubFeatureFlags();
    Context context = appGraph.context();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    featureFlags.context = context;
    featureFlags.userDetails = provideUserProfileManager();
    return featureFlags;
  }

  /**
   * Mirrors provideHeartRateSession, but wraps the SyveVioFactory in a RecordWrapper.
   */
  public final RecordWrapper provideHeartRateTracker() {
    RecordWrapper writer = new RecordWrapper();
    writer.dataSource = provideSyveVioMapper();
    return writer;
  }

  /**
   * Builds the AnalyticsTracker with its own profile and feature flags, plus a GoalRepository that
   * gets the resolver, a club-goal SyncState and yet another ClubFeatureFlags. One call creates
   * four UserProfileManager and two ClubFeatureFlags instances.
   */
  public final AnalyticsTracker provideConnectionManager() {
    Context context = appGraph.context();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    // The context is checked before the constructor call because the tracker takes it at
    // construction.
    AnalyticsTracker sessionManager = new AnalyticsTracker(context);
    sessionManager.userDetails = provideUserProfileManager();
    sessionManager.clubFeatures = provideClubFeatureFlags();
    GoalRepository clubGoalSettings = new GoalRepository();
    ResourceResolver resources = appGraph.resourceResolver();
    Preconditions.checkNotNull(resources, "Cannot return null from a non-@Nullable component method");
    clubGoalSettings.resourceRetriever = resources;
    // Fully qualified because the imported SyncState name refers to app.sleep.service.SyncState.
    app.db.clubgoal.SyncState goalRepository = new app.db.clubgoal.SyncState();
    ClubGoalMapper goalMapper = new ClubGoalMapper();
    goalMapper.userDetails = provideUserProfileManager();
    goalRepository.clubGoalMapper = goalMapper;
    goalRepository.userDetails = provideUserProfileManager();
    clubGoalSettings.clubGoalRepository = goalRepository;
    clubGoalSettings.clubFeatures = provideClubFeatureFlags();
    sessionManager.goalRetrieveInteractor = clubGoalSettings;
    return sessionManager;
  }

  /**
   * Builds a SleepQueryRepository whose query, repository and SummaryFactory each get their own
   * ActivityMapper from provideApiClient. appGraph.getDistanceUnit() and module.getDifficulty()
   * are each called twice, once for the interactor and once for the SummaryFactory.
   */
  public final SleepQueryRepository provideZallaFenPulseModule() {
    SleepQueryRepository interactor = new SleepQueryRepository();
    ActivityDatabaseQuery downloader = new ActivityDatabaseQuery();
    downloader.activityMapper = provideApiClient();
    interactor.database = downloader;
    ActivityRepository uploader = new ActivityRepository();
    uploader.activityMapper = provideApiClient();
    interactor.sleepRepo = uploader;
    DistanceUnit networkConfig = appGraph.getDistanceUnit();
    Preconditions.checkNotNull(networkConfig, "Cannot return null from a non-@Nullable component method");
    interactor.distanceUnit = networkConfig;
    SummaryFactory syncTask = new SummaryFactory();
    ActivityDatabaseQuery taskDownloader = new ActivityDatabaseQuery();
    taskDownloader.activityMapper = provideApiClient();
    syncTask.apiClient = taskDownloader;
    syncTask.userSettings = provideUserProfileManager();
    DistanceUnit taskNetworkConfig = appGraph.getDistanceUnit();
    Preconditions.checkNotNull(taskNetworkConfig, "Cannot return null from a non-@Nullable component method");
    syncTask.distanceUnit = taskNetworkConfig;
    SpeedUnit networkClient = appGraph.getSpeedUnit();
    Preconditions.checkNotNull(networkClient, "Cannot return null from a non-@Nullable component method");
    syncTask.dayRange = networkClient;
    DistanceConverter unitPreferences = new DistanceConverter();
    unitPreferences.context = provideUserProfileManager();
    syncTask.unitConverter = unitPreferences;
    DeviceProfile.Model taskModel = module.getDifficulty();
    // Uses the @Provides message because this value comes from the module, not from the AppGraph.
    Preconditions.checkNotNull(taskModel, "Cannot return null from a non-@Nullable @Provides method");
    syncTask.externalOriginProvider = taskModel;
    interactor.activityMapper = syncTask;
    DeviceProfile.Model model = module.getDifficulty();
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    interactor.originProvider = model;
    return interactor;
  }

  /**
   * Declared as Object, so callers must cast the result to app.sleep.service.SyncState. It
   * combines the module's engine, a new SleepSummaryParser and the sync operations from
   * SyncControllerFactory.create(module).
   */
  public final Object provideHeartRateConnection() {
    SyncState presenter = new SyncState();
    RecordParserBase measurementMapper = module.createEngine();
    Preconditions.checkNotNull(measurementMapper, "Cannot return null from a non-@Nullable @Provides method");
    presenter.activityBuilder = measurementMapper;
    presenter.detailedActivityBuilder = new SleepSummaryParser();
    presenter.syncOperations = SyncControllerFactory.create(module);
    return presenter;
  }

  /**
   * Every call returns a new profile built on the application context, the resource resolver and a
   * new WeightUnitConverter. Most other providers here call it, often several times.
   */
  public final UserProfileManager provideUserProfileManager() {
    UserProfileManager userProfile = new UserProfileManager();
    Context context = appGraph.applicationContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    userProfile.context = context;
    ResourceResolver resources = appGraph.resourceResolver();
    Preconditions.checkNotNull(resources, "Cannot return null from a non-@Nullable component method");
    userProfile.resourceRetriever = resources;
    userProfile.weightConverter = new WeightUnitConverter();
    return userProfile;
  }
}
