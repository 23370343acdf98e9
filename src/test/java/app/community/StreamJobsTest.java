/*
 * Runs the community stream's jobs end to end against the stub server: opening a post's detail
 * with its comments, liking it, commenting, composing a post, and opening a message from a
 * notification link. `putServerData` seeds one post by Bob in user 7's stream, the same post at
 * `update/1`, and one comment. `openHome`, `openCommunity`, `streamList` and `row` are the shared
 * steps the other community tests call. `openCommunity` must run first, because `streamList` reads
 * the fragment of the tab it selects.
 */
package app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.ApiStubServer;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostActivity;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.view.StreamItemDetailActivity;
import velrato.android.virtuagym.pro.pft.R;

/** The community stream's jobs, from the app's start: a post's detail, like it, comment on it, compose a post. */
@RunWith(RobolectricTestRunner.class)
public class StreamJobsTest extends StubServerTest {
    @Before
    public void putServerData() throws Exception {
        // Bob's post in the signed-in user's (7) stream; the server answers update/1 as a one-post list.
        server.put("/api/v0/user/7/updates/1", JsonParser.parseString("{\"update_id\":1,\"user_id\":8,\"user_displayname\":\"Bob\",\"user_avatar\":\"\","
                + "\"message\":\"Ran 5k today\",\"timestamp\":1700000000,\"nr_likes\":2,\"user_liked\":0,\"nr_comments\":1,\"comments_allowed\":true}"));
        // The same post object is wrapped as a one-element array for `update/1`, the address the
        // post's detail is loaded from.
        JsonArray post = new JsonArray();
        post.add(server.get("/api/v0/user/7/updates/1"));
        server.put("/api/v0/update/1", post);
        // The one comment (`nr_comments` 1) that the detail must show before `openPost` returns.
        server.put("/api/v0/update/1/comments/31", JsonParser.parseString("{\"comment_id\":31,\"comment\":\"Nice pace\",\"user_id\":9,"
                + "\"user_displayname\":\"Cleo\",\"user_avatar\":\"\",\"timestamp\":1700000100}"));
    }

    /** Signs in (as Ann, user 7, of club 5), then starts the app again from its launcher: the home screen. */
    public static HomeActivity openHome(ApiStubServer server) throws Exception {
        // Signing in first stores the session, so the launcher starts into the home screen rather
        // than sign-in.
        StartApp.signIn(server);
        return (HomeActivity) StartApp.openLauncher();
    }

    /** Signs in and opens the community tab, waiting for its stream; returns the home screen. */
    static HomeActivity openCommunity(ApiStubServer server) throws Exception {
        HomeActivity home = openHome(server);
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(3).select();
        // Selecting tab 3 swaps its fragment in; idling the main looper lets that happen before
        // its view is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = streamList(home);
        // Waiting for more than two items is taken as the stream's posts having arrived; the
        // stream also holds other rows, such as the "Write a post" card.
        StartApp.waitFor(() -> list.getAdapter().getItemCount() > 2);
        // Called for its effect on the list before returning; its result is not used.
        StartApp.shown(list);
        return home;
    }

    static RecyclerView streamList(HomeActivity home) {
        // Page 3 of the home adapter is the community tab selected in `openCommunity`;
        // `requireView` throws if that fragment's view has not been created yet.
        return home.homeAdapter.getItem(3).requireView().findViewById(R.id.list);
    }

    /** The row of the list that shows the text. */
    public static View row(RecyclerView list, String text) {
        // Only the rows currently attached as children are searched, so a row scrolled out of view
        // is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StartApp.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // On a miss the error lists every text in the list, showing what was there instead.
        throw new AssertionError("no row shows " + text + ": " + StartApp.texts(list));
    }

    private StreamItemDetailActivity openPost(HomeActivity home) throws Exception {
        // The tap goes to the card view inside the row, which opens the post's detail.
        row(streamList(home), "Ran 5k today").findViewById(R.id.card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StreamItemDetailActivity detail = (StreamItemDetailActivity) StartApp.next(home);
        RecyclerView list = detail.findViewById(R.id.list);
        // The seeded comment "Nice pace" shows that both the post and its comments have loaded.
        StartApp.waitFor(() -> StartApp.shown(list).contains("Nice pace"));
        return detail;
    }

    @Test
    public void postDetailShowsThePostAndItsComments() throws Exception {
        StreamItemDetailActivity detail = openPost(openCommunity(server));

        List<String> texts = StartApp.shown(detail.findViewById(R.id.list));
        assertTrue(texts.toString(), texts.containsAll(List.of("Bob", "Ran 5k today", "Cleo", "Nice pace")));
    }

    @Test
    public void likingAPostCountsItAndSendsTheLike() throws Exception {
        HomeActivity home = openCommunity(server);
        View post = row(streamList(home), "Ran 5k today");

        // The post starts with 2 likes and `user_liked` 0, so the tap is a like.
        post.findViewById(R.id.like_touch_area).performClick();
        StartApp.waitFor(() -> server.get("/api/v0/update/1/like") != null);

        // The count 2 becomes 3, and the stub records a `like` value of 1.
        assertEquals("3", ((TextView) post.findViewById(R.id.number_of_likes)).getText().toString());
        assertEquals(1, server.get("/api/v0/update/1/like").getAsJsonObject().get("like").getAsInt());
    }

    @Test
    public void commentingOnAPostStoresAndShowsTheComment() throws Exception {
        StreamItemDetailActivity detail = openPost(openCommunity(server));

        ((TextView) detail.findViewById(R.id.send_comment_text)).setText("Great run");
        // The comment is sent by the button; the loop waits until the list shows it.
        detail.findViewById(R.id.send_comment_button).performClick();
        RecyclerView list = detail.findViewById(R.id.list);
        StartApp.waitFor(() -> StartApp.shown(list).contains("Great run"));

        assertTrue(StartApp.shown(list).toString(), StartApp.shown(list).contains("Great run"));
        // The serialized children of the post's comments must contain the new text directly
        // followed by a `timestamp` field.
        assertTrue(server.children("/api/v0/update/1/comments").toString().contains("\"comment\":\"Great run\",\"timestamp\""));
        // The input is emptied once the comment is sent.
        assertEquals("", ((TextView) detail.findViewById(R.id.send_comment_text)).getText().toString());
    }

    /** A message's link (/fitness/message/<id>, here from a notification) opens its detail, loaded by its id, and its YouTube video plays. */
    @Test
    public void messageLinkOpensTheMessageByItsIdWithItsVideo() throws Exception {
        // Message 77 is served as a one-element array from `message/77`, the address a message
        // link loads by its id.
        JsonArray message = new JsonArray();
        message.add(JsonParser.parseString("{\"message_id\":77,\"user_id\":8,\"display_name\":\"Bob\",\"avatar\":\"\",\"likes\":1,\"liked\":0,"
                + "\"text\":\"Try this https://www.youtube.com/watch?v=abc123XYZ\",\"timestamp\":1700000000,\"comments\":0,\"image\":\"\"}"));
        server.put("/api/v0/message/77", message);
        StreamItemDetailActivity detail = (StreamItemDetailActivity) app.deeplink.StartCoreJobsTest.openNotification(server, StartApp.signIn(server),
                "Bob wrote a message", "app://open/fitness/message/77");
        RecyclerView list = detail.findViewById(R.id.list);
        // "Bob" being shown means the message's row has been bound.
        StartApp.waitFor(() -> StartApp.shown(list).contains("Bob"));

        // The message text holds a YouTube watch link, so its row shows a video thumbnail.
        View thumbnail = list.getChildAt(0).findViewById(R.id.video_thumbnail);
        assertEquals(View.VISIBLE, thumbnail.getVisibility());
        thumbnail.performClick();
        // Tapping the thumbnail starts a screen that gets the link's `v` value, abc123XYZ, as
        // `extra_video_id`.
        assertEquals("abc123XYZ", StartApp.next(detail).getIntent().getStringExtra("extra_video_id"));
    }

    @Test
    public void composingAPostSendsTheMessage() throws Exception {
        HomeActivity home = openCommunity(server);
        // The "Write a post" row of the stream opens the compose screen.
        row(streamList(home), "Write a post").findViewById(R.id.card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ComposePostActivity compose = (ComposePostActivity) StartApp.next(home);

        ((TextView) compose.findViewById(R.id.message_text)).setText("Hello team");
        compose.findViewById(R.id.send_button).performClick();
        // The request log is polled until a message request appears, then checked for the exact
        // PUT to user 7's messages.
        StartApp.waitFor(() -> server.requests().toString().contains("/message"));
        assertTrue(server.requests().toString(), server.requests().toString().contains("PUT /api/v0/user/7/message"));
        assertEquals("Hello team", server.get("/api/v0/user/7/message").getAsJsonObject().get("message").getAsString());
    }
}
