/*
 * Checks both directions of the body metric sync against the stub server. A weight stored on the
 * device goes up when the app reaches the background and is then kept with the server's id. A
 * local deletion followed by a new value makes the next background sync send a DELETE and another
 * PUT. A coach opening a client's detail brings down that client's values and no one else's.
 * storedValues reads the meltato table so each check can compare whole rows.
 */
package app.sync;

import static app.sync.SyncJobsTest.awaitSync;
import static app.sync.SyncJobsTest.signInAndSync;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.WorkInfo;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.cache.metric.SyveVioRepository;
import app.cache.metric.writer.MetricWriterImpl;
import app.coach.CoachJobsTest;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;
import app.di.component.AppComponentImpl;
import app.database.query.SqlBuilder;
import app.di.component.AccessComponentImpl;
import app.syvevio.SyveVio;
import app.units.Timestamp;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import velrato.android.common.domain.model.cyderex.CydeRex;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkersKt;

/** The body metric values' syncs: the member's own going up with the background sync, a coach's client's coming down with the coach's sync. */
@RunWith(RobolectricTestRunner.class)
public class BodyMetricSyncJobsTest extends StubServerTest {

    /**
     * Runs before each test, so the club with its progress tracker and the weight definition exist
     * on the server before any sync.
     */
    @Before
    public void putDefinitions() {
        // The club has the progress tracker, so the app downloads the metric definitions.
        server.put("/api/v0/club/5", JsonParser.parseString("{\"id\":5,\"name\":\"Harbour Gym\",\"url_id\":\"club5\",\"domain\":\"club5.example\",\"lang\":\"en\","
                + "\"country_code\":\"NL\",\"street_name\":\"Quay 5\",\"formatted_address\":\"Quay 5, Leiden\",\"android_application_id\":\"\",\"ios_app_id\":\"\","
                + "\"email\":\"desk@harbour.example\",\"timestamp_edit\":1,\"gps_location\":{\"lat\":52.16,\"lng\":4.49},\"features\":{\"enable_progress_tracker\":true}}"));
        server.put("/api/v0/syvevio/definition/weight", JsonParser.parseString("{\"type\":\"weight\",\"name\":\"Weight\",\"unit_type\":1,"
                + "\"unit_metric\":\"kg\",\"unit_imperial\":\"lb\",\"ord\":1,\"max\":500,\"increment\":0.1,\"pro_only\":0,\"read_only\":0}"));
    }

    /** The app goes to the background (as ProcessLifecycleOwner reports it) and its background sync runs. */
    static void toTheBackground() throws Exception {
        // ON_START comes before ON_STOP so the process lifecycle goes through a real move from
        // started to stopped. awaitSync then returns the to-background run this queued, and the
        // assertion requires that it succeeded.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertEquals(WorkInfo.State.SUCCEEDED, awaitSync("FitnessToBackgroundSyncWorker").getState());
    }

    /** The stored values, "type value server-id deleted dirty", oldest first. */
    static List<String> storedValues() {
        List<String> rows = new ArrayList<>();
        // Ordering by timestamp puts the oldest value first. Index 0 is the only row left at each
        // check below.
        try (Cursor cursor = Virtuagym.database.getReadableDatabase().rawQuery(
                "SELECT type, value, metricid, deleted, dirty FROM meltato ORDER BY timestamp", null)) {
            while (cursor.moveToNext()) {
                // Builds a row such as "weight 80.0 123 0 0". getFloat renders 80 as 80.0, which
                // the expected strings follow.
                rows.add(cursor.getString(0) + " " + cursor.getFloat(1) + " " + cursor.getString(2) + " " + cursor.getInt(3) + " " + cursor.getInt(4));
            }
        }
        return rows;
    }

    /**
     * Counts request lines that start with prefix. For example, "PUT /api/v0/syvevio" matches
     * every value upload, whatever follows it.
     */
    static long count(List<String> requests, String prefix) {
        return requests.stream().filter(r -> r.startsWith(prefix)).count();
    }

    @Test
    public void valuesLoggedAndDeletedReachTheServerWithTheBackgroundSync() throws Exception {
        Activity home = signInAndSync(server);
        // The definitions come after the club's sync (the login sync runs them first): as on coming back to the app.
        FitnessSyncWorkersKt.metricDefinitionSync().toBlocking().value();
        AccessComponentImpl component = ComponentFactory.createActivityComponent((FragmentActivity) home);
        long day = TimeUnit.DAYS.toMillis(1);
        // The repository lookup is a suspend function, so runBlocking supplies its continuation.
        // The weight definition is the one downloaded just above.
        CydeRex weight = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> component.provideCydeRexRepository().getByType("weight", continuation));
        // A weight logged (as the entry dialog builds and stores it, to be synced) goes up and gets the server's id.
        component.createSyveVioDataMapper().saveMetric(component.createSyveVioFactory().buildSyveVio(weight, 80f,
                Timestamp.Companion.ofMillis(System.currentTimeMillis() - 2 * day), true)).toBlocking().first();
        toTheBackground();
        assertEquals(1, count(server.requests(), "PUT /api/v0/syvevio"));
        // The id comes from the server, so it is read from the stored row and then checked as part
        // of the whole row.
        String id = storedValues().get(0).split(" ")[2];
        // Flags of 0 for deleted and dirty show the value was kept as synced after its upload.
        assertEquals(List.of("weight 80.0 " + id + " 0 0"), storedValues());
        assertEquals(80f, server.get("/syvevio/" + id).getAsJsonObject().get("value").getAsFloat(), 0f);

        // That value deleted (as the detail screen deletes it) and another logged: the deletion and the new value go up.
        SqlBuilder all = new SqlBuilder();
        // Selects every stored value so MetricWriterImpl deletes them all. At this point that is
        // only the 80 kg value.
        all.selectAll();
        all.appendColumns("FROM", "meltato");
        List<SyveVio> stored = ((AppComponentImpl) ViewUtils.getAppGraph()).createDatabaseHelper().queryMetrics(all.build()).toBlocking().first();
        new MetricWriterImpl(stored).asSingle().toBlocking().value();
        component.createSyveVioDataMapper().saveMetric(component.createSyveVioFactory().buildSyveVio(weight, 78.5f,
                Timestamp.Companion.ofMillis(System.currentTimeMillis() - day), true)).toBlocking().first();
        toTheBackground();

        // There must be one DELETE for the old id and a second PUT in total, for the 78.5 kg
        // value. The deleted row no longer appears in storedValues, so only the new value remains.
        assertEquals(1, count(server.requests(), "DELETE /api/v0/syvevio/" + id));
        assertEquals(1, server.get("/syvevio/" + id).getAsJsonObject().get("deleted").getAsInt());
        assertEquals(2, count(server.requests(), "PUT /api/v0/syvevio"));
        String newId = storedValues().get(0).split(" ")[2];
        assertEquals(List.of("weight 78.5 " + newId + " 0 0"), storedValues());
        assertEquals(78.5f, server.get("/syvevio/" + newId).getAsJsonObject().get("value").getAsFloat(), 0f);
    }

    @Test
    public void theCoachsSyncBringsTheSelectedClientsValues() throws Exception {
        // The server's timestamps are in seconds. The value is dated an hour ago and modified now.
        long now = System.currentTimeMillis() / 1000;
        server.put("/syvevio/900", JsonParser.parseString("{\"metric_id\":900,\"user_id\":131,\"type\":\"weight\",\"value\":61.5,\"unit\":\"kg\","
                + "\"timestamp\":" + (now - 3600) + ",\"modified\":" + now + ",\"deleted\":0}"));
        // Another member's value, not the client's.
        server.put("/syvevio/901", JsonParser.parseString("{\"metric_id\":901,\"user_id\":132,\"type\":\"weight\",\"value\":90,\"unit\":\"kg\","
                + "\"timestamp\":" + (now - 3600) + ",\"modified\":" + now + ",\"deleted\":0}"));

        // Opening the client's detail runs the coach's sync of the selected client.
        CoachJobsTest.openClientDetail(CoachJobsTest.coachHomeWithClient(server));
        // The first await settles the syncs started by opening the detail. The wait makes sure the
        // client's value request was made, and the second await lets the sync that made it finish
        // storing the result.
        StartApp.awaitSyncs();
        StartApp.waitFor(() -> server.requests().stream().anyMatch(r -> r.startsWith("GET /api/v0/syvevio?") && r.contains("act_as_user=131")));
        StartApp.awaitSyncs();

        // act_as_user=131 marks a request made on the client's behalf. The request log serves as
        // the failure message.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("GET /api/v0/syvevio?") && r.contains("act_as_user=131")));
        // The client's progress reads the client's values.
        SyveVioRepository progress = new SyveVioRepository();
        // The repository is built by hand with the app's mapper and reads the latest weight stored
        // for user 131.
        progress.setMapper(((AppComponentImpl) ViewUtils.getAppGraph()).createSyveVioMapper());
        SyveVio latest = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> progress.findLatestByTypeForUser("weight", 131, continuation));
        assertEquals(61.5f, latest.value, 0f);
        // Only metric 900 is stored, so the value belonging to user 132 never reaches the coach's
        // device.
        assertEquals(List.of("weight 61.5 900 0 0"), storedValues());
    }
}
