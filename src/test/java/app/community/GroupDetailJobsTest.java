/*
 * Drives a group's detail screen from the home screen: community tab, groups card title, groups
 * overview, then the "Yoga friends" row. The stub server holds group 12 and one member, and the
 * screen is checked against them: the header text, the join button, and the server record after
 * joining. The first test also taps a member avatar, which opens the members screen. The second
 * test seeds a message before opening, so it is there on the screen's first load.
 * `openYogaFriends` is the shared path both tests use to reach the screen.
 */
package app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailActivity;
import velrato.android.virtuagym.presentation.screen.group.membersearch.view.GroupMembersActivity;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.pro.pft.R;

/** A group's detail from the app's start (community tab, groups overview): its header, joining it, its members. */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailJobsTest extends StubServerTest {
    @Before
    public void putServerData() throws Exception {
        // Group 12 starts unjoined but joinable, with one member, so joining should raise the
        // count to 2 and swap the join button for the leave button.
        server.put("/api/v0/group/12", JsonParser.parseString("{\"group_id\":12,\"name\":\"Yoga friends\",\"joined\":0,\"joinable\":1,\"nr_members\":1,"
                + "\"club_id\":5,\"descr\":\"Stretching on Sundays\",\"avatar\":\"\"}"));
        // The only member of group 12, which the members screen is expected to list.
        server.put("/api/v0/group/12/members/9", JsonParser.parseString("{\"user_id\":9,\"user_displayname\":\"Cleo\",\"user_avatar\":\"\",\"avatar\":\"\"}"));
    }

    @Test
    public void detailShowsTheGroupJoinsItAndListsItsMembers() throws Exception {
        GroupDetailActivity detail = openYogaFriends();
        View join = detail.findViewById(R.id.join_button);
        // The screen loads asynchronously, so the join button's visibility is the signal that the
        // group record has been bound.
        StartApp.waitFor(() -> join.getVisibility() == View.VISIBLE);
        RecyclerView list = detail.findViewById(R.id.list);
        // The description appears in the list as well as in `group_about`, so this wait holds the
        // asserts below until the header row is drawn.
        StartApp.waitFor(() -> StartApp.shown(list).contains("Stretching on Sundays"));
        assertEquals("Yoga friends", detail.getTitle().toString());
        assertEquals("Stretching on Sundays", ((android.widget.TextView) detail.findViewById(R.id.group_about)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.group_about).getVisibility());

        join.performClick();
        // The seeded `joined` is the number 0, so this only passes once the app's write has
        // replaced it with a boolean.
        StartApp.waitFor(() -> server.get("/api/v0/group/12").getAsJsonObject().get("joined").getAsJsonPrimitive().isBoolean());
        JsonObject group = server.get("/api/v0/group/12").getAsJsonObject();
        assertTrue(group.toString(), group.get("joined").getAsBoolean());
        StartApp.waitFor(() -> detail.findViewById(R.id.leave_button).getVisibility() == View.VISIBLE);
        assertTrue(detail.findViewById(R.id.leave_button).isShown());
        // One seeded member plus the signed-in user who just joined.
        assertEquals(2, group.get("nr_members").getAsInt());
        assertEquals(View.GONE, join.getVisibility());

        // The first row of the list is the header, whose avatar strip opens the members screen;
        // the idle lets the click's activity start run.
        list.getChildAt(0).findViewById(R.id.profile_image_items).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Activity members = StartApp.next(detail);
        assertEquals(GroupMembersActivity.class, members.getClass());
        RecyclerView memberList = members.findViewById(R.id.list);
        StartApp.waitFor(() -> StartApp.shown(memberList).contains("Cleo"));
    }

    /** A group whose first load brings a message: the message is listed under the header. */
    @Test
    public void detailListsTheGroupsMessages() throws Exception {
        // Put before the screen opens, so the message must come from the first load rather than
        // from a refresh.
        server.put("/api/v0/group/12/messages/77", JsonParser.parseString("{\"message_id\":77,\"user_id\":8,\"display_name\":\"Bob\",\"avatar\":\"\",\"likes\":0,"
                + "\"liked\":0,\"group_id\":12,\"text\":\"Class moved to ten\",\"timestamp\":1700000000,\"comments\":0,\"image\":\"\"}"));
        GroupDetailActivity detail = openYogaFriends();
        RecyclerView list = detail.findViewById(R.id.list);
        StartApp.waitFor(() -> StartApp.shown(list).contains("Class moved to ten"));
        // The assert message prints every shown text, so a failure shows what the list held
        // instead.
        assertTrue(StartApp.shown(list).toString(), StartApp.shown(list).contains("Class moved to ten"));
    }

    /** The group's detail opened from the community tab through the groups overview. */
    private GroupDetailActivity openYogaFriends() throws Exception {
        HomeActivity home = StreamJobsTest.openCommunity(server);
        // The groups card title is the way into the overview; idling the main looper lets the
        // started activity be recorded before `next` reads it.
        home.findViewById(R.id.joined_groups_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Activity overview = StartApp.next(home);
        RecyclerView groups = overview.findViewById(R.id.list);
        // The overview fills in asynchronously, so the row is only looked up once its name is
        // shown.
        StartApp.waitFor(() -> StartApp.shown(groups).contains("Yoga friends"));
        StreamJobsTest.row(groups, "Yoga friends").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (GroupDetailActivity) StartApp.next(overview);
    }
}
