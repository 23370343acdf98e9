/*
 * Exercises the coach's client picker against the stub server. Client records go to the club 5,
 * coach 7 client paths before the picker opens. openPicker reaches it from a coach home that
 * already has Bea, then waits until all three names are listed. Rows are chosen by their shown
 * text through clickRow. The choice leaves through the picker's result intent, which a test either
 * reads directly or hands back to the workout detail that started it. The empty-state test instead
 * signs in a coach with no clients.
 */
package app.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;
import app.di.component.AppComponentImpl;
import app.di.component.AccessComponentImpl;
import app.measure.quantity.ClampedMeasure;
import app.ui.coachselect.listeners.ElriTecSelectActivity;
import app.workout.browser.WorkoutJobsTest;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The coach's client picker: opened through the coach home's navigator as Navigator.openCoachSelect
 * does, and by a workout detail's add when no client is selected.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachSelectJobsTest extends StubServerTest {

    @Test
    public void coachChoosesTwoClientsOneFoundBySearch() throws Exception {
        putCleoAndDan();
        ElriTecSelectActivity picker = openPicker();
        RecyclerView clients = picker.findViewById(R.id.client_list);
        // Nothing is chosen yet, so Done starts disabled.
        assertFalse(picker.findViewById(R.id.done_button).isEnabled());

        clickRow(clients, "Bea Stone");
        ((EditText) picker.findViewById(res.IdResources.search)).setText("Dan");
        // The filter applies asynchronously, so the test waits for Bea's row to go before checking
        // that only Dan is left.
        StartApp.waitFor(() -> !StartApp.shown(clients).contains("Bea Stone"));
        assertEquals(List.of("Dan Moss"), StartApp.shown(clients));
        clickRow(clients, "Dan Moss");

        assertEquals("2 clients chosen", ((TextView) picker.findViewById(R.id.selection_count)).getText().toString());
        // The chosen strip lists both names, Bea then Dan, even though the filtered list no longer
        // shows Bea.
        assertEquals(List.of("Bea Stone", "Dan Moss"), StartApp.shown(picker.findViewById(R.id.selected_clients)));
        picker.findViewById(R.id.done_button).performClick();
        assertTrue(picker.isFinishing());
        List<Long> chosen = new ArrayList<>();
        // Each chosen client travels as a ClampedMeasure in an ArrayList extra. getStartTimeMillis
        // yields 131 for one and 133 for the other, and 133 is the user_id stored for Dan.
        for (Object client : (ArrayList<?>) shadowOf(picker).getResultIntent().getSerializableExtra(ElriTecSelectActivity.EXTRA_SELECTED_CLIENTS)) {
            chosen.add(((ClampedMeasure) client).getStartTimeMillis());
        }
        // Sorting in natural order makes the check independent of the order inside the extra.
        chosen.sort(null);
        assertEquals(List.of(131L, 133L), chosen);
    }

    /** A search of two words keeps only the clients whose names hold both. */
    @Test
    public void aTwoWordSearchMatchesEveryWord() throws Exception {
        putCleoAndDan();
        ElriTecSelectActivity picker = openPicker();
        RecyclerView clients = picker.findViewById(R.id.client_list);

        ((EditText) picker.findViewById(res.IdResources.search)).setText("Bea o");
        StartApp.waitFor(() -> !StartApp.shown(clients).contains("Dan Moss"));
        assertEquals(List.of("Bea Stone"), StartApp.shown(clients));
    }

    /** A coach with no client selected adds a club workout from its detail: the picker opens, and each client picked gets the workout. */
    @Test
    public void aWorkoutAddedForTheTwoClientsPicked() throws Exception {
        putCleoAndDan();
        Activity detail = WorkoutJobsTest.openDetail(server);
        // Syncs the stored client records into the app before add is tapped, so the picker can
        // list Cleo and Dan.
        CoachJobsTest.syncCoachClients();
        detail.findViewById(R.id.workout_detail_add).performClick();
        ElriTecSelectActivity picker = (ElriTecSelectActivity) StartApp.next(detail);
        RecyclerView clients = picker.findViewById(R.id.client_list);
        StartApp.waitFor(() -> StartApp.shown(clients).containsAll(List.of("Cleo Brook", "Dan Moss")));
        clickRow(clients, "Cleo Brook");
        clickRow(clients, "Dan Moss");
        picker.findViewById(R.id.done_button).performClick();
        // Robolectric does not deliver activity results on its own, so the picker's result code
        // and intent are passed to the detail by hand.
        shadowOf(detail).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        // Counts how many of Cleo (132) and Dan (133) have a row for definition 301 that is linked
        // to a local plan instance. DISTINCT keeps several rows for one client from counting
        // twice.
        String planned = "SELECT COUNT(DISTINCT user_id) FROM actinst WHERE actdefid = 301 AND user_id IN (132, 133) AND planinst_local_id IS NOT NULL";
        // The rows appear only after the result is handled, so the test waits for the count of 2
        // before asserting it.
        StartApp.waitFor(() -> DatabaseUtils.longForQuery(db, planned, null) == 2);
        assertEquals(2, DatabaseUtils.longForQuery(db, planned, null));
    }

    /** A woman coach with no clients yet opens the picker: its empty view shows the female figure. */
    @Test
    public void aWomanCoachWithNoClientsSeesTheFemaleEmptyState() throws Exception {
        // The coach's gender "f" is what should pick the female figure, and no client records are
        // stored for her.
        server.put("/accounts/ann@example.com", JsonParser.parseString("{\"email\":\"ann@example.com\",\"password\":\"secret1\",\"user\":{\"user_id\":7,"
                + "\"email\":\"ann@example.com\",\"username\":\"ann\",\"gender\":\"f\",\"activated\":1,\"coach_clubs\":[5],\"clubs\":[5],\"selected_metrics\":[]}}"));
        Activity home = StartApp.signIn(server);
        CoachJobsTest.syncCoachClients();
        ((AccessComponentImpl) ComponentFactory.createActivityComponent((FragmentActivity) home)).createNavigator().openCoachSelect();
        ElriTecSelectActivity picker = (ElriTecSelectActivity) StartApp.next(home);
        View empty = picker.findViewById(R.id.no_content_view);
        // The empty view only becomes visible once the client list has loaded with no entries,
        // hence the wait.
        StartApp.waitFor(() -> empty.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, empty.getVisibility());
        ImageView figure = empty.findViewById(res.IdResources.image);
        // Robolectric's drawable shadow tells which resource the figure was created from.
        assertEquals(R.drawable.ic_gender_female, shadowOf(figure.getDrawable()).getCreatedFromResId());
    }

    /** The picker opened through the coach home's navigator, once it lists the three clients. */
    private ElriTecSelectActivity openPicker() throws Exception {
        Activity home = CoachJobsTest.coachHomeWithClient(server);
        ((AccessComponentImpl) ComponentFactory.createActivityComponent((FragmentActivity) home)).createNavigator().openCoachSelect();
        ElriTecSelectActivity picker = (ElriTecSelectActivity) StartApp.next(home);
        RecyclerView clients = picker.findViewById(R.id.client_list);
        // Bea comes from coachHomeWithClient and Cleo and Dan from putCleoAndDan, which must run
        // before this.
        StartApp.waitFor(() -> StartApp.shown(clients).containsAll(List.of("Bea Stone", "Cleo Brook", "Dan Moss")));
        return picker;
    }

    private void putCleoAndDan() {
        server.put("/api/v1/club/5/coach/7/clients/32", JsonParser.parseString("{\"member_id\":32,\"user_id\":132,\"club_id\":5,"
                + "\"firstname\":\"Cleo\",\"lastname\":\"Brook\",\"gender\":\"f\",\"length\":165,\"weight\":58}"));
        server.put("/api/v1/club/5/coach/7/clients/33", JsonParser.parseString("{\"member_id\":33,\"user_id\":133,\"club_id\":5,"
                + "\"firstname\":\"Dan\",\"lastname\":\"Moss\",\"gender\":\"m\",\"length\":180,\"weight\":80}"));
    }

    private static void clickRow(RecyclerView list, String name) {
        // Only attached children are searched, so a row outside the laid-out area counts as not
        // shown.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (StartApp.texts(row).contains(name)) {
                row.performClick();
                // Idling lets the click's selection change reach the list and the counters before
                // the next step.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(name + " not shown");
    }
}
