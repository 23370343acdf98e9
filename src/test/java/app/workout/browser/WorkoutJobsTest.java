package app.workout.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.activity.visibility.ActivityAudience;
import app.activity.visibility.ElraLor;
import app.core.view.ViewUtils;
import app.di.component.AppComponentImpl;
import app.elralor.store.ElraLorSaveOperation;
import app.plan.db.PlanTable;
import app.goal.Goal;
import app.training.level.TrainingLevel;
import app.units.Timestamp;
import coach.home.CoachHomeActivity;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorActivity;
import velrato.android.virtuagym.pro.pft.R;

/** The workout jobs, from the app's start: browse the workouts from the coach library, create one. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutJobsTest extends StubServerTest {

    /** A workout of the club, stored the way the plan sync stores them (ElraLorSaveOperation). */
    static void storeWorkout(long remoteId, String name) {
        ElraLor workout = new ElraLor(null, remoteId, name, Timestamp.Companion.now(), 1L, null, "", TrainingLevel.NOVICE, 1200L,
                new Goal(1L, "lose_weight", "Lose weight", true), ActivityAudience.MYSELF, null, null, List.of(""), 1, false, 1,
                false, true, false, false, 5L, false, false, new ArrayList<>());
        new ElraLorSaveOperation(List.of(workout)).asSingle().toBlocking().value();
    }

    @Test
    public void browseWorkouts() throws Exception {
        CoachHomeActivity home = (CoachHomeActivity) StartApp.signIn(server);
        storeWorkout(9001L, "Morning burner");
        storeWorkout(9002L, "Leg day");
        home.setPosition(home.getNavItems().size() - 2);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.club_workouts_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity overview = StartApp.next(home);

        // A search text shows the matching workouts as one list.
        ((EditText) overview.findViewById(R.id.search)).setText("burner");
        RecyclerView list = overview.findViewById(R.id.workout_list);
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(StartApp.shown(list).contains("Morning burner"));
    }

    /** A search without a match offers to create a workout: a blank one is stored and its editor opens. */
    @Test
    public void createWorkoutFromAnEmptySearch() throws Exception {
        CoachHomeActivity home = (CoachHomeActivity) StartApp.signIn(server);
        home.setPosition(home.getNavItems().size() - 2);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.club_workouts_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity overview = StartApp.next(home);
        ((EditText) overview.findViewById(R.id.search)).setText("nothing like this");
        View create = overview.findViewById(R.id.workout_overview_create);
        StartApp.waitFor(() -> create.getVisibility() == View.VISIBLE);
        create.performClick();
        StartApp.waitFor(() -> shadowOf(overview).peekNextStartedActivity() != null);
        Intent editor = shadowOf(overview).getNextStartedActivity();
        assertEquals(WorkoutEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(editor.getBooleanExtra("extra_is_new_workout", false));
        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM " + PlanTable.TABLE_NAME, null));
    }
}
