package app.workout.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import activity.db.ActivityColumns;
import app.activity.browser.ActivityJobsTest;
import app.core.view.ViewUtils;
import app.di.component.AppComponentImpl;
import app.goal.Goal;
import app.training.level.TrainingLevel;
import app.units.Timestamp;
import app.workout.history.selection.SelectionActionModeCallback;
import coach.home.CoachHomeActivity;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity;
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorActivity;
import velrato.android.virtuagym.pro.pft.R;

/** The workout editor's selection actions on a workout of two days: day 1 a push up and a goblet squat, day 2 a goblet squat. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutEditorJobsTest extends StubServerTest {

    /**
     * Signs in (the login sync stores the club's workout), opens its detail from the library's overview and its editor
     * through the detail's navigator (Navigator.openWorkoutEditor: the first commit opens it only for a new workout).
     */
    private WorkoutEditorActivity openEditor() throws Exception {
        server.put("/api/v0/plan/definition/9001", JsonParser.parseString("{\"planid\":9001,\"name\":\"Morning burner\",\"descr\":\"\",\"goal\":1,"
                + "\"clubid\":5,\"duration\":1200,\"timestamp_edit\":100,\"day_names\":[\"\",\"\"],\"days\":[[{\"actdef_id\":301,\"plan_day_index\":0,\"reps\":[12,10],\"weights\":[0,0]},"
                + "{\"actdef_id\":302,\"plan_day_index\":0,\"reps\":[8],\"weights\":[16]}],[{\"actdef_id\":302,\"plan_day_index\":1,\"reps\":[8],\"weights\":[16]}]]}"));
        CoachHomeActivity home = (CoachHomeActivity) StartApp.signIn(server);
        ActivityJobsTest.storeDefinitions(ActivityJobsTest.DEFINITIONS);
        home.setPosition(home.getNavItems().size() - 2);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.club_workouts_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity overview = StartApp.next(home);
        ((EditText) overview.findViewById(R.id.search)).setText("burner");
        RecyclerView workouts = overview.findViewById(R.id.workout_list);
        StartApp.waitFor(() -> workouts.getAdapter().getItemCount() == 1);
        StartApp.shown(workouts);
        workouts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card).performClick();
        WorkoutDetailActivity detail = (WorkoutDetailActivity) StartApp.next(overview);
        long planId = detail.getElraLorId();
        detail.presenter.navigator.openWorkoutEditor(planId, Timestamp.Companion.now(), TrainingLevel.NOVICE, new Goal(1L, "lose_weight", "Lose weight", true), false);
        WorkoutEditorActivity editor = (WorkoutEditorActivity) StartApp.next(detail);
        RecyclerView list = editor.findViewById(R.id.workout_editor_list);
        StartApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return editor;
    }

    /** Checks the box of each of the given rows of the day's list. */
    private static void check(RecyclerView list, int... positions) throws Exception {
        for (int position : positions) {
            StartApp.shown(list);
            ((CheckBox) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkbox)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the item of the selection's action mode (the editor's contextual bar). */
    private static void action(WorkoutEditorActivity editor, int item) {
        SelectionActionModeCallback callback = editor.getPresenter().modifyModePresenter.callback;
        callback.onActionItemClicked(callback.actionMode, callback.actionMode.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Two activities selected and linked show as one row: the linked pair (superset) with both activities. */
    @Test
    public void aLinkedPairIsShownAsOneRow() throws Exception {
        WorkoutEditorActivity editor = openEditor();
        RecyclerView list = editor.findViewById(R.id.workout_editor_list);
        check(list, 0, 1);
        action(editor, R.id.link);
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(2, list.getAdapter().getItemViewType(0));
        StartApp.shown(list);
        RecyclerView pair = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list);
        List<String> shown = StartApp.shown(pair);
        assertTrue(shown.toString(), shown.contains("Push up") && shown.contains("Goblet squat"));
    }

    /** Day 1's two activities selected and copied to day 2: day 2 holds three stored activities, day 1 still two. */
    @Test
    public void activitiesCopiedToTheSecondDay() throws Exception {
        WorkoutEditorActivity editor = openEditor();
        RecyclerView list = editor.findViewById(R.id.workout_editor_list);
        check(list, 0, 1);
        action(editor, R.id.menu_copy);
        AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = days.getListView();
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        items.layout(0, 0, 1080, 1920);
        assertEquals("Day 2", ((android.widget.TextView) items.getChildAt(1)).getText().toString());
        items.performItemClick(items.getChildAt(1), 1, 1);
        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        // The copies are stored on day 2 without the plan's ids (ActivityPlanner.duplicate leaves them null).
        String onDay = "SELECT COUNT(*) FROM " + ActivityColumns.TABLE + " WHERE " + ActivityColumns.DAY + " = ? AND " + ActivityColumns.DELETED + " = 0";
        StartApp.waitFor(() -> DatabaseUtils.longForQuery(db, onDay, new String[]{"1"}) == 3);
        assertEquals(3, DatabaseUtils.longForQuery(db, onDay, new String[]{"1"}));
        assertEquals(2, DatabaseUtils.longForQuery(db, onDay, new String[]{"0"}));
    }
}
