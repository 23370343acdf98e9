package app.progress.tracker.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.braredex.base.view.BrareDexActivity;
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.FitnessProgressTrackerDetailActivity;
import velrato.android.virtuagym.presentation.screen.settings.SettingsJobsTest;
import velrato.android.virtuagym.pro.pft.R;

/** The tracker detail that the account settings' weight opens: its settings item opens the user's devices. */
@RunWith(RobolectricTestRunner.class)
public class TrackerDetailJobsTest extends StubServerTest {

    @Test
    public void theWeightDetailsSettingsOpenTheDevices() throws Exception {
        Activity account = SettingsJobsTest.click(SettingsJobsTest.openSettings(server), R.id.account_settings);
        Activity detail = SettingsJobsTest.click(account, R.id.account_weight);
        assertEquals(FitnessProgressTrackerDetailActivity.class, detail.getClass());
        assertEquals("weight", detail.getIntent().getStringExtra("extra_metric_type"));

        shadowOf(detail).clickMenuItem(R.id.settings);
        assertEquals(BrareDexActivity.class, StartApp.next(detail).getClass());
    }
}
