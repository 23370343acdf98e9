/*
 * Covers users reached through the community tab's search. `openProfile` types "cle" into the
 * search screen and opens Cleo's profile from the results. The tests then tap the profile picture,
 * or the followers and following holders, and check the screens those open. The stub server holds
 * Cleo's account and profile, one follower (Ann) and one followed user (Bob). `openFromProfile`
 * waits on the opened screen's texts, because these lists load asynchronously.
 */
package app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.followers.view.UserFollowersActivity;
import velrato.android.virtuagym.presentation.screen.following.view.UserFollowingsActivity;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.presentation.screen.imagezoom.ImageZoomActivity;
import velrato.android.virtuagym.pro.pft.R;

/** Users, from the app's start: search users from the community tab, open one, then their followers and followings. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest extends StubServerTest {
    @Before
    public void putServerData() throws Exception {
        // Cleo's account with user id 9, the user the search for "cle" must find.
        server.put("/accounts/cleo@example.com", JsonParser.parseString("{\"email\":\"cleo@example.com\",\"password\":\"x\",\"user\":{\"user_id\":9,\"email\":\"cleo@example.com\",\"username\":\"Cleo\"}}"));
        // Cleo's avatar path, which the image zoom must receive unchanged.
        server.put("/api/v0/user/9", JsonParser.parseString("{\"user_id\":9,\"user_displayname\":\"Cleo\",\"user_avatar\":\"avatars/cleo.jpg\",\"cover_photo\":\"\",\"gender\":\"f\","
                + "\"country\":\"NL\",\"city\":\"Utrecht\",\"nr_likes\":0,\"total_kcal\":0,\"total_min\":0,\"total_km\":0,\"fitness_points\":0}"));
        // The user Cleo follows and the user following her, each a single entry.
        server.put("/api/v0/user/9/followers/7", JsonParser.parseString("{\"user_id\":7,\"user_displayname\":\"Ann\",\"user_avatar\":\"\"}"));
        server.put("/api/v0/user/9/following/8", JsonParser.parseString("{\"user_id\":8,\"user_displayname\":\"Bob\",\"user_avatar\":\"\"}"));
    }

    private Activity openFromProfile(Activity profile, int holder) throws Exception {
        // Taps the holder, then returns the screen that tap started once its window shows more
        // than two texts; that count is the sign that the list has filled.
        profile.findViewById(holder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity list = StartApp.next(profile);
        StartApp.waitFor(() -> StartApp.texts(list.getWindow().getDecorView()).size() > 2);
        return list;
    }

    @Test
    public void profilePictureOpensTheImageZoom() throws Exception {
        Activity profile = openProfile();
        profile.findViewById(R.id.user_profile_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Activity zoom = StartApp.next(profile);
        assertTrue(zoom instanceof ImageZoomActivity);
        // The zoom gets the stored avatar path itself, "avatars/cleo.jpg", as `extra_image_id`.
        assertEquals("avatars/cleo.jpg", zoom.getIntent().getStringExtra("extra_image_id"));
    }

    @Test
    public void searchUsersThenFollowersAndFollowings() throws Exception {
        Activity profile = openProfile();
        Activity followers = openFromProfile(profile, R.id.followers_holder);
        assertTrue(followers instanceof UserFollowersActivity);
        assertTrue(StartApp.texts(followers.getWindow().getDecorView()).contains("Ann"));
        // The profile is still the screen under the followers screen, so its following holder can
        // be tapped next.
        Activity followings = openFromProfile(profile, R.id.following_holder);
        assertTrue(followings instanceof UserFollowingsActivity);
        assertTrue(StartApp.texts(followings.getWindow().getDecorView()).contains("Bob"));
    }

    /** Searches "cle" from the community tab's menu and opens Cleo's profile. */
    private Activity openProfile() throws Exception {
        HomeActivity home = StreamJobsTest.openCommunity(server);
        // Search is a menu item of the home screen, opened through the Robolectric shadow.
        shadowOf(home).clickMenuItem(R.id.search);
        shadowOf(Looper.getMainLooper()).idle();
        Activity search = StartApp.next(home);
        ((EditText) search.findViewById(R.id.search)).setText("cle");
        RecyclerView results = search.findViewById(R.id.list);
        StartApp.waitFor(() -> StartApp.shown(results).contains("Cleo"));
        assertTrue(StartApp.shown(results).toString(), StartApp.shown(results).contains("Cleo"));

        StreamJobsTest.row(results, "Cleo").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity profile = StartApp.next(search);
        // The profile is known to have been set up once the followers holder exists; its list must
        // show the name.
        StartApp.waitFor(() -> profile.findViewById(R.id.followers_holder) != null);
        assertTrue(StartApp.shown(profile.findViewById(R.id.list)).contains("Cleo"));
        return profile;
    }
}
