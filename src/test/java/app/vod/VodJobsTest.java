package app.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.club.ClubJobsTest;
import app.deeplink.StartCoreJobsTest;
import velrato.android.features.vod.presentation.screen.detail.view.VideoOnDemandVideoDetailActivity;
import velrato.android.features.vod.presentation.screen.overview.view.VideoOnDemandOverviewActivity;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;

/**
 * The on-demand videos: the login sync fetches them from the video service (here the server
 * stand-in) and stores them; the fitness-on-demand link opens their overview, typing filters it, and
 * a tap opens a video's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class VodJobsTest extends StubServerTest {

    private static final String VIDEOS = "/vod/eapi.fod247.io/v2/videos/";

    private void storeVideo(int id, String name, String category, String instructor) {
        server.put(VIDEOS + id, JsonParser.parseString("{\"ID\":" + id + ",\"Name\":\"" + name + "\",\"Duration\":1200,"
                + "\"Difficulty\":{\"ID\":1,\"Name\":\"Easy\"},\"Calories\":90,\"Description\":\"" + name + " for everyone\","
                + "\"Images\":{\"Url\":\"http://127.0.0.1/" + id + ".jpg\"},\"Focus\":[{\"ID\":3,\"Name\":\"Mind\"}],"
                + "\"Category\":[{\"ID\":" + (10 + id) + ",\"Name\":\"" + category + "\",\"SortOrder\":" + id + "}],"
                + "\"Equipment\":[{\"ID\":2,\"Name\":\"Mat\"}],"
                + "\"Instructors\":[{\"ID\":" + (20 + id) + ",\"Name\":\"" + instructor + "\",\"FullName\":\"" + instructor + "\"}]}"));
    }

    private static List<String> shown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return StartApp.texts(root);
    }

    @Test
    public void syncedVideosAreListedFilteredAndOpened() throws Exception {
        Activity detail = openMorningYoga();
        List<String> texts = shown(detail);
        assertTrue(texts.toString(), texts.contains("Morning Yoga"));
        assertTrue(texts.toString(), texts.toString().contains("Anna Berg"));
        assertTrue(texts.toString(), texts.contains("Yoga"));
    }

    /** A tap on the player starts playback; at its play event the paywall check shows the unpaid user the become-pro offer and playback stops. */
    @Test
    public void playbackMeetsThePaywall() throws Exception {
        Activity detail = openMorningYoga();
        BrightcoveExoPlayerVideoView player = find(detail.getWindow().getDecorView(), BrightcoveExoPlayerVideoView.class);
        player.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Dialog paywall = ShadowDialog.getLatestDialog();
        assertTrue(paywall != null && paywall.isShowing());
        assertTrue(StartApp.texts(paywall.getWindow().getDecorView()).toString().contains("to watch videos on demand"));
        assertEquals(0, player.getCurrentPosition());
    }

    /** Signs in with two videos synced, opens their overview from the link, filters it and opens Morning Yoga's detail. */
    private Activity openMorningYoga() throws Exception {
        // The user's club offers the videos (the sync asks a club member's clubs for that).
        JsonObject club = ClubJobsTest.club(5, "Harbour Gym", "desk@harbour.example").getAsJsonObject();
        club.getAsJsonObject("features").addProperty("enable_fitness_on_demand", true);
        server.put("/api/v0/club/5", club);
        storeVideo(1, "Morning Yoga", "Yoga", "Anna Berg");
        storeVideo(2, "Power Boxing", "Boxing", "Ben Cole");
        Activity home = StartApp.signIn(server);
        StartApp.awaitSyncs();

        Activity overview = StartCoreJobsTest.openNotification(server, home, "New videos", "app://open/fitness/fitness-on-demand");
        assertEquals(VideoOnDemandOverviewActivity.class, overview.getClass());
        StartApp.waitFor(() -> shown(overview).toString().contains("Power Boxing"));
        assertTrue(shown(overview).toString(), shown(overview).toString().contains("Morning Yoga"));
        assertTrue(shown(overview).toString().contains("Power Boxing"));

        // The search matches what the sync stored to search in, e.g. the instructor's name.
        EditText search = find(overview.getWindow().getDecorView(), EditText.class);
        search.setText("berg");
        StartApp.waitFor(() -> !shown(overview).toString().contains("Power Boxing"));
        assertFalse(shown(overview).toString().contains("Power Boxing"));
        assertTrue(shown(overview).toString().contains("Morning Yoga"));

        ListView list = find(overview.getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = StartApp.next(overview);
        assertEquals(VideoOnDemandVideoDetailActivity.class, detail.getClass());
        StartApp.waitFor(() -> shown(detail).contains("Morning Yoga for everyone"));
        return detail;
    }

    /** The first view of the type below the root, in layout order. */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
