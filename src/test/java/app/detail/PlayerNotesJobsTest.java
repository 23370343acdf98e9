/*
 * Opens an activity's detail from the library's activity browser and follows its add-note button
 * to the notes screen; with no notes yet, the notes screen opens the editor at once. The note
 * typed there is handed back by hand from the editor to the notes screen and then to the detail,
 * which must then show it.
 */
package app.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.activity.browser.ActivityJobsTest;
import app.player.note.NoteEditActivity;
import g.a.a.a.a.a.a.a.toolbar.PlayerNotesActivity;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.pro.pft.R;

/** The activity detail's personal note: written on the notes screen and shown again on the detail. */
@RunWith(RobolectricTestRunner.class)
public class PlayerNotesJobsTest extends StubServerTest {
    @Test
    public void personalNoteWrittenOnTheNotesScreenIsShownOnTheDetail() throws Exception {
        Activity home = ActivityJobsTest.openLibrary(server);
        Activity browser = StartApp.next(home);
        RecyclerView list = browser.findViewById(R.id.browser_list);
        // The browser's two definitions must both be listed; StartApp.shown then binds the rows so
        // that the first row's view holder exists.
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        StartApp.shown(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = StartApp.next(browser);
        StartApp.waitFor(() -> detail.findViewById(R.id.activity_detail_add_note).isShown());

        detail.findViewById(R.id.activity_detail_add_note).performClick();
        // Opening the notes can happen off the click, so the test polls with peek, which keeps the
        // intent for StartApp.next.
        StartApp.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity notes = StartApp.next(detail);
        assertEquals(PlayerNotesActivity.class, notes.getClass());
        // With no notes yet the screen opens the personal note's editor at once.
        Activity editor = StartApp.next(notes);
        assertEquals(NoteEditActivity.class, editor.getClass());
        ((EditText) editor.findViewById(R.id.activity_note)).setText("Keep the elbows in");
        // The editor is finished before its result is read; each result is then passed on up the
        // chain, editor to notes and notes to detail, with an idle after each step.
        editor.finish();
        shadowOf(notes).receiveResult(new Intent(notes, NoteEditActivity.class), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(detail).receiveResult(new Intent(detail, PlayerNotesActivity.class), shadowOf(notes).getResultCode(), shadowOf(notes).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        TextView note = detail.findViewById(R.id.activity_detail_personal_note);
        assertEquals("Keep the elbows in", note.getText().toString());
        assertEquals(true, note.isShown());
    }
}
