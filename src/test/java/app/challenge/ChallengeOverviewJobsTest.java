/*
 * Checks that the challenges overview reached from explore search keeps the search query, filters
 * by it, widens to every challenge when the query is cleared, and opens the tapped challenge.
 * Three challenges are stored, two matching "plank". The test moves from home to search to
 * overview to detail, each time taking the next started activity, so the order of the steps
 * matters.
 */
package app.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.community.StreamJobsTest;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity;
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.pro.pft.R;

/** The challenges overview from the app's start: explore search's "Show all" on its challenges. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeOverviewJobsTest extends StubServerTest {
    @Test
    public void showAllListsTheFoundChallengesThenAllAndOpensOne() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // The challenges get ids 5, 6 and 7 in this order, so "Plank sprint" is 6. All three run
        // from a day ago to three days ahead.
        String[] names = {"Plank month", "Plank sprint", "Stair climb"};
        for (int i = 0; i < names.length; i++) {
            server.put("/api/v0/challenge/" + (5 + i), JsonParser.parseString("{\"challenge_id\":" + (5 + i) + ",\"name\":\"" + names[i]
                    + "\",\"thumbnail_url\":\"\",\"image_url\":\"\",\"description\":\"\",\"start\":" + (now - 86400) + ",\"end\":" + (now + 3 * 86400) + "}"));
        }
        HomeActivity home = StreamJobsTest.openHome(server);
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        home.homeAdapter.getItem(2).requireView().findViewById(R.id.search_bar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Activity search = StartApp.next(home);
        ((EditText) search.findViewById(R.id.search)).setText("plank");
        RecyclerView results = search.findViewById(R.id.list);
        StartApp.waitFor(() -> StartApp.shown(results).contains("Plank month"));
        // "Show all" is the top action text on the search results' Challenges section row, not a
        // result row.
        StreamJobsTest.row(results, "Challenges").findViewById(R.id.top_action_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChallengeOverviewActivity overview = (ChallengeOverviewActivity) StartApp.next(search);

        RecyclerView grid = overview.findViewById(R.id.list);
        StartApp.waitFor(() -> StartApp.shown(grid).containsAll(List.of("Plank month", "Plank sprint")));
        // The overview opens with the search query carried over from the search screen.
        assertEquals("plank", overview.getSearchQuery());
        // "Stair climb" does not match "plank", so it must be missing until the query is cleared.
        assertFalse(StartApp.shown(grid).toString(), StartApp.shown(grid).contains("Stair climb"));
        ((EditText) overview.findViewById(R.id.search)).setText("");
        StartApp.waitFor(() -> StartApp.shown(grid).contains("Stair climb"));
        assertTrue(StartApp.shown(grid).toString(), StartApp.shown(grid).containsAll(List.of("Plank month", "Plank sprint", "3 days left")));

        StreamJobsTest.row(grid, "Plank sprint").performClick();
        StartApp.waitFor(() -> shadowOf(overview).peekNextStartedActivity() != null);
        ChallengeDetailActivity detail = (ChallengeDetailActivity) StartApp.next(overview);
        // The tapped "Plank sprint" was stored with id 6.
        assertEquals(6L, detail.getChallengeId());
    }
}
