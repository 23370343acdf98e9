/*
 * Covers the groups overview reached from the community tab's groups card. The stub server holds
 * three groups of club 5, of which only "Runners" is joined. One test checks that the card and the
 * overview list "Runners" under "Joined", with the other groups under "Other", and that its row
 * opens the detail. The other test changes a group on the server after the overview has loaded,
 * fires the pull-to-refresh listener, and expects that group to move into the joined section.
 * `openOverview` is the shared path into the overview.
 */
package app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailActivity;
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewActivity;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.pro.pft.R;

/** Groups, from the app's start: the community tab's groups card opens the overview of the club's groups; a group opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest extends StubServerTest {
    @Before
    public void putServerData() throws Exception {
        // Only group 11 has `joined` 1; groups 12 and 13 are the unjoined ones the overview lists
        // under "Other".
        server.put("/api/v0/group/11", JsonParser.parseString("{\"group_id\":11,\"name\":\"Runners\",\"joined\":1,\"language\":\"en\",\"nr_members\":3,\"club_id\":5,\"descr\":\"\",\"avatar\":\"\"}"));
        server.put("/api/v0/group/12", JsonParser.parseString("{\"group_id\":12,\"name\":\"Yoga friends\",\"joined\":0,\"language\":\"en\",\"nr_members\":5,\"club_id\":5,\"descr\":\"\",\"avatar\":\"\"}"));
        server.put("/api/v0/group/13", JsonParser.parseString("{\"group_id\":13,\"name\":\"Cyclists\",\"joined\":0,\"language\":\"en\",\"nr_members\":2,\"club_id\":5,\"descr\":\"\",\"avatar\":\"\"}"));
    }

    @Test
    public void aGroupJoinedOnTheServerIsListedOnTheCardAndInTheOverviewAndOpensItsDetail() throws Exception {
        HomeActivity home = StreamJobsTest.openCommunity(server);
        RecyclerView card = home.findViewById(R.id.joined_groups_list);
        StartApp.waitFor(() -> StartApp.shown(card).contains("Runners"));
        assertTrue(StartApp.shown(card).toString(), StartApp.shown(card).contains("Runners"));
        GroupOverviewActivity overview = openOverview(home);
        RecyclerView list = overview.findViewById(R.id.list);
        StartApp.waitFor(() -> StartApp.shown(list).containsAll(List.of("Runners", "Yoga friends")));
        // The whole shown list in order: a "Joined" heading with its groups, then an "Other"
        // heading, with "Yoga friends" before "Cyclists" as 12 and 13 were put.
        assertEquals(List.of("Joined", "Runners", "Other", "Yoga friends", "Cyclists"), StartApp.shown(list));
        StreamJobsTest.row(list, "Runners").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GroupDetailActivity detail = (GroupDetailActivity) StartApp.next(overview);
        // The detail sets its title after loading, so the title is awaited before it is asserted.
        StartApp.waitFor(() -> "Runners".equals(String.valueOf(detail.getTitle())));
        assertEquals("Runners", detail.getTitle().toString());
    }

    @Test
    public void overviewsPullToRefreshShowsAGroupJoinedOnTheServerMeanwhile() throws Exception {
        GroupOverviewActivity overview = openOverview(StreamJobsTest.openCommunity(server));
        RecyclerView list = overview.findViewById(R.id.list);
        StartApp.waitFor(() -> StartApp.shown(list).containsAll(List.of("Runners", "Cyclists")));
        // Marks group 13 joined through the object the stub returns, so only a fresh request can
        // reveal the change.
        server.get("/api/v0/group/13").getAsJsonObject().addProperty("joined", 1);
        // `SwipeRefreshLayout` keeps its listener in a private field, read here by reflection so
        // `onRefresh` can be called directly instead of simulating a swipe gesture.
        java.lang.reflect.Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(overview.findViewById(R.id.swipe_refresh))).onRefresh();
        // After the refresh "Cyclists" sits under "Joined" after "Runners", leaving only "Yoga
        // friends" under "Other".
        List<String> refreshed = List.of("Joined", "Runners", "Cyclists", "Other", "Yoga friends");
        StartApp.waitFor(() -> StartApp.shown(list).equals(refreshed));
        assertEquals(refreshed, StartApp.shown(list));
    }

    /** The community tab's groups card title opens the groups overview. */
    private static GroupOverviewActivity openOverview(HomeActivity home) throws Exception {
        // Idling the main looper runs the click, so `next` can return the started overview.
        home.findViewById(R.id.joined_groups_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (GroupOverviewActivity) StartApp.next(home);
    }
}
