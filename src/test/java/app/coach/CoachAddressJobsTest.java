/*
 * Drives the coach's client-editing screens from sign-in and checks the result both in the local
 * coach_client table and on the stub server. Each test starts from a coach home with one synced
 * client, reached through the shared helpers in the coach tests, and the club record is seeded
 * before every test. One test edits the address row. One walks the two-step add-client flow. The
 * last stops the server before the final step, to show the add screen stays open and reports the
 * network error instead of finishing.
 */
package app.coach;

import static app.coach.CoachJobsTest.clientColumns;
import static app.coach.CoachJobsTest.clientInfoRows;
import static app.coach.CoachJobsTest.coachHomeWithClient;
import static app.coach.CoachJobsTest.openClientDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stepstone.stepper.StepperLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.pro.pft.R;

/** The coach editing a client's address and adding a client, from the app's start (coach 7 of club 5). */
@RunWith(RobolectricTestRunner.class)
public class CoachAddressJobsTest extends StubServerTest {
    @Before
    public void putServerData() throws Exception {
        // Runs before each test, so any screen that loads club 5 during these flows finds a club
        // record on the server.
        server.put("/api/v0/club/5", app.club.ClubJobsTest.club(5, "Harbour Gym", "desk@harbour.example"));
    }

    @Test
    public void coachEditsTheClientsAddress() throws Exception {
        Activity detail = openClientDetail(coachHomeWithClient(server));
        RecyclerView rows = clientInfoRows(detail);
        // Row 1 of the info list is the address row; clientInfoRows has already laid the list out,
        // so getChildAt returns a real view to tap.
        rows.getChildAt(1).performClick();
        Activity address = StartApp.next(detail);
        ((TextView) address.findViewById(R.id.street_name)).setText("Quay 1");
        ((TextView) address.findViewById(R.id.city)).setText("Leiden");
        shadowOf(address).clickMenuItem(R.id.menu_save);
        StartApp.waitFor(address::isFinishing);
        // Street and city are the typed values; the country column reads NL even though the test
        // never set it.
        assertEquals("Quay 1|Leiden|NL", clientColumns("street", "city", "country_code"));
        StartApp.awaitSyncs();
    }

    @Test
    public void coachAddsAClient() throws Exception {
        Activity home = coachHomeWithClient(server);
        home.findViewById(R.id.fab_item_add).performClick();
        Activity add = StartApp.next(home);
        // Idling the main looper lets the add screen's first step attach before its fields are
        // looked up by id.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) add.findViewById(R.id.first_name_field)).setText("Cas");
        ((TextView) add.findViewById(R.id.last_name_field)).setText("Dijk");
        ((TextView) add.findViewById(R.id.email_field)).setText("cas@example.com");
        StepperLayout stepper = add.findViewById(R.id.stepperLayout);
        stepper.proceed();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 proves the first step accepted the typed name and e-mail; a failed check
        // would leave the flow at 0.
        assertEquals(1, stepper.getCurrentStepPosition());
        ((TextView) add.findViewById(R.id.city)).setText("Delft");
        stepper.proceed();
        // Proceeding from the last step sends the new client, and the screen finishes only once
        // that has happened.
        StartApp.waitFor(add::isFinishing);
        // The SQL expression builds one first-name-and-city string per stored client, so the check
        // holds alongside the client that was already synced.
        assertTrue(clientColumns("group_concat(firstname || ' ' || city)").contains("Cas Delft"));
        // The new client must also have been created under the club's member collection on the
        // stub server, not only stored locally.
        assertTrue(server.children("/api/v1/club/5/member").toString().contains("Cas"));
        StartApp.awaitSyncs();
    }

    @Test
    public void aClientThatCannotBeSentIsNotReportedAsAdded() throws Exception {
        Activity home = coachHomeWithClient(server);
        home.findViewById(R.id.fab_item_add).performClick();
        Activity add = StartApp.next(home);
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) add.findViewById(R.id.first_name_field)).setText("Cas");
        ((TextView) add.findViewById(R.id.last_name_field)).setText("Dijk");
        ((TextView) add.findViewById(R.id.email_field)).setText("cas@example.com");
        StepperLayout stepper = add.findViewById(R.id.stepperLayout);
        stepper.proceed();
        shadowOf(Looper.getMainLooper()).idle();
        // Stopping the server between the two steps makes the request sent by the final proceed
        // fail.
        server.stop();
        stepper.proceed();
        String error = add.getString(R.string.error_action_requires_network);
        // The wait ends on either outcome, the screen finishing or the error dialog showing, so
        // the asserts below can tell which one happened instead of the wait running out.
        StartApp.waitFor(() -> add.isFinishing() || ShadowDialog.getLatestDialog() != null
                && StartApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(error));
        assertFalse(add.isFinishing());
        assertTrue(StartApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(error));
    }
}
