/*
 * A coach opens a client's detail, selects tab 3 and uses its intake card. The card's spinner
 * should start at "Plan goal no goal", with more goals after it. Clicking the card should start
 * EditIntakeInfoActivity. There the coach picks the first goal after "no goal", writes notes and
 * saves from the menu. The test then reads the medical_info table directly to check the two stored
 * rows, and finally waits for pending syncs.
 */
package app.goal;

import static app.coach.CoachJobsTest.coachHomeWithClient;
import static app.coach.CoachJobsTest.openClientDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.goal.view.EditIntakeInfoActivity;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.pft.R;

/** A coach edits the selected client's intake: the main goal and its notes, from the client's intake card. */
@RunWith(RobolectricTestRunner.class)
public class IntakeJobsTest extends StubServerTest {

    @Test
    public void coachSetsTheClientsMainGoalAndNotes() throws Exception {
        Activity detail = openClientDetail(coachHomeWithClient(server));
        // Waits for pending syncs before the tab is selected.
        StartApp.awaitSyncs();
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        View card = detail.findViewById(R.id.intake_card);
        // The card offers the goals after "no goal", "no goal" chosen while the client has none.
        Spinner options = card.findViewById(R.id.main_goal_spinner);
        // Waits until the adapter holds more than the single "no goal" entry.
        StartApp.waitFor(() -> options.getAdapter() != null && options.getAdapter().getCount() > 1);
        assertEquals("Plan goal no goal", options.getAdapter().getItem(0));
        assertTrue(options.getAdapter().getCount() > 1);
        assertEquals(0, options.getSelectedItemPosition());
        card.performClick();
        Activity editor = StartApp.next(detail);
        assertEquals(EditIntakeInfoActivity.class, editor.getClass());

        // The goals offered after "no goal"; the coach picks the first and writes its notes.
        Spinner goals = editor.findViewById(R.id.main_goal_spinner);
        StartApp.waitFor(() -> goals.getAdapter() != null && goals.getAdapter().getCount() > 1);
        // Position 1 is the first goal after "no goal" at position 0.
        goals.setSelection(1);
        ((TextView) editor.findViewById(R.id.edit_main_goal_description)).setText("Run a 10k in May");
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        // The save is taken as done once the editor is finishing.
        StartApp.waitFor(editor::isFinishing);

        List<String> stored = new ArrayList<>();
        // deleted = 0 skips deleted rows. ORDER BY type puts "main_goal" before
        // "main_goal_extra_info", which fixes the indexes used below.
        try (Cursor cursor = Virtuagym.database.getReadableDatabase().rawQuery(
                "SELECT type, value FROM medical_info WHERE deleted = 0 AND type IN ('main_goal', 'main_goal_extra_info') ORDER BY type", null)) {
            while (cursor.moveToNext()) stored.add(cursor.getString(0) + "=" + cursor.getString(1));
        }
        // Exactly two rows: a duplicate of either type would fail here.
        assertEquals(stored.toString(), 2, stored.size());
        // Only the prefix of main_goal is checked, since which goal sits at position 1 depends on
        // the loaded list.
        assertTrue(stored.toString(), stored.get(1).equals("main_goal_extra_info=Run a 10k in May") && stored.get(0).startsWith("main_goal="));

        // Lets the syncs the save queued finish before the test ends.
        StartApp.awaitSyncs();
    }
}
