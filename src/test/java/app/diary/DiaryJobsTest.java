/*
 * Robolectric tests that drive the coaching app end to end against a stub API. Before each test a
 * stub server is started with port argument 0, the app's base URL system property is pointed at
 * it, and one client record is seeded. Each test then signs in, runs syncs and moves between
 * screens by clicking real views. clientDetail is the shared path that ends on the first client's
 * screen, and clientPerformance extends it by selecting a tab. Waits go through StartApp between
 * steps because syncs and screen loads finish asynchronously, and the static helpers search the
 * view tree for what the assertions check.
 */
package app.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ExistingWorkPolicy;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.activity.preload.ActivityPreloader;
import app.sync.flow.FitnessSyncType;
import app.sync.worker.SyncTaskScheduler;
import coach.home.CoachHomeActivity;
import app.res.ViewIds;
import server.ApiStubServer;
import velrato.android.activity_core.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The diary as this (coaching) build reaches it: the coach signs in, opens a client and her
 * Performance tab; the history card's bars (calories per day) open the diary at their day. The
 * plan tab's button adds an activity from the activity browser to the client's day.
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryJobsTest {

    /**
     * Stub API the app talks to; a new one is created in startServer and stopped in stopServer for
     * each test.
     */
    private ApiStubServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiStubServer.start(0);
        // Set before any sign-in or sync runs, so the app's requests go to this stub.
        System.setProperty("api.base_url", server.baseUrl());
        // Seeds the record for member 31 under club 5 and coach 7, the one client the tests open.
        server.put("/api/v1/club/5/coach/7/clients/31", JsonParser.parseString("{\"member_id\":31,\"user_id\":131,\"club_id\":5,"
                + "\"firstname\":\"Bea\",\"lastname\":\"Stone\",\"email\":\"bea@example.com\",\"gender\":\"f\",\"length\":170,\"weight\":60}"));
    }

    @After
    public void stopServer() {
        // Stops the stub so its server does not carry over into the next test.
        server.stop();
    }

    /** Signs the coach in, opens client Bea from the clients tab and taps her Performance tab. */
    private Activity clientPerformance() throws Exception {
        Activity detail = clientDetail();
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The predicate is never true, so this call only returns once waitFor stops waiting on its
        // own, which gives the tab's loading time to run.
        StartApp.waitFor(() -> false);
        return detail;
    }

    /** Signs the coach in and opens client Bea from the clients tab. */
    private Activity clientDetail() throws Exception {
        StartApp.signIn(server);
        // The clients sync, as the coach's client screens schedule it; the home then shows them.
        StartApp.awaitSyncs();
        SyncTaskScheduler scheduler = new SyncTaskScheduler();
        // The scheduler is built by hand here, so its context field must be set before it enqueues
        // work.
        scheduler.context = RuntimeEnvironment.getApplication();
        // KEEP leaves an already queued clients sync in place rather than adding a second one.
        scheduler.enqueueSyncTask(FitnessSyncType.COACH_CLIENTS_SYNC.getType(), ExistingWorkPolicy.KEEP);
        Thread.sleep(100);
        StartApp.awaitSyncs();
        Activity home = Robolectric.buildActivity(CoachHomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.coach_client_list);
        StartApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A RecyclerView creates no child views until it is measured and laid out; an exact 1000
        // by 1000 pixel size gives it room for the first row, so getChildAt(0) is not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        // Idling the main looper runs the work posted by the click before the next screen is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Activity detail = StartApp.next(home);
        StartApp.waitFor(() -> false);
        return detail;
    }

    @Test
    public void historyBarOpensTheDiaryAtItsDay() throws Exception {
        Activity performance = clientPerformance();
        ViewGroup bars = performance.findViewById(R.id.history_card).findViewById(ViewIds.container);
        // Seven bars; the assertions below expect the last one, index 6, to open today.
        StartApp.waitFor(() -> bars.getChildCount() == 7);
        assertEquals(7, bars.getChildCount());

        bars.getChildAt(6).performClick();
        StartApp.waitFor(() -> shadowOf(performance).peekNextStartedActivity() != null);
        Activity diary = StartApp.next(performance);
        assertEquals(DiaryActivity.class, diary.getClass());
        // The diary gets its day as start-of-day millis in extra_start_load_date; if the extra
        // were missing, the default 0 would fail this comparison.
        assertEquals(app.units.Timestamp.Companion.now().getStartOfDay().getMillis(), diary.getIntent().getLongExtra("extra_start_load_date", 0));
        String day = String.valueOf(app.units.Timestamp.Companion.now().getDayOfMonth());
        StartApp.waitFor(() -> StartApp.texts(diary.getWindow().getDecorView()).contains(day));
        // On failure the message lists every collected text.
        assertTrue(StartApp.texts(diary.getWindow().getDecorView()).toString(), StartApp.texts(diary.getWindow().getDecorView()).contains(day));
    }

    /**
     * Depth-first search that returns the first shown TextView whose text equals the given text,
     * or null if there is none. contentEquals accepts any CharSequence, so styled text matches
     * too, and isShown requires the view and all its ancestors to be visible.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The marks shown under today in the calendar's week strip (the drawables of today's shown indicators). */
    private static java.util.List<Integer> todaysMarks(View view) {
        // The search stops descending at today's day view; only its indicator counts, and only
        // while visible. getCreatedFromResId gives the resource the drawable came from, so results
        // compare with R.drawable ids.
        java.util.List<Integer> marks = new java.util.ArrayList<>();
        if (view instanceof app.schedule.timeline.day.TimelineDayView
                && ((app.schedule.timeline.day.TimelineDayView) view).dayTimestamp.isSameDay(app.units.Timestamp.Companion.now())) {
            android.widget.ImageView mark = view.findViewById(R.id.day_indicator);
            if (mark.getVisibility() == View.VISIBLE) marks.add(shadowOf(mark.getDrawable()).getCreatedFromResId());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) marks.addAll(todaysMarks(((ViewGroup) view).getChildAt(i)));
        }
        return marks;
    }

    @Test
    public void coachAddsAnActivityToTheClientsDay() throws Exception {
        Activity detail = clientDetail();
        // Stores exactly one activity definition, id 301, which the wait for an item count of 1
        // relies on.
        app.activity.browser.ActivityJobsTest.storeDefinitions(("[{\"id\":301,\"name\":\"Push up\",\"url_id\":\"a301\",\"type\":1,\"searchfield\":\"push up\",\"uses_weights\":0,\"equipment\":\"Mat\","
                + "\"equipment_keys\":[\"mat\"],\"primary_muscle_groups\":\"\",\"primary_muscle_groups_keys\":[],\"secondary_muscle_groups\":\"\",\"secondary_muscle_groups_keys\":[],"
                + "\"video\":\"\",\"video_female\":\"\",\"img\":\"\",\"img_female\":\"\",\"thumb\":\"\",\"thumb_female\":\"\",\"reps\":[10,10],\"time_reps\":[],\"rest_sets\":[60],"
                + "\"youtube_id\":\"\",\"youtube_id_female\":\"\",\"instructions\":[]}]"));
        detail.findViewById(R.id.fab_button).performClick();
        StartApp.waitFor(() -> find(detail.getWindow().getDecorView(), "Log an activity") != null);
        View card = find(detail.getWindow().getDecorView(), "Log an activity");
        while (!card.isClickable()) card = (View) card.getParent();
        card.performClick();
        Activity browser = StartApp.next(detail);
        RecyclerView list = browser.findViewById(R.id.browser_list);
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Done first because findViewHolderForAdapterPosition returns null for a position that has
        // no bound view holder.
        StartApp.shown(list);
        ((CompoundButton) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox)).setChecked(true);
        browser.findViewById(R.id.browser_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric does not return the browser's result on its own; this hands its result code
        // and intent to the detail screen as if the browser had finished.
        shadowOf(detail).receiveResult(browser.getIntent(), shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());

        // The plan tab confirms it and today's cell of its calendar's week strip gets an open (not done) mark.
        StartApp.waitFor(() -> StartApp.texts(detail.getWindow().getDecorView()).contains("1 activity added to Today")
                && todaysMarks(detail.getWindow().getDecorView()).contains(R.drawable.empty_indicator));
        assertTrue(todaysMarks(detail.getWindow().getDecorView()).contains(R.drawable.empty_indicator));
        assertTrue(StartApp.texts(detail.getWindow().getDecorView()).contains("1 activity added to Today"));
        // Lets the syncs started by the add finish before stopServer shuts the stub down.
        StartApp.awaitSyncs();
    }
}
