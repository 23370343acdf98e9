/*
 * Covers the client detail's notes, medical info and disconnect tabs, and the coach home's
 * selected-client bar. Each test starts from a signed-in coach home with one synced client. The
 * tests act through the UI, then read the local SQLite tables directly with the texts helper to
 * see what was saved. Several tests rebuild an activity from its own intent to check state stored
 * by the earlier instance, such as a written note or the selected client.
 */
package app.coach;

import static app.coach.CoachJobsTest.coachHomeWithClient;
import static app.coach.CoachJobsTest.openClientDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.base2.BaseApplication;
import app.elritec.detail.ElriTecDetailActivity;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.view.DisconnectClientCard;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.pft.R;

/** The coach's notes on a client and the client's medical info, from the app's start (coach 7 of club 5). */
@RunWith(RobolectricTestRunner.class)
public class CoachClientJobsTest extends StubServerTest {
    @Test
    public void coachWritesAndEditsANote() throws Exception {
        Activity detail = openClientDetail(coachHomeWithClient(server));
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Tab 2 is the notes tab; idling lets its content attach so the write-note button can be
        // found.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.write_note).performClick();
        Activity compose = StartApp.next(detail);
        ((TextView) compose.findViewById(R.id.message)).setText("Knee feels better");
        shadowOf(compose).clickMenuItem(R.id.send);
        StartApp.waitFor(compose::isFinishing);
        // Only one note is stored at this point, so the joined text is that note alone.
        assertEquals("Knee feels better", noteTexts());

        // A fresh detail built from the same intent has to load the notes from the database rather
        // than reuse the first instance's list.
        detail = Robolectric.buildActivity(ElriTecDetailActivity.class, detail.getIntent()).setup().get();
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(2).select();
        RecyclerView notes = detail.findViewById(R.id.notes_list);
        StartApp.waitFor(() -> notes.getAdapter() != null && notes.getAdapter().getItemCount() > 0);
        // The row is created and bound by hand through the adapter, so the text check does not
        // depend on the list having been laid out.
        RecyclerView.ViewHolder row = notes.getAdapter().createViewHolder(notes, notes.getAdapter().getItemViewType(0));
        notes.getAdapter().bindViewHolder(row, 0);
        assertTrue(StartApp.texts(row.itemView).toString(), StartApp.texts(row.itemView).contains("Knee feels better"));
        row.itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        compose = StartApp.next(detail);
        TextView message = compose.findViewById(R.id.message);
        // The wait makes sure the stored note has reached the field before it is replaced; setting
        // the text earlier could be overwritten by the load.
        StartApp.waitFor(() -> message.getText().length() > 0);
        message.setText("Knee healed");
        shadowOf(compose).clickMenuItem(R.id.send);
        StartApp.waitFor(compose::isFinishing);
        // Editing replaces the note instead of adding a second one, so the single joined value is
        // the new text.
        assertEquals("Knee healed", noteTexts());
        StartApp.awaitSyncs();
    }

    @Test
    public void coachEditsTheClientsMedicalInfo() throws Exception {
        // Seeds two medical records for the client's member id 31, an emergency phone number and
        // an injury, which the detail reads once synced.
        server.put("/api/v1/medical_info/g1", JsonParser.parseString("{\"guid\":\"g1\",\"member_id\":31,\"club_id\":5,"
                + "\"type\":\"emergency_phone_number\",\"value\":\"0612345678\",\"timestamp_created\":1}"));
        server.put("/api/v1/medical_info/g2", JsonParser.parseString("{\"guid\":\"g2\",\"member_id\":31,\"club_id\":5,"
                + "\"type\":\"injury\",\"value\":\"knee\",\"timestamp_created\":1}"));
        Activity detail = openClientDetail(coachHomeWithClient(server));
        // Waiting for syncs here lets the medical records be stored before the medical tab queries
        // them.
        StartApp.awaitSyncs();
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(3).select();
        View card = detail.findViewById(R.id.medical_card);
        StartApp.waitFor(() -> StartApp.texts(card).contains("0612345678"));
        card.performClick();
        Activity editor = StartApp.next(detail);
        TextView contact = editor.findViewById(R.id.edit_emergency_contact);
        StartApp.waitFor(() -> ((TextView) editor.findViewById(R.id.edit_emergency_phone)).getText().length() > 0);
        contact.setText("Bo Stone");
        // The stored injury is ticked in the injuries' list; the coach ticks one more.
        editor.findViewById(R.id.injuries_spinner).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog injuries = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 6 is ticked because of the stored injury; position 4, ticked next, adds the
        // injury stored as back in the query result below.
        assertTrue(injuries.getListView().isItemChecked(6));
        injuries.getListView().performItemClick(injuries.getListView().getChildAt(4), 4, 4);
        injuries.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        StartApp.waitFor(editor::isFinishing);
        // The query sorts by type and then value and skips deleted rows, so the expected string
        // holds the new contact, the unchanged phone and both injuries in that order.
        assertEquals("Bo Stone|0612345678|back|knee", texts("SELECT value FROM medical_info WHERE deleted = 0 ORDER BY type, value"));
        StartApp.awaitSyncs();
    }

    /** The member notes stored on the device, joined by "|". */
    static String noteTexts() {
        return texts("SELECT note_text FROM member_note");
    }

    /** The first column of a query's rows, joined by "|". */
    static String texts(String query) {
        List<String> texts = new ArrayList<>();
        // The cursor comes from the app's shared database helper; try-with-resources closes it
        // even when the query throws.
        try (Cursor cursor = Virtuagym.database.getReadableDatabase().rawQuery(query, null)) {
            while (cursor.moveToNext()) texts.add(cursor.getString(0));
        }
        // A query with no rows yields an empty string, and a null column value is joined as the
        // text null.
        return String.join("|", texts);
    }

    @Test
    public void tappingTheDisconnectCardShowsWhatDisconnectingDoes() throws Exception {
        Activity detail = openClientDetail(coachHomeWithClient(server));
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        DisconnectClientCard card = detail.findViewById(R.id.disconnect_client_card);
        String explanation = detail.getString(R.string.disconnect_client_explanation);
        // Before the tap the card's texts must lack the explanation, after tapping the inner card
        // they must contain it.
        assertFalse(StartApp.texts(card).contains(explanation));
        card.findViewById(R.id.card).performClick();
        assertTrue(StartApp.texts(card).contains(explanation));
    }

    @Test
    public void theSelectedClientsBarAndAvatarLeadBackToTheClientsDetail() throws Exception {
        Activity home = coachHomeWithClient(server);
        // Before any client has been opened the selected-client bar is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.coach_selected_client_bar).getVisibility());
        openClientDetail(home);
        // Opening the detail records the selected client; a home rebuilt from the same intent
        // reads that and shows the bar.
        home = Robolectric.buildActivity(coach.home.CoachHomeActivity.class, home.getIntent()).setup().get();
        View bar = home.findViewById(R.id.coach_selected_client_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(StartApp.texts(bar).toString(), StartApp.texts(bar).contains("Viewing Bea Stone"));
        bar.performClick();
        assertEquals(ElriTecDetailActivity.class, StartApp.next(home).getClass());
        // The avatar's picture, like the bar, leads to the client detail.
        home.findViewById(R.id.coach_selected_client_image).findViewById(R.id.client_picture).performClick();
        assertEquals(ElriTecDetailActivity.class, StartApp.next(home).getClass());
    }

    @Test
    public void theCoachHomeShowsTheSelectedClientsAvatarBeforeItsPictureIsStored() throws Exception {
        Activity home = coachHomeWithClient(server);
        // commit writes the preference at once, so the home rebuilt next already sees user 131 as
        // selected without the detail having been opened.
        BaseApplication.appPrefs.prefs.edit().putInt("selected_coach_client.user_id", 131).commit();
        home = Robolectric.buildActivity(coach.home.CoachHomeActivity.class, home.getIntent()).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.coach_selected_client_image).getVisibility());
        // With only the id stored, the bar uses the generic wording rather than the client's name.
        assertTrue(StartApp.texts(home.findViewById(R.id.coach_selected_client_bar)).contains("Viewing your client"));
    }
}
