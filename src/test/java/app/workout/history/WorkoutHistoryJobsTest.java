/*
 * Tests the workout history screen against rows written straight into the local database. After
 * sign-in, two plans are inserted, each with one instance for the signed-in user, and the screen
 * is built directly. Its list is then checked for row order and for the removal of one row. The
 * LEFT count tracks how many instances are not yet marked deleted, so the removal is seen both in
 * the table and in the list.
 */
package app.workout.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.view.ViewUtils;
import app.di.component.AppComponentImpl;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryActivity;
import velrato.android.virtuagym.pro.pft.R;

/** The workout history (no first-commit line opens it; started as the system would): the signed-in user's two past workouts listed, one deleted from its row's remove button. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutHistoryJobsTest extends StubServerTest {

    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000, used to set the instances' start
     * and end dates relative to now.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Counts only instances whose deleted flag is 0, so it falls from 2 to 1 once one of them is
     * marked deleted.
     */
    private static final String LEFT = "SELECT COUNT(*) FROM plan_instance WHERE deleted = 0";

    /** A plan and one instance of it for user 7 (the signed-in ann), run from start to end. */
    private static void storeWorkout(SQLiteDatabase db, long planId, String name, long start, long end) {
        ContentValues plan = new ContentValues();
        plan.put("planid", planId);
        plan.put("name", name);
        plan.put("difficulty", 1);
        plan.put("descr", "");
        plan.put("repeat", 0);
        plan.put("pro", 0);
        plan.put("perweek", 3);
        // SQLiteDatabase.insert returns -1 on failure, so these checks stop the test at once if a
        // row breaks a table constraint.
        assertTrue(db.insert("plan", null, plan) > 0);
        ContentValues instance = new ContentValues();
        // The instance id is set 100 above the plan id (plan 901 gets instance 1001), and
        // remote_plan_definition_id links it back to its plan.
        instance.put("plan_inst_id", planId + 100);
        instance.put("remote_plan_definition_id", planId);
        instance.put("user_id", 7);
        instance.put("start_date", start);
        instance.put("end_date", end);
        instance.put("deleted", 0);
        instance.put("dirty", 0);
        assertTrue(db.insert("plan_instance", null, instance) > 0);
    }

    @Test
    public void twoPastWorkoutsListedAndOneDeleted() throws Exception {
        StartApp.signIn(server);
        StartApp.awaitSyncs();
        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        // Both dates are taken from this one clock reading. Cardio month ends 2 days ago and
        // Strength block ends 12 days ago, which fixes the row order checked below.
        long now = System.currentTimeMillis();
        storeWorkout(db, 901, "Strength block", now - 40 * DAY, now - 12 * DAY);
        storeWorkout(db, 902, "Cardio month", now - 30 * DAY, now - 2 * DAY);

        // setup() runs create, start and resume, so the list starts loading as it would on a
        // normal launch.
        WorkoutHistoryActivity history = Robolectric.buildActivity(WorkoutHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.list);
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Newest end first.
        assertEquals("Cardio month", StartApp.shown(list).get(0));
        assertTrue(StartApp.shown(list).contains("Strength block"));

        // The first row's remove button: "delete all days", confirmed.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remove_button).performClick();
        StartApp.waitFor(() -> false);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        StartApp.waitFor(() -> false);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        // The count falls from 2 to 1 once the deletion is stored; only then is the list expected
        // to shrink to the one remaining workout.
        StartApp.waitFor(() -> DatabaseUtils.longForQuery(db, LEFT, null) == 1);
        assertEquals(1, DatabaseUtils.longForQuery(db, LEFT, null));
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Strength block", StartApp.shown(list).get(0));
    }
}
