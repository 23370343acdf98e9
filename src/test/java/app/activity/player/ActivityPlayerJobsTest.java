package app.activity.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonElement;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.activity.browser.ActivityJobsTest;
import app.heartrate.HeartRateJobsTest;
import app.community.StreamJobsTest;
import app.activity.preload.ActivityPreloader;
import app.core.view.ViewUtils;
import app.di.component.AppComponentImpl;
import coach.home.CoachHomeActivity;
import duration.picker.dialog.DurationPickerDialog;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import velrato.android.activity_core.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.HeartRateGraphView;
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.view.HeartRateMeasurementActivity;
import velrato.android.virtuagym.pro.pft.R;

/** The day's Start button plays its activities, "Push up" (2 sets of 10 reps, a rest between) and a 60 s run, each stored done as it ends and sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPlayerJobsTest extends StubServerTest {

    private static final String RUN = "{\"id\":303,\"name\":\"Run\",\"url_id\":\"a303\",\"type\":2,\"searchfield\":\"run\",\"duration\":60,\"uses_weights\":0,\"equipment\":\"\",\"equipment_keys\":[],"
            + "\"primary_muscle_groups\":\"\",\"primary_muscle_groups_keys\":[],\"secondary_muscle_groups\":\"\",\"secondary_muscle_groups_keys\":[],\"video\":\"\",\"video_female\":\"\",\"img\":\"\",\"img_female\":\"\","
            + "\"thumb\":\"\",\"thumb_female\":\"\",\"reps\":[],\"time_reps\":[],\"rest_sets\":[],\"youtube_id\":\"\",\"youtube_id_female\":\"\",\"instructions\":[]}";

    private static final String DONE = "SELECT COUNT(*) FROM actinst WHERE done = 1 AND actdefid IN (301, 303)";

    /**
     * Adds the named activities to today from the library's activity browser (the other rows unchecked), lets the
     * background sync send them, and opens today's training details from the home's plan tab, once it lists the row.
     */
    private Activity openTodaysDetails(String definitions, List<String> added, String listed) throws Exception {
        CoachHomeActivity library = ActivityJobsTest.openLibrary(server);
        ActivityJobsTest.storeDefinitions(definitions);
        Activity browser = StartApp.next(library);
        RecyclerView found = browser.findViewById(R.id.browser_list);
        int count = definitions.split("\"url_id\"").length - 1;
        StartApp.waitFor(() -> found.getAdapter().getItemCount() == count);
        StartApp.shown(found);
        for (int i = 0; i < count; i++) {
            View row = found.findViewHolderForAdapterPosition(i).itemView;
            ((CompoundButton) row.findViewById(R.id.checkbox)).setChecked(added.stream().anyMatch(StartApp.texts(row)::contains));
        }
        browser.findViewById(R.id.browser_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(library).receiveResult(new Intent(library, browser.getClass()), shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());
        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        StartApp.waitFor(() -> DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM actinst", null) == added.size());
        // The user leaves the app: the background sync sends the new activities.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        StartApp.awaitSyncs();
        return todaysDetails(listed);
    }

    /** The home's plan tab: today's row opens the day's training details (whose Start plays the day), returned once they list the row. */
    private static Activity todaysDetails(String listed) throws Exception {
        Activity home = StartApp.openLauncher();
        View calendar = home.findViewById(R.id.calendar_widget);
        StartApp.waitFor(() -> calendar.findViewById(R.id.list) != null && ((RecyclerView) calendar.findViewById(R.id.list)).getAdapter().getItemCount() > 0);
        RecyclerView day = calendar.findViewById(R.id.list);
        StartApp.shown(day);
        day.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity onboarding = StartApp.next(home);
        onboarding.findViewById(R.id.get_started_button).performClick();
        Activity details = StartApp.next(onboarding);
        RecyclerView rows = details.findViewById(R.id.list);
        StartApp.waitFor(() -> StartApp.shown(rows).contains(listed));
        return details;
    }

    @After
    public void resetHooks() {
        RxJavaHooks.reset();
    }

    @Test
    public void theDaysActivitiesArePlayedAndStoredDone() throws Exception {
        // Push up and Run added to today from the library's activity browser.
        Activity details = openTodaysDetails(ActivityJobsTest.DEFINITIONS.replace("}]", "}," + RUN + "]"), List.of("Push up", "Run"), "Run");
        RecyclerView rows = details.findViewById(R.id.list);
        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // The player's timers (and its reads and writes) run on a clock that the test moves on.
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(scheduler -> clock);
        details.findViewById(R.id.play_fab).performClick();
        Activity player = StartApp.next(details);
        assertEquals(ActivityPlayerActivity.class, player.getClass());
        TextView title = player.findViewById(R.id.player_title);
        TextView set = player.findViewById(R.id.player_set);
        // What the player shows, each time it changes, as its clock runs on a second at a time.
        List<String> shown = new ArrayList<>();
        for (int second = 0; second < 600 && !shown.contains("Workout done"); second++) {
            String now = title.getText() + (set.getText().length() > 0 ? ", " + set.getText() : "");
            if (title.getText().length() > 0 && (shown.isEmpty() || !shown.get(shown.size() - 1).equals(now))) {
                shown.add(now);
            }
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // A rest shows the set or the duration that follows it.
        assertEquals(List.of("Push up, Set 1 of 2", "Rest, Set 2 of 2", "Push up, Set 2 of 2", "Rest, 01:00", "Run, 01:00", "Workout done"), shown);
        assertEquals(2, DatabaseUtils.longForQuery(db, DONE, null));
        // The played day ends in its summary: the calories counted up, the values to share, each a switch.
        Activity summary = StartApp.next(player);
        ViewGroup options = summary.findViewById(R.id.summary_options);
        StartApp.waitFor(() -> options.getChildCount() > 0);
        for (int second = 0; second < 3; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(List.of("0", "Muscles", "Duration", "04:20 ", "Calories", "0 ", "activities", "2 "), StartApp.texts(summary.findViewById(R.id.summary_scroll)));
        // Calories left out of the share, which then shares the rest.
        options.getChildAt(2).findViewById(R.id.root).performClick();
        summary.findViewById(R.id.summary_share).performClick();
        Intent chooser = shadowOf(summary).getNextStartedActivity();
        assertEquals("Duration: 04:20\nactivities: 2", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // Done closes the summary.
        summary.findViewById(R.id.summary_done).performClick();
        assertTrue(summary.isFinishing());
        // Leaving the app again sends them done.
        RxJavaHooks.reset();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        StartApp.awaitSyncs();
        for (JsonElement sent : server.children("/api/v0/activity")) {
            assertEquals(1, sent.getAsJsonObject().get("done").getAsInt());
        }
        assertEquals(2, server.children("/api/v0/activity").size());
    }

    /**
     * The unpaid user plays a day whose activity is pro-only: its page's access check keeps it from playing and
     * shows the pro overlay, whose button offers pro. A set's weight edited from the page is stored.
     */
    @Test
    public void aProOnlyActivityDoesNotPlayForTheUnpaidUserAndItsPageEditsAreStored() throws Exception {
        // Goblet squat, pro-only, added to today; today's Start opens the player, whose page of the activity shows the pro overlay.
        Activity details = openTodaysDetails(ActivityJobsTest.DEFINITIONS.replace("\"id\":302,", "\"id\":302,\"pro\":1,"), List.of("Goblet squat"), "Goblet squat");
        RecyclerView rows = details.findViewById(R.id.list);
        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        details.findViewById(R.id.play_fab).performClick();
        ActivityPlayerActivity player = (ActivityPlayerActivity) StartApp.next(details);
        StartApp.waitFor(() -> player.findViewById(R.id.pro_only_overlay) != null && player.findViewById(R.id.pro_only_overlay).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, player.findViewById(R.id.pro_only_overlay).getVisibility());
        for (int second = 0; second < 5; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, player.findViewById(R.id.pro_only_label).getVisibility());
        assertEquals(0, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM actinst WHERE done = 1", null));
        // The overlay's button offers pro.
        player.findViewById(R.id.pro_only_overlay_button).performClick();
        StartApp.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(StartApp.texts((ViewGroup) offer.getWindow().getDecorView()).contains("Become Pro"));
        offer.dismiss();
        assertFalse(player.isPlaying());

        // The page's first set opens the activity editor; the weight set there is stored.
        ViewGroup sets = player.findViewById(R.id.strength_data_collection);
        StartApp.waitFor(() -> sets.getChildCount() > 0);
        ((ViewGroup) sets.getChildAt(0)).getChildAt(0).performClick();
        Activity editor = StartApp.next(player);
        ViewGroup editorRows = editor.findViewById(R.id.activity_editor_sets);
        StartApp.waitFor(() -> editorRows.getChildCount() == 2);
        EditText weight = editorRows.getChildAt(0).findViewById(R.id.weight_input);
        weight.requestFocus();
        weight.setText("25");
        editor.findViewById(R.id.activity_editor_apply_all).performClick();
        editor.findViewById(R.id.activity_editor_done).performClick();
        shadowOf(player).receiveResult(new Intent(player, editor.getClass()), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        StartApp.waitFor(() -> {
            try (Cursor row = db.rawQuery("SELECT weights_in_sets FROM actinst WHERE actdefid = 302", null)) {
                return row.moveToFirst() && java.util.Arrays.equals(new float[]{25f, 25f}, ViewUtils.toFloatArray(row.getBlob(0)));
            }
        });
        StartApp.waitFor(() -> StartApp.texts(sets).contains("25 kg"));
        assertTrue(StartApp.texts(sets).toString(), StartApp.texts(sets).contains("25 kg"));
    }

    /**
     * The unpaid user opens the player from the day's free Push up row (no autoplay) and plays it; swiped on to the
     * pro-only Goblet squat, the player stops there and the page shows its pro overlay.
     */
    @Test
    public void aProOnlyPageSwipedToWhilePlayingDoesNotPlay() throws Exception {
        Activity details = openTodaysDetails(ActivityJobsTest.DEFINITIONS.replace("\"id\":302,", "\"id\":302,\"pro\":1,"), List.of("Push up", "Goblet squat"), "Goblet squat");
        RecyclerView rows = details.findViewById(R.id.list);
        StreamJobsTest.row(rows, "Push up").performClick();
        ActivityPlayerActivity player = (ActivityPlayerActivity) StartApp.next(details);
        StartApp.waitFor(() -> player.getPlayerFragment() != null && player.getPlayerFragment().presenter.activityDefinition != null);
        assertFalse(player.isPlaying());
        player.findViewById(R.id.play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        ((androidx.viewpager2.widget.ViewPager2) player.findViewById(R.id.activity_details_pager)).setCurrentItem(1);
        StartApp.waitFor(() -> player.findViewById(R.id.pro_only_overlay) != null && player.findViewById(R.id.pro_only_overlay).getVisibility() == View.VISIBLE);
        for (int second = 0; second < 2; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, player.findViewById(R.id.pro_only_overlay).getVisibility());
    }

    /** Today's Push up, reps-based (a strength activity with a video), played from the Start shows the previous button; on the next page it moves the pager back to the Push up. */
    @Test
    public void thePreviousButtonMovesThePagerBack() throws Exception {
        Activity details = openTodaysDetails(ActivityJobsTest.DEFINITIONS.replaceFirst("\"video\":\"\"", "\"video\":\"push_up.mp4\""), List.of("Push up", "Goblet squat"), "Goblet squat");
        details.findViewById(R.id.play_fab).performClick();
        ActivityPlayerActivity player = (ActivityPlayerActivity) StartApp.next(details);
        View previous = player.findViewById(R.id.player_previous);
        StartApp.waitFor(() -> previous.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, previous.getVisibility());
        androidx.viewpager2.widget.ViewPager2 pager = player.findViewById(R.id.activity_details_pager);
        pager.setCurrentItem(1);
        StartApp.waitFor(() -> player.getPlayerFragment() != null && player.getPlayerFragment().presenter.activityDefinition != null
                && "Goblet squat".equals(player.getPlayerFragment().presenter.activityDefinition.getName()));
        assertEquals(1, pager.getCurrentItem());
        previous.performClick();
        StartApp.waitFor(() -> pager.getCurrentItem() == 0);
        assertEquals(0, pager.getCurrentItem());
    }

    /** Today's Run, a timed activity, starts after the player's countdown (3, 2, 1, GO), then plays. */
    @Test
    public void aTimedActivityPlaysAfterTheCountdown() throws Exception {
        Activity details = openTodaysDetails(ActivityJobsTest.DEFINITIONS.replace("}]", "}," + RUN + "]"), List.of("Run"), "Run");
        details.findViewById(R.id.play_fab).performClick();
        ActivityPlayerActivity player = (ActivityPlayerActivity) StartApp.next(details);
        TextView countdown = player.findViewById(R.id.player_countdown);
        StartApp.waitFor(() -> countdown.getVisibility() == View.VISIBLE);
        List<String> counted = new ArrayList<>();
        for (int tenth = 0; tenth < 60 && !counted.contains("GO"); tenth++) {
            if (counted.isEmpty() || !counted.get(counted.size() - 1).equals(countdown.getText().toString())) {
                counted.add(countdown.getText().toString());
                // Nothing plays while the count runs.
                assertEquals(counted.contains("GO"), player.isPlaying());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(List.of("3", "2", "1", "GO"), counted);
        assertTrue(player.isPlaying());
        assertEquals("Run", ((TextView) player.findViewById(R.id.player_title)).getText().toString());
    }

    /**
     * The player's sheet peeks with its timeline, one image for each of the day's activities; a tap on the Run's
     * image moves the pager to the Run's page, and a tap on the timeline opens the sheet.
     */
    @Test
    public void theTimelinesItemMovesThePagerAndOpensTheSheet() throws Exception {
        Activity details = openTodaysDetails(ActivityJobsTest.DEFINITIONS.replace("}]", "}," + RUN + "]"), List.of("Push up", "Run"), "Run");
        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        long run = DatabaseUtils.longForQuery(db, "SELECT _id FROM actinst WHERE actdefid = 303", null);
        details.findViewById(R.id.play_fab).performClick();
        ActivityPlayerActivity player = (ActivityPlayerActivity) StartApp.next(details);
        ViewGroup timeline = player.findViewById(R.id.activity_list);
        StartApp.waitFor(() -> timeline.getChildCount() == 2 && player.getPlayerFragment() != null);
        assertTrue(player.sheetBehavior.getPeekHeight() > 0);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, player.sheetBehavior.getState());
        assertTrue(run != player.getPlayerFragment().getEditableId());

        ((ViewGroup) timeline.getChildAt(1)).getChildAt(0).performClick();
        StartApp.waitFor(() -> player.getPlayerFragment() != null && player.getPlayerFragment().getEditableId() == run);
        StartApp.waitFor(() -> player.getPlayerFragment().getView().findViewById(R.id.cardio_data_collection).getVisibility() == View.VISIBLE);

        player.findViewById(R.id.player_timeline).performClick();
        StartApp.waitFor(() -> player.sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, player.sheetBehavior.getState());
    }

    /** A heart rate measured with the pulse sensor and saved: its day's training details show the training summary button, which opens the summary of the day's done activity. */
    @Test
    public void aMeasuredActivitysDayOpensItsTrainingSummary() throws Exception {
        HeartRateJobsTest.measured(server).findViewById(R.id.heart_rate_save).performClick();
        Activity details = todaysDetails("Heart rate");
        RecyclerView rows = details.findViewById(R.id.list);
        StartApp.waitFor(() -> StartApp.shown(rows).contains("Training summary"));
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.button).performClick();
        Activity summary = StartApp.next(details);
        ViewGroup options = summary.findViewById(R.id.summary_options);
        StartApp.waitFor(() -> options.getChildCount() > 0);
        assertTrue(options.isShown());
        assertTrue(StartApp.texts(options).toString(), StartApp.texts(options).contains("1 "));
    }

    /** A heart-rate activity (measured with the pulse sensor) shows the heart-rate image on its page, which opens its measurement: its stored samples' graph. */
    @Test
    public void theHeartRateImageOfAPageOpensItsMeasurement() throws Exception {
        HeartRateJobsTest.measured(server).findViewById(R.id.heart_rate_save).performClick();
        Activity details = todaysDetails("Heart rate");
        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        long run = DatabaseUtils.longForQuery(db, "SELECT _id FROM actinst WHERE actdefid = 511", null);
        details.findViewById(R.id.play_fab).performClick();
        ActivityPlayerActivity player = (ActivityPlayerActivity) StartApp.next(details);
        StartApp.waitFor(() -> player.getPlayerFragment() != null && player.getPlayerFragment().getView() != null
                && player.getPlayerFragment().getView().findViewById(R.id.heart_rate_image).getVisibility() == View.VISIBLE);
        player.getPlayerFragment().getView().findViewById(R.id.heart_rate_image).performClick();
        Activity measurement = StartApp.next(player);
        assertEquals(HeartRateMeasurementActivity.class, measurement.getClass());
        assertEquals(run, measurement.getIntent().getLongExtra("extra_activity_local_id", -1));
        // The stored samples (GraphEntriesLoader): minimum 72, average 81, maximum 90 bpm, and their graph.
        HeartRateGraphView graph = measurement.findViewById(R.id.graph);
        StartApp.waitFor(() -> graph.mHeartRateDataSet.getValues().size() == 3);
        assertEquals(List.of(72f, 80f, 90f), graph.mHeartRateDataSet.getValues().stream().map(Entry::getY).collect(java.util.stream.Collectors.toList()));
        assertTrue(StartApp.texts(measurement.getWindow().getDecorView()).containsAll(List.of("72", "81", "90")));
    }

    /** The player shows the Run's cardio values; its duration, picked in the duration picker, is shown and stored. */
    @Test
    public void aCardioActivitysDurationIsPickedAndStored() throws Exception {
        Activity details = openTodaysDetails(ActivityJobsTest.DEFINITIONS.replace("}]", "}," + RUN + "]"), List.of("Run"), "Run");
        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        details.findViewById(R.id.play_fab).performClick();
        ActivityPlayerActivity player = (ActivityPlayerActivity) StartApp.next(details);
        View cardio = player.findViewById(R.id.activity_cardio_data);
        StartApp.waitFor(() -> cardio.getVisibility() == View.VISIBLE);
        TextView duration = cardio.findViewById(R.id.cardio_duration);
        assertEquals("01:00", duration.getText().toString());
        duration.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) picker.findViewById(R.id.minute_picker)).getChildAt(0)).setText("5");
        ((EditText) ((ViewGroup) picker.findViewById(R.id.second_picker)).getChildAt(0)).setText("30");
        ((DurationPickerDialog) picker).positiveButton.performClick();
        assertEquals("05:30", duration.getText().toString());
        StartApp.waitFor(() -> DatabaseUtils.longForQuery(db, "SELECT duration FROM actinst WHERE actdefid = 303", null) == 330);
        assertEquals(330, DatabaseUtils.longForQuery(db, "SELECT duration FROM actinst WHERE actdefid = 303", null));
    }

    /** The timeline's done mark stores the shown activity, the Run, done without playing it, and hides its player controls. */
    @Test
    public void anActivityMarkedDoneFromTheTimelineIsStoredDone() throws Exception {
        Activity details = openTodaysDetails(ActivityJobsTest.DEFINITIONS.replace("}]", "}," + RUN + "]"), List.of("Run"), "Run");
        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        // The player's clock stands still: the Run never ends on its own, only its reads and writes run.
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(scheduler -> clock);
        details.findViewById(R.id.play_fab).performClick();
        ActivityPlayerActivity player = (ActivityPlayerActivity) StartApp.next(details);
        StartApp.waitFor(() -> { clock.triggerActions(); return player.getPresenter().selectedActivityEditableData != null; });
        for (int second = 0; second < 5; second++) {
            clock.triggerActions();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(0, DatabaseUtils.longForQuery(db, DONE, null));
        player.findViewById(R.id.player_timeline).findViewById(R.id.mark_done).performClick();
        StartApp.waitFor(() -> { clock.triggerActions(); return DatabaseUtils.longForQuery(db, DONE, null) == 1; });
        assertEquals(1, DatabaseUtils.longForQuery(db, DONE, null));
        assertEquals(View.GONE, player.findViewById(R.id.player_control_container).getVisibility());
    }
}
