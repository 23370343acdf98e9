package app.zallafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.base2.BaseApplication;
import app.device.command.settings.NotificationType;
import app.device.uuid.GattUuids;
import app.club.ClubJobsTest;
import app.coach.CoachJobsTest;
import app.onyx.ble.OnyxConnection;
import server.ApiStubServer;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.reminder.ZallaFenGoReminderService;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkersKt;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.braredex.base.view.BrareDexActivity;
import velrato.android.virtuagym.presentation.screen.measurement.measure.view.ZallaFenOnyxMeasureActivity;
import velrato.android.virtuagym.presentation.screen.measurement.result.view.ZallaFenOnyxMeasurementActivity;
import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.view.ZallaFenOnyxSettingsActivity;
import velrato.android.virtuagym.presentation.widget.bottomnavigation.BottomNavigationBar;
import velrato.android.virtuagym.pro.pft.R;

/** My devices from the settings: the devices this build offers and a paired scale's settings. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest extends StubServerTest {

    @Before
    public void putServerData() {
        putServerData(server);
    }

    /** The club offers all four devices and the progress tracker, and defines weight and body fat. */
    public static void putServerData(ApiStubServer server) {
        JsonObject club = ClubJobsTest.club(5, "Harbour Gym", "desk@harbour.example").getAsJsonObject();
        club.add("enabled_devices", JsonParser.parseString("[\"neo_health_onyx\", \"neo_health_one\", \"neo_health_go\", \"neo_health_pulse\"]"));
        club.getAsJsonObject("features").addProperty("enable_progress_tracker", true);
        server.put("/api/v0/club/5", club);
        server.put("/api/v0/syvevio/definition/weight", JsonParser.parseString("{\"type\":\"weight\",\"name\":\"Weight\",\"unit_type\":1,"
                + "\"unit_metric\":\"kg\",\"unit_imperial\":\"lb\",\"ord\":1,\"max\":500,\"increment\":0.1,\"pro_only\":0,\"read_only\":0}"));
        server.put("/api/v0/syvevio/definition/fat", JsonParser.parseString("{\"type\":\"fat\",\"name\":\"Body fat\",\"unit_type\":0,"
                + "\"unit_metric\":\"%\",\"unit_imperial\":\"%\",\"ord\":2,\"max\":100,\"increment\":0.1,\"pro_only\":0,\"read_only\":0}"));
    }

    @Test
    public void myDevicesListsTheScaleAndOpensThePairedScalesSettings() throws Exception {
        // The phone has Bluetooth LE, the club offers all four devices, and a scale was paired before (its address stored as the pairing stores it).
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Activity home = StartApp.signIn(server);
        BaseApplication.appPrefs.setString("device.neo_health_onyx.mac_address", "C8:B2:1E:00:00:01");
        Activity scale = openScaleSettings(home);
        assertTrue(StartApp.texts(scale.getWindow().getDecorView()).toString(),
                StartApp.texts(scale.getWindow().getDecorView()).contains("Scale: C8:B2:1E:00:00:01"));
        StartApp.awaitSyncs();
    }

    @Test
    public void theScaleMeasuresTheSelectedClientFromItsSettings() throws Exception {
        // The club also defines fat mass, which the scale measures but its result doesn't track.
        server.put("/api/v0/syvevio/definition/fat_mass", JsonParser.parseString("{\"type\":\"fat_mass\",\"name\":\"Fat mass\",\"unit_type\":1,"
                + "\"unit_metric\":\"kg\",\"unit_imperial\":\"lb\",\"ord\":3,\"max\":500,\"increment\":0.1,\"pro_only\":0,\"read_only\":0}"));
        Activity result = measureTheSelectedClient(server);
        RecyclerView items = result.findViewById(R.id.device_measurement_list);
        StartApp.waitFor(() -> StartApp.shown(items).toString().contains("60"));
        // The first-commit result coroutines: the scale's values as the tracked metrics that the club defines (weight, body fat).
        StartApp.waitFor(() -> StartApp.shown(items).toString().contains("Body fat"));
        assertTrue(StartApp.shown(items).toString(), StartApp.shown(items).toString().contains("60") && StartApp.shown(items).toString().contains("25"));
        assertFalse(StartApp.shown(items).toString(), StartApp.shown(items).contains("Fat mass"));

        // Saved for the selected client (user 131).
        result.findViewById(R.id.device_measurement_save).performClick();
        StartApp.waitFor(result::isFinishing);
        List<String> stored = new ArrayList<>();
        try (Cursor cursor = Virtuagym.database.getReadableDatabase().rawQuery("SELECT user_id, value FROM meltato", null)) {
            while (cursor.moveToNext()) stored.add(cursor.getLong(0) + ":" + cursor.getFloat(1));
        }
        assertTrue(stored.toString(), stored.contains("131:60.0"));
        StartApp.awaitSyncs();
    }

    /** The coach selects the client Bea and measures her with the paired scale from its settings; returns the scale's result screen. */
    public static Activity measureTheSelectedClient(ApiStubServer server) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // The coach selects the client Bea (born 07-03-1990, 170 cm, female): the scale measures the selected client.
        Activity home = CoachJobsTest.coachHomeWithClient(server);
        CoachJobsTest.openClientDetail(home);
        FitnessSyncWorkersKt.metricDefinitionSync().toBlocking().value();
        BaseApplication.appPrefs.setString("device.neo_health_onyx.mac_address", "C8:B2:1E:00:00:01");
        Activity scale = openScaleSettings(home);
        StartApp.waitFor(() -> StartApp.texts(scale.getWindow().getDecorView()).contains("Height: 170 cm"));
        assertTrue(StartApp.texts(scale.getWindow().getDecorView()).toString(),
                StartApp.texts(scale.getWindow().getDecorView()).containsAll(List.of("Gender: Female", "Height: 170 cm")));

        scale.findViewById(R.id.onyx_measure).performClick();
        Activity measure = StartApp.next(scale);
        assertEquals(ZallaFenOnyxMeasureActivity.class, measure.getClass());
        // The scale stand-in (Robolectric's Bluetooth device): the app connects to the paired address, and the scale sends one measurement
        // (female, 170 cm, 60.0 kg, 25.0 % fat, 20.0 kg muscle, 55.0 % water, visceral fat 5, bone 2.5 kg, 1400 kcal).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C8:B2:1E:00:00:01");
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattCharacteristic packet = new BluetoothGattCharacteristic(OnyxConnection.NOTIFY_CHARACTERISTIC_UUID, 0, 0);
        packet.setValue(new byte[] {(byte) 0xCF, 0, 0, (byte) 170, 0x02, 0x58, 0x00, (byte) 0xFA, (byte) 200, 0x02, 0x26, 5, 0, 25, 0x05, 0x78});
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, packet);
        shadowOf(Looper.getMainLooper()).idle();
        Activity result = StartApp.next(measure);
        assertEquals(ZallaFenOnyxMeasurementActivity.class, result.getClass());
        assertTrue(measure.isFinishing());
        return result;
    }

    @Test
    public void theAccountsDevicesCardListsThePairedScaleAndOpensItsSettings() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // A scale paired on this phone before the coach signs in.
        BaseApplication.appPrefs.setString("device.neo_health_onyx.mac_address", "C8:B2:1E:00:00:01");
        Activity home = StartApp.signIn(server);
        // The account tab's "My devices" card lists the paired scale; its row opens the scale's settings.
        BottomNavigationBar tabs = home.findViewById(R.id.bottom_navigation);
        tabs.setCurrentItem(tabs.getItemsCount() - 1, true);
        shadowOf(Looper.getMainLooper()).idle();
        android.view.ViewGroup card = home.findViewById(R.id.devices_card);
        RecyclerView list = devicesList(card);
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Activity scale = StartApp.next(home);
        assertEquals(ZallaFenOnyxSettingsActivity.class, scale.getClass());
        StartApp.awaitSyncs();
    }

    @Test
    public void theReminderServiceShowsAnIncomingCallOnTheBand() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        StartApp.signIn(server);
        BaseApplication.appPrefs.setString("device.neo_health_go.mac_address", "C8:B2:1E:00:00:02");
        // With coaching features (this build's) the band reports itself unavailable, so the call receiver sends nothing:
        // the service is started as the system starts it, with the call receiver's intent for a ringing call from Anna Berg.
        android.content.Context app = RuntimeEnvironment.getApplication();
        android.content.Intent call = ZallaFenGoReminderService.createForwardIntent(app, NotificationType.CALL, "Anna Berg");
        Robolectric.buildService(ZallaFenGoReminderService.class, call).create().startCommand(0, 1);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C8:B2:1E:00:00:02");
        StartApp.waitFor(() -> !shadowOf(device).getBluetoothGatts().isEmpty());
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);

        // The band (Robolectric's Bluetooth device): its service with the write and notify characteristics, connected.
        BluetoothGattService service = new BluetoothGattService(GattUuids.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(GattUuids.WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(GattUuids.NOTIFY_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(GattUuids.DESCRIPTOR_UUID, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf((BluetoothManager) app.getSystemService(android.content.Context.BLUETOOTH_SERVICE)).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device);
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);

        // Once ready, the first chunk: the call's first slot, the name's length and the name.
        byte[] first = shadowOf(gatt).getLatestWrittenBytes();
        assertEquals(0x4D, first[0]);
        assertEquals(NotificationType.CALL.getFirstId(), first[1]);
        assertEquals(9, first[2]);
        assertEquals("Anna Berg", new String(first, 3, 9, java.nio.charset.StandardCharsets.UTF_8));
        // The band's reply: the second slot goes out (empty, the name fits one chunk); a call keeps the connection.
        BluetoothGattCharacteristic reply = new BluetoothGattCharacteristic(GattUuids.NOTIFY_UUID, 0, 0);
        reply.setValue(new byte[] {0x4D, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x4D});
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, reply);
        byte[] second = shadowOf(gatt).getLatestWrittenBytes();
        assertEquals(NotificationType.CALL.getSecondId(), second[1]);
        assertEquals(9, second[2]);
        assertTrue(!shadowOf(gatt).isClosed());
        StartApp.awaitSyncs();
    }

    private static RecyclerView devicesList(android.view.View view) {
        if (view instanceof velrato.android.virtuagym.presentation.screen.home.me.view.devices.DevicesConnectionsView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = devicesList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Account tab -> Settings -> devices & connections (only the scale is listed) -> the scale's row: its settings. */
    private static Activity openScaleSettings(Activity home) throws Exception {
        BottomNavigationBar tabs = home.findViewById(R.id.bottom_navigation);
        tabs.setCurrentItem(tabs.getItemsCount() - 1, true);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(home).clickMenuItem(R.id.settings);
        Activity settings = StartApp.next(home);
        settings.findViewById(R.id.devices_connections_settings).performClick();
        Activity devices = StartApp.next(settings);
        assertEquals(BrareDexActivity.class, devices.getClass());

        // The Go, Pulse and One trackers are not offered with coaching features (this build's has_coaching_features): only the scale.
        RecyclerView list = devices.findViewById(R.id.connection_list);
        StartApp.waitFor(() -> StartApp.shown(list).contains("Smart Scale"));
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.connection_card).performClick();
        Activity scale = StartApp.next(devices);
        assertEquals(ZallaFenOnyxSettingsActivity.class, scale.getClass());
        return scale;
    }
}
