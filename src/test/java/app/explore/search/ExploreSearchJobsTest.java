/*
 * Searches explore content from the home screen's explore tab. Two challenges are served and only
 * one of them matches the query. Typing "plank" should list a "Challenges" section with "Plank
 * month" and its days left, and leave out "Stair climb". That shows the match ignores case.
 * Clicking the row's root should start the challenge detail with extra_challenge_id 5.
 */
package app.explore.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchActivity;
import velrato.android.virtuagym.pro.pft.R;

/** Explore search across content, from the app's start: the explore tab's search bar, a query, the matching content. */
@RunWith(RobolectricTestRunner.class)
public class ExploreSearchJobsTest extends StubServerTest {
    @Test
    public void searchFindsChallengesByName() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // Both challenges share the same dates, so only their names tell them apart in the
        // results.
        server.put("/api/v0/challenge/5", JsonParser.parseString("{\"challenge_id\":5,\"name\":\"Plank month\",\"thumbnail_url\":\"\",\"image_url\":\"\",\"description\":\"\",\"start\":" + (now - 86400) + ",\"end\":" + (now + 3 * 86400) + "}"));
        server.put("/api/v0/challenge/6", JsonParser.parseString("{\"challenge_id\":6,\"name\":\"Stair climb\",\"thumbnail_url\":\"\",\"image_url\":\"\",\"description\":\"\",\"start\":" + (now - 86400) + ",\"end\":" + (now + 3 * 86400) + "}"));
        // Here the server data is put before home opens, unlike the card test.
        HomeActivity home = StreamJobsTest.openHome(server);
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        home.homeAdapter.getItem(2).requireView().findViewById(R.id.search_bar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The search bar's click starts the search screen, taken here as the home's next activity.
        ExploreSearchActivity search = (ExploreSearchActivity) StartApp.next(home);

        ((EditText) search.findViewById(R.id.search)).setText("plank");
        // Setting the text alone drives the search. No submit action follows, so results come from
        // the text change.
        RecyclerView list = search.findViewById(R.id.list);
        StartApp.waitFor(() -> StartApp.shown(list).contains("Plank month"));

        List<String> texts = StartApp.shown(list);
        // "3 days left" follows from an end three days (3 * 86400 s) ahead of now. The list's
        // texts are the failure message.
        assertTrue(texts.toString(), texts.containsAll(List.of("Challenges", "Plank month", "3 days left")));
        // The second challenge must be filtered out, not merely placed lower.
        assertTrue(texts.toString(), !texts.contains("Stair climb"));
        StreamJobsTest.row(list, "Plank month").findViewById(R.id.root).performClick();
        StartApp.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        Activity detail = StartApp.next(search);
        assertEquals(ChallengeDetailActivity.class, detail.getClass());
        // The default of 0 makes a missing extra fail rather than match.
        assertEquals(5L, detail.getIntent().getLongExtra("extra_challenge_id", 0));
    }
}
