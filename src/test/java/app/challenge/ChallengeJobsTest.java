/*
 * Drives the challenge screens end to end through a stub API server: each test first stores
 * challenge JSON under API paths with server.put, then opens the app and steps through real views
 * until the detail activity shows that data. The shared openFound helper walks from the home
 * screen's explore tab through search to a challenge's detail, so most tests start from the same
 * route. Effects of user actions are checked twice, on screen and in the server's stored JSON,
 * which the app's join and leave requests change. StartApp.waitFor polls for asynchronous loads
 * before each assertion.
 */
package app.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.community.StreamJobsTest;
import server.ApiStubServer;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.pro.pft.R;

/** Challenges from the app's start: a found challenge's detail, its leaderboard, joining it, pulling to
 * refresh it, a joined one's activity and its menu's Leave, and a challenge's badge. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeJobsTest extends StubServerTest {
    @Test
    public void detailShowsTheChallengeItsLeaderboardJoinsItAndRefreshes() throws Exception {
        // The server wants seconds. The challenge started a day ago and ends one minute short of
        // three days from now, and the screen is expected to read "3 days left" for that span.
        long now = System.currentTimeMillis() / 1000;
        server.put("/api/v0/challenge/5", JsonParser.parseString("{\"challenge_id\":5,\"name\":\"Plank month\",\"thumbnail_url\":\"\",\"image_url\":\"\","
                + "\"description\":\"Hold a plank every day\",\"participant_count\":3,\"start\":" + (now - 86400) + ",\"end\":" + (now + 3 * 86400 - 60) + "}"));
        // Each ranking row is stored under the challenge's ranking path plus a list name and a
        // user id, so Ann appears only in the in-progress list and Bob only in the buddies list.
        String rows = "/api/v0/challenge/5/ranking/";
        server.put(rows + "in_progress/7", JsonParser.parseString("{\"ranking\":1,\"user_id\":7,\"user_avatar\":\"\",\"user_displayname\":\"Ann\",\"dif_since_start\":\"12\",\"unit\":\"km\"}"));
        server.put(rows + "buddies_progress/8", JsonParser.parseString("{\"ranking\":1,\"user_id\":8,\"user_avatar\":\"\",\"user_displayname\":\"Bob\",\"dif_since_start\":\"9\",\"unit\":\"km\"}"));
        ChallengeDetailActivity detail = openFound(server, "plank", "Plank month");
        View screen = detail.getWindow().getDecorView();
        List<String> texts = StartApp.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("Plank month", "Hold a plank every day", "3 days left", "Participants: 3")));
        View info = detail.getSupportFragmentManager().findFragmentById(R.id.challenge_info).requireView();
        assertTrue(StartApp.texts(info).toString(), StartApp.texts(info).containsAll(List.of("Ends", "Description", "Hold a plank every day")));
        RecyclerView leaderboard = detail.getSupportFragmentManager().findFragmentById(R.id.challenge_leaderboard).requireView().findViewById(R.id.list);
        StartApp.waitFor(() -> StartApp.shown(leaderboard).contains("Ann"));
        // The row reads as the list header, the rank with a trailing dot, the name, and the
        // difference joined with its unit.
        assertEquals(List.of("In progress", "1.", "Ann", "12 km"), StartApp.shown(leaderboard));
        Spinner ranks = detail.findViewById(R.id.challenge_ranks);
        // A touch-down goes to the spinner before its selection changes. The Robolectric property
        // is set only around setSelection and cleared once Bob is shown, because a system property
        // outlives this test and would otherwise reach later ones.
        ranks.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        ranks.setSelection(1);
        StartApp.waitFor(() -> StartApp.shown(leaderboard).contains("Bob"));
        System.clearProperty("robolectric.useRealSpinnerSelection");
        assertEquals(List.of("People you follow, in progress", "1.", "Bob", "9 km"), StartApp.shown(leaderboard));

        View join = detail.findViewById(R.id.join_button);
        assertEquals(View.VISIBLE, join.getVisibility());
        join.performClick();
        // The stored count was 3, so joining should show 4.
        StartApp.waitFor(() -> StartApp.texts(screen).contains("Participants: 4"));

        // The join request changed the challenge record held by the stub server, not just the
        // screen.
        assertEquals(1, server.get("/api/v0/challenge/5").getAsJsonObject().get("joined").getAsInt());
        assertTrue(StartApp.texts(screen).toString(), StartApp.texts(screen).contains("Participants: 4"));
        // Changing the stored count to 9 proves that the later text comes from a fresh fetch and
        // not from the local +1.
        server.get("/api/v0/challenge/5").getAsJsonObject().addProperty("participant_count", 9);
        // Reflection reads SwipeRefreshLayout's private listener so that onRefresh can be called
        // directly, without a swipe gesture. If the library renames that field, getDeclaredField
        // throws and the test fails here.
        java.lang.reflect.Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(detail.findViewById(R.id.swipe_refresh))).onRefresh();
        StartApp.waitFor(() -> StartApp.texts(screen).contains("Participants: 9"));
        assertTrue(StartApp.texts(screen).toString(), StartApp.texts(screen).contains("Participants: 9"));
    }

    @Test
    public void joinedChallengesActivityTabShowsItsUpdates() throws Exception {
        // This challenge is already joined (joined 1), so the detail offers its activity tab, and
        // the update stored for it should appear there.
        server.put("/api/v0/challenge/6", JsonParser.parseString("{\"challenge_id\":6,\"name\":\"Stair climb\",\"thumbnail_url\":\"\",\"image_url\":\"\",\"description\":\"\",\"joined\":1}"));
        server.put("/api/v0/challenge/6/updates/1", JsonParser.parseString("{\"update_id\":1,\"user_id\":8,\"user_displayname\":\"Bob\",\"user_avatar\":\"\","
                + "\"message\":\"Climbed 20 floors\",\"timestamp\":1700000000,\"nr_likes\":0,\"user_liked\":0,\"nr_comments\":0,\"comments_allowed\":true}"));
        ChallengeDetailActivity detail = openFound(server, "stair", "Stair climb");
        RecyclerView updates = detail.getSupportFragmentManager().findFragmentById(R.id.challenge_activity).requireView().findViewById(R.id.list);
        StartApp.waitFor(() -> StartApp.shown(updates).contains("Climbed 20 floors"));
        assertTrue(StartApp.shown(updates).toString(), StartApp.shown(updates).containsAll(List.of("Bob", "Climbed 20 floors")));
    }

    @Test
    public void joinedChallengesMenuOffersLeaveAndLeavesIt() throws Exception {
        server.put("/api/v0/challenge/6", JsonParser.parseString("{\"challenge_id\":6,\"name\":\"Stair climb\",\"thumbnail_url\":\"\",\"image_url\":\"\",\"description\":\"\",\"joined\":1,\"participant_count\":4}"));
        ChallengeDetailActivity detail = openFound(server, "stair", "Stair climb");
        // The options menu is built after the challenge loads, so the test waits for it before
        // looking up Leave.
        StartApp.waitFor(() -> shadowOf(detail).getOptionsMenu() != null);
        assertTrue(shadowOf(detail).getOptionsMenu().findItem(R.id.menu_leave).isVisible());
        View join = detail.findViewById(R.id.join_button);
        assertFalse(join.isShown());
        shadowOf(detail).clickMenuItem(R.id.menu_leave);
        StartApp.waitFor(() -> join.isShown());
        // Leaving writes joined 0 and lowers the stored count from 4 to 3, and the join button
        // shows again.
        assertEquals(0, server.get("/api/v0/challenge/6").getAsJsonObject().get("joined").getAsInt());
        assertEquals(3, server.get("/api/v0/challenge/6").getAsJsonObject().get("participant_count").getAsInt());
        assertTrue(join.isShown());
        assertFalse(shadowOf(detail).getOptionsMenu().findItem(R.id.menu_leave).isVisible());
    }

    @Test
    public void aChallengeWithABadgeShowsIt() throws Exception {
        server.put("/api/v0/challenge/6", JsonParser.parseString("{\"challenge_id\":6,\"name\":\"Stair climb\",\"thumbnail_url\":\"\",\"image_url\":\"\",\"description\":\"\",\"has_badge\":1}"));
        ChallengeDetailActivity detail = openFound(server, "stair", "Stair climb");
        assertTrue(detail.findViewById(R.id.challenge_badge).isShown());
    }

    /** A goal without a unit is shown in the info tab as a percentage. */
    @Test
    public void aGoalWithoutAUnitIsShownAsAPercentage() throws Exception {
        // Only goal 50 is given, with no unit field.
        server.put("/api/v0/challenge/6", JsonParser.parseString("{\"challenge_id\":6,\"name\":\"Stair climb\",\"thumbnail_url\":\"\",\"image_url\":\"\",\"description\":\"\",\"goal\":50}"));
        ChallengeDetailActivity detail = openFound(server, "stair", "Stair climb");
        View info = detail.getSupportFragmentManager().findFragmentById(R.id.challenge_info).requireView();
        assertTrue(StartApp.texts(info).toString(), StartApp.texts(info).containsAll(List.of("50%", "percent")));
    }

    @Test
    public void planTabCardListsTheJoinedChallengeAndOpensIt() throws Exception {
        // Of two stored challenges only id 6 is joined, so the card's header counts 1 and lists
        // only that one.
        server.put("/api/v0/challenge/6", JsonParser.parseString("{\"challenge_id\":6,\"name\":\"Stair climb\",\"thumbnail_url\":\"\",\"image_url\":\"\",\"description\":\"\",\"joined\":1}"));
        server.put("/api/v0/challenge/7", JsonParser.parseString("{\"challenge_id\":7,\"name\":\"Plank month\",\"thumbnail_url\":\"\",\"image_url\":\"\",\"description\":\"\",\"joined\":0}"));
        HomeActivity home = StreamJobsTest.openHome(server);
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(0).select();
        // Idling the main looper lets the selected tab's fragment build its view before
        // requireView is called.
        shadowOf(Looper.getMainLooper()).idle();
        View card = home.homeAdapter.getItem(0).requireView().findViewById(R.id.challenge_card);
        StartApp.waitFor(() -> StartApp.texts(card).contains("Stair climb"));
        assertEquals(List.of("Challenges (1)", "Stair climb"), StartApp.texts(card));

        java.util.ArrayList<View> rows = new java.util.ArrayList<>();
        card.findViewsWithText(rows, "Stair climb", View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        StartApp.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The started detail must be for challenge 6, the row that was tapped.
        assertEquals(6L, ((ChallengeDetailActivity) StartApp.next(home)).getChallengeId());
    }

    /** Signs in, searches the explore tab for the query and opens the found challenge of that name. */
    static ChallengeDetailActivity openFound(ApiStubServer server, String query, String name) throws Exception {
        // Tab 2 is where the search bar lives. The looper is idled after selecting it and after
        // the click, so the fragment view and then the search activity exist before they are used.
        HomeActivity home = StreamJobsTest.openHome(server);
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        home.homeAdapter.getItem(2).requireView().findViewById(R.id.search_bar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Activity search = StartApp.next(home);
        ((EditText) search.findViewById(R.id.search)).setText(query);
        RecyclerView list = search.findViewById(R.id.list);
        StartApp.waitFor(() -> StartApp.shown(list).contains(name));
        // The click goes to the row's R.id.root child, which is the view that starts the detail.
        StreamJobsTest.row(list, name).findViewById(R.id.root).performClick();
        StartApp.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        ChallengeDetailActivity detail = (ChallengeDetailActivity) StartApp.next(search);
        // One more idle lets the detail's first load run before the caller asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }
}
