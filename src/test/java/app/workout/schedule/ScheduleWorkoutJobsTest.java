package app.workout.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.activity.browser.ActivityJobsTest;
import app.base2.BaseApplication;
import app.core.view.ViewUtils;
import app.di.component.AppComponentImpl;
import coach.home.CoachHomeActivity;
import velrato.android.common.presentation.widget.dayselector.DaySelectorWidget;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.workout.schedule.view.ScheduleWorkoutActivity;
import velrato.android.virtuagym.pro.pft.R;

/**
 * Scheduling a workout over dates: a workout of two days, added from its detail (opened from the
 * library's overview), opens the schedule screen; with Monday and Thursday chosen over the four weeks
 * it offers, the plan holds the workout's days on those weekdays, in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleWorkoutJobsTest extends StubServerTest {

    private static List<String> column(SQLiteDatabase db, String sql) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, null)) {
            while (cursor.moveToNext()) values.add(cursor.getString(0));
        }
        return values;
    }

    @Test
    public void scheduleATwoDayWorkoutOnTwoWeekdays() throws Exception {
        ScheduleWorkoutActivity schedule = openSchedule();
        // The workout scheduled, as ElraLorLoadedAction shows it: its name, description and duration (the plan's repeat).
        StartApp.waitFor(() -> "Split".contentEquals(schedule.getTitle()));
        assertEquals("Split", schedule.getTitle().toString());
        assertEquals("Upper body, then legs", ((TextView) schedule.findViewById(R.id.schedule_workout_description)).getText().toString());
        assertEquals("4 weeks", ((TextView) schedule.findViewById(R.id.schedule_workout_duration)).getText().toString());
        generate(schedule, "Mon", "Thu");

        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        String planned = "SELECT actdefid FROM actinst WHERE user_id = 131 AND planinst_local_id IS NOT NULL ORDER BY timestamp";
        List<String> workoutDays = column(db, planned);
        assertEquals(8, workoutDays.size());
        assertEquals(List.of("301", "302", "301", "302", "301", "302", "301", "302"), workoutDays);
        String weekdaysPlanned = "SELECT DISTINCT strftime('%w', timestamp / 1000, 'unixepoch', 'localtime') FROM actinst WHERE planinst_local_id IS NOT NULL ORDER BY 1";
        assertEquals(List.of("1", "4"), column(db, weekdaysPlanned));
    }

    /** Once the plan is generated, the screen's loader is gone and its generate button is on again. */
    @Test
    public void theLoaderEndsOnceTheWorkoutIsScheduled() throws Exception {
        ScheduleWorkoutActivity schedule = openSchedule();
        generate(schedule, "Mon");
        assertEquals(View.GONE, schedule.findViewById(R.id.schedule_workout_loader).getVisibility());
        assertTrue(schedule.findViewById(R.id.schedule_workout_generate).isEnabled());
    }

    /** Signed in as the coach of client 131, the two-day workout "Split" added from its detail (opened from the library's overview): the schedule screen. */
    private ScheduleWorkoutActivity openSchedule() throws Exception {
        server.put("/api/v0/plan/definition/9001", JsonParser.parseString("{\"planid\":9001,\"name\":\"Split\",\"descr\":\"Upper body, then legs\",\"goal\":1,"
                + "\"clubid\":5,\"duration\":1200,\"repeat\":4,\"timestamp_edit\":100,\"days\":[[{\"actdef_id\":301,\"plan_day_index\":0,\"reps\":[12],\"weights\":[0]}],"
                + "[{\"actdef_id\":302,\"plan_day_index\":1,\"reps\":[10],\"weights\":[0]}]]}"));
        CoachHomeActivity home = (CoachHomeActivity) StartApp.signIn(server);
        ActivityJobsTest.storeDefinitions(ActivityJobsTest.DEFINITIONS);
        // The client the coach works for, as the client list's selection stores it (SelectedElriTecStore).
        BaseApplication.appPrefs.prefs.edit().putInt("selected_coach_client.user_id", 131).putFloat("selected_coach_client.weight", 70f).commit();
        home.setPosition(home.getNavItems().size() - 2);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.club_workouts_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity overview = StartApp.next(home);
        ((EditText) overview.findViewById(R.id.search)).setText("Split");
        RecyclerView list = overview.findViewById(R.id.workout_list);
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        StartApp.shown(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card).performClick();
        Activity detail = StartApp.next(overview);
        RecyclerView days = detail.findViewById(R.id.workout_detail_list);
        StartApp.waitFor(() -> days.getAdapter().getItemCount() == 5);

        detail.findViewById(R.id.workout_detail_add).performClick();
        return (ScheduleWorkoutActivity) StartApp.next(detail);
    }

    /** Chooses the weekdays whose names start so, over the weeks that the schedule screen offers, and generates the plan. */
    public static void generate(ScheduleWorkoutActivity schedule, String... weekdayNames) throws Exception {
        DaySelectorWidget weekdays = schedule.findViewById(R.id.workout_days_widget);
        for (int i = 0; i < weekdays.getChildCount(); i++) {
            ToggleButton day = (ToggleButton) weekdays.getChildAt(i);
            for (String name : weekdayNames) {
                if (day.getText().toString().startsWith(name)) day.performClick();
            }
        }
        schedule.findViewById(R.id.schedule_workout_generate).performClick();
        StartApp.waitFor(schedule::isFinishing);
    }
}
