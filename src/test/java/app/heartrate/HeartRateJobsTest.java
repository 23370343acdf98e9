package app.heartrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;

import java.time.Duration;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.activity.browser.ActivityJobsTest;
import app.base2.BaseApplication;
import app.coach.CoachJobsTest;
import app.core.di.support.ComponentFactory;
import app.di.component.AccessComponentImpl;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.HeartRateGraphView;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.HeartRateMeasureActivity;
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.view.HeartRateMeasurementActivity;
import velrato.android.virtuagym.pro.pft.R;

/** Heart rate: measured with the pulse sensor (Robolectric's Bluetooth device stands for it), its result shown and saved to a done activity. */
@RunWith(RobolectricTestRunner.class)
public class HeartRateJobsTest extends StubServerTest {

    private static final String HEART_RATE = "[{\"id\":511,\"name\":\"Heart rate\",\"url_id\":\"a511\",\"type\":2,\"searchfield\":\"heart rate\",\"duration\":60,\"uses_weights\":0,"
            + "\"equipment\":\"\",\"equipment_keys\":[],\"primary_muscle_groups\":\"\",\"primary_muscle_groups_keys\":[],\"secondary_muscle_groups\":\"\",\"secondary_muscle_groups_keys\":[],"
            + "\"video\":\"\",\"video_female\":\"\",\"img\":\"\",\"img_female\":\"\",\"thumb\":\"\",\"thumb_female\":\"\",\"reps\":[],\"time_reps\":[],\"rest_sets\":[],\"youtube_id\":\"\","
            + "\"youtube_id_female\":\"\",\"instructions\":[]}]";

    @Test
    public void aMeasurementEndedOpensItsResultAndIsSavedToTheActivity() throws Exception {
        Activity result = measured(server);
        StartApp.waitFor(() -> StartApp.texts(result.getWindow().getDecorView()).contains("Heart rate"));
        // Minimum 72, average 81 (242 / 3), maximum 90 bpm.
        assertTrue(StartApp.texts(result.getWindow().getDecorView()).toString(),
                StartApp.texts(result.getWindow().getDecorView()).containsAll(java.util.List.of("Heart rate", "72", "81", "90")));

        result.findViewById(R.id.heart_rate_save).performClick();
        StartApp.waitFor(result::isFinishing);
        try (Cursor cursor = Virtuagym.database.getReadableDatabase().rawQuery(
                "SELECT a.done, s.heart_rate_values FROM actinst a JOIN activity_heart_rate_session s ON s.activity_local_id = a._id WHERE a.actdefid = 511", null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(1, cursor.getInt(0));
            assertTrue(cursor.getString(1), cursor.getString(1).contains("90"));
        }
        StartApp.awaitSyncs();
    }

    /** While measuring (72, 80 and 90 bpm), the graph page draws each sample measured. */
    @Test
    public void theGraphPageDrawsTheSamplesWhileMeasuring() throws Exception {
        HeartRateGraphView graph = measuring(server).findViewById(R.id.graph);
        assertEquals(3, graph.mHeartRateDataSet.getValues().size());
    }

    /** The coach's selected client (Bea, user 131 of club 5) has a done heart rate activity whose session isn't stored: it is asked for as her. */
    @Test
    public void aCoachFetchesTheSelectedClientsSessionAsTheClient() throws Exception {
        CoachJobsTest.openClientDetail(CoachJobsTest.coachHomeWithClient(server));
        ActivityJobsTest.storeDefinitions(HEART_RATE);
        ContentValues done = new ContentValues();
        done.put("actdefid", 511);
        done.put("remote_id", 4001);
        done.put("user_id", 131);
        done.put("done", 1);
        done.put("deleted", 0);
        done.put("timestamp", System.currentTimeMillis());
        long id = Virtuagym.database.getWritableDatabase().insert("actinst", null, done);
        Robolectric.buildActivity(HeartRateMeasurementActivity.class, new Intent(RuntimeEnvironment.getApplication(), HeartRateMeasurementActivity.class).putExtra("extra_activity_local_id", id)).setup();
        StartApp.waitFor(() -> server.requests().toString().contains("/activity/4001/heart_rate?"));
        assertTrue(server.requests().toString(), server.requests().toString().contains("/activity/4001/heart_rate?act_as_user=131&act_as_club=5"));
    }

    /** Signs in and measures 72, 80 and 90 bpm on the measure screen with a paired pulse sensor; returns the result screen that its end opens. */
    public static Activity measured(server.ApiStubServer server) throws Exception {
        Activity measure = measuring(server);
        measure.findViewById(R.id.button_start_pause).performClick();
        measure.findViewById(R.id.button_end).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Activity result = StartApp.next(measure);
        assertEquals(HeartRateMeasurementActivity.class, result.getClass());
        return result;
    }

    /** Signs in and starts measuring on the measure screen with a paired pulse sensor, which then reads 72, 80 and 90 bpm; returns the measure screen. */
    static Activity measuring(server.ApiStubServer server) throws Exception {
        // A phone with Bluetooth LE and a paired pulse sensor; the heart rate activity (511) preloaded as the app preloads its definitions.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        StartApp.signIn(server);
        ActivityJobsTest.storeDefinitions(HEART_RATE);
        BaseApplication.appPrefs.setString("device.neo_health_pulse.mac_address", "C8:B2:1E:00:00:02");
        Activity home = StartApp.openLauncher();

        // The measure screen, opened as the app's Navigator opens it (no tab offers it with coaching features).
        ((AccessComponentImpl) ComponentFactory.createActivityComponent((androidx.fragment.app.FragmentActivity) home)).createHttpClientProvider().openHeartRateMeasure(0L);
        Activity measure = StartApp.next(home);
        assertEquals(HeartRateMeasureActivity.class, measure.getClass());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C8:B2:1E:00:00:02");
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);

        // The sensor's first reading enables Start; three readings while measuring.
        beat(gatt, 70);
        measure.findViewById(R.id.button_start_pause).performClick();
        for (int bpm : new int[] {72, 80, 90}) beat(gatt, bpm);
        return measure;
    }

    /** One Heart Rate Measurement notification (8-bit value) from the sensor. */
    private static void beat(BluetoothGatt gatt, int bpm) {
        BluetoothGattCharacteristic packet = new BluetoothGattCharacteristic(UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb"), 0, 0);
        packet.setValue(new byte[] {0, (byte) bpm});
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, packet);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
