package velrato.android.features.zallafen.injection.component;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import activity.db.ActivityDatabaseQuery;
import activity.db.ActivityRepository;
import activity.plan.ActivityMapper;
import app.analytics.AnalyticsTracker;
import app.ble.gatt.BluetoothController;
import app.ble.gatt.GattConnection;
import app.cache.metric.MetricStore;
import app.club.mapper.ClubFeatureFlags;
import app.di.component2.AppGraph;
import app.di.neohealthpulse.ComponentProvider;
import app.game.factory.ModeFactory;
import app.progress.syvevio.data.CydeRexRepository;
import app.sleep.model.RecordWrapper;
import app.sleep.model.ResultWrapper;
import app.sleep.parse.SleepSummaryParser;
import app.sleep.service.PacketQueue;
import app.sleep.service.SleepQueryRepository;
import app.sleep.service.SummaryFactory;
import app.sleep.service.SyncState;
import app.syvevio.SyveVioFactory;
import app.syvevio.SyveVioUnitSystemConverter;
import app.syvevio.mapping.CydeRexMapper;
import app.units2.DistanceConverter;
import app.units2.WeightUnitConverter;
import app.userprofile.UserProfileManager;

/**
 * Object graph of a Neo Health tracker's sync service (One, Go): built by hand from the device
 * model's factory and the app graph. Nothing is cached: every call builds fresh objects.
 */
public final class DaggerHealthPulseComponent implements ComponentProvider {

    /** The device model's factory: its record parser and sync controller. */
    public final ModeFactory module;
    /** The same factory, under the name the Go service reads it by. */
    public final ModeFactory goFactory;
    public final AppGraph appComponent;

    public DaggerHealthPulseComponent(ModeFactory factory, AppGraph appComponent, Object unused) {
        this.module = factory;
        this.goFactory = factory;
        this.appComponent = appComponent;
    }

    /** The tracker's GATT connection, on the system Bluetooth manager. */
    public GattConnection provideBluetoothDevice() {
        GattConnection connection = new GattConnection();
        connection.context = appComponent.context();
        BluetoothController controller = new BluetoothController();
        controller.setContext(appComponent.applicationContext());
        connection.deviceHelper = controller;
        connection.bluetoothManager = (BluetoothManager) connection.context.getSystemService(Context.BLUETOOTH_SERVICE);
        return connection;
    }

    /** The state of one sync: its packet queue, the model's record parser and sync controller. */
    public SyncState provideHeartRateConnection() {
        SyncState syncState = new SyncState();
        syncState.packetQueue = new PacketQueue();
        syncState.activityBuilder = module.createEngine();
        syncState.detailedActivityBuilder = new SleepSummaryParser();
        syncState.syncOperations = module.createRules();
        return syncState;
    }

    public UserProfileManager provideConfigurationStore() {
        UserProfileManager userProfile = new UserProfileManager();
        userProfile.context = appComponent.applicationContext();
        userProfile.resourceRetriever = appComponent.resourceResolver();
        userProfile.weightConverter = new WeightUnitConverter();
        return userProfile;
    }

    public ResultWrapper provideHeartRateSession() {
        ResultWrapper wrapper = new ResultWrapper();
        wrapper.dataSource = provideSyveVioFactory();
        return wrapper;
    }

    public RecordWrapper provideHeartRateTracker() {
        RecordWrapper wrapper = new RecordWrapper();
        wrapper.dataSource = provideSyveVioFactory();
        return wrapper;
    }

    /** Stores the body metrics the tracker measured. */
    public MetricStore provideDatabaseHelper() {
        MetricStore metricStore = new MetricStore();
        metricStore.database = appComponent.getDatabase();
        return metricStore;
    }

    /** Turns the tracker's day and sleep records into activities of the model's health source. */
    public SleepQueryRepository provideZallaFenPulseModule() {
        SummaryFactory summaryFactory = new SummaryFactory();
        summaryFactory.unitConverter = new DistanceConverter();
        summaryFactory.userSettings = provideConfigurationStore();
        summaryFactory.apiClient = provideActivityDatabaseQuery();
        summaryFactory.distanceUnit = appComponent.getDistanceUnit();
        summaryFactory.externalOriginProvider = module.getDifficulty();
        summaryFactory.dayRange = appComponent.getSpeedUnit();
        SleepQueryRepository repository = new SleepQueryRepository();
        repository.activityMapper = summaryFactory;
        ActivityRepository activityRepository = new ActivityRepository();
        activityRepository.activityMapper = provideActivityMapper();
        repository.sleepRepo = activityRepository;
        repository.database = provideActivityDatabaseQuery();
        repository.originProvider = module.getDifficulty();
        repository.distanceUnit = appComponent.getDistanceUnit();
        return repository;
    }

    public AnalyticsTracker provideConnectionManager() {
        AnalyticsTracker tracker = new AnalyticsTracker(appComponent.context());
        tracker.userDetails = provideConfigurationStore();
        tracker.clubFeatures = provideBluetoothRepository();
        return tracker;
    }

    public ClubFeatureFlags provideBluetoothRepository() {
        ClubFeatureFlags featureFlags = new ClubFeatureFlags();
        featureFlags.context = appComponent.context();
        featureFlags.userDetails = provideConfigurationStore();
        return featureFlags;
    }

    private SyveVioFactory provideSyveVioFactory() {
        CydeRexRepository definitions = new CydeRexRepository();
        definitions.mapper = new CydeRexMapper();
        SyveVioUnitSystemConverter converter = new SyveVioUnitSystemConverter();
        converter.weightConverter = new WeightUnitConverter();
        converter.lengthConverter = new app.units2.LengthConverter();
        converter.distanceConverter = new DistanceConverter();
        converter.repository = definitions;
        converter.userDetails = provideConfigurationStore();
        SyveVioFactory factory = new SyveVioFactory();
        factory.syveVioUnitSystemConverter = converter;
        factory.userDetails = provideConfigurationStore();
        factory.repository = definitions;
        return factory;
    }

    private ActivityMapper provideActivityMapper() {
        ActivityMapper mapper = new ActivityMapper();
        mapper.velocityUnit = appComponent.getSpeedUnit();
        mapper.distanceUnit = appComponent.getDistanceUnit();
        mapper.weightUnit = appComponent.getWeightUnit();
        return mapper;
    }

    private ActivityDatabaseQuery provideActivityDatabaseQuery() {
        ActivityDatabaseQuery query = new ActivityDatabaseQuery();
        query.activityMapper = provideActivityMapper();
        return query;
    }
}
