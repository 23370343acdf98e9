package app.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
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
import velrato.android.virtuagym.pro.pft.R;

/** Challenges from the app's start: a found challenge's detail, and joining it. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeJobsTest extends StubServerTest {
    @Test
    public void detailShowsTheChallengeAndJoinsIt() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        server.put("/api/v0/challenge/5", JsonParser.parseString("{\"challenge_id\":5,\"name\":\"Plank month\",\"thumbnail_url\":\"\",\"image_url\":\"\","
                + "\"description\":\"Hold a plank every day\",\"participant_count\":3,\"start\":" + (now - 86400) + ",\"end\":" + (now + 3 * 86400 - 60) + "}"));
        HomeActivity home = StreamJobsTest.openHome(server);
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        home.homeAdapter.getItem(2).requireView().findViewById(R.id.search_bar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Activity search = StartApp.next(home);
        ((EditText) search.findViewById(R.id.search)).setText("plank");
        RecyclerView list = search.findViewById(R.id.list);
        StartApp.waitFor(() -> StartApp.shown(list).contains("Plank month"));
        StreamJobsTest.row(list, "Plank month").findViewById(R.id.root).performClick();
        StartApp.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        ChallengeDetailActivity detail = (ChallengeDetailActivity) StartApp.next(search);
        shadowOf(Looper.getMainLooper()).idle();

        View screen = detail.getWindow().getDecorView();
        List<String> texts = StartApp.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("Plank month", "Hold a plank every day", "3 days left", "Participants: 3")));
        View join = detail.findViewById(R.id.join_button);
        assertEquals(View.VISIBLE, join.getVisibility());
        join.performClick();
        StartApp.waitFor(() -> StartApp.texts(screen).contains("Participants: 4"));

        assertEquals(1, server.get("/api/v0/challenge/5").getAsJsonObject().get("joined").getAsInt());
        assertTrue(StartApp.texts(screen).toString(), StartApp.texts(screen).contains("Participants: 4"));
    }
}
