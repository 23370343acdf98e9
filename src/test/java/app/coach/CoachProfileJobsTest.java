/*
 * Checks the coach profile editor's birthday and specialisation fields, from the account tab to
 * the saved request. Each test signs in, switches the bottom bar to its last item, lays out the
 * navigation card's list and clicks its third row, and the editor opens. Each dialog is fetched
 * through ShadowDialog.getLatestDialog right after the click that opens it. The main looper is
 * idled after each confirm so the editor holds the choice before save is tapped. The saved body is
 * read from the stub server's coach_profiles children, and the birthday from app preferences.
 */
package app.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.base2.BaseApplication;
import app.coach.signup.focus.CoachSignupFocusActivity;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.pro.pft.R;
import velrato.android.virtuagym.presentation.widget.bottomnavigation.BottomNavigationBar;

/** The coach without a coach profile opens it from the account tab and fills in the editor: birthday and specialisations saved. */
@RunWith(RobolectricTestRunner.class)
public class CoachProfileJobsTest extends StubServerTest {

    @Test
    public void coachSavesBirthdayAndSpecialisations() throws Exception {
        Activity home = StartApp.signIn(server);
        BottomNavigationBar bar = home.findViewById(R.id.bottom_navigation);
        bar.setCurrentItem(bar.getItemsCount() - 1, true);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = CoachJobsTest.firstList(home.findViewById(R.id.navigation_card));
        CoachJobsTest.layout(rows);
        // Guards the row index used below: the third shown row must carry the Coach profile
        // string, or the click would open another screen.
        assertEquals(home.getString(R.string.coach_profile), StartApp.shown(rows).get(2));
        rows.getChildAt(2).performClick();
        // The server holds no coach profile of this coach (404): the editor opens.
        StartApp.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        CoachSignupFocusActivity editor = (CoachSignupFocusActivity) StartApp.next(home);

        ((EditText) editor.findViewById(R.id.job_title)).setText("Personal trainer");
        ((EditText) editor.findViewById(R.id.bio)).setText("Lifting and moving well.");
        editor.findViewById(R.id.birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so (1985, 4, 12) is 12 May 1985, which the preference
        // below holds as 12-05-1985, day first.
        picker.updateDate(1985, 4, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after OK lets the date listener store the birthday before the save.
        shadowOf(Looper.getMainLooper()).idle();

        editor.findViewById(R.id.training_types).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = choice.getListView();
        // The dialog's list must be laid out so the rows at positions 2 and 3 exist as children to
        // click.
        CoachJobsTest.layout(items);
        // Each item click toggles a choice in the multi-choice list; the test expects positions 2
        // and 3 to be sent as rehab, then dance.
        items.performItemClick(items.getChildAt(2), 2, 2);
        items.performItemClick(items.getChildAt(3), 3, 3);
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        editor.findViewById(R.id.save_button).performClick();
        // The save posts one coach profile; waiting for exactly one child of coach_profiles
        // confirms the request arrived before its body is checked.
        StartApp.waitFor(() -> server.children("/api/v1/coach_profiles").size() == 1);
        JsonObject sent = server.children("/api/v1/coach_profiles").get(0).getAsJsonObject();
        assertEquals("Personal trainer", sent.get("job_title").getAsString());
        JsonArray skills = sent.getAsJsonArray("skills");
        assertEquals(2, skills.size());
        assertEquals("rehab", skills.get(0).getAsString());
        assertEquals("dance", skills.get(1).getAsString());
        // The birthday is checked in app preferences under profile.birthdate, not in the request,
        // and it is stored day first.
        assertEquals("12-05-1985", BaseApplication.appPrefs.prefs.getString("profile.birthdate", null));
        StartApp.waitFor(editor::isFinishing);
    }

    /** Yoga and EMS picked as specialisations are sent by the names that a reload reads back. */
    @Test
    public void yogaAndEmsSpecialisationsAreSentByName() throws Exception {
        Activity home = StartApp.signIn(server);
        BottomNavigationBar bar = home.findViewById(R.id.bottom_navigation);
        bar.setCurrentItem(bar.getItemsCount() - 1, true);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = CoachJobsTest.firstList(home.findViewById(R.id.navigation_card));
        CoachJobsTest.layout(rows);
        rows.getChildAt(2).performClick();
        StartApp.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        CoachSignupFocusActivity editor = (CoachSignupFocusActivity) StartApp.next(home);
        ((EditText) editor.findViewById(R.id.job_title)).setText("Yoga teacher");
        ((EditText) editor.findViewById(R.id.bio)).setText("Breathing and moving well.");

        editor.findViewById(R.id.training_types).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = choice.getListView();
        CoachJobsTest.layout(items);
        // Positions 4 and 10 are the yoga and EMS entries; the skills array must carry them as the
        // lowercase names yoga, then ems.
        items.performItemClick(items.getChildAt(4), 4, 4);
        items.performItemClick(items.getChildAt(10), 10, 10);
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        editor.findViewById(R.id.save_button).performClick();
        StartApp.waitFor(() -> server.children("/api/v1/coach_profiles").size() == 1);
        JsonArray skills = server.children("/api/v1/coach_profiles").get(0).getAsJsonObject().getAsJsonArray("skills");
        assertEquals(2, skills.size());
        assertEquals("yoga", skills.get(0).getAsString());
        assertEquals("ems", skills.get(1).getAsString());
    }
}
