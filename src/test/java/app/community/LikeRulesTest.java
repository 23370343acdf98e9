/*
 * Exercises the like toggle on a stream post that the signed-in user has already liked. The first
 * tap unlikes it: the count drops and the stub server receives a like value of 0. The server is
 * then stopped, and a second tap, which likes the post again, cannot be sent. The count stays
 * raised, and a toast reports the failure.
 */
package app.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.pro.pft.R;

/** The like toggle of a stream post: a liked post is unliked; a like that can't reach the server is reported. */
@RunWith(RobolectricTestRunner.class)
public class LikeRulesTest extends StubServerTest {
    @Before
    public void putServerData() throws Exception {
        // Already liked (`user_liked` 1) with 2 likes, so the first tap is an unlike taking the
        // count to 1.
        server.put("/api/v0/user/7/updates/1", JsonParser.parseString("{\"update_id\":1,\"user_id\":8,\"user_displayname\":\"Bob\",\"user_avatar\":\"\","
                + "\"message\":\"Ran 5k today\",\"timestamp\":1700000000,\"nr_likes\":2,\"user_liked\":1,\"comments_allowed\":true}"));
    }

    @Test
    public void unlikeThenALikeThatCantBeSentIsReported() throws Exception {
        androidx.recyclerview.widget.RecyclerView list = StreamJobsTest.streamList(StreamJobsTest.openCommunity(server));
        View post = StreamJobsTest.row(list, "Ran 5k today");
        TextView likes = post.findViewById(R.id.number_of_likes);

        post.findViewById(R.id.like_touch_area).performClick();
        // The stub only holds `update/1/like` once the app has sent a like request, so its
        // presence shows the tap reached the server.
        StartApp.waitFor(() -> server.get("/api/v0/update/1/like") != null);
        assertEquals("1", likes.getText().toString());
        // A `like` value of 0 is the unlike; `likingAPostCountsItAndSendsTheLike` sends 1.
        assertEquals(0, server.get("/api/v0/update/1/like").getAsJsonObject().get("like").getAsInt());

        // With the stub stopped, the next like request cannot reach a server.
        server.stop();
        post.findViewById(R.id.like_touch_area).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The count goes back up from 1 to 2 as soon as the tap is handled, before any answer
        // could arrive.
        assertEquals("2", likes.getText().toString());
        StartApp.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.social_error_cant_like), ShadowToast.getTextOfLatestToast());
        // Only an answer the server refuses rolls the count back (LikeInteractor); a like that never
        // reached it keeps the count and tells the user.
        StartApp.shown(list);
        // The row is found again rather than reusing `post`, so the count is read from whichever
        // view now shows the post.
        assertEquals("2", ((TextView) StreamJobsTest.row(list, "Ran 5k today").findViewById(R.id.number_of_likes)).getText().toString());
    }
}
