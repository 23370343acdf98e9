/*
 * Follows habits from the member home's My plan tab. Two helpers are shared. habitsCard selects
 * tab 0 and waits for the habits week card to show text. stored opens the app's virtuagym.db
 * read-only and lists each habit row as "type enabled goal". The first test switches Steps on in
 * the settings, then checks the stored row, the week card on a freshly opened home and the habits
 * overview. The second sets a daily goal of 12000 through the habit detail's picker, then checks
 * the stored row and the week card's goal.
 */
package app.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.community.StreamJobsTest;
import app.unit.picker.ValuePickerDialog;
import velrato.android.features.habits.presentation.screen.history.view.HabitsOverviewActivity;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.pro.pft.R;

/** Habits from the member home's My plan tab: the week card, the habit settings, the habits overview. */
@RunWith(RobolectricTestRunner.class)
public class HabitJobsTest extends StubServerTest {
    /**
     * STEPS is both the settings row's label and the week card's title. NO_HABITS is the card's
     * text when no habit is on.
     */
    private static final String STEPS = "Steps", NO_HABITS = "No habits for this week";

    /** The My plan tab of a new member home (the launcher after signing in): its habits week card. */
    static View habitsCard(HomeActivity home) throws Exception {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(0).select();
        // Runs queued main-looper work so that the tab's fragment view exists before the card is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View card = home.homeAdapter.getItem(0).requireView().findViewById(R.id.habits_week_overview);
        // The card fills in later, so this waits until it shows any text.
        StartApp.waitFor(() -> !StartApp.texts(card).isEmpty());
        return card;
    }

    /** The habits stored on the device: type, enabled, daily goal. */
    static List<String> stored() {
        List<String> rows = new ArrayList<>();
        // A separate read-only connection by file path. Try-with-resources closes both cursor and
        // database, even when the query throws.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("virtuagym.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY); Cursor cursor = db.rawQuery("SELECT type, enabled, daily_goal FROM habit", null)) {
            while (cursor.moveToNext()) rows.add(cursor.getString(0) + " " + cursor.getInt(1) + " " + cursor.getFloat(2));
        }
        // Rows come in the table's order, so a test comparing a whole list relies on the table
        // holding just the expected rows.
        return rows;
    }

    @Test
    public void aHabitSwitchedOnInTheSettingsShowsOnTheWeekCardAndInTheOverview() throws Exception {
        HomeActivity home = StreamJobsTest.openHome(server);
        View card = habitsCard(home);
        // Before any habit is switched on, the card shows the empty message.
        assertTrue(StartApp.texts(card).toString(), StartApp.texts(card).contains(NO_HABITS));

        card.findViewById(R.id.card).performClick();
        Activity settings = StartApp.next(home);
        RecyclerView list = settings.findViewById(R.id.list);
        // Waits for the settings list's rows to load before one is looked up by text.
        StartApp.waitFor(() -> list.getAdapter().getItemCount() > 0);
        ((CompoundButton) StreamJobsTest.row(list, STEPS).findViewById(R.id.habit_switch)).setChecked(true);
        // The switch's write is asynchronous. With the default goal, the row reads "steps 1
        // 10000.0", where getFloat gives the ".0".
        StartApp.waitFor(() -> stored().contains("steps 1 10000.0"));
        assertEquals(List.of("steps 1 10000.0"), stored());

        // A freshly opened launcher home reloads the card from the stored habits.
        home = (HomeActivity) StartApp.openLauncher();
        View week = habitsCard(home);
        StartApp.waitFor(() -> StartApp.texts(week).contains(STEPS));
        // The card lists exactly the title and "7 x 10,000", the goal written with a grouping
        // comma.
        assertEquals(List.of(STEPS, "7 x 10,000"), StartApp.texts(week));

        week.findViewById(R.id.card).performClick();
        Activity overview = StartApp.next(home);
        assertTrue(overview instanceof HabitsOverviewActivity);
        StartApp.waitFor(() -> StartApp.texts(overview.getWindow().getDecorView()).contains("Walk 10,000 steps a day"));
        // No steps have been recorded, so the overview counts 0 days reached.
        assertTrue(StartApp.texts(overview.getWindow().getDecorView()).contains("0 days reached this week"));
    }

    @Test
    public void aDailyGoalSetInTheHabitDetailIsTheWeekCardsGoal() throws Exception {
        HomeActivity home = StreamJobsTest.openHome(server);
        habitsCard(home).findViewById(R.id.card).performClick();
        Activity settings = StartApp.next(home);
        RecyclerView list = settings.findViewById(R.id.list);
        StartApp.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The row's button, not its switch, starts the habit's detail.
        StreamJobsTest.row(list, STEPS).findViewById(R.id.button).performClick();
        Activity detail = StartApp.next(settings);

        // The holder's click shows a ValuePickerDialog, read back as the latest dialog.
        detail.findViewById(R.id.dialy_goal_holder).performClick();
        ValuePickerDialog picker = (ValuePickerDialog) ShadowDialog.getLatestDialog();
        picker.picker.editText.setText("12000");
        picker.findViewById(R.id.button_ok).performClick();
        assertTrue(StartApp.texts(detail.getWindow().getDecorView()).toString(),
                ((TextView) detail.findViewById(R.id.daily_goal_value)).getText().toString().startsWith("12,000 "));
        detail.finish(); // as its toolbar's up arrow does
        StartApp.waitFor(detail::isFinishing);
        // Once the detail is finishing, the stored row holds the new goal: 12000.0, still enabled.
        assertEquals(List.of("steps 1 12000.0"), stored());

        View week = habitsCard((HomeActivity) StartApp.openLauncher());
        StartApp.waitFor(() -> StartApp.texts(week).contains(STEPS));
        // The new goal replaces 10,000 on the card: "7 x 12,000".
        assertEquals(List.of(STEPS, "7 x 12,000"), StartApp.texts(week));
    }
}
