package app.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.activity.browser.ActivityJobsTest;
import app.activity.editor.ActivityEditorJobsTest;
import app.activity.editor.presenter.StrengthEditorPresenter.EditorField;
import app.calendar.widget.actions.ActionDialog;
import app.core.di.support.DisplayDensityManager;
import app.base2.BaseApplication;
import app.core.view.ViewUtils;
import app.diary.day.modify.DiaryDayPresenter;
import app.di.component.AppComponentImpl;
import app.res.ViewIds;
import app.workout.browser.WorkoutJobsTest;
import app.workout.schedule.ScheduleWorkoutJobsTest;
import app.player.model.DisplayDensity;
import coach.home.CoachHomeActivity;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity;
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity;
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity;
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity;
import velrato.android.virtuagym.presentation.screen.workout.schedule.view.ScheduleWorkoutActivity;
import velrato.android.virtuagym.pro.pft.R;

/** The day's page under the plan tab's calendar: an activity added for today is marked done, or deleted, from its action menu; a tap opens the day's training details. */
@RunWith(RobolectricTestRunner.class)
public class DiaryDayJobsTest extends StubServerTest {

    private static final String DONE = "SELECT done FROM actinst WHERE actdefid = 301";

    private static final String COUNT = "SELECT COUNT(*) FROM actinst WHERE actdefid = 301";

    private static final String ALL = "SELECT COUNT(*) FROM actinst";

    private static final String AFTER = "SELECT COUNT(*) FROM actinst WHERE deleted = 0 AND timestamp > ?";

    /** The activity definitions that the library preloads. */
    private String definitions = ActivityJobsTest.DEFINITIONS;

    private SQLiteDatabase db;

    private FragmentActivity home;

    /** Adds "Push up" to today from the library's activity browser, opens the home's plan tab: the calendar's page of today. */
    private RecyclerView todaysList() throws Exception {
        return todaysList("push", 1);
    }

    /** Adds the first count activities that a search for query finds to today, opens the home's plan tab: the calendar's page of today. */
    private RecyclerView todaysList(String query, int count) throws Exception {
        CoachHomeActivity library = ActivityJobsTest.openLibrary(server, definitions);
        Activity browser = StartApp.next(library);
        RecyclerView found = browser.findViewById(R.id.browser_list);
        ((EditText) browser.findViewById(R.id.search)).setText(query);
        StartApp.waitFor(() -> found.getAdapter().getItemCount() == count);
        StartApp.shown(found);
        for (int i = 0; i < count; i++) {
            ((CompoundButton) found.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.checkbox)).setChecked(true);
        }
        browser.findViewById(R.id.browser_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(library).receiveResult(new Intent(library, browser.getClass()), shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());
        db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        StartApp.waitFor(() -> DatabaseUtils.longForQuery(db, ALL, null) == count);
        assertEquals(0, DatabaseUtils.longForQuery(db, DONE, null));
        // The background sync sends it to the server first (which gives it its id).
        StartApp.awaitSyncs();

        return todaysPage();
    }

    /** The home's plan tab: the calendar's page of today, with its rows' menus. */
    private RecyclerView todaysPage() throws Exception {
        home = (FragmentActivity) StartApp.openLauncher();
        View calendar = home.findViewById(R.id.calendar_widget);
        StartApp.waitFor(() -> calendar.findViewById(R.id.list) != null && ((RecyclerView) calendar.findViewById(R.id.list)).getAdapter().getItemCount() > 0);
        RecyclerView day = calendar.findViewById(R.id.list);
        StartApp.shown(day);
        return day;
    }

    /** Today's menu: its actions. */
    private RecyclerView todaysMenu() throws Exception {
        todaysList().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.menu_icon).performClick();
        StartApp.waitFor(() -> false);
        ActionDialog actions = (ActionDialog) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ActionDialog).findFirst().get();
        RecyclerView options = actions.getView().findViewById(ViewIds.list);
        assertEquals(List.of("Mark as done", "Move", "Duplicate", "Delete"), StartApp.shown(options));
        return options;
    }

    @Test
    public void todaysActivityIsMarkedDoneFromItsMenu() throws Exception {
        todaysMenu().findViewHolderForAdapterPosition(0).itemView.performClick();
        StartApp.waitFor(() -> DatabaseUtils.longForQuery(db, DONE, null) == 1);
        assertEquals(1, DatabaseUtils.longForQuery(db, DONE, null));
        StartApp.awaitSyncs();
    }

    @Test
    public void todaysActivityIsDeletedFromItsMenu() throws Exception {
        todaysMenu().findViewHolderForAdapterPosition(3).itemView.performClick();
        StartApp.waitFor(() -> false);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        StartApp.waitFor(() -> DatabaseUtils.longForQuery(db, COUNT, null) == 0);
        // A deletion still to be sent is removed once the sync has sent it.
        StartApp.awaitSyncs();
        StartApp.waitFor(() -> DatabaseUtils.longForQuery(db, COUNT, null) == 0);
        assertEquals(0, DatabaseUtils.longForQuery(db, COUNT, null));
        StartApp.awaitSyncs();
    }

    /** An activity that the server has (its server id stored, as a sync stores it), deleted from today's menu, is marked deleted for the next sync to delete it there. */
    @Test
    public void todaysSyncedActivityIsMarkedDeletedFromItsMenu() throws Exception {
        RecyclerView options = todaysMenu();
        StartApp.awaitSyncs();
        db.execSQL("UPDATE actinst SET remote_id = 4001 WHERE actdefid = 301");
        options.findViewHolderForAdapterPosition(3).itemView.performClick();
        StartApp.waitFor(() -> false);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        String live = COUNT + " AND deleted = 0";
        StartApp.waitFor(() -> DatabaseUtils.longForQuery(db, live, null) == 0);
        assertEquals(0, DatabaseUtils.longForQuery(db, live, null));
        StartApp.awaitSyncs();
    }

    /** A tap on the day's row opens its training details (the first time through their onboarding). */
    private Activity trainingDetails(RecyclerView day) throws Exception {
        StartApp.shown(day);
        day.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first time, the training details' onboarding comes first and hands on to them.
        Activity onboarding = StartApp.next(home);
        assertEquals(TrainingDetailsOnboardingActivity.class, onboarding.getClass());
        onboarding.findViewById(R.id.get_started_button).performClick();
        return StartApp.next(onboarding);
    }

    /** The selection's bottom menu: the action with this title. */
    private static void menuAction(Activity details, String action) {
        ViewGroup menu = details.findViewById(R.id.bottom_menu);
        assertEquals(View.VISIBLE, menu.getVisibility());
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((TextView) menu.getChildAt(i)).getText().toString().equals(action)) {
                menu.getChildAt(i).performClick();
            }
        }
    }

    /** The selection's bottom menu: the action with this title, then tomorrow in its date picker. */
    private void toTomorrow(Activity details, String action) {
        menuAction(details, action);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void trainingDetailsDuplicateOneActivityAndMoveTwoToTomorrow() throws Exception {
        Activity details = trainingDetails(todaysList("", 2));
        RecyclerView rows = details.findViewById(R.id.list);
        StartApp.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        StartApp.shown(rows);
        String[] today = {String.valueOf(DatabaseUtils.longForQuery(db, "SELECT MAX(timestamp) FROM actinst", null))};
        // A long press selects the first row; Duplicate copies it to tomorrow.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performLongClick();
        toTomorrow(details, "Duplicate");
        StartApp.waitFor(() -> DatabaseUtils.longForQuery(db, AFTER, today) == 1);
        assertEquals(1, DatabaseUtils.longForQuery(db, AFTER, today));
        assertEquals(View.GONE, details.findViewById(R.id.bottom_menu).getVisibility());
        // A long press on the first and a tap on the second select both; Move takes them to tomorrow.
        StartApp.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        StartApp.shown(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performLongClick();
        StartApp.shown(rows);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.container).performClick();
        toTomorrow(details, "Move");
        StartApp.waitFor(() -> DatabaseUtils.longForQuery(db, AFTER, today) == 3);
        assertEquals(3, DatabaseUtils.longForQuery(db, AFTER, today));
        // The moved rows leave the day's list.
        StartApp.waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, rows.getAdapter().getItemCount());
        StartApp.awaitSyncs();
    }

    @Test
    public void aFinishedActivitysTrainingDetailsShowItDone() throws Exception {
        todaysMenu().findViewHolderForAdapterPosition(0).itemView.performClick();
        StartApp.waitFor(() -> DatabaseUtils.longForQuery(db, DONE, null) == 1);
        Activity details = trainingDetails(home.findViewById(R.id.calendar_widget).findViewById(R.id.list));
        assertEquals(TrainingDetailsActivity.class, details.getClass());
        assertEquals(DiaryDayPresenter.Mode.SINGLE, details.getIntent().getSerializableExtra("extra_display_state"));
        View screen = details.getWindow().getDecorView();
        RecyclerView rows = details.findViewById(R.id.list);
        StartApp.waitFor(() -> StartApp.shown(rows).contains("Push up"));
        assertTrue(StartApp.texts(screen).toString(), StartApp.texts(screen).contains("Push up"));
        assertTrue(StartApp.texts(screen).toString(), StartApp.texts(screen).stream().anyMatch(t -> t.startsWith("1/1 done")));
        // Start plays the day's activities.
        details.findViewById(R.id.play_fab).performClick();
        assertEquals(ActivityPlayerActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        StartApp.awaitSyncs();
    }

    /** The training details' rows, once count of them show. */
    private static RecyclerView rows(Activity details, int count) throws Exception {
        RecyclerView rows = details.findViewById(R.id.list);
        StartApp.waitFor(() -> rows.getAdapter().getItemCount() == count);
        StartApp.shown(rows);
        return rows;
    }

    /** Two of the day's activities selected and linked are stored linked and show as one group row; all selected, it is unlinked. */
    @Test
    public void trainingDetailsLinkTwoActivitiesThenUnlinkThem() throws Exception {
        Activity details = trainingDetails(todaysList("", 2));
        RecyclerView rows = rows(details, 2);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performLongClick();
        StartApp.shown(rows);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.container).performClick();
        menuAction(details, "Link");
        String linked = "SELECT COUNT(*) FROM actinst WHERE linked_to_next_in_order = 1";
        StartApp.waitFor(() -> DatabaseUtils.longForQuery(db, linked, null) == 1);
        assertEquals(1, DatabaseUtils.longForQuery(db, linked, null));
        StartApp.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        details.findViewById(R.id.select_all_checkbox).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        menuAction(details, "Unlink");
        StartApp.waitFor(() -> DatabaseUtils.longForQuery(db, linked, null) == 0);
        assertEquals(0, DatabaseUtils.longForQuery(db, linked, null));
        StartApp.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(2, rows.getAdapter().getItemCount());
        StartApp.awaitSyncs();
    }

    /** A third activity today (a copy of the first); the first two linked (the first to the next in order). */
    private void linkedPairAndOne() {
        android.database.Cursor first = db.rawQuery("SELECT * FROM actinst ORDER BY _id LIMIT 1", null);
        first.moveToFirst();
        ContentValues copy = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(first, copy);
        first.close();
        copy.remove("_id");
        copy.remove("remote_id");
        db.insert("actinst", null, copy);
        db.execSQL("UPDATE actinst SET ord = _id, linked_to_next_in_order = (_id = (SELECT MIN(_id) FROM actinst))");
    }

    /** A linked pair shows as one group row; a long press on the group puts the rows in reorder mode, its drag handle shown. */
    @Test
    public void trainingDetailsShowALinkedPairAsOneGroupReadyToReorder() throws Exception {
        RecyclerView day = todaysList("", 2);
        linkedPairAndOne();
        Activity details = trainingDetails(day);
        RecyclerView rows = rows(details, 2);
        assertEquals(2, rows.getAdapter().getItemViewType(0));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.header).performLongClick();
        StartApp.shown(rows);
        View groupRow = rows.findViewHolderForAdapterPosition(0).itemView;
        View handle = groupRow.findViewById(R.id.linked_activities_drag_handler);
        assertEquals(View.VISIBLE, handle.getVisibility());
        StartApp.awaitSyncs();
    }

    /** In reorder mode the linked pair, dragged by its handle below the third row (touch events on the list), keeps that order. */
    @Test
    public void trainingDetailsLinkedPairDraggedBelowARowKeepsThatOrder() throws Exception {
        RecyclerView day = todaysList("", 2);
        linkedPairAndOne();
        Activity details = trainingDetails(day);
        RecyclerView rows = rows(details, 2);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.header).performLongClick();
        StartApp.shown(rows);
        View handle = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linked_activities_drag_handler);
        assertTrue(handle.isShown());
        Rect at = new Rect(0, 0, handle.getWidth(), handle.getHeight());
        rows.offsetDescendantRectToMyCoords(handle, at);
        float x = at.exactCenterX(), y = at.exactCenterY();
        float by = rows.findViewHolderForAdapterPosition(1).itemView.getHeight() + rows.findViewHolderForAdapterPosition(0).itemView.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * step, MotionEvent.ACTION_MOVE, x, y + by * step / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, x, y + by, 0));
        String first = "SELECT _id FROM actinst ORDER BY ord LIMIT 1";
        long single = DatabaseUtils.longForQuery(db, "SELECT MAX(_id) FROM actinst", null);
        StartApp.waitFor(() -> DatabaseUtils.longForQuery(db, first, null) == single);
        assertEquals(single, DatabaseUtils.longForQuery(db, first, null));
        StartApp.awaitSyncs();
    }

    /**
     * Today's two activities are day 1 of a plan (ann's instance of "Strength block"), which holds
     * copies of them a week on: the day page's plan row opens their training details in plan mode.
     */
    private Activity planDay() throws Exception {
        todaysList("", 2);
        ContentValues plan = new ContentValues();
        plan.put("planid", 901);
        plan.put("name", "Strength block");
        plan.put("difficulty", 1);
        plan.put("descr", "");
        plan.put("repeat", 0);
        plan.put("pro", 0);
        plan.put("perweek", 3);
        db.insert("plan", null, plan);
        ContentValues instance = new ContentValues();
        instance.put("plan_inst_id", 1001);
        instance.put("remote_plan_definition_id", 901);
        instance.put("user_id", DatabaseUtils.longForQuery(db, "SELECT user_id FROM actinst LIMIT 1", null));
        instance.put("start_date", System.currentTimeMillis() - DAY);
        instance.put("end_date", System.currentTimeMillis() + 30 * DAY);
        instance.put("deleted", 0);
        instance.put("dirty", 0);
        long local = db.insert("plan_instance", null, instance);
        db.execSQL("UPDATE actinst SET planinst_local_id = ?, planinstid = 1001, dayid = 1", new Object[]{local});
        android.database.Cursor today = db.rawQuery("SELECT * FROM actinst", null);
        while (today.moveToNext()) {
            ContentValues copy = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(today, copy);
            copy.remove("_id");
            copy.remove("remote_id");
            copy.put("timestamp", today.getLong(today.getColumnIndexOrThrow("timestamp")) + 7 * DAY);
            db.insert("actinst", null, copy);
        }
        today.close();
        Activity details = trainingDetails(todaysPage());
        assertEquals(DiaryDayPresenter.Mode.PLAN, details.getIntent().getSerializableExtra("extra_display_state"));
        rows(details, 2);
        return details;
    }

    private static final long DAY = 24L * 60 * 60 * 1000;

    private static final String LATER = "SELECT COUNT(*) FROM actinst WHERE deleted = 0 AND timestamp > ?";

    /** An activity deleted from a plan day: removing its copy from the plan's later days is offered, and taken. */
    @Test
    public void aPlanDaysDeleteOffersItsLaterPlanDays() throws Exception {
        Activity details = planDay();
        String[] tomorrow = {String.valueOf(System.currentTimeMillis() + DAY)};
        assertEquals(2, DatabaseUtils.longForQuery(db, LATER, tomorrow));
        RecyclerView rows = details.findViewById(R.id.list);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performLongClick();
        menuAction(details, "Delete");
        StartApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        android.app.AlertDialog offer = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(StartApp.texts(offer.getWindow().getDecorView()).toString(), StartApp.texts(offer.getWindow().getDecorView()).contains("Strength block"));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.waitFor(() -> DatabaseUtils.longForQuery(db, LATER, tomorrow) == 1);
        assertEquals(1, DatabaseUtils.longForQuery(db, LATER, tomorrow));
        StartApp.awaitSyncs();
    }

    /**
     * A workout of two days (a goblet squat each) scheduled for the selected client through the schedule screen on today's
     * weekday for its four weeks (day 1 today and in two weeks): on today's plan day a push up added through the header's
     * Add is listed, and its copy to the plan's later days is offered and taken: the copy belongs to the plan instance and
     * its plan day.
     */
    @Test
    public void aPlanDaysAddedActivityIsCopiedToItsLaterPlanDays() throws Exception {
        Activity workout = WorkoutJobsTest.openWorkout(server, "{\"planid\":9001,\"name\":\"Morning burner\",\"descr\":\"\",\"goal\":1,\"clubid\":5,"
                + "\"duration\":1200,\"repeat\":4,\"timestamp_edit\":100,\"days\":[[{\"actdef_id\":302,\"plan_day_index\":0,\"reps\":[10],\"weights\":[0]}],"
                + "[{\"actdef_id\":302,\"plan_day_index\":1,\"reps\":[8],\"weights\":[0]}]]}");
        BaseApplication.appPrefs.prefs.edit().putInt("selected_coach_client.user_id", 131).putFloat("selected_coach_client.weight", 70f).commit();
        StartApp.waitFor(() -> ((RecyclerView) workout.findViewById(R.id.workout_detail_list)).getAdapter().getItemCount() == 5);
        workout.findViewById(R.id.workout_detail_add).performClick();
        StartApp.waitFor(() -> shadowOf(workout).peekNextStartedActivity() != null);
        ScheduleWorkoutJobsTest.generate((ScheduleWorkoutActivity) StartApp.next(workout), new java.text.SimpleDateFormat("EEE", java.util.Locale.ENGLISH).format(new java.util.Date()));
        db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        Activity details = trainingDetails(todaysPage());
        assertEquals(DiaryDayPresenter.Mode.PLAN, details.getIntent().getSerializableExtra("extra_display_state"));
        rows(details, 1);

        details.findViewById(R.id.add_activities).performClick();
        Activity browser = StartApp.next(details);
        RecyclerView found = browser.findViewById(R.id.browser_list);
        ((EditText) browser.findViewById(R.id.search)).setText("push");
        StartApp.waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        StartApp.shown(found);
        ((CompoundButton) found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox)).setChecked(true);
        browser.findViewById(R.id.browser_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivityForResult().intent, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());
        StartApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String copies = "SELECT COUNT(*) FROM actinst WHERE actdefid = 301 AND deleted = 0 AND timestamp > ? AND dayid = 0 AND planinst_local_id ="
                + " (SELECT planinst_local_id FROM actinst WHERE actdefid = 302 AND planinst_local_id IS NOT NULL)";
        String[] tomorrow = {String.valueOf(System.currentTimeMillis() + DAY)};
        StartApp.waitFor(() -> DatabaseUtils.longForQuery(db, copies, tomorrow) == 1);
        assertEquals(1, DatabaseUtils.longForQuery(db, copies, tomorrow));
        assertTrue(StartApp.shown(rows(details, 2)).contains("Push up"));
        StartApp.awaitSyncs();
    }

    /** In the advanced density a tap on a row's set opens the activity editor on that set: the reps and weight typed there are stored and shown. */
    @Test
    public void aRowsSetOpensTheActivityEditor() throws Exception {
        RecyclerView day = todaysList("", 2);
        new DisplayDensityManager().saveDisplayDensity(DisplayDensity.ADVANCED);
        day.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity details = StartApp.next(home);
        RecyclerView rows = rows(details, 2);
        ViewGroup sets = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.strength_data_collection);
        StartApp.waitFor(() -> sets.getChildCount() > 0);
        ViewGroup tiles = (ViewGroup) sets.getChildAt(0);
        tiles.getChildAt(1).performClick();
        Activity editor = StartApp.next(details);
        assertEquals("Goblet squat", editor.getTitle().toString());
        ActivityEditorJobsTest.editFirstSet(details, editor, "7", "24");
        StartApp.waitFor(() -> ActivityEditorJobsTest.firstSet(db, "actdefid = 302").equals("7 x 24.0"));
        assertEquals("7 x 24.0", ActivityEditorJobsTest.firstSet(db, "actdefid = 302"));
        StartApp.waitFor(() -> StartApp.shown(rows).contains("7x"));
        List<String> shown = StartApp.shown(rows);
        assertTrue(shown.toString(), shown.contains("7x") && shown.contains("24 kg"));
        StartApp.awaitSyncs();
    }

    /** In the advanced density a cardio row's duration tile opens the activity editor on the duration, its distance tile on the distance. */
    @Test
    public void aCardioRowsDurationAndDistanceOpenTheirEditors() throws Exception {
        definitions = ActivityJobsTest.DEFINITIONS.replace("Push up", "Cycling")
                .replace("\"type\":1,\"searchfield\":\"push up\"", "\"type\":2,\"has_distance\":1,\"duration\":600,\"searchfield\":\"cycling\"");
        RecyclerView day = todaysList("cycl", 1);
        new DisplayDensityManager().saveDisplayDensity(DisplayDensity.ADVANCED);
        day.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity details = StartApp.next(home);
        ViewGroup cardio = rows(details, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardio_data_collection);
        StartApp.waitFor(() -> cardio.getChildCount() > 0);
        ViewGroup tiles = (ViewGroup) cardio.getChildAt(0);
        tiles.getChildAt(0).performClick();
        assertEquals(EditorField.DURATION, shadowOf(details).getNextStartedActivity().getSerializableExtra(ActivityEditorActivity.EXTRA_EDITOR_FIELD));
        tiles.getChildAt(1).performClick();
        assertEquals(EditorField.DISTANCE, shadowOf(details).getNextStartedActivity().getSerializableExtra(ActivityEditorActivity.EXTRA_EDITOR_FIELD));
        StartApp.awaitSyncs();
    }
}
