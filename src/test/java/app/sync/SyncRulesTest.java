/*
 * Checks that a later sync makes the stored plans match the server, renaming an updated plan and
 * dropping one no longer listed. It also checks that a list longer than one page is fetched page
 * by page.
 */
package app.sync;

import static app.sync.SyncJobsTest.PLANS;
import static app.sync.SyncJobsTest.awaitSync;
import static app.sync.SyncJobsTest.openSettings;
import static app.sync.SyncJobsTest.putPlan;
import static app.sync.SyncJobsTest.signInAndSync;
import static app.sync.SyncJobsTest.storedPlan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.work.WorkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.pro.pft.R;

/** What a sync does with what changed on the server since the last one, and with long lists. */
@RunWith(RobolectricTestRunner.class)
public class SyncRulesTest extends StubServerTest {
    @Test
    public void aLaterSyncAppliesTheServersUpdatesAndDeletions() throws Exception {
        putPlan(server, PLANS, 502, "Platform plan");
        putPlan(server, PLANS + "/mine", 501, "Own plan");
        Activity settings = openSettings(signInAndSync(server));

        // After the first sync, the server renames plan 502 and stops listing own plan 501. The
        // manual sync must apply both changes.
        putPlan(server, PLANS, 502, "Renamed plan");
        server.remove(PLANS + "/mine/501");
        settings.findViewById(R.id.sync_settings).performClick();

        assertEquals(WorkInfo.State.SUCCEEDED, awaitSync("FitnessFullSyncWorker").getState());
        assertEquals("Renamed plan", storedPlan(502).name);
        assertNull(storedPlan(501));
        // A later request for own plans whose sync_from is not 0 shows that the sync asked only
        // for changes since the last one.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /api/v0/plan/definition/mine?") && !r.contains("sync_from=0")));
    }

    @Test
    public void plansBeyondOnePageAreFetchedPageByPage() throws Exception {
        // Puts 151 plans, ids 1001 to 1151, on the server. The request for page 2 is asserted
        // below, and the last plan is expected to be stored too.
        for (long id = 1001; id <= 1151; id++) {
            putPlan(server, PLANS, id, "Plan " + id);
        }

        signInAndSync(server);

        assertEquals("Plan 1001", storedPlan(1001).name);
        assertEquals("Plan 1151", storedPlan(1151).name);
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /api/v0/plan/definition?") && r.contains("page=2")));
    }
}
