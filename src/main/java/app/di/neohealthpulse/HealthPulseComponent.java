package app.di.neohealthpulse;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.platform.coach.data.client.api.ApiClient;
import app.platform.coach.data.remote.measurement.MeasurementDownloader;
import app.platform.coach.data.remote.measurement.MeasurementUploader;
import app.platform.common.core.network.NetworkClient;
import app.platform.common.core.network.NetworkConfig;
import app.platform.common.core.network.NetworkResponseParser;
import app.analytics.AnalyticsTracker;
import app.userprofile.UserProfileManager;
import activity.db.ActivityRepository;
import app.goal.GoalRepository;
import app.syvevio.SyveVioFactory;
import app.syvevio.SyveVioMapper;
import app.platform.common.data.model.club.ClubGoalSettings;
import app.syvevio.mapping.CydeRexMapper;
import app.club.mapper.ClubFeatureFlags;
import app.platform.common.data.model.goal.GoalMapper;
import app.platform.common.data.unit.DistanceUnitConverter;
import app.platform.common.data.unit.UnitPreferences;
import app.units2.WeightUnitConverter;
import app.di.component2.AppGraph;
import app.platform.common.ui.format.unit.value.MetricValueFormatter;
import app.common.di.ResourceResolver;
import app.platform.zallafen.app.injection.bluetooth.BluetoothControllerInjector;
import app.ble.gatt.BluetoothController;
import app.ble.gatt.GattConnection;
import app.platform.zallafen.devices.di.module.HealthPulseModule;
import app.device.profile.DeviceProfile;
import app.platform.zallafen.devices.feature.device.go.sync.data.parser.MeasurementMapper;
import app.platform.zallafen.devices.feature.device.go.sync.data.parser.MeasurementParser;
import app.platform.zallafen.devices.feature.device.go.sync.data.repository.SyveVioReader;
import app.platform.zallafen.devices.feature.device.go.sync.data.repository.SyveVioWriter;
import app.platform.zallafen.devices.feature.device.go.sync.presenter.MeasurementSyncInteractor;
import app.platform.zallafen.devices.feature.device.go.sync.presenter.MeasurementSyncTask;
import app.platform.zallafen.devices.feature.device.go.sync.presenter.SyncModelProvider;
import app.neo.sync.presenter.SyncPresenter;
import p0.i.a.e.m.l.t0;

/**
 * Builds the object graph by hand; every call makes fresh instances, and nothing is cached between
 * calls.
 */
public final class HealthPulseComponent implements ComponentProvider {
  public final AppGraph appGraph;
  public final HealthPulseModule module;

  public HealthPulseComponent(HealthPulseModule module, AppGraph appGraph) {
    this.appGraph = appGraph;
    this.module = module;
  }

  public final SyveVioReader provideSyveVioReader() {
    SyveVioReader reader = new SyveVioReader();
    reader.mapper = provideSyveVioMapper();
    return reader;
  }

  /**
   * Each network dependency is checked for null as it is taken from the graph, so a missing
   * binding fails here instead of later.
   */
  public final ApiClient provideApiClient() {
    ApiClient apiClient = new ApiClient();
    NetworkClient networkClient = appGraph.networkClient();
    t0.o(networkClient, "Cannot return null from a non-@Nullable component method");
    apiClient.networkClient = networkClient;
    NetworkConfig networkConfig = appGraph.networkConfig();
    t0.o(networkConfig, "Cannot return null from a non-@Nullable component method");
    apiClient.networkConfig = networkConfig;
    NetworkResponseParser responseParser = appGraph.responseParser();
    t0.o(responseParser, "Cannot return null from a non-@Nullable component method");
    apiClient.responseParser = responseParser;
    return apiClient;
  }

  /**
   * The system BluetoothManager is looked up from the activity context set just before. The
   * BluetoothController is built from the application context.
   */
  public final GattConnection provideGattConnection() {
    GattConnection connection = new GattConnection();
    Context context = appGraph.context();
    t0.o(context, "Cannot return null from a non-@Nullable component method");
    connection.context = context;
    BluetoothController controller = new BluetoothController();
    Context appContext = appGraph.applicationContext();
    t0.o(appContext, "Cannot return null from a non-@Nullable component method");
    controller.context = appContext;
    BluetoothControllerInjector.inject(controller);
    connection.deviceHelper = controller;
    connection.bluetoothManager = (BluetoothManager) connection.context.getSystemService(Context.BLUETOOTH_SERVICE);
    return connection;
  }

  /**
   * The factory and profile results are discarded; only the database is set on the repository.
   */
  public final ActivityRepository provideActivityRepository() {
    ActivityRepository repository = new ActivityRepository();
    SQLiteDatabase database = appGraph.database();
    t0.o(database, "Cannot return null from a non-@Nullable component method");
    repository.database = database;
    provideSyveVioFactory();
    provideUserProfileManager();
    return repository;
  }

  public final SyveVioMapper provideSyveVioMapper() {
    SyveVioMapper mapper = new SyveVioMapper();
    mapper.factory = provideSyveVioFactory();
    mapper.userProfile = provideUserProfileManager();
    MetricValueFormatter formatter = new MetricValueFormatter();
    formatter.definitionMapper = new CydeRexMapper();
    mapper.valueFormatter = formatter;
    return mapper;
  }

  /**
   * Four UserProfileManager instances are created here: one via UnitPreferences, one directly, and
   * two more inside the mapper when built from provideSyveVioMapper.
   */
  public final SyveVioFactory provideSyveVioFactory() {
    SyveVioFactory factory = new SyveVioFactory();
    factory.weightConverter = new WeightUnitConverter();
    factory.distanceConverter = new DistanceUnitConverter();
    UnitPreferences unitPreferences = new UnitPreferences();
    unitPreferences.userProfile = provideUserProfileManager();
    factory.unitPreferences = unitPreferences;
    MetricValueFormatter formatter = new MetricValueFormatter();
    formatter.definitionMapper = new CydeRexMapper();
    factory.valueFormatter = formatter;
    factory.userProfile = provideUserProfileManager();
    return factory;
  }

  public final ClubFeatureFlags provideClubFeatureFlags() {
    ClubFeatureFlags featureFlags = new ClubFeatureFlags();
    Context context = appGraph.context();
    t0.o(context, "Cannot return null from a non-@Nullable component method");
    featureFlags.context = context;
    featureFlags.userDetails = provideUserProfileManager();
    return featureFlags;
  }

  public final SyveVioWriter provideSyveVioWriter() {
    SyveVioWriter writer = new SyveVioWriter();
    writer.mapper = provideSyveVioMapper();
    return writer;
  }

  /**
   * Builds separate ClubFeatureFlags and UserProfileManager instances for the session and for the
   * goal settings.
   */
  public final AnalyticsTracker provideSessionManager() {
    Context context = appGraph.context();
    t0.o(context, "Cannot return null from a non-@Nullable component method");
    AnalyticsTracker sessionManager = new AnalyticsTracker(context);
    sessionManager.userDetails = provideUserProfileManager();
    sessionManager.clubFeatures = provideClubFeatureFlags();
    ClubGoalSettings clubGoalSettings = new ClubGoalSettings();
    ResourceResolver resources = appGraph.resourceResolver();
    t0.o(resources, "Cannot return null from a non-@Nullable component method");
    clubGoalSettings.resources = resources;
    GoalRepository goalRepository = new GoalRepository();
    GoalMapper goalMapper = new GoalMapper();
    goalMapper.userProfile = provideUserProfileManager();
    goalRepository.mapper = goalMapper;
    goalRepository.userProfile = provideUserProfileManager();
    clubGoalSettings.goalRepository = goalRepository;
    clubGoalSettings.featureFlags = provideClubFeatureFlags();
    sessionManager.clubGoalSettings = clubGoalSettings;
    return sessionManager;
  }

  /**
   * The interactor and the sync task each get their own downloader, ApiClient, NetworkConfig and
   * model; each model is null-checked.
   */
  public final MeasurementSyncInteractor provideMeasurementSyncInteractor() {
    MeasurementSyncInteractor interactor = new MeasurementSyncInteractor();
    MeasurementDownloader downloader = new MeasurementDownloader();
    downloader.apiClient = provideApiClient();
    interactor.downloader = downloader;
    MeasurementUploader uploader = new MeasurementUploader();
    uploader.apiClient = provideApiClient();
    interactor.uploader = uploader;
    NetworkConfig networkConfig = appGraph.networkConfig();
    t0.o(networkConfig, "Cannot return null from a non-@Nullable component method");
    interactor.networkConfig = networkConfig;
    MeasurementSyncTask syncTask = new MeasurementSyncTask();
    MeasurementDownloader taskDownloader = new MeasurementDownloader();
    taskDownloader.apiClient = provideApiClient();
    syncTask.downloader = taskDownloader;
    syncTask.userProfile = provideUserProfileManager();
    NetworkConfig taskNetworkConfig = appGraph.networkConfig();
    t0.o(taskNetworkConfig, "Cannot return null from a non-@Nullable component method");
    syncTask.networkConfig = taskNetworkConfig;
    NetworkClient networkClient = appGraph.networkClient();
    t0.o(networkClient, "Cannot return null from a non-@Nullable component method");
    syncTask.networkClient = networkClient;
    UnitPreferences unitPreferences = new UnitPreferences();
    unitPreferences.userProfile = provideUserProfileManager();
    syncTask.unitPreferences = unitPreferences;
    DeviceProfile.Model taskModel = module.provideModel();
    t0.o(taskModel, "Cannot return null from a non-@Nullable @Provides method");
    syncTask.model = taskModel;
    interactor.syncTask = syncTask;
    DeviceProfile.Model model = module.provideModel();
    t0.o(model, "Cannot return null from a non-@Nullable @Provides method");
    interactor.model = model;
    return interactor;
  }

  /**
   * Returns Object, so callers must cast to SyncPresenter.
   */
  public final Object provideSyncPresenter() {
    SyncPresenter presenter = new SyncPresenter();
    MeasurementMapper measurementMapper = module.provideMeasurementMapper();
    t0.o(measurementMapper, "Cannot return null from a non-@Nullable @Provides method");
    presenter.measurementMapper = measurementMapper;
    presenter.measurementParser = new MeasurementParser();
    presenter.deviceModel = SyncModelProvider.provide(module);
    return presenter;
  }

  /**
   * Uses the application context, so the profile does not hold on to an activity.
   */
  public final UserProfileManager provideUserProfileManager() {
    UserProfileManager userProfile = new UserProfileManager();
    Context context = appGraph.applicationContext();
    t0.o(context, "Cannot return null from a non-@Nullable component method");
    userProfile.context = context;
    ResourceResolver resources = appGraph.resourceResolver();
    t0.o(resources, "Cannot return null from a non-@Nullable component method");
    userProfile.resourceRetriever = resources;
    userProfile.weightConverter = new WeightUnitConverter();
    return userProfile;
  }
}
