package velrato.android.virtuagym.presentation.screen.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.deeplink.StartCoreJobsTest;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.pro.pft.R;

/** A user's profile screen, reached by a notification's link from the app's start: another's shown and followed, the own one with its updates. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileJobsTest extends StubServerTest {
    @Test
    public void showsAnotherUsersProfileAndFollowsThem() throws Exception {
        // Stores user 9's profile before the link is opened, so it is there when the screen
        // fetches it.
        server.put("/api/v0/user/9", JsonParser.parseString("{\"user_id\":9,\"user_displayname\":\"Cleo\",\"user_avatar\":\"\",\"cover_photo\":\"\",\"gender\":\"f\","
                + "\"country\":\"NL\",\"city\":\"Utrecht\",\"nr_likes\":0,\"total_kcal\":0,\"total_min\":0,\"total_km\":0,\"fitness_points\":0}"));
        // The id at the end of the link, 9, picks which user's profile the screen shows.
        Activity profile = StartCoreJobsTest.openNotification(server, StartApp.signIn(server), "Cleo follows you", "app://open/fitness/user/9");
        RecyclerView list = profile.findViewById(R.id.list);
        // Polls until the display name is among the list's shown texts, meaning the profile has
        // been bound to the list.
        StartApp.waitFor(() -> StartApp.shown(list).contains("Cleo"));
        // The follow button lives inside the list's item views, so it can only be found once the
        // waited-for row is bound.
        View follow = list.findViewById(R.id.follow_button);
        follow.performClick();
        // The follow path exists on the server only after a follow request arrives, so waiting for
        // it to be non-null waits for that request.
        StartApp.waitFor(() -> server.get("/api/v0/user/9/follow") != null);

        // 1 is the follow value the server recorded from the tap.
        assertEquals(1, server.get("/api/v0/user/9/follow").getAsJsonObject().get("follow").getAsInt());
        // Called again before the buttons are read; its returned texts are not used.
        StartApp.shown(list);
        assertEquals(View.VISIBLE, list.findViewById(R.id.unfollow_button).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.follow_button).getVisibility());
    }

    @Test
    public void theOwnProfileListsTheUsersUpdates() throws Exception {
        Activity home = StartApp.signIn(server);
        // 7 is the profile id stored by StartApp.signIn, as SignInJobsTest checks, so this link
        // opens the signed-in user's own profile.
        server.put("/api/v0/user/7", JsonParser.parseString("{\"user_id\":7,\"user_displayname\":\"Ann\",\"user_avatar\":\"\",\"cover_photo\":\"\",\"gender\":\"f\","
                + "\"country\":\"NL\",\"city\":\"Leiden\",\"nr_likes\":0,\"total_kcal\":0,\"total_min\":0,\"total_km\":0,\"fitness_points\":0}"));
        // Update 1 is stored under user 7's updates path before the notification is opened, so the
        // profile's list can show its message.
        server.put("/api/v0/user/7/updates/1", JsonParser.parseString("{\"update_id\":1,\"user_id\":7,\"user_displayname\":\"Ann\",\"user_avatar\":\"\","
                + "\"message\":\"Ran 5k today\",\"timestamp\":1700000000,\"nr_likes\":0,\"user_liked\":0,\"nr_comments\":0,\"comments_allowed\":true}"));
        Activity profile = StartCoreJobsTest.openNotification(server, home, "Your week", "app://open/fitness/user/7");
        RecyclerView list = profile.findViewById(R.id.list);
        StartApp.waitFor(() -> StartApp.shown(list).contains("Ran 5k today"));

        // Repeats the check as an assertion whose message is the shown texts, so a failure reports
        // what the list did show.
        assertTrue(StartApp.shown(list).toString(), StartApp.shown(list).contains("Ran 5k today"));
    }
}
