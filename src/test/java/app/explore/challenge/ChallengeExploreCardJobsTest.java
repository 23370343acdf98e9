/*
 * Drives the app from its home screen to check the explore tab's challenges card, using one
 * challenge served by the stub server. The card should list that challenge. Clicking its row
 * should start the challenge detail for that challenge's id. The card's top action text should
 * start the challenge overview. Home opens first and the challenge is put on the server before the
 * explore tab, tab and adapter item 2, is selected.
 */
package app.explore.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.community.StreamJobsTest;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity;
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.presentation.widget.card.explore.challenge.view.ChallengeExploreCard;
import velrato.android.virtuagym.pro.pft.R;

/** The explore tab's challenges card from the app's start: a challenge opens its detail, "Show all" the overview. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeExploreCardJobsTest extends StubServerTest {
    @Test
    public void aChallengeOpensItsDetailAndShowAllTheOverview() throws Exception {
        HomeActivity home = StreamJobsTest.openHome(server);
        // Time in epoch seconds. The challenge starts one day back (now - 86400) and ends three
        // days ahead (now + 3 * 86400), so its span covers the present.
        long now = System.currentTimeMillis() / 1000;
        server.put("/api/v0/challenge/5", JsonParser.parseString("{\"challenge_id\":5,\"name\":\"Plank month\",\"thumbnail_url\":\"\",\"image_url\":\"\",\"description\":\"\",\"start\":" + (now - 86400) + ",\"end\":" + (now + 3 * 86400) + "}"));
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).select();
        // Runs the main looper's queued work so that the selected tab's fragment has its views
        // before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ChallengeExploreCard card = home.homeAdapter.getItem(2).requireView().findViewById(R.id.challenges);
        // The card's fourth child (index 3) is taken as its challenge list.
        RecyclerView list = (RecyclerView) card.getChildAt(3);
        // Polls until the row's text shows, since the list fills only after the challenge has
        // loaded.
        StartApp.waitFor(() -> StartApp.shown(list).contains("Plank month"));

        StreamJobsTest.row(list, "Plank month").performClick();
        // The click's start may come later, so this waits until an activity is queued on the home.
        StartApp.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        ChallengeDetailActivity detail = (ChallengeDetailActivity) StartApp.next(home);
        // 5 is the challenge_id that the server put under /api/v0/challenge/5.
        assertEquals(5L, detail.getChallengeId());

        card.findViewById(R.id.top_action_text).performClick();
        // Lets the click's work run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartApp.next(home) instanceof ChallengeOverviewActivity);
    }
}
