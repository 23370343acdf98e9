/*
 * Runs an unbound Android service that talks to a Bluetooth LE device over GATT and turns the day
 * records it reports into stored metrics and sleep summaries. Intents connect, disconnect, queue a
 * packet or clear the queue. One PacketQueue is shared by SyncQueueHolder, whose timer writes
 * packets once the link is ready, and SyncState, which parses each notification and passes records
 * to the SyncController. The controller's streams fill the two lists here, and its done signal
 * runs handleSyncDone, which builds metrics, analytics events and repository writes on the io
 * scheduler. A lost link, an unfound device and a cleared queue all end in stopService.
 */
package app.sleep.service;

import android.app.Service;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.account.data.CursorUtils;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParameter;
import app.analytics.AnalyticsTracker;
import app.analytics.EventParameters;
import app.ble.gatt.ConnectionParams;
import app.ble.gatt.GattConnection;
import app.cache.metric.MetricStore;
import app.core.util.SingleListOnSubscribe;
import app.device.uuid.GattUuids;
import app.di.neohealthpulse.ComponentProvider;
import app.di.neohealthpulse.HealthPulseComponent;
import velrato.android.app.zallafen.model.tracker.jstyle.base.service.SyncControllerFactory;
import app.syvevio.SyveVio;
import app.rx.ErrorLogger;
import app.sleep.model.DailySummary;
import app.sleep.model.RecordWrapper;
import app.sleep.model.ResultWrapper;
import app.sleep.model.SleepSummary;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;
import rx.Single;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Subclasses supply the dependency component; the service registers itself as the connection
 * listener when it connects.
 */
public abstract class AbstractSyncService extends Service implements GattConnection.ConnectionListener {
    public static final String ACTION_CONNECT = "action_connect";

    public static final String ACTION_DISCONNECT = "action_disconnect";

    public static final String ACTION_SCHEDULE_PACKET = "action_schedule_packet";

    public static final String ACTION_CLEAR_QUEUE = "action_clear_queue";

    /**
     * Read by handleConnect as the device address for ConnectionParams.
     */
    public static final String EXTRA_MAC_ADDRESS = "extra_mac_address";

    /**
     * A byte array that handleSchedulePacket wraps and appends to the tail of the send queue.
     */
    public static final String EXTRA_PACKET = "extra_packet";

    /**
     * This and the other dependency fields are set by bindDependencies during onCreate and are
     * null before then.
     */
    public GattConnection gattManager;

    public UserProfileManager settings;

    public ResultWrapper syveVioProvider;

    public MetricStore metricsSaver;

    public RecordWrapper metricFactory;

    /**
     * Source of the sleep-summary and sleep-day Singles built in handleSyncDone.
     */
    public SleepQueryRepository packetBuilder;

    public SyncController syncController;

    public SyncQueueHolder syncQueue;

    public SyncState syncState;

    public AnalyticsTracker analyticsSender;

    /**
     * Holds the three controller subscriptions and the final save chain; onDestroy clears it, and
     * so does the disconnect callback in stopService.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Collects the DailySummary records emitted during a sync; handleSyncDone sorts and reads
     * them.
     */
    public List<DailySummary> activities = new ArrayList<>();

    public List<SleepSummary> detailedActivities = new ArrayList<>();

    /**
     * The result is cast to HealthPulseComponent in bindDependencies, so any other type throws
     * ClassCastException.
     */
    public abstract ComponentProvider createComponent();

    public abstract void injectDependencies();

    @Override
    public void onCreate() {
        super.onCreate();

        // Must run first, because the lines below use syncState and syncController.
        bindDependencies();

        // The same instance goes to both holders: the timer sends from its head and SyncState
        // removes the head when a reply completes, so separate copies would never drain.
        PacketQueue packetQueue = new PacketQueue();
        syncQueue = new SyncQueueHolder();
        syncQueue.packetQueue = packetQueue;
        syncState.packetQueue = packetQueue;

        // Each controller stream is routed back into this service; the subscriptions are kept so
        // they can be cancelled later.
        subscriptions.add(syncController.subscribeActivities(new ActivityAddListener(this)
        ));

        subscriptions.add(syncController.subscribeDetailedActivities(new DetailedActivityAddListener(this)
        ));

        subscriptions.add(syncController.subscribeSyncDone(new ActivitySyncProcessor(this)
        ));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.clear();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The platform passes a null intent when it restarts a sticky service, so there is nothing
        // to dispatch.
        if (intent == null) {
            return START_STICKY;
        }

        String action = intent.getAction();
        // Any action other than the four constants is ignored.
        switch (action) {
            case ACTION_CONNECT:
                handleConnect(intent);
                break;
            case ACTION_DISCONNECT:
                handleDisconnect();
                break;
            case ACTION_SCHEDULE_PACKET:
                handleSchedulePacket(intent);
                break;
            case ACTION_CLEAR_QUEUE:
                clearQueue();
                break;
        }

        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // With no binder, the service can only be started through intents.
        return null;
    }

    @Override
    public void onConnecting() {
    }

    @Override
    public void onReady() {
        // The callback must be set before the timer starts, because RetryPacketSender casts it to
        // reach gattManager. reset stops any old timer and clears sending, so the new 500 ms timer
        // begins with the head packet.
        syncQueue.callback = new ServiceQueueCallback();
        syncQueue.reset();
        syncQueue.handleSendPackets();
        CursorUtils.logBreadcrumb("Started");
    }

    @Override
    public void onConnectionLost() {
        stopService();
    }

    @Override
    public void onDeviceNotFound() {
        // The controller is told to start sync even though no link was made, and then the service
        // shuts down.
        syncController.startSync();
        stopService();
    }

    @Override
    public void onDataReceived(BluetoothGattCharacteristic characteristic) {
        // SyncState reads byte 0 of these bytes as the command.
        byte[] rawData = characteristic.getValue();
        syncState.handlePacketReceived(new SyncPacket(rawData));
    }

    /*
    ******* PRIVATE FUNCTIONS *******
    */

    private void handleConnect(Intent intent) {
        String address = intent.getStringExtra(EXTRA_MAC_ADDRESS);
        // The GATT service, write, notify and descriptor UUIDs are fixed; only the address comes
        // from the intent.
        ConnectionParams params = new ConnectionParams(
            address,
            GattUuids.SERVICE_UUID,
            GattUuids.WRITE_UUID,
            GattUuids.NOTIFY_UUID,
            GattUuids.DESCRIPTOR_UUID);

        gattManager.connect(params, this);
    }

    private void handleSchedulePacket(Intent intent) {
        byte[] data = intent.getByteArrayExtra(EXTRA_PACKET);
        // Packets already queued are sent first. Nothing is written until onReady starts the
        // timer.
        syncQueue.packetQueue.packets.add(new SyncPacket(data));
    }

    private void handleDisconnect() {
        // There is no disconnect listener, so unlike stopService this leaves the service running.
        gattManager.disconnect(null);
    }

    // --------------------------------------

    public final void stopService() {
        // The steps run only after the disconnect completes: start sync on the controller, drop
        // subscriptions, stop the service.
        gattManager.disconnect(new GattConnection.DisconnectListener() {
            @Override
            public void onDisconnected() {
                syncController.startSync();
                subscriptions.clear();
                stopSelf();
            }
        });
    }

    public final void clearQueue() {
        // Stops the timer, drops pending packets and clears the sending flag before shutting down,
        // so no further write is attempted.
        syncQueue.reset();
        syncQueue.packetQueue.packets.clear();
        syncQueue.packetQueue.sending = false;
        stopService();
    }

    /*
     ******* INIT CODE *******
    */

    public void bindDependencies() {
        // The syncState cast below likewise requires the component to return a SyncState.
        HealthPulseComponent component = (HealthPulseComponent) createComponent();

        gattManager = component.provideBluetoothDevice();
        syncState = (SyncState) component.provideHeartRateConnection();
        settings = component.provideUserProfileManager();
        syveVioProvider = component.provideHeartRateSession();
        metricsSaver = component.provideDatabaseHelper();
        metricFactory = component.provideHeartRateTracker();
        packetBuilder = component.provideZallaFenPulseModule();
        // The controller is created from the component's module rather than provided directly.
        syncController = SyncControllerFactory.create(component.module);
        analyticsSender = component.provideConnectionManager();
    }

    // --------------------------------------

    void handleActivityAdded(DailySummary activity) {
        activities.add(activity);
    }

    void handleDetailedActivityAdded(SleepSummary activity) {
        detailedActivities.add(activity);
    }

    // --------------------------------------

    void handleSyncDone() {
        // Two groups are built: daily summaries and their metrics, then detailed summaries and
        // their metrics. Each group becomes one Single, and both are combined at the end.
        List<Single<?>> syncRequests = new ArrayList<>();
        List<Single<?>> async = new ArrayList<>();
        List<SyveVio> metrics = new ArrayList<>();

        // Uses DailySummary's own ordering; the next-day check below pairs only entries that sit
        // next to each other after this sort.
        Collections.sort(activities);

        for (int i = 0; i < activities.size(); i++) {
            DailySummary activityForDay = activities.get(i);
            CursorUtils.logBreadcrumb("ActivityForDay : " + activityForDay.toString());

            // Each metric type is built separately, so a failure skips only that one metric for
            // the day.
            try {
                metrics.add(syveVioProvider.forActivityForDay(activityForDay, "steps"));
            } catch (Exception ignored) {
            }

            try {
                metrics.add(syveVioProvider.forActivityForDay(activityForDay, "steps_distance"));
            } catch (Exception ignored) {
            }

            try {
                metrics.add(syveVioProvider.forActivityForDay(activityForDay, "steps_kcal"));
            } catch (Exception ignored) {
            }

            try {
                metrics.add(syveVioProvider.forActivityForDay(activityForDay, "hours_active"));
            } catch (Exception ignored) {
            }

            // The following entry only counts when it is the next calendar day
            DailySummary otherActivityForDay = null;
            if (i + 1 < activities.size()) {
                otherActivityForDay = activities.get(i + 1);

                // Example: for an entry on the 3rd, this gives the 4th. If the next entry is on
                // the 4th the two are paired; if it is on the 5th, the pair is set to null.
                Calendar compareCalendar = activityForDay.date.getCalendar(activityForDay.date);
                compareCalendar.add(Calendar.DAY_OF_YEAR, 1);

                Timestamp fromTimestamp = Timestamp.Companion.ofMillis(compareCalendar.getTimeInMillis());
                if (!fromTimestamp.isSameDay(otherActivityForDay.date)) {
                    otherActivityForDay = null;
                }
            }

            try {
                // Sleep hours use both the day and its following day, or null for the following
                // day when none matched.
                metrics.add(syveVioProvider.forActivityForDay(activityForDay, otherActivityForDay, "hours_sleep"));
            } catch (Exception ignored) {
            }

            // A sleep summary is always queued; a sleep day is queued only when the day has steps.
            async.add(generateSleepSummary(activityForDay, otherActivityForDay));

            if (activityForDay.totalSteps > 0) {
                async.add(generateSleepDay(activityForDay));
            }
        }

        // This only sends analytics events. Storing the metrics is done by the metricsSaver call
        // on the next line.
        saveMetrics(metrics);
        async.add(metricsSaver.saveMetrics(metrics).toSingle());
        // All daily Singles are combined through SingleListOnSubscribe and run on the io
        // scheduler.
        syncRequests.add(Single.create(new SingleListOnSubscribe(async)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()));

        List<Single<?>> heartRate = new ArrayList<>();

        // Detailed entries use the same sort and next-day pairing as the daily loop.
        Collections.sort(detailedActivities);

        for (int i = 0; i < detailedActivities.size(); i++) {
            SleepSummary activityForDay = detailedActivities.get(i);
            CursorUtils.logBreadcrumb("DetailedActivityForDay : " + activityForDay.toString());

            // The following entry only counts when it is the next calendar day
            SleepSummary otherActivityForDay = null;
            if (i + 1 < detailedActivities.size()) {
                otherActivityForDay = detailedActivities.get(i + 1);

                Calendar compareCalendar = activityForDay.date.getCalendar(activityForDay.date);
                compareCalendar.add(Calendar.DAY_OF_YEAR, 1);

                Timestamp fromTimestamp = Timestamp.Companion.ofMillis(compareCalendar.getTimeInMillis());
                if (!fromTimestamp.isSameDay(otherActivityForDay.date)) {
                    otherActivityForDay = null;
                }
            }

            try {
                // If creation fails, that day's metric, its analytics event and its save are
                // skipped, but the heart-rate summary below is still queued.
                SyveVio syveVio = metricFactory.create(activityForDay, otherActivityForDay);
                saveMetrics(Collections.singletonList(syveVio));
                heartRate.add(metricsSaver.saveMetric(syveVio).toSingle());
            } catch (Exception ignored) {
            }
            heartRate.add(generateHeartRateSummary(activityForDay, otherActivityForDay));
        }

        syncRequests.add(Single.create(new SingleListOnSubscribe(heartRate)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()));

        // Combines both groups. SyncCompleteAction receives this service on success, and
        // ErrorLogger handles any error. The subscription is kept so onDestroy or stopService can
        // cancel it.
        subscriptions.add(Single.create(new SingleListOnSubscribe(syncRequests)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .subscribe(new SyncCompleteAction(this), new ErrorLogger()));
    }

    /**
     * Sends one analytics event per metric, with the metric type and source "hardware"; an empty
     * list sends nothing and nothing is stored.
     */
    public final void saveMetrics(List<SyveVio> metrics) {
        for (SyveVio metric : metrics) {
            EventParameters eventParameters = new EventParameters();
            eventParameters.put(AnalyticsParameter.CONTENT_NAME, metric.type);
            eventParameters.put(AnalyticsParameter.SOURCE, "hardware");
            analyticsSender.trackActionWithParameters(AnalyticsEvent.ACTION_ADD_BODY_METRIC_MEASUREMENT, eventParameters);
        }
    }

    /**
     * Night sleep is this day's pm minutes plus the next day's am minutes. Example: 120 + 300 =
     * 420; with no matched next day the result is 120.
     */
    private Single<?> generateSleepSummary(DailySummary activityForDay, DailySummary otherActivityForDay) {
        Integer userId = settings.getActiveUserId();
        int sleepTime = activityForDay.sleepMinutesPm;
        if (otherActivityForDay != null) {
            sleepTime += otherActivityForDay.sleepMinutesAm;
        }

        return packetBuilder.loadSleepSummary(sleepTime, activityForDay.date, userId);
    }

    private Single<?> generateSleepDay(DailySummary activityForDay) {
        Integer userId = settings.getActiveUserId();

        // The sleep-day query result is passed to a SleepSyncTask, an inner task of the repository
        // bound to this day.
        return packetBuilder.querySleepDay(517L, activityForDay.date, userId)
            .flatMap(packetBuilder.new SleepSyncTask(activityForDay));
    }

    private Single<?> generateHeartRateSummary(SleepSummary activityForDay, SleepSummary otherActivityForDay) {
        // Example: sleepFrom6Pm 90 plus the next entry's sleepTill6Pm 360 gives 450 minutes; with
        // no next entry the result is 90.
        return packetBuilder.loadSleepSummary(activityForDay.sleepFrom6Pm +
                (otherActivityForDay == null ? 0 : otherActivityForDay.sleepTill6Pm),
            activityForDay.date,
            settings.getActiveUserId());
    }

    /**
     * QueueCallback declares no methods; this implementation exists to carry the service so
     * RetryPacketSender can reach gattManager.
     */
    public class ServiceQueueCallback implements SyncQueueHolder.QueueCallback {
        // Lets the packet sender reach the service's connection
        final AbstractSyncService service = AbstractSyncService.this;
    }
}
