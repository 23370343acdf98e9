/*
 * Drives a coach through a client's account tab into that client's credit history, with the stub
 * server as the only data source. openClientAccount puts one class credit and two history entries
 * on the server, reaches the client detail through the CoachJobsTest helpers and selects the
 * account tab. credits waits for the product card's list to fill and then lays it out by hand, so
 * that row views exist to click and read. Each test taps the first credit and works on the history
 * activity returned by StartApp.next.
 */
package app.club;

import static app.coach.CoachJobsTest.coachHomeWithClient;
import static app.coach.CoachJobsTest.openClientDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The credit history of a client's credit, from the app's start: the coach (7 of club 5) opens the
 * client's detail, the account tab's product card lists the client's credits, tapping one opens its
 * history (each change with the balance after it), the + button previews the adjusted credit and
 * picking a date lists only the changes since then; an adjustment saved with its note reaches the server
 * and the product card.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditHistoryJobsTest extends StubServerTest {

    private void putChange(int id, int change, int balance, String note, long timestamp) {
        // Each entry is stored under its own id beneath member 31's class-credit history path. The
        // second test reads that same path back to see what the app posted. The note goes into the
        // JSON unescaped, so it must not contain quotes or backslashes.
        server.put("/api/v1/club/5/member/31/credit/class/history/" + id, JsonParser.parseString("{\"id\":" + id + ",\"change\":" + change
                + ",\"balance\":" + balance + ",\"note\":\"" + note + "\",\"editor_name\":\"Ann\",\"unlimited\":false,\"timestamp\":" + timestamp + "}"));
    }

    /**
     * Searches depth-first in child order, checking the view itself first, and returns null when
     * no RecyclerView is found.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = firstList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    private static void layout(View view) {
        // Measures at exactly 1000 by 2000 and lays out in that box. A RecyclerView with no size
        // binds no rows, so getChildAt(0) would otherwise have nothing to return.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 2000);
    }

    /** The client's (31) Spinning credit of 4, changed twice, on the account tab of the client's detail. */
    private Activity openClientAccount() throws Exception {
        server.put("/api/v1/club/5/credit/1", JsonParser.parseString("{\"club_id\":5,\"member_id\":31,\"service_type\":\"class\","
                + "\"service_name\":\"Spinning\",\"credit_amount\":4,\"credit_unlimited\":false}"));
        // The timestamps are in seconds. Each balance is the value after its change: 0 + 5 = 5,
        // then 5 − 1 = 4, which matches the credit_amount of 4.
        putChange(1, 5, 5, "Ten-ride card", 1768003200L);   // 10 January 2026
        putChange(2, -1, 4, "Monday class", 1772409600L);   // 2 March 2026
        return accountTab(openClientDetail(coachHomeWithClient(server)));
    }

    private static Activity accountTab(Activity detail) {
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    /** The product card's credits once loaded, laid out. */
    private static RecyclerView credits(Activity detail) throws Exception {
        RecyclerView credits = firstList(detail.findViewById(R.id.product_card));
        // The code waits for adapter items before laying out, since a layout run on an empty
        // adapter binds no rows.
        StartApp.waitFor(() -> credits.getAdapter().getItemCount() > 0);
        layout(credits);
        return credits;
    }

    @Test
    public void coachOpensAClientsCreditHistoryAndFiltersItByDate() throws Exception {
        Activity detail = openClientAccount();
        // The only credit, Spinning, is the first row.
        credits(detail).getChildAt(0).performClick();
        Activity history = StartApp.next(detail);

        RecyclerView list = history.findViewById(R.id.credit_history_list);
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        String rows = StartApp.texts(list).toString();
        assertTrue(rows, rows.contains("+5") && rows.contains("Ten-ride card") && rows.contains("-1") && rows.contains("4 credits remaining on"));
        assertEquals("4", ((TextView) history.findViewById(R.id.credit_history_credits)).getText().toString());
        history.findViewById(R.id.credit_history_increment).performClick();
        // One increment previews 4 + 1 = 5 with a change of +1, before anything is saved.
        assertEquals("5", ((TextView) history.findViewById(R.id.credit_history_credits)).getText().toString());
        assertEquals("+1", ((TextView) history.findViewById(R.id.credit_history_change)).getText().toString());

        history.findViewById(R.id.credit_history_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 1 is February. Filtering from 1 February 2026 keeps
        // only the 2 March entry, and the count drops from 2 to 1.
        picker.updateDate(2026, 1, 1);   // 1 February 2026
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        rows = StartApp.texts(list).toString();
        assertTrue(rows, rows.contains("Monday class") && !rows.contains("Ten-ride card"));
    }

    @Test
    public void anAdjustmentWithItsNoteIsSentAndTheProductCardShowsTheNewBalance() throws Exception {
        Activity detail = openClientAccount();
        credits(detail).getChildAt(0).performClick();
        Activity history = StartApp.next(detail);
        history.findViewById(R.id.credit_history_increment).performClick();
        // Two increments make a change of +2, so the expected new balance is 4 + 2 = 6.
        history.findViewById(R.id.credit_history_increment).performClick();
        ((TextView) history.findViewById(R.id.credit_history_note)).setText("Two free rides");
        history.findViewById(R.id.credit_history_save).performClick();
        // Saving finishes the history screen, so that is the signal that the post has gone out.
        StartApp.waitFor(history::isFinishing);

        assertTrue(history.isFinishing());
        String sent = server.children("/api/v1/club/5/member/31/credit/class/history").toString();
        assertTrue(sent, sent.contains("\"change\":2") && sent.contains("Two free rides"));
        // Rebuilds the detail activity from its own intent so that the product card loads again
        // from the server. It then reselects the account tab and expects 6x.
        Activity reopened = accountTab(Robolectric.buildActivity(detail.getClass(), detail.getIntent()).setup().get());
        List<String> shown = StartApp.texts(credits(reopened));
        assertTrue(shown.toString(), shown.contains("6x"));
    }
}
