package app.zallafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.base2.BaseApplication;
import app.club.ClubJobsTest;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.braredex.base.view.BrareDexActivity;
import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.view.ZallaFenOnyxSettingsActivity;
import velrato.android.virtuagym.presentation.widget.bottomnavigation.BottomNavigationBar;
import velrato.android.virtuagym.pro.pft.R;

/** My devices from the settings: the devices this build offers and a paired scale's settings. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest extends StubServerTest {

    @Before
    public void putServerData() {
        JsonObject club = ClubJobsTest.club(5, "Harbour Gym", "desk@harbour.example").getAsJsonObject();
        club.add("enabled_devices", JsonParser.parseString("[\"neo_health_onyx\", \"neo_health_one\", \"neo_health_go\", \"neo_health_pulse\"]"));
        server.put("/api/v0/club/5", club);
    }

    @Test
    public void myDevicesListsTheScaleAndOpensThePairedScalesSettings() throws Exception {
        // The phone has Bluetooth LE, the club offers all four devices, and a scale was paired before (its address stored as the pairing stores it).
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Activity home = StartApp.signIn(server);
        BaseApplication.appPrefs.setString("device.neo_health_onyx.mac_address", "C8:B2:1E:00:00:01");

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
        assertTrue(StartApp.texts(scale.getWindow().getDecorView()).toString(),
                StartApp.texts(scale.getWindow().getDecorView()).contains("Scale: C8:B2:1E:00:00:01"));
        StartApp.awaitSyncs();
    }
}
