package velrato.android.virtuagym.presentation.screen.profile;

import static org.junit.Assert.assertEquals;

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

/** Another user's profile screen, reached by a notification's link from the app's start: shown, and followed. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileJobsTest extends StubServerTest {
    @Test
    public void showsAnotherUsersProfileAndFollowsThem() throws Exception {
        server.put("/api/v0/user/9", JsonParser.parseString("{\"user_id\":9,\"user_displayname\":\"Cleo\",\"user_avatar\":\"\",\"cover_photo\":\"\",\"gender\":\"f\","
                + "\"country\":\"NL\",\"city\":\"Utrecht\",\"nr_likes\":0,\"total_kcal\":0,\"total_min\":0,\"total_km\":0,\"fitness_points\":0}"));
        Activity profile = StartCoreJobsTest.openNotification(server, StartApp.signIn(server), "Cleo follows you", "app://open/fitness/user/9");
        RecyclerView list = profile.findViewById(R.id.list);
        StartApp.waitFor(() -> StartApp.shown(list).contains("Cleo"));
        View follow = list.findViewById(R.id.follow_button);
        follow.performClick();
        StartApp.waitFor(() -> server.get("/api/v0/user/9/follow") != null);

        assertEquals(1, server.get("/api/v0/user/9/follow").getAsJsonObject().get("follow").getAsInt());
        StartApp.shown(list);
        assertEquals(View.VISIBLE, list.findViewById(R.id.unfollow_button).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.follow_button).getVisibility());
    }
}
