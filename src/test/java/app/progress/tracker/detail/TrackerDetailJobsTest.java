/*
 * Follows a scale measurement to the weight tracker detail and from there to the devices screen,
 * reusing DeviceJobsTest's server data and measuring flow.
 */
package app.progress.tracker.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.zallafen.DeviceJobsTest;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.braredex.base.view.BrareDexActivity;
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.FitnessProgressTrackerDetailActivity;
import velrato.android.virtuagym.pro.pft.R;

/** The tracker detail that a scale measurement's save opens: its settings item opens the user's devices. */
@RunWith(RobolectricTestRunner.class)
public class TrackerDetailJobsTest extends StubServerTest {

    @Test
    public void theWeightDetailsSettingsOpenTheDevices() throws Exception {
        DeviceJobsTest.putServerData(server);
        Activity result = DeviceJobsTest.measureTheSelectedClient(server);
        // Waits until a shown entry of the measurement list contains 60 before save is used.
        StartApp.waitFor(() -> StartApp.shown(result.findViewById(R.id.device_measurement_list)).toString().contains("60"));
        assertTrue(result.findViewById(R.id.device_measurement_save).isShown());
        result.findViewById(R.id.device_measurement_save).performClick();
        // The next started activity is taken as the detail only after the measuring screen is
        // finishing.
        StartApp.waitFor(result::isFinishing);
        Activity detail = StartApp.next(result);
        assertEquals(FitnessProgressTrackerDetailActivity.class, detail.getClass());
        // The detail is opened for weight through the extra_metric_type extra.
        assertEquals("weight", detail.getIntent().getStringExtra("extra_metric_type"));

        // Fires the options item with id settings, whose handler must start BrareDexActivity.
        shadowOf(detail).clickMenuItem(R.id.settings);
        assertEquals(BrareDexActivity.class, StartApp.next(detail).getClass());
        // Pending syncs are allowed to finish before the test ends.
        StartApp.awaitSyncs();
    }
}
