/*
 * Runs the app's sync jobs end to end against the stub server. It covers the login sync that
 * stores the club, clients and plans, and the background sync that sends local deletions. It also
 * covers the manual full sync from the settings screen with its error state, sign-out clearing the
 * data, and a coach's sync of a client's food plan. The static helpers are shared by the other
 * sync tests: awaitSync polls WorkManager for a finished worker run it has not returned before.
 * storedPlan and stored read the app's database. openSettings reaches the settings screen only
 * after the to-background run that leaving home queued has finished.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import app.activity.visibility.ElraLor;
import app.base2.BaseApplication;
import app.core.view.ViewUtils;
import app.di.component.AppComponentImpl;
import app.sync.worker.SyncPolicy;
import res.StringResources;
import server.ApiStubServer;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.widget.bottomnavigation.BottomNavigationBar;
import velrato.android.virtuagym.pro.pft.R;

/** The sync jobs from the app's start: after sign-in, in the background, from the settings, sign-out. */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest extends StubServerTest {
    /**
     * This is the base path of plan definitions. PLANS + "/mine" holds the user's own plans.
     */
    static final String PLANS = "/api/v0/plan/definition";
    /**
     * Holds the ids of worker runs already returned by awaitSync, so each call waits for a run it
     * has not seen. Being static, it is shared by every call made through this class.
     */
    static final Set<UUID> seen = new HashSet<>();

    /** A plan definition as the server lists it (goal 1, no days). */
    static void putPlan(ApiStubServer server, String path, long id, String name) {
        // Each plan is stored at path/id, which is also where later updates and removals address
        // it.
        server.put(path + "/" + id, JsonParser.parseString("{\"planid\":" + id + ",\"name\":\"" + name
                + "\",\"descr\":\"" + name + "\",\"goal\":1,\"timestamp_edit\":100,\"days\":[]}"));
    }

    /** Idles the main looper until a new run of the given sync worker has finished; returns it. */
    static WorkInfo awaitSync(String worker) throws Exception {
        // Tries up to 600 rounds of idling plus a 25 ms sleep, about 15 seconds, before failing
        // with the last list of work it saw.
        WorkManager workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        List<WorkInfo> infos = null;
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Every sync run is queued under the one unique name from
            // SyncPolicy.DEFAULT.getType(), so runs are told apart by their worker's class-name
            // tag.
            infos = workManager.getWorkInfosForUniqueWork(SyncPolicy.DEFAULT.getType()).get();
            for (WorkInfo info : infos) {
                if (info.getTags().contains("velrato.android.virtuagym.domain.sync.worker." + worker)
                        && info.getState().isFinished() && seen.add(info.getId())) {
                    shadowOf(Looper.getMainLooper()).idle();
                    return info;
                }
            }
            Thread.sleep(25);
        }
        throw new AssertionError(worker + " did not finish: " + infos);
    }

    /** Idles the main looper until the condition holds (or two seconds passed). */
    static void idleUntil(java.util.function.BooleanSupplier condition) throws Exception {
        // Eighty rounds of 25 ms give about two seconds. When time runs out it returns quietly and
        // leaves the caller's assertion to fail.
        for (int i = 0; i < 80 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The plan definition stored with the given server id, read with the app's own query, or null. */
    static ElraLor storedPlan(long remoteId) {
        AppComponentImpl component = ViewUtils.getAppGraph();
        // Blocks on the repository's single result, which is null when no plan has that remote id.
        return component.createElraLorRepositoryForUse().getByRemoteId(remoteId).toBlocking().value();
    }

    /** Signs in (the access screen lets the coach in once the login sync it queued has finished) and waits for the syncs queued meanwhile. */
    static Activity signInAndSync(ApiStubServer server) throws Exception {
        Activity home = StartApp.signIn(server);
        // The login sync's finished run leaves the queue when the coach home queues its own sync.
        StartApp.awaitSyncs();
        return home;
    }

    /** Every value of the table's rows, read from the app's database. */
    static List<String> stored(String table) {
        List<String> values = new java.util.ArrayList<>();
        try (android.database.Cursor cursor = velrato.android.virtuagym.Virtuagym.database.getReadableDatabase().rawQuery("SELECT * FROM " + table, null)) {
            while (cursor.moveToNext()) {
                // Blob columns are added as empty strings instead of being read with getString.
                // The values of all rows go into one flat list, which the tests search with
                // contains.
                for (int i = 0; i < cursor.getColumnCount(); i++) values.add(cursor.getType(i) == android.database.Cursor.FIELD_TYPE_BLOB ? "" : cursor.getString(i));
            }
        }
        return values;
    }

    /** From the coach home: the account tab, its settings menu item. */
    static Activity openSettings(Activity home) throws Exception {
        BottomNavigationBar tabs = home.findViewById(R.id.bottom_navigation);
        // The account tab is the last item, so its index is the item count minus one.
        tabs.setCurrentItem(tabs.getItemsCount() - 1, true);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(home).clickMenuItem(R.id.settings);
        Activity settings = StartApp.next(home);
        // The home's onPause queued the to-background sync; a sync asked for meanwhile would be dropped.
        awaitSync("FitnessToBackgroundSyncWorker");
        return settings;
    }

    static String syncRowTexts(Activity settings) {
        // Joins the sync row's texts with "|", so a status such as "ago" or the retry message can
        // be found in one string.
        return String.join("|", StartApp.texts(settings.findViewById(R.id.sync_settings)));
    }

    @Test
    public void signingInRunsTheLoginSync() throws Exception {
        putPlan(server, PLANS, 502, "Platform plan");
        putPlan(server, PLANS + "/mine", 501, "Own plan");
        server.put("/api/v0/club/5", app.club.ClubJobsTest.club(5, "Harbour Gym", "desk@harbour.example"));
        server.put("/api/v1/club/5/coach/7/clients/31", JsonParser.parseString("{\"member_id\":31,\"user_id\":131,\"club_id\":5,"
                + "\"firstname\":\"Bea\",\"lastname\":\"Stone\",\"email\":\"bea@example.com\",\"gender\":\"f\"}"));

        signInAndSync(server);

        // The list itself is the failure message, so a miss shows what was actually stored.
        assertTrue(stored("club").toString(), stored("club").contains("Harbour Gym"));
        assertTrue(stored("coach_client").toString(), stored("coach_client").contains("Bea"));
        assertEquals("Platform plan", storedPlan(502).name);
        // Plan 501 came from the /mine list, which marks it as the user's own.
        assertTrue(storedPlan(501).isMine);
    }

    @Test
    public void goingToTheBackgroundSendsLocalDeletions() throws Exception {
        putPlan(server, PLANS, 502, "Platform plan");
        signInAndSync(server);
        AppComponentImpl component = ViewUtils.getAppGraph();
        // Deletes the stored plan locally through the app's own module. The server keeps it until
        // the background sync runs.
        component.createWorkoutModuleForUse().deletePlan(storedPlan(502)).toBlocking().value();

        // The app's start and stop as ProcessLifecycleOwner reports them (its provider does not run
        // under Robolectric): the application queues the background sync on the stop.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);

        assertEquals(WorkInfo.State.SUCCEEDED, awaitSync("FitnessToBackgroundSyncWorker").getState());
        // The sync sent the DELETE, the stub server dropped the plan, and the local row is gone as
        // well.
        assertTrue(server.requests().contains("DELETE /api/v0/plan/definition/502"));
        assertNull(server.get(PLANS + "/502"));
        assertNull(storedPlan(502));
    }

    /** A plan instance made offline (no server id yet) and deleted before the next sync is not sent to the server. */
    @Test
    public void aPlanInstanceDeletedBeforeItWasSentIsNotSent() throws Exception {
        signInAndSync(server);
        android.content.ContentValues instance = new android.content.ContentValues();
        instance.put("user_id", 7);
        // The dates are in milliseconds. With dirty set to 1 and no server id, the row waits to be
        // created on the server.
        instance.put("start_date", 1700000000000L);
        instance.put("end_date", 1702592000000L);
        instance.put("deleted", 0);
        instance.put("dirty", 1);
        long local = velrato.android.virtuagym.Virtuagym.database.getWritableDatabase().insert("plan_instance", null, instance);
        // Marks the inserted row deleted, found by its local row id, before any sync has seen it.
        new app.plan.schema.BribeRioLocalStore().markDeleted(local).toBlocking().value();

        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);

        assertEquals(WorkInfo.State.SUCCEEDED, awaitSync("FitnessToBackgroundSyncWorker").getState());
        // No request of any method may touch plan instances.
        assertTrue(server.requests().toString(), server.requests().stream().noneMatch(r -> r.contains("/plan/instance")));
    }

    @Test
    public void manualSyncFromTheSettingsAndItsErrorWhenTheServerIsDown() throws Exception {
        Activity settings = openSettings(signInAndSync(server));
        putPlan(server, PLANS, 503, "New plan");

        settings.findViewById(R.id.sync_settings).performClick();
        // The settings row queues a full sync. Plan 503 was added on the server after sign-in, so
        // it can only arrive through this run.
        assertEquals(WorkInfo.State.SUCCEEDED, awaitSync("FitnessFullSyncWorker").getState());
        assertEquals("New plan", storedPlan(503).name);
        // The test waits until the syncing status has left the row, which must then show the last
        // sync time with "ago".
        idleUntil(() -> !syncRowTexts(settings).contains(settings.getString(R.string.sync_status_syncing)));
        assertTrue(syncRowTexts(settings), syncRowTexts(settings).contains("ago"));

        // With the server stopped, the next full sync run must end in some state other than
        // SUCCEEDED, and the row must show the try-again-later text.
        server.stop();
        settings.findViewById(R.id.sync_settings).performClick();
        assertNotEquals(WorkInfo.State.SUCCEEDED, awaitSync("FitnessFullSyncWorker").getState());
        idleUntil(() -> syncRowTexts(settings).contains(settings.getString(StringResources.try_again_later)));
        String shown = syncRowTexts(settings);
        assertTrue(shown, shown.contains(settings.getString(StringResources.try_again_later)));
    }

    @Test
    public void signingOutClearsTheStoredData() throws Exception {
        putPlan(server, PLANS, 502, "Platform plan");
        Activity settings = openSettings(signInAndSync(server));
        assertNotNull(storedPlan(502));

        settings.findViewById(R.id.logout_settings).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        // Waits up to 200 rounds of 25 ms, about five seconds, for sign-out to finish the screen.
        for (int i = 0; i < 200 && !settings.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(settings.isFinishing());
        assertNull(storedPlan(502));
        // After sign-out no auth type other than none remains, and the app has opened the coaching
        // access screen.
        assertTrue(!BaseApplication.appPrefs.hasNonNoneAuthType());
        assertEquals("app.coach.access.view.CoachingAccessActivity",
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signingOutEndsWhenTheAppGoesToTheBackgroundMeanwhile() throws Exception {
        Activity settings = openSettings(signInAndSync(server));

        settings.findViewById(R.id.logout_settings).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        // Pauses and stops the screen right after the confirmation, as when the app leaves the
        // foreground. Sign-out must still finish the screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(settings);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(settings);
        StartApp.waitFor(settings::isFinishing);

        assertTrue(settings.isFinishing());
    }

    @Test
    public void theCoachsSyncStoresTheSelectedClientsFoodPlan() throws Exception {
        server.put("/api/v0/food/plan/70", JsonParser.parseString("{\"id\":70,\"user_id\":131,\"diet_id\":\"maintain_weight\",\"pref_weight\":62,"
                + "\"calories\":2100,\"protein\":120,\"fats\":70,\"carbs\":250,\"daily_need\":2300,\"start_date\":1700000000,"
                + "\"end_date\":1702592000,\"workdays\":5,\"workhours\":8,\"sleeptime\":8,\"active_type\":2,\"work_type\":1,"
                + "\"timestamp_created\":1700000000,\"timestamp_edit\":1700000100}"));

        // Opening the client's detail runs the coach's sync of the selected client, its food plans among them.
        app.coach.CoachJobsTest.openClientDetail(app.coach.CoachJobsTest.coachHomeWithClient(server));
        StartApp.awaitSyncs();
        // The food plan arrives through a sync run, so the test waits until the table has a row.
        StartApp.waitFor(() -> !stored("food_plan").isEmpty());

        // The stored plan reads back (with the app's own mapper) as the server sent it.
        app.db.lorvatra.ScheduleRepository plans = new app.db.lorvatra.ScheduleRepository();
        plans.dataSource = new app.lorvatra.LorvaTraMapper();
        app.database.query.SqlBuilder all = new app.database.query.SqlBuilder();
        all.selectAll();
        all.appendColumns("FROM", "food_plan");
        app.lorvatra.LorvaTraEntry plan = plans.observeFirst(all.build()).toBlocking().first();
        // The asserted values show how the mapper fills its fields. Position holds user_id 131,
        // protein holds the calories of 2100, mealType holds start_date and unitB holds
        // timestamp_edit.
        assertEquals(Long.valueOf(70), plan.planId);
        assertEquals(131, plan.position);
        assertEquals("maintain_weight", plan.diet.key);
        assertEquals(2100, plan.protein);
        assertEquals(1700000000L, plan.mealType.getSeconds());
        assertEquals(1700000100L, plan.unitB.getSeconds());
    }
}
