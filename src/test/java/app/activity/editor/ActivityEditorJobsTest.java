package app.activity.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.activity.browser.ActivityJobsTest;
import app.activity.preload.ActivityPreloader;
import app.community.StreamJobsTest;
import app.core.view.ViewUtils;
import app.di.component.AppComponentImpl;
import velrato.android.common.presentation.widget.slider.SliderView;
import velrato.android.activity_core.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.pro.pft.R;

/**
 * An activity found in the explore search is added to today with its sets edited first: the
 * detail's set opens the activity editor, the reps and weight are changed there (the weight
 * applied to all sets), and the detail's add stores the activity with them.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityEditorJobsTest extends StubServerTest {

    private static void giveBack(Activity caller, Activity called) {
        shadowOf(caller).receiveResult(new Intent(caller, called.getClass()), shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
    }

    /** Types the reps and the weight into the editor's first set and takes its done: the edit goes back to the caller. */
    public static void editFirstSet(Activity caller, Activity editor, String reps, String weight) throws Exception {
        ViewGroup rows = editor.findViewById(R.id.activity_editor_sets);
        StartApp.waitFor(() -> rows.getChildCount() > 0);
        EditText repsInput = rows.getChildAt(0).findViewById(R.id.set_value_input);
        repsInput.requestFocus();
        repsInput.setText(reps);
        EditText weightInput = rows.getChildAt(0).findViewById(R.id.weight_input);
        weightInput.requestFocus();
        weightInput.setText(weight);
        editor.findViewById(R.id.activity_editor_done).performClick();
        giveBack(caller, editor);
    }

    /** The first set of the first stored activity that the condition picks: its reps and weight, as "7 x 24.0". */
    public static String firstSet(SQLiteDatabase db, String where, String... args) {
        try (Cursor row = db.rawQuery("SELECT reps_in_sets, weights_in_sets FROM actinst WHERE " + where + " ORDER BY _id", args)) {
            row.moveToFirst();
            return ViewUtils.toIntArray(row.getBlob(0))[0] + " x " + ViewUtils.toFloatArray(row.getBlob(1))[0];
        }
    }

    /** The explore tab's search bar opens the search. */
    private static Activity openSearch(HomeActivity home) throws Exception {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        home.homeAdapter.getItem(2).requireView().findViewById(R.id.search_bar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return StartApp.next(home);
    }

    /** Types the query into the explore search and opens the detail of the row named so. */
    /** Taps the detail's first strength set once the sets show; the editor it opens. */
    private static Activity openFirstSet(Activity detail) throws Exception {
        ViewGroup sets = detail.findViewById(R.id.activity_detail_strength_sets);
        StartApp.waitFor(() -> sets.getChildCount() > 0);
        ((ViewGroup) sets.getChildAt(0)).getChildAt(0).performClick();
        return StartApp.next(detail);
    }

    private static Activity openDetail(Activity search, String query, String name) throws Exception {
        ((EditText) search.findViewById(R.id.search)).setText(query);
        RecyclerView list = search.findViewById(R.id.list);
        StartApp.waitFor(() -> StartApp.shown(list).contains(name));
        StreamJobsTest.row(list, name).findViewById(R.id.root).performClick();
        StartApp.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        return StartApp.next(search);
    }

    /**
     * A cardio activity found in the explore search, its distance tile tapped on the detail: the editor opens on the
     * distance, whose value and the minutes typed there (and a note) are stored with the added activity; its rest tile
     * opens the editor's rest picker, whose rest is stored too.
     */
    @Test
    public void aCardioActivitysDistanceAndTimeEditedInTheEditorAreStored() throws Exception {
        HomeActivity home = StreamJobsTest.openHome(server);
        ActivityJobsTest.storeDefinitions(ActivityJobsTest.DEFINITIONS.replace("Push up", "Cycling")
                .replace("\"type\":1,\"searchfield\":\"push up\"", "\"type\":2,\"has_distance\":1,\"duration\":600,\"searchfield\":\"cycling\""));
        Activity search = openSearch(home);
        Activity detail = openDetail(search, "cycl", "Cycling");
        ViewGroup tiles = detail.findViewById(R.id.activity_detail_cardio_data);
        StartApp.waitFor(() -> tiles.getChildCount() > 0);
        ((ViewGroup) tiles.getChildAt(0)).getChildAt(1).performClick();
        Activity editor = StartApp.next(detail);
        EditText distance = editor.findViewById(R.id.distance_input_text);
        StartApp.waitFor(distance::hasFocus);
        distance.setText("12.5");
        EditText minutes = editor.findViewById(R.id.minutes_text);
        minutes.performClick();
        StartApp.waitFor(minutes::hasFocus);
        minutes.setText("30");
        ((EditText) editor.findViewById(R.id.note_text)).setText("Hills");
        editor.findViewById(R.id.activity_editor_done).performClick();
        giveBack(detail, editor);

        StartApp.waitFor(() -> StartApp.texts(tiles).contains("25 km/h"));
        assertTrue(StartApp.texts(tiles).toString(), StartApp.texts(tiles).contains("25 km/h"));

        // The rest tile opens the editor's rest picker: three steps up from 30 s.
        tiles.getChildAt(1).performClick();
        AppCompatActivity restEditor = (AppCompatActivity) StartApp.next(detail);
        StartApp.waitFor(() -> restEditor.getSupportFragmentManager().findFragmentByTag("rest") != null && restEditor.getSupportFragmentManager().findFragmentByTag("rest").getView() != null);
        View sheet = restEditor.getSupportFragmentManager().findFragmentByTag("rest").requireView();
        sheet.findViewById(R.id.arrow_forward).performClick();
        sheet.findViewById(R.id.arrow_forward).performClick();
        // Held down, the arrow steps on (ArrowHapticClickHandler clicks it) until it is let go.
        View arrow = sheet.findViewById(R.id.arrow_forward);
        arrow.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        arrow.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        sheet.findViewById(R.id.ok_button).performClick();
        restEditor.findViewById(R.id.activity_editor_done).performClick();
        giveBack(detail, restEditor);
        StartApp.waitFor(() -> StartApp.texts(tiles).contains("45 s rest"));
        detail.findViewById(R.id.activity_detail_add).performClick();
        giveBack(search, detail);
        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        StartApp.waitFor(() -> android.database.DatabaseUtils.queryNumEntries(db, "actinst", "actdefid = ?", new String[]{"301"}) == 1);
        try (Cursor row = db.rawQuery("SELECT distance, duration, personal_note, rest_between_activities FROM actinst WHERE actdefid = ?", new String[]{"301"})) {
            assertTrue(row.moveToFirst());
            assertEquals(12.5f, row.getFloat(0), 0f);
            assertEquals(1800, row.getInt(1));
            assertEquals("Hills", row.getString(2));
            assertEquals(45, row.getInt(3));
        }
    }

    @Test
    public void setsEditedInTheEditorAreStoredWithTheAddedActivity() throws Exception {
        HomeActivity home = StreamJobsTest.openHome(server);
        ActivityJobsTest.storeDefinitions(ActivityJobsTest.DEFINITIONS);
        Activity search = openSearch(home);
        // The detail shows the definition's two sets of 10; a tap on the first opens the editor.
        Activity detail = openDetail(search, "squat", "Goblet squat");
        ViewGroup sets = detail.findViewById(R.id.activity_detail_strength_sets);
        Activity editor = openFirstSet(detail);
        assertEquals(ActivityEditorActivity.class, editor.getClass());
        ViewGroup rows = editor.findViewById(R.id.activity_editor_sets);
        StartApp.waitFor(() -> rows.getChildCount() == 2 && rows.getChildAt(0).findViewById(R.id.set_value_input).hasFocus());
        View first = rows.getChildAt(0);
        ((EditText) first.findViewById(R.id.set_value_input)).setText("8");
        EditText weight = first.findViewById(R.id.weight_input);
        weight.requestFocus();
        weight.setText("20");
        editor.findViewById(R.id.activity_editor_apply_all).performClick();
        assertEquals("20", ((EditText) rows.getChildAt(1).findViewById(R.id.weight_input)).getText().toString());
        editor.findViewById(R.id.activity_editor_done).performClick();
        giveBack(detail, editor);

        // The detail's set tiles show the edited sets.
        StartApp.waitFor(() -> StartApp.texts(sets).contains("8x"));
        assertEquals(List.of("8x", "20 kg", "10x", "20 kg"), StartApp.texts(sets).subList(0, 4));
        detail.findViewById(R.id.activity_detail_add).performClick();
        giveBack(search, detail);

        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        String query = "SELECT reps_in_sets, weights_in_sets FROM actinst WHERE actdefid = ?";
        StartApp.waitFor(() -> android.database.DatabaseUtils.queryNumEntries(db, "actinst", "actdefid = ?", new String[]{"302"}) == 1);
        try (Cursor row = db.rawQuery(query, new String[]{"302"})) {
            assertTrue(row.moveToFirst());
            assertArrayEquals(new int[]{8, 10}, ViewUtils.toIntArray(row.getBlob(0)));
            assertArrayEquals(new float[]{20f, 20f}, ViewUtils.toFloatArray(row.getBlob(1)), 0f);
        }

        // The plan tab's page of today lists it.
        Activity again = StartApp.openLauncher();
        View calendar = again.findViewById(R.id.calendar_widget);
        StartApp.waitFor(() -> calendar.findViewById(R.id.list) != null && ((RecyclerView) calendar.findViewById(R.id.list)).getAdapter().getItemCount() > 0);
        RecyclerView day = calendar.findViewById(R.id.list);
        assertTrue(StartApp.shown(day).toString(), StartApp.shown(day).contains("Goblet squat"));
        StartApp.awaitSyncs();
    }

    /** The editor's set-type slider switches Goblet squat's sets from reps to time; the added activity is stored with timed sets. */
    @Test
    public void aStrengthSetSwitchedToTimeByTheSliderIsStored() throws Exception {
        HomeActivity home = StreamJobsTest.openHome(server);
        ActivityJobsTest.storeDefinitions(ActivityJobsTest.DEFINITIONS);
        Activity search = openSearch(home);
        Activity detail = openDetail(search, "squat", "Goblet squat");
        Activity editor = openFirstSet(detail);
        SliderView slider = editor.findViewById(R.id.strength_set_type_slider);
        StartApp.waitFor(() -> slider.options.size() == 2 && slider.options.get(1).getWidth() > 0);
        // A tap on the slider's second option, "time".
        TextView time = slider.options.get(1);
        float x = (time.getLeft() + time.getRight()) / 2f;
        float y = (time.getTop() + time.getBottom()) / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        editor.findViewById(R.id.activity_editor_done).performClick();
        giveBack(detail, editor);
        detail.findViewById(R.id.activity_detail_add).performClick();
        giveBack(search, detail);

        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        StartApp.waitFor(() -> android.database.DatabaseUtils.queryNumEntries(db, "actinst", "actdefid = ?", new String[]{"302"}) == 1);
        try (Cursor row = db.rawQuery("SELECT set_exercise_type, seconds_in_sets, reps_in_sets FROM actinst WHERE actdefid = ?", new String[]{"302"})) {
            assertTrue(row.moveToFirst());
            assertEquals(1, row.getInt(0));
            assertArrayEquals(new int[]{10, 10}, ViewUtils.toIntArray(row.getBlob(1)));
            assertArrayEquals(new int[]{}, ViewUtils.toIntArray(row.getBlob(2)));
        }
    }

    /** Each set row's remove icon shows while there are two sets; once one is removed, the sole set left has none. */
    @Test
    public void theSoleSetLeftHasNoRemoveIcon() throws Exception {
        HomeActivity home = StreamJobsTest.openHome(server);
        ActivityJobsTest.storeDefinitions(ActivityJobsTest.DEFINITIONS);
        Activity search = openSearch(home);
        Activity detail = openDetail(search, "squat", "Goblet squat");
        Activity editor = openFirstSet(detail);
        ViewGroup rows = editor.findViewById(R.id.activity_editor_sets);
        StartApp.waitFor(() -> rows.getChildCount() == 2);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.close_icon).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.close_icon).getVisibility());
        rows.getChildAt(1).findViewById(R.id.close_icon).performClick();
        StartApp.waitFor(() -> rows.getChildCount() == 1);
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.close_icon).getVisibility());
    }

    /** The editor's add set adds a set like the last one until there are five, when it hides; the added activity is stored with them. */
    @Test
    public void setsAddedInTheEditorAreStored() throws Exception {
        HomeActivity home = StreamJobsTest.openHome(server);
        ActivityJobsTest.storeDefinitions(ActivityJobsTest.DEFINITIONS);
        Activity search = openSearch(home);
        Activity detail = openDetail(search, "squat", "Goblet squat");
        Activity editor = openFirstSet(detail);
        View add = editor.findViewById(R.id.activity_editor_add_set);
        assertEquals(View.VISIBLE, add.getVisibility());
        for (int i = 0; i < 3; i++) add.performClick();
        assertEquals(View.GONE, add.getVisibility());
        editor.findViewById(R.id.activity_editor_done).performClick();
        giveBack(detail, editor);
        detail.findViewById(R.id.activity_detail_add).performClick();
        giveBack(search, detail);

        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        StartApp.waitFor(() -> android.database.DatabaseUtils.queryNumEntries(db, "actinst", "actdefid = ?", new String[]{"302"}) == 1);
        try (Cursor row = db.rawQuery("SELECT reps_in_sets FROM actinst WHERE actdefid = ?", new String[]{"302"})) {
            assertTrue(row.moveToFirst());
            assertArrayEquals(new int[]{10, 10, 10, 10, 10}, ViewUtils.toIntArray(row.getBlob(0)));
        }
    }

    /** The explore search finds the activities that the preloader alone stored (its search names, cleaned of symbols). */
    @Test
    public void exploreSearchFindsPreloadedActivities() throws Exception {
        HomeActivity home = StreamJobsTest.openHome(server);
        new ActivityPreloader(LoganSquare.parseList(ActivityJobsTest.DEFINITIONS.replace("Goblet squat", "Goblet-squat (deep)"), ActivityDefinitionJsonModel.class)).asSingle().toBlocking().value();
        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        try (Cursor row = db.rawQuery("SELECT search_name FROM activitydef WHERE actdefid = ?", new String[]{"302"})) {
            assertTrue(row.moveToFirst());
            assertEquals("Gobletsquat deep", row.getString(0));
        }
        Activity search = openSearch(home);
        ((EditText) search.findViewById(R.id.search)).setText("push");
        RecyclerView list = search.findViewById(R.id.list);
        StartApp.waitFor(() -> StartApp.shown(list).contains("Push up"));
        assertTrue(!StartApp.shown(list).contains("Goblet-squat (deep)"));
    }
}
