package app.workout.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import activity.db.ActivityColumns;
import app.activity.editor.ActivityEditorJobsTest;
import app.core.view.ViewUtils;
import app.di.component.AppComponentImpl;
import app.plan.db.PlanTable;
import app.workout.browser.WorkoutJobsTest;
import app.workout.history.selection.SelectionActionModeCallback;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity;
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity;
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorActivity;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The workout editor's selection actions on a workout of three days: day 1 a push up and a goblet squat, day 2 a goblet
 * squat, day 3 a push up.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutEditorJobsTest extends StubServerTest {

    /** Signs in (the login sync stores the club's workout of three days) and opens the workout's detail from the library's overview. */
    private WorkoutDetailActivity openDetail() throws Exception {
        return (WorkoutDetailActivity) WorkoutJobsTest.openWorkout(server, "{\"planid\":9001,\"name\":\"Morning burner\",\"descr\":\"\",\"goal\":1,"
                + "\"clubid\":5,\"duration\":1200,\"timestamp_edit\":100,\"day_names\":[\"\",\"\",\"\"],\"days\":[[{\"actdef_id\":301,\"plan_day_index\":0,\"reps\":[12,10],\"weights\":[0,0]},"
                + "{\"actdef_id\":302,\"plan_day_index\":0,\"reps\":[8],\"weights\":[16]}],[{\"actdef_id\":302,\"plan_day_index\":1,\"reps\":[8],\"weights\":[16]}],"
                + "[{\"actdef_id\":301,\"plan_day_index\":2,\"reps\":[12],\"weights\":[0]}]]}");
    }

    /** The detail's edit (a workout of several days shows it) opens the editor on the workout. */
    private static WorkoutEditorActivity edit(WorkoutDetailActivity detail) throws Exception {
        View edit = detail.findViewById(R.id.workout_detail_edit);
        StartApp.waitFor(() -> edit.getVisibility() == View.VISIBLE);
        edit.performClick();
        WorkoutEditorActivity editor = (WorkoutEditorActivity) StartApp.next(detail);
        RecyclerView list = editor.findViewById(R.id.workout_editor_list);
        StartApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return editor;
    }

    private WorkoutEditorActivity openEditor() throws Exception {
        return edit(openDetail());
    }

    /** The detail's edit opens the editor on the workout: its first day's two activities are listed. */
    @Test
    public void theDetailsEditOpensTheEditorOnTheWorkout() throws Exception {
        WorkoutDetailActivity detail = openDetail();
        WorkoutEditorActivity editor = edit(detail);
        assertEquals(detail.getElraLorId(), editor.getPresenter().constructionParameters.elraLorLocalId);
        assertEquals(List.of("Push up", "Goblet squat"), names(editor.findViewById(R.id.workout_editor_list)));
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

    /**
     * Day 1's two activities copied to day 2, then its push up moved to day 3: the editor opened again on the
     * workout lists day 1 the goblet squat, day 2 three activities and day 3 two push ups.
     */
    @Test
    public void activitiesCopiedAndMovedAreListedOnTheirDays() throws Exception {
        WorkoutDetailActivity detail = openDetail();
        WorkoutEditorActivity editor = edit(detail);
        RecyclerView list = editor.findViewById(R.id.workout_editor_list);
        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        String onDay = "SELECT COUNT(*) FROM " + ActivityColumns.TABLE + " WHERE " + ActivityColumns.PLAN_DEFINITION_LOCAL_ID + " = ? AND "
                + ActivityColumns.DAY + " = ? AND " + ActivityColumns.DELETED + " = 0";
        String plan = String.valueOf(detail.getElraLorId());
        check(list, 0, 1);
        List<?> rows = editor.getPresenter().getSelector().items;
        action(editor, R.id.menu_copy);
        pickDay(1);
        StartApp.waitFor(() -> DatabaseUtils.longForQuery(db, onDay, new String[]{plan, "1"}) == 3);
        // The list is loaded again (RefreshAction, its rows new): laid out once more before its row is checked.
        StartApp.waitFor(() -> editor.getPresenter().getSelector().items != rows);
        StartApp.shown(list);
        check(list, 0);
        action(editor, R.id.menu_move);
        pickDay(2);
        StartApp.waitFor(() -> DatabaseUtils.longForQuery(db, onDay, new String[]{plan, "2"}) == 2);
        // The move's copy is stored first, then its original deleted.
        StartApp.waitFor(() -> DatabaseUtils.longForQuery(db, onDay, new String[]{plan, "0"}) == 1);
        editor.finish();
        // As the finished editor's onDestroy does: its subscriptions to the editor's day subjects end.
        editor.getPresenter().compositeSubscription.clear();

        WorkoutEditorActivity reopened = edit(detail);
        RecyclerView days = reopened.findViewById(R.id.workout_editor_days);
        RecyclerView shown = reopened.findViewById(R.id.workout_editor_list);
        List<String> firstDay = List.of("Goblet squat");
        StartApp.waitFor(() -> names(shown).equals(firstDay));
        assertEquals(firstDay, names(shown));
        selectDay(days, 1);
        List<String> secondDay = List.of("Goblet squat", "Push up", "Goblet squat");
        StartApp.waitFor(() -> names(shown).equals(secondDay));
        assertEquals(secondDay, names(shown));
        selectDay(days, 2);
        List<String> thirdDay = List.of("Push up", "Push up");
        StartApp.waitFor(() -> names(shown).equals(thirdDay));
        assertEquals(thirdDay, names(shown));
    }

    /** Picks the day of the given index in the copy or move dialog. */
    private static void pickDay(int index) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        items.layout(0, 0, 1080, 1920);
        items.performItemClick(items.getChildAt(index), index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Selects the editor's day of the given index (its cell in the days bar). */
    private static void selectDay(RecyclerView days, int index) throws Exception {
        StartApp.shown(days);
        days.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity names that the day's rows show, in order. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new java.util.ArrayList<>();
        for (String text : StartApp.shown(list)) {
            if (text.equals("Push up") || text.equals("Goblet squat")) names.add(text);
        }
        return names;
    }

    /**
     * A tapped row of the day opens the activity editor on its activity (the first day's goblet squat with its set): the
     * reps and weight typed into its set are stored, and the row shows the reps.
     */
    @Test
    public void theTappedRowOpensTheActivityEditorOnIt() throws Exception {
        WorkoutEditorActivity editor = openEditor();
        RecyclerView list = editor.findViewById(R.id.workout_editor_list);
        StartApp.shown(list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        StartApp.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        ActivityEditorActivity opened = (ActivityEditorActivity) StartApp.next(editor);
        assertEquals("Goblet squat", opened.getTitle().toString());
        assertEquals(1, ((android.view.ViewGroup) opened.findViewById(R.id.activity_editor_sets)).getChildCount());
        ActivityEditorJobsTest.editFirstSet(editor, opened, "7", "24");
        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        String squat = "actdefid = 302 AND " + ActivityColumns.DAY + " = 0";
        StartApp.waitFor(() -> ActivityEditorJobsTest.firstSet(db, squat).equals("7 x 24.0"));
        assertEquals("7 x 24.0", ActivityEditorJobsTest.firstSet(db, squat));
        StartApp.waitFor(() -> StartApp.shown(list).toString().contains("7 reps"));
        assertTrue(StartApp.shown(list).toString(), StartApp.shown(list).toString().contains("7 reps"));
    }

    /** The goal picked in the editor's goal picker is stored with the workout when it is saved. */
    @Test
    public void thePickedGoalIsStored() throws Exception {
        WorkoutEditorActivity editor = openEditor();
        android.widget.Spinner goals = editor.findViewById(R.id.workout_editor_goal);
        StartApp.waitFor(() -> goals.getAdapter() != null && goals.getAdapter().getCount() > 1);
        int picked = goals.getSelectedItemPosition() == 0 ? 1 : 0;
        long goalId = editor.getPresenter().goals.get(picked).goalId;
        goals.setSelection(picked);
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.workout_editor_save).performClick();
        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        String stored = "SELECT " + PlanTable.GOAL + " FROM " + PlanTable.TABLE_NAME + " WHERE " + PlanTable.NAME + " = ?";
        StartApp.waitFor(() -> DatabaseUtils.longForQuery(db, stored, new String[]{"Morning burner"}) == goalId);
        assertEquals(goalId, DatabaseUtils.longForQuery(db, stored, new String[]{"Morning burner"}));
    }
}
