package app.activity.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.community.StreamJobsTest;
import app.filter.options.FilterOptionsBottomSheet;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.account.data.CursorUtils;
import app.activity.preload.ActivityPreloader;
import app.activity.store.ActivityDefinitionWriter;
import com.bluelinelabs.logansquare.LoganSquare;
import velrato.android.activity_core.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel;
import coach.home.CoachHomeActivity;
import app.core.view.ViewUtils;
import app.db.migration.AppDatabaseHelper;
import app.di.component.AppComponentImpl;
import app.res.ViewIds;
import server.ApiStubServer;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.pro.pft.R;

/** The activity jobs, from the app's start: browse and filter the activities, open one's detail and instructions. */
@RunWith(RobolectricTestRunner.class)
public class ActivityJobsTest extends StubServerTest {

    /** The activity definitions, stored the way the app preloads its bundled ones (ActivityPreloader). */
    static String definition(int id, String name, String equipment, int usesWeights) {
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"url_id\":\"a" + id + "\",\"type\":1,\"searchfield\":\"" + name.toLowerCase() + "\",\"uses_weights\":" + usesWeights
                + ",\"equipment\":\"" + equipment + "\",\"equipment_keys\":[\"" + equipment.toLowerCase() + "\"],\"primary_muscle_groups\":\"\",\"primary_muscle_groups_keys\":[],\"secondary_muscle_groups\":\"\","
                + "\"secondary_muscle_groups_keys\":[],\"video\":\"\",\"video_female\":\"\",\"img\":\"\",\"img_female\":\"\",\"thumb\":\"\",\"thumb_female\":\"\",\"reps\":[10,10],\"time_reps\":[],\"rest_sets\":[60],"
                + "\"youtube_id\":\"\",\"youtube_id_female\":\"\",\"instructions\":[\"Keep your back straight\"]}";
    }

    /** The activity definitions, stored the way the app preloads its bundled ones (ActivityPreloader). */
    public static final String DEFINITIONS = "[" + definition(301, "Push up", "Mat", 0) + "," + definition(302, "Goblet squat", "Kettlebell", 1) + "]";

    /**
     * Stores the definitions as the app does: preloaded from the bundle (ActivityPreloader, the
     * search columns), then written whole as the definitions sync writes the server's
     * (ActivityDefinitionWriter: sets, equipment keys, url ids).
     */
    public static void storeDefinitions(String json) throws Exception {
        List<ActivityDefinitionJsonModel> models = LoganSquare.parseList(json, ActivityDefinitionJsonModel.class);
        ActivityPreloader preloader = new ActivityPreloader(models);
        preloader.asSingle().toBlocking().value();
        new ActivityDefinitionWriter().saveAll(preloader.activityDefinitionMapper.mapList(models)).toBlocking().value();
    }

    /** Signs in, preloads the definitions, opens the library tab's activity card: the browser. */
    static Activity openBrowser(ApiStubServer server) throws Exception {
        return StartApp.next(openLibrary(server));
    }

    /** Signs in, preloads the definitions, clicks the library tab's activity card (the browser starts). */
    public static CoachHomeActivity openLibrary(ApiStubServer server) throws Exception {
        return openLibrary(server, DEFINITIONS);
    }

    /** The same with these definitions preloaded. */
    public static CoachHomeActivity openLibrary(ApiStubServer server, String definitions) throws Exception {
        CoachHomeActivity home = (CoachHomeActivity) StartApp.signIn(server);
        storeDefinitions(definitions);
        home.setPosition(home.getNavItems().size() - 2);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.activities_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void browseAndFilterActivities() throws Exception {
        Activity browser = openBrowser(server);
        RecyclerView list = browser.findViewById(R.id.browser_list);
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(StartApp.shown(list).containsAll(List.of("Push up", "Goblet squat")));

        ((EditText) browser.findViewById(R.id.search)).setText("squat");
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(StartApp.shown(list).contains("Goblet squat"));
        assertTrue(!StartApp.shown(list).contains("Push up"));

        // The row opens the definition's detail, and its instructions button the instructions.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = StartApp.next(browser);
        TextView name = detail.findViewById(R.id.activity_detail_name);
        StartApp.waitFor(() -> "Goblet squat".contentEquals(name.getText()));
        detail.findViewById(R.id.activity_detail_instructions).performClick();
        RecyclerView steps = StartApp.next(detail).findViewById(ViewIds.instructions_list);
        assertTrue(StartApp.shown(steps).contains("Keep your back straight"));
    }

    /** The checked activity goes back to the coach library (request 31), which adds it to today, after the user's synced push up there. */
    @Test
    public void addCheckedActivityToToday() throws Exception {
        CoachHomeActivity home = openLibrary(server);
        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        ContentValues pushUp = new ContentValues();
        pushUp.put("actdefid", 301);
        pushUp.put("user_id", ((AppComponentImpl) ViewUtils.getAppGraph()).createApplicationContextModule().getActiveUserId());
        pushUp.put("ord", 1);
        pushUp.put("dirty", 0);
        pushUp.put("deleted", 0);
        pushUp.put("timestamp", app.units.Timestamp.Companion.now().getStartOfDay().getMillis() + 8 * 3_600_000L);
        db.insert("actinst", null, pushUp);
        Activity browser = StartApp.next(home);
        RecyclerView list = browser.findViewById(R.id.browser_list);
        ((EditText) browser.findViewById(R.id.search)).setText("squat");
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        StartApp.shown(list);
        ((CompoundButton) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox)).setChecked(true);
        browser.findViewById(R.id.browser_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(browser.isFinishing());

        shadowOf(home).receiveResult(new Intent(home, browser.getClass()), shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());
        StartApp.waitFor(() -> DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM actinst WHERE actdefid = ?", new String[]{"302"}) == 1);
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM actinst WHERE actdefid = ?", new String[]{"302"}));
        assertTrue(DatabaseUtils.longForQuery(db, "SELECT ord FROM actinst WHERE actdefid = 302", null) > 1);
    }

    /** A done goblet squat of yesterday: the detail shows its history button, which opens the activity's history. */
    @Test
    public void detailOpensTheActivityHistory() throws Exception {
        Activity browser = openBrowser(server);
        ContentValues done = new ContentValues();
        done.put("actdefid", 302);
        // The active user's (the coach with no client selected: UserProfileManager.getActiveUserId).
        done.put("user_id", ((AppComponentImpl) ViewUtils.getAppGraph()).createApplicationContextModule().getActiveUserId());
        done.put("done", 1);
        done.put("set_exercise_type", 0);
        done.put("reps_in_sets", ViewUtils.intArrayToBytes(new int[]{10}));
        done.put("deleted", 0);
        done.put("timestamp", System.currentTimeMillis() - 86_400_000L);
        ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase().insert("actinst", null, done);
        RecyclerView list = browser.findViewById(R.id.browser_list);
        ((EditText) browser.findViewById(R.id.search)).setText("squat");
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        StartApp.shown(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = StartApp.next(browser);
        View history = detail.findViewById(R.id.activity_detail_history);
        StartApp.waitFor(() -> history.getVisibility() == View.VISIBLE);
        history.performClick();
        Activity screen = StartApp.next(detail);
        assertEquals(302L, screen.getIntent().getLongExtra("extra_activity_definition_remote_id", 0L));
        RecyclerView rows = screen.findViewById(R.id.activity_history_vertical_list);
        StartApp.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /** Add with no activity checked: the browser says a selection is needed and stays open. */
    @Test
    public void addWithNothingCheckedAsksForASelection() throws Exception {
        Activity browser = openBrowser(server);
        RecyclerView list = browser.findViewById(R.id.browser_list);
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        browser.findViewById(R.id.browser_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog message = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(StartApp.texts((android.view.ViewGroup) message.getWindow().getDecorView()).contains("Select at least one activity"));
        assertFalse(browser.isFinishing());
    }

    /** The level filter's sheet, re-created by the system (a rotation) without the options the screen gave it, closes. */
    @Test
    public void aLevelSheetReCreatedByTheSystemCloses() throws Exception {
        Activity browser = openBrowser(server);
        browser.findViewById(R.id.browser_filter_level).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        browser.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** The level filter's sheet: an intermediate level checked and applied leaves only the intermediate activity. */
    @Test
    public void levelFilterAppliedFromItsSheet() throws Exception {
        Activity browser = openBrowser(server);
        ContentValues level = new ContentValues();
        level.put("difficulty", 2);
        ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase().update("activitydef", level, "actdefid = ?", new String[]{"302"});
        RecyclerView list = browser.findViewById(R.id.browser_list);
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        browser.findViewById(R.id.browser_filter_level).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FilterOptionsBottomSheet sheet = (FilterOptionsBottomSheet) ((FragmentActivity) browser).getSupportFragmentManager().findFragmentByTag("level_options");
        RecyclerView options = sheet.requireView().findViewById(R.id.list);
        StartApp.waitFor(() -> StartApp.shown(options).contains("Level intermediate"));
        StreamJobsTest.row(options, "Level intermediate").findViewById(R.id.root).performClick();
        sheet.requireDialog().findViewById(R.id.positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Goblet squat"), StartApp.shown(list).subList(0, 1));
        assertTrue(!StartApp.shown(list).contains("Push up"));
    }

    /** The list's loading indicator hides once the activities show, on the first load and on a search's reload. */
    @Test
    public void theLoadingIndicatorHidesOnceTheListIsLoaded() throws Exception {
        Activity browser = openBrowser(server);
        RecyclerView list = browser.findViewById(R.id.browser_list);
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, browser.findViewById(R.id.browser_loading).getVisibility());
        ((EditText) browser.findViewById(R.id.search)).setText("squat");
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, browser.findViewById(R.id.browser_loading).getVisibility());
    }

    /** A search that matches no activity says so in place of the earlier list. */
    @Test
    public void aSearchWithNoMatchShowsTheEmptyMessage() throws Exception {
        Activity browser = openBrowser(server);
        RecyclerView list = browser.findViewById(R.id.browser_list);
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        ((EditText) browser.findViewById(R.id.search)).setText("rowing");
        TextView empty = browser.findViewById(R.id.browser_empty);
        StartApp.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No activities found", empty.getText().toString());
        assertEquals(View.GONE, list.getVisibility());
    }

    /** The equipment filter's sheet: a tap on the kettlebell leaves only the kettlebell activity. */
    @Test
    public void equipmentFilterAppliedFromItsSheet() throws Exception {
        Activity browser = openBrowser(server);
        RecyclerView list = browser.findViewById(R.id.browser_list);
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        browser.findViewById(R.id.browser_filter_equipment).performClick();
        StartApp.waitFor(() -> ((FragmentActivity) browser).getSupportFragmentManager().findFragmentByTag("equipment_options") != null);
        androidx.fragment.app.Fragment sheet = ((FragmentActivity) browser).getSupportFragmentManager().findFragmentByTag("equipment_options");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView options = sheet.requireView().findViewById(R.id.list);
        StartApp.waitFor(() -> StartApp.shown(options).contains("Kettlebell"));
        StreamJobsTest.row(options, "Kettlebell").performClick();
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(StartApp.shown(list).contains("Goblet squat"));
        assertTrue(!StartApp.shown(list).contains("Push up"));
    }

    /** A definition stored before database version 76 gets its reps as the reps of each of its five sets, comma separated as CursorUtils.getIntList reads them (AppDatabaseHelper.upgradeFrom, step 76). */
    @Test
    public void anUpgradedDefinitionKeepsItsRepsInEachSet() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE activitydef (_id INTEGER PRIMARY KEY AUTOINCREMENT, reps INTEGER)");
        db.execSQL("INSERT INTO activitydef (reps) VALUES (12)");
        new AppDatabaseHelper(RuntimeEnvironment.getApplication(), "upgrade.db").upgradeFrom(db, 75, 76);
        android.database.Cursor row = db.rawQuery("SELECT reps_in_sets FROM activitydef", null);
        row.moveToFirst();
        assertEquals(List.of(12, 12, 12, 12, 12), CursorUtils.getIntList(row, "reps_in_sets"));
    }
}
