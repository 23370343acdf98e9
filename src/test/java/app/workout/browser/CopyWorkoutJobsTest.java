/*
 * These tests cover copying a club workout into the user's own workouts from the workout detail's
 * copy button, and saving own workouts. Each test checks its result by counting own workouts in
 * the plan table with the OWN query. A pro user gets a stored copy, a toast, a closed detail and a
 * newly opened detail. An unpaid user who already has an own workout gets a Become Pro dialog and
 * no copy. Saving the same workout twice before a sync stores it only once.
 */
package app.workout.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.activity.visibility.ActivityAudience;
import app.activity.visibility.ElraLor;
import app.base2.BaseApplication;
import app.core.view.ViewUtils;
import app.di.component.AppComponentImpl;
import app.elralor.store.ElraLorSaveOperation;
import app.goal.Goal;
import app.plan.db.PlanTable;
import app.training.level.TrainingLevel;
import app.units.Timestamp;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity;
import velrato.android.virtuagym.pro.pft.R;

/** A club workout copied into the user's own workouts from its detail's copy button (CopyWorkoutHandler, PlanResultAction). */
@RunWith(RobolectricTestRunner.class)
public class CopyWorkoutJobsTest extends StubServerTest {

    /**
     * The query counts rows marked custom that have no club id, that is the user's own workouts,
     * whatever their name.
     */
    private static final String OWN = "SELECT COUNT(*) FROM " + PlanTable.TABLE_NAME + " WHERE " + PlanTable.IS_CUSTOM + " = 1 AND "
            + PlanTable.CLUB_ID + " IS NULL";

    /** The pro user's copy is stored as an own workout with the workout's activities, the detail closes with the message and the copy's detail opens. */
    @Test
    public void aProUserCopiesAWorkout() throws Exception {
        Activity detail = WorkoutJobsTest.openDetail(server);
        // commit() writes the pro flag synchronously, so it is in place before the copy tap reads
        // it; apply() would not guarantee that.
        BaseApplication.appPrefs.prefs.edit().putBoolean("profile.prouser", true).putLong("profile.lastupdate", System.currentTimeMillis()).commit();
        detail.findViewById(R.id.workout_detail_copy).performClick();
        // peek leaves the started intent in the queue for the checks below.
        StartApp.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        // Exactly one own workout must exist: the copy, since none existed before.
        assertEquals(1, DatabaseUtils.longForQuery(db, OWN, null));
        // The copy is found by the club workout's name. longForQuery throws if no row matches, so
        // a missing copy fails here.
        long copy = DatabaseUtils.longForQuery(db, "SELECT " + PlanTable.LOCAL_ID + " FROM " + PlanTable.TABLE_NAME + " WHERE "
                + PlanTable.IS_CUSTOM + " = 1 AND " + PlanTable.NAME + " = 'Morning burner'", null);
        assertEquals("Available as custom workout", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        Intent opened = shadowOf(detail).peekNextStartedActivity();
        assertEquals(WorkoutDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The default 0 fails the comparison if the extra is missing.
        assertEquals(copy, opened.getLongExtra(WorkoutDetailActivity.EXTRA_PLAN_DEFINITION_LOCAL_ID, 0L));
        RecyclerView activities = StartApp.next(detail).findViewById(R.id.workout_detail_list);
        // The copy holds all three of the club workout's activities.
        StartApp.waitFor(() -> activities.getAdapter().getItemCount() == 3);
        assertTrue(StartApp.shown(activities).toString(), StartApp.shown(activities).contains("Push up"));
        // Pending syncs are awaited before the test ends.
        StartApp.awaitSyncs();
    }

    /** The unpaid user who has an own workout already is offered pro, and nothing is copied. */
    @Test
    public void anUnpaidUserWithAnOwnWorkoutIsOfferedPro() throws Exception {
        Activity detail = WorkoutJobsTest.openDetail(server);
        ElraLor own = new ElraLor(null, null, "My circuit", Timestamp.Companion.now(), 1L, null, "", TrainingLevel.NOVICE, 1200L,
                new Goal(1L, "lose_weight", "Lose weight", true), ActivityAudience.MYSELF, null, null, List.of(""), 1, false, 1,
                true, false, true, false, null, false, true, new ArrayList<>());
        // The save is blocked on so the own workout is stored before the tap.
        new ElraLorSaveOperation(List.of(own)).asSingle().toBlocking().value();
        detail.findViewById(R.id.workout_detail_copy).performClick();
        StartApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(StartApp.texts((ViewGroup) offer.getWindow().getDecorView()).contains("Become Pro"));
        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        // The count is still 1, the workout stored above, so nothing was copied.
        assertEquals(1, DatabaseUtils.longForQuery(db, OWN, null));
        StartApp.awaitSyncs();
    }

    /** An own workout stored but not synced yet (a local id, no remote id) and saved again is updated, not stored twice. */
    @Test
    public void anOwnWorkoutSavedAgainBeforeItsSyncIsStoredOnce() throws Exception {
        StartApp.signIn(server);
        StartApp.awaitSyncs();
        ElraLor own = new ElraLor(null, null, "My circuit", Timestamp.Companion.now(), 1L, null, "", TrainingLevel.NOVICE, 1200L,
                new Goal(1L, "lose_weight", "Lose weight", true), ActivityAudience.MYSELF, null, null, List.of(""), 1, false, 1,
                true, false, true, false, null, false, true, new ArrayList<>());
        // The same instance is saved twice. The count of 1 shows that the second save updated the
        // first row instead of adding one.
        new ElraLorSaveOperation(List.of(own)).asSingle().toBlocking().value();
        new ElraLorSaveOperation(List.of(own)).asSingle().toBlocking().value();
        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        assertEquals(1, DatabaseUtils.longForQuery(db, OWN, null));
        StartApp.awaitSyncs();
    }
}
