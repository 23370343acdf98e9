/*
 * Runs a full sync with a Go band simulated through Robolectric's Bluetooth shadows and checks
 * what lands in the local activity table. Each sync queues two record requests through the
 * launcher, starts the service and delivers the started intents to it. The test then plays the
 * band: it exposes the GATT service, reports the connection, and answers each written request with
 * notification packets. Two syncs of the same day must leave one row holding the latest step
 * count, with its distance converted to miles because metric lengths are off.
 */
package app.zallafen;

import static org.junit.Assert.assertEquals;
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
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;

import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.base2.BaseApplication;
import app.core.di.support.ComponentFactory;
import app.di.component.AccessComponentImpl;
import app.device.command.basic.ModeCommand;
import app.device.command.settings.TextCommand;
import app.device.uuid.GattUuids;
import app.zallafen.go.device.ZallaFenGoCommandFactory;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoService;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.Virtuagym;

/** The Go band's sync service (its graph built by HealthPulseComponent): a day's record read from the band is stored as that day's steps. */
@RunWith(RobolectricTestRunner.class)
public class BandSyncJobsTest extends StubServerTest {

    @Test
    public void theGoBandsDayIsStoredAsTheDaysSteps() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Declares Bluetooth LE support on the shadowed package manager, so code that checks for
        // the feature before connecting goes ahead.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Activity home = StartApp.signIn(server);
        BaseApplication.appPrefs.setLengthUsesMetric(false);
        // The first sync stores 4321 steps and the second 5000. steps() sums every not-deleted row
        // of definition 517, so it reaches 5000 only if the second sync updates the day's row; an
        // added row would give 9321.
        sync(app, home, 4321);
        // A second sync of the same day updates that day's row instead of adding another; its 1.5 km stays in the user's miles.
        sync(app, home, 5000);
        StartApp.awaitSyncs();
        try (Cursor cursor = Virtuagym.database.getReadableDatabase().rawQuery("SELECT distance FROM actinst WHERE actdefid = 517 AND deleted = 0", null)) {
            // 1.5 km at about 1.609 km per mile is about 0.932 miles, within the 0.01 tolerance of
            // 0.93. If no row matches, the cursor yields -1 and the check fails.
            assertEquals(0.93f, cursor.moveToFirst() ? cursor.getFloat(0) : -1, 0.01f);
        }
    }

    private static void sync(Context app, Activity home, int steps) throws Exception {
        // The same address is looked up below with getRemoteDevice, so the test drives the shadow
        // of that device.
        BaseApplication.appPrefs.setString("device.neo_health_go.mac_address", "C8:B2:1E:00:00:03");

        // The app's launcher asks the band for today's record and sends its name (whose reply ends the sync), then connects.
        AccessComponentImpl component = ComponentFactory.createActivityComponent((FragmentActivity) home);
        ZallaFenGoCommandFactory launcher = component.createGoSyncServiceLauncher();
        launcher.startRecordIntent(new ModeCommand(0).packet);
        launcher.startRecordIntent(new TextCommand("Go").packet);
        launcher.startService();
        ServiceController<ZallaFenGoService> service = Robolectric.buildService(ZallaFenGoService.class).create();
        // Hands each intent the launcher started to the one service instance in turn, until the
        // shadow's queue of started services is empty.
        for (Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); sent != null;
                sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
            service.withIntent(sent).startCommand(0, 1);
        }
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C8:B2:1E:00:00:03");
        StartApp.waitFor(() -> !shadowOf(device).getBluetoothGatts().isEmpty());
        // Takes the most recently opened GATT, so the second sync answers on its own connection
        // rather than on the first sync's.
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(shadowOf(device).getBluetoothGatts().size() - 1);

        // The band: its service with the write and notify characteristics, connected.
        BluetoothGattService gattService = new BluetoothGattService(GattUuids.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(GattUuids.NOTIFY_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(GattUuids.DESCRIPTOR_UUID, BluetoothGattDescriptor.PERMISSION_WRITE));
        gattService.addCharacteristic(new BluetoothGattCharacteristic(GattUuids.WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        gattService.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(gattService);
        // The manager's shadow lists the device as connected on the GATT profile, and the callback
        // then reports the connection as made.
        shadowOf((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device);
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);

        // Today's record in two packets (BCD date, the steps, 1.5 km, 45 active minutes), then the name's reply.
        StartApp.waitFor(() -> shadowOf(gatt).getLatestWrittenBytes() != null && shadowOf(gatt).getLatestWrittenBytes()[0] == 7);
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR) % 100, month = today.get(Calendar.MONTH) + 1, day = today.get(Calendar.DAY_OF_MONTH);
        // The step count is packed big-endian into three bytes: 4321 = 0x0010E1 becomes 0x00,
        // 0x10, 0xE1. Each cast keeps only the low 8 bits of its shift.
        reply(gatt, new byte[] {7, 0, 0, bcd(year), bcd(month), bcd(day), (byte) (steps >> 16), (byte) (steps >> 8), (byte) steps, 0, 0, 0, 0, 0, 0, 0});
        reply(gatt, new byte[] {7, 1, 0, 0, 0, 0, 0x00, 0x00, (byte) 0x96, 0x00, 0x2D, 0, 0, 0, 0, 0});
        // Each reply starts with the first byte of the request it answers. The record packets use
        // 7 after a request starting with 7 is written, and the final packet uses 61 after the
        // request starting with 61.
        StartApp.waitFor(() -> shadowOf(gatt).getLatestWrittenBytes()[0] == 61);
        reply(gatt, new byte[] {61, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});

        // The sync counts as done only when the stored step sum equals this call's count.
        StartApp.waitFor(() -> steps() == steps);
        assertEquals(steps, steps());
    }

    private static void reply(BluetoothGatt gatt, byte[] value) {
        // A fresh characteristic with the notify UUID carries the value, so the callback receives
        // it as a change on the band's notify characteristic.
        BluetoothGattCharacteristic reply = new BluetoothGattCharacteristic(GattUuids.NOTIFY_UUID, 0, 0);
        reply.setValue(value);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, reply);
    }

    private static byte bcd(int value) {
        // Encodes two decimal digits as BCD, with the tens in the high nibble and the units in the
        // low one: 12 becomes 1 × 16 + 2 = 18, that is 0x12. This holds only for 0 to 99, the
        // range the two-digit year, the month and the day stay within.
        return (byte) ((value / 10) * 16 + value % 10);
    }

    /** The steps of the band's steps activities (definition 517) together. */
    private static int steps() {
        try (Cursor cursor = Virtuagym.database.getReadableDatabase().rawQuery(
                "SELECT SUM(steps) FROM actinst WHERE actdefid = 517 AND deleted = 0", null)) {
            // SUM over no matching rows gives NULL, which getInt reads as 0; -1 comes back only if
            // the cursor has no row at all.
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }
}
