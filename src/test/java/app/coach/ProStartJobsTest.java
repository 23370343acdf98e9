/*
 * Checks the editor for a pro client's product dates, reached from the client's detail.
 * openProEdit marks Bea as pro in the stub server, syncs the clients and grants the edit_member
 * permission. It then walks through the detail, its fifth tab and the product card to the editor.
 * moveEndAndSave picks a new end date and taps save. The update goes out as a POST to the club
 * member path; one test reads it back, and the other makes it fail.
 */
package app.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.base2.BaseApplication;
import coach.client.view.ProStartActivity;
import server.ApiStubServer;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.pro.pft.R;

/** The coach moves a pro client's end date from the client's product card: the club member update carries it. */
@RunWith(RobolectricTestRunner.class)
public class ProStartJobsTest extends StubServerTest {

    @Test
    public void theProductCardsEditMovesTheClientsProEnd() throws Exception {
        ProStartActivity edit = openProEdit();
        // The status line formats the stored pro_end 2027-06-30 as Jun 30, 2027.
        assertEquals("Product valid until Jun 30, 2027", ((TextView) edit.findViewById(R.id.pro_status)).getText().toString());
        moveEndAndSave(edit);
        StartApp.waitFor(() -> server.children("/api/v1/club/5/member/31").size() == 1);
        JsonObject sent = server.children("/api/v1/club/5/member/31").get(0).getAsJsonObject();
        // pro_end is sent as epoch milliseconds; read in the system zone it must fall on 31 March
        // 2027, the date picked.
        assertEquals(LocalDate.of(2027, 3, 31), Instant.ofEpochMilli(sent.get("pro_end").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate());
        // The update keeps the client pro while it moves the end.
        assertEquals(true, sent.get("is_pro").getAsBoolean());
        StartApp.waitFor(edit::isFinishing);
        assertTrue(edit.isFinishing());
    }

    /** The server refuses the update: the pro start error shows and the screen stays open. */
    @Test
    public void aRefusedUpdateShowsTheProStartError() throws Exception {
        // Every POST to this member path fails with 500, whatever the wildcard parts of the path
        // hold.
        server.route("POST", "*/*/club/5/member/31", (call, store) -> {
            throw new ApiStubServer.ApiError(500, "Member not updated");
        });
        ProStartActivity edit = openProEdit();
        moveEndAndSave(edit);
        // The toast appears only after the failed call returns, so the test waits for it.
        StartApp.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The product dates could not be saved", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    /** Bea is pro since January until the end of next June and the coach may edit members: her product card's edit. */
    private ProStartActivity openProEdit() throws Exception {
        Activity home = CoachJobsTest.coachHomeWithClient(server);
        JsonObject bea = server.get("/api/v1/club/5/coach/7/clients/31").getAsJsonObject();
        // Bea's stored client record is edited in place and put back, so only the pro fields
        // change.
        bea.addProperty("is_pro", true);
        bea.addProperty("pro_start", "2026-01-01");
        bea.addProperty("pro_end", "2027-06-30");
        server.put("/api/v1/club/5/coach/7/clients/31", bea);
        // Syncing pulls the edited record into the app before her detail opens.
        CoachJobsTest.syncCoachClients();
        // The edit_member permission is set before the detail opens; the wait below needs the card
        // to show Edit.
        BaseApplication.appPrefs.prefs.edit().putStringSet("member.permissions", Set.of("edit_member")).apply();

        Activity detail = CoachJobsTest.openClientDetail(home);
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.waitFor(() -> StartApp.texts(detail.findViewById(R.id.product_card)).contains("Edit"));
        detail.findViewById(R.id.product_card).findViewById(R.id.top_button).performClick();
        ProStartActivity edit = (ProStartActivity) StartApp.next(detail);
        TextView end = edit.findViewById(R.id.pro_end_date);
        // Returns only once the end field shows a date, so moveEndAndSave starts from the loaded
        // values.
        StartApp.waitFor(() -> end.getText().length() > 0);
        return edit;
    }

    /** Picks the end of next March and saves. */
    private static void moveEndAndSave(ProStartActivity edit) {
        edit.findViewById(R.id.pro_end_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from zero, so (2027, 2, 31) is 31 March 2027.
        picker.updateDate(2027, 2, 31);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date listener store the new end before save is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.save_button).performClick();
    }
}
