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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import com.google.android.material.tabs.TabLayout;

import app.club.ClubJobsTest;
import app.community.StreamJobsTest;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import app.deeplink.StartCoreJobsTest;
import velrato.android.features.vod.presentation.screen.detail.view.VideoOnDemandVideoDetailActivity;
import velrato.android.features.vod.presentation.screen.overview.view.VideoOnDemandOverviewActivity;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The on-demand videos: the login sync fetches them from the video service (here the server
 * stand-in) and stores them; the fitness-on-demand link opens their overview, typing filters it, and
 * a tap opens a video's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class VodJobsTest extends StubServerTest {

    private static final String VIDEOS = "/vod/eapi.fod247.io/v2/videos/";

    private void storeVideo(int id, String name, String category, String instructor) {
        storeVideo(id, name, 10 + id, category, 1, "Easy", instructor);
    }

    private void storeVideo(int id, String name, int categoryId, String category, int difficultyId, String difficulty, String instructor) {
        server.put(VIDEOS + id, JsonParser.parseString("{\"ID\":" + id + ",\"Name\":\"" + name + "\",\"Duration\":1200,"
                + "\"Difficulty\":{\"ID\":" + difficultyId + ",\"Name\":\"" + difficulty + "\"},\"Calories\":90,\"Description\":\"" + name + " for everyone\","
                + "\"Images\":{\"Url\":\"http://127.0.0.1/" + id + ".jpg\"},\"Focus\":[{\"ID\":3,\"Name\":\"Mind\"}],"
                + "\"Category\":[{\"ID\":" + categoryId + ",\"Name\":\"" + category + "\",\"SortOrder\":" + categoryId + "}],"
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

    /**
     * The club offers its videos to members who are not pro: a tap on the player plays the video for its own length
     * (the synced 1200 s), with no paywall, and the play counts as billable at a quarter of that length, 300 s in.
     */
    @Test
    public void playbackIsBillableAtAQuarterOfTheVideosLength() throws Exception {
        VideoOnDemandVideoDetailActivity detail = (VideoOnDemandVideoDetailActivity) openMorningYoga();
        BrightcoveExoPlayerVideoView player = find(detail.getWindow().getDecorView(), BrightcoveExoPlayerVideoView.class);
        StartApp.waitFor(() -> player.getDuration() > 0);
        assertEquals(1_200_000, player.getDuration());
        player.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(299));
        assertFalse(detail.getPresenter().paused);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(detail.getPresenter().paused);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
    }

    /**
     * The overview without a filter: one row per category, a row paging on as it scrolls; the category and
     * the intensity filter narrow it to one list; a tap on a pro video gives the unpaid user the become-pro offer.
     */
    @Test
    public void overviewPagesFiltersAndLocksProVideos() throws Exception {
        JsonObject club = ClubJobsTest.club(5, "Harbour Gym", "desk@harbour.example").getAsJsonObject();
        club.getAsJsonObject("features").addProperty("enable_fitness_on_demand", true);
        server.put("/api/v0/club/5", club);
        for (int id = 1; id <= 12; id++) {
            storeVideo(id, "Yoga " + id, 31, "Yoga", id == 12 ? 3 : 1, id == 12 ? "Hard" : "Easy", "Anna Berg");
        }
        storeVideo(13, "Power Boxing", 32, "Boxing", 3, "Hard", "Ben Cole");
        Activity home = StartApp.signIn(server);
        StartApp.awaitSyncs();
        Activity overview = StartCoreJobsTest.openNotification(server, home, "New videos", "app://open/fitness/fitness-on-demand");
        StartApp.waitFor(() -> shown(overview).contains("Power Boxing"));
        assertTrue(shown(overview).toString(), shown(overview).containsAll(List.of("Boxing", "Yoga", "Power Boxing")));

        // The Yoga row holds its first page of 10; scrolled to its end, it loads the next page.
        ViewGroup rows = overview.findViewById(R.id.collections);
        RecyclerView yoga = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i) instanceof TextView && ((TextView) rows.getChildAt(i)).getText().toString().equals("Yoga")) {
                yoga = (RecyclerView) rows.getChildAt(i + 1);
            }
        }
        RecyclerView yogaRow = yoga;
        assertEquals(10, yogaRow.getAdapter().getItemCount());
        yogaRow.scrollToPosition(9);
        StartApp.shown(yogaRow);
        StartApp.waitFor(() -> yogaRow.getAdapter().getItemCount() == 12);
        assertEquals(12, yogaRow.getAdapter().getItemCount());

        // The category filter: Yoga only, in one list.
        overview.findViewById(R.id.filter_category).performClick();
        choose(ShadowDialog.getLatestDialog(), "Yoga");
        RecyclerView list = overview.findViewById(R.id.videos);
        StartApp.waitFor(() -> list.getVisibility() == View.VISIBLE && StartApp.shown(list).contains("Yoga 1"));
        assertFalse(StartApp.shown(list).contains("Power Boxing"));
        // Near its end the list loads the next page.
        StartApp.waitFor(() -> videoNames(list).size() == 12);
        assertEquals(12, videoNames(list).size());
        assertEquals("Yoga", ((TextView) overview.findViewById(R.id.filter_category)).getText().toString());
        // A drag of the list puts the search's keyboard away (VodScrollListener).
        android.view.inputmethod.InputMethodManager keyboard = overview.getSystemService(android.view.inputmethod.InputMethodManager.class);
        keyboard.showSoftInput(find(overview.getWindow().getDecorView(), EditText.class), 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 300, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 20, android.view.MotionEvent.ACTION_MOVE, 10, 100, 0));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        // The intensity filter on top: the hard Yoga video alone.
        overview.findViewById(R.id.filter_intensity).performClick();
        choose(ShadowDialog.getLatestDialog(), "Hard");
        StartApp.waitFor(() -> videoNames(list).equals(List.of("Yoga 12")));
        assertEquals(List.of("Yoga 12"), videoNames(list));

        // The unpaid user taps the pro video: the become-pro offer, no detail.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertTrue(StartApp.texts(offer.getWindow().getDecorView()).toString().contains("to watch videos on demand"));
        assertEquals(null, shadowOf(overview).getNextStartedActivity());
    }

    /** The names of the videos that the list shows. */
    private static List<String> videoNames(RecyclerView list) {
        return StartApp.shown(list).stream().filter(t -> t.startsWith("Yoga") || t.startsWith("Power")).collect(java.util.stream.Collectors.toList());
    }

    /** Ticks the named option in the picker dialog and confirms it. */
    private static void choose(Dialog dialog, String option) {
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) dialog;
        ListView options = picker.getListView();
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (options.getAdapter().getItem(i).toString().equals(option)) {
                options.performItemClick(options.getAdapter().getView(i, null, options), i, i);
            }
        }
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private HomeActivity home;

    /** Signs in with two videos synced, opens the explore tab: its videos row (the first-commit VideoOnDemandCollectionView), both shown. */
    private View exploreVideoRow() throws Exception {
        signInWithTwoVideos();
        home = (HomeActivity) StartApp.openLauncher();
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        View widget = home.homeAdapter.getItem(2).requireView().findViewById(R.id.video_on_demand);
        RecyclerView row = widget.findViewById(R.id.list);
        StartApp.waitFor(() -> StartApp.shown(row).contains("Morning Yoga"));
        assertTrue(StartApp.shown(row).contains("Power Boxing"));
        return widget;
    }

    /** The explore tab's videos row: the synced videos side by side, a tap opens a video's detail. */
    @Test
    public void exploreTabsVideoRowOpensAVideo() throws Exception {
        View widget = exploreVideoRow();
        StreamJobsTest.row(widget.findViewById(R.id.list), "Morning Yoga").performClick();
        Activity detail = StartApp.next(home);
        assertEquals(VideoOnDemandVideoDetailActivity.class, detail.getClass());
        StartApp.waitFor(() -> shown(detail).contains("Morning Yoga for everyone"));
    }

    /** The videos row's "Show all" opens the videos' overview. */
    @Test
    public void exploreTabsVideoRowShowAllOpensTheOverview() throws Exception {
        View widget = exploreVideoRow();
        widget.findViewById(R.id.top_button).performClick();
        assertEquals(VideoOnDemandOverviewActivity.class, StartApp.next(home).getClass());
    }

    /** Signs in with two videos synced (the club offers its videos to members who are not pro); the home. */
    private Activity signInWithTwoVideos() throws Exception {
        // The user's club offers the videos (the sync asks a club member's clubs for that).
        JsonObject club = ClubJobsTest.club(5, "Harbour Gym", "desk@harbour.example").getAsJsonObject();
        club.getAsJsonObject("features").addProperty("enable_fitness_on_demand", true);
        club.getAsJsonObject("features").addProperty("enable_fitness_on_demand_for_non_pro_users", true);
        server.put("/api/v0/club/5", club);
        storeVideo(1, "Morning Yoga", "Yoga", "Anna Berg");
        storeVideo(2, "Power Boxing", "Boxing", "Ben Cole");
        Activity home = StartApp.signIn(server);
        StartApp.awaitSyncs();
        return home;
    }

    /** Signs in with two videos synced, opens their overview from the link, searches it and opens Morning Yoga's detail. */
    private Activity openMorningYoga() throws Exception {
        Activity home = signInWithTwoVideos();

        Activity overview = StartCoreJobsTest.openNotification(server, home, "New videos", "app://open/fitness/fitness-on-demand");
        assertEquals(VideoOnDemandOverviewActivity.class, overview.getClass());
        StartApp.waitFor(() -> shown(overview).toString().contains("Power Boxing"));
        assertTrue(shown(overview).toString(), shown(overview).toString().contains("Morning Yoga"));

        // The search matches what the sync stored to search in, e.g. the instructor's name.
        EditText search = find(overview.getWindow().getDecorView(), EditText.class);
        search.setText("berg");
        RecyclerView list = overview.findViewById(R.id.videos);
        StartApp.waitFor(() -> list.getVisibility() == View.VISIBLE && StartApp.shown(list).contains("Morning Yoga"));
        assertFalse(StartApp.shown(list).contains("Power Boxing"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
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
