/*
 * Tests the settings screens through helpers that other tests can share. openSettings signs in and
 * opens the last tab's settings menu item, click taps a view and returns the activity it started,
 * and pickUnit and unit change and read a unit row. The tests open every settings row in turn and
 * save the account name through its dialog. They also recreate the screen while that save runs,
 * with crashes captured, and check that a synced unit keeps its value when a later change is made
 * with the server stopped.
 */
package velrato.android.virtuagym.presentation.screen.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ApiStubServer;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.settings.main.view.SettingsActivity;
import velrato.android.virtuagym.presentation.widget.bottomnavigation.BottomNavigationBar;
import velrato.android.virtuagym.pro.pft.R;

/** The settings screens, reached from the coach home's account tab after signing in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends StubServerTest {

    /** Signs in, opens the account tab and its settings menu item. */
    public static Activity openSettings(ApiStubServer server) throws Exception {
        Activity home = StartApp.signIn(server);
        BottomNavigationBar tabs = home.findViewById(R.id.bottom_navigation);
        // The account tab is the last bottom-navigation item, chosen by count minus one.
        tabs.setCurrentItem(tabs.getItemsCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Invokes the activity's menu handling for the settings item, which must start the
        // settings screen for StartApp.next to return it.
        shadowOf(home).clickMenuItem(R.id.settings);
        return StartApp.next(home);
    }

    /**
     * Returns the activity started by tapping the view with this id, so callers can chain screens.
     * The looper is idled first so work queued by the tap has run.
     */
    public static Activity click(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return StartApp.next(screen);
    }

    @Test
    public void opensEachSettingsScreen() throws Exception {
        Activity settings = openSettings(server);
        assertEquals(SettingsActivity.class, settings.getClass());

        List<String> opened = new ArrayList<>();
        // Every row is tapped on the same settings activity and each start is read right after its
        // tap, so the order of this array fixes the order expected below.
        for (int row : new int[]{R.id.account_settings, R.id.player_settings, R.id.notification_settings,
                R.id.privacy_settings, R.id.help_settings, R.id.access_settings, R.id.dev_settings}) {
            Activity screen = click(settings, row);
            opened.add(screen.getClass().getSimpleName());
        }
        // Compares simple class names by position, so each expected name pairs with the row id at
        // the same index; the sixth, access_settings, opens GrantAccessSettingsActivity.
        assertEquals(Arrays.asList("AccountSettingsActivity", "TrainingSettingsActivity", "NotificationSettingsActivity",
                "UserPrivacySettingsActivity", "HelpSettingsActivity", "GrantAccessSettingsActivity", "DevSettingsActivity"), opened);
    }

    @Test
    public void showsAndSavesTheAccountName() throws Exception {
        Activity account = click(openSettings(server), R.id.account_settings);
        // The signed-in account's username, ann, is among the screen's texts before any edit.
        assertTrue(StartApp.texts(account.getWindow().getDecorView()).contains("ann"));

        account.findViewById(R.id.account_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_firstname)).setText("Ann");
        ((EditText) dialog.findViewById(R.id.input_lastname)).setText("Smith");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Polls until the dialog is no longer showing, at most 250 turns of 20 ms, before reading
        // what the server stored.
        for (int i = 0; i < 250 && dialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        JsonObject user = server.get("/accounts/ann@example.com").getAsJsonObject().getAsJsonObject("user");
        assertEquals("Ann", user.get("firstname").getAsString());
        assertEquals("Smith", user.get("lastname").getAsString());
        // After the save, the name row shows first and last name joined by a space.
        assertTrue(StartApp.texts(account.getWindow().getDecorView()).contains("Ann Smith"));
    }

    /** The screen turned while the name is saved (EditNameClickListener): the answer reaches no dialog that is gone, so nothing crashes (an uncaught exception ends the app). */
    @Test
    public void aNameSavedWhileTheScreenTurnsCrashesNothing() throws Exception {
        Activity account = click(openSettings(server), R.id.account_settings);
        account.findViewById(R.id.account_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_firstname)).setText("Ann");
        // Uncaught exceptions on the test's thread are collected rather than ending the run, so a
        // crash from the late answer shows up in the final assertion.
        List<Throwable> crashes = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler system = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Recreates the activity right after the save tap, while the save is still running.
            account.recreate();
            // Waits until the server's account record contains the new first name, that is, until
            // the save request has arrived.
            StartApp.waitFor(() -> server.get("/accounts/ann@example.com").toString().contains("\"Ann\""));
            // Then 25 more idles over about half a second give the answer's main-thread callbacks
            // time to run after the recreation.
            for (int i = 0; i < 25; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // Restored in finally so the previous handler is back even when the body throws.
            main.setUncaughtExceptionHandler(system);
        }
        // Compared with an empty list so that a failure prints the collected throwables.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void aSyncedUnitStaysWhenALaterUnitChangeCannotSync() throws Exception {
        Activity account = click(openSettings(server), R.id.account_settings);
        // Lets the syncs started by opening the screen end first, so the distance change syncs on
        // its own.
        StartApp.awaitSyncs();
        // Option 1 of the distance dialog is the one that reads MILES in the final check.
        pickUnit(account, R.id.account_distance_unit, 1);
        // With the server stopped, the weight change's sync cannot reach it.
        server.stop();
        pickUnit(account, R.id.account_weight_unit, 1);
        // The weight row is expected to read KG after its change fails to sync, while the distance
        // row keeps MILES, as the final line checks.
        StartApp.waitFor(() -> unit(account, R.id.account_weight_unit).equals("KG"));

        assertEquals(Arrays.asList("MILES", "KG"), Arrays.asList(unit(account, R.id.account_distance_unit), unit(account, R.id.account_weight_unit)));
    }

    /** Picks the option of the row's unit dialog and waits for the sync it starts. */
    static void pickUnit(Activity account, int row, int option) throws Exception {
        account.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.radio_group)).getChildAt(option).performClick();
        // Waits for the syncs the pick started, so the change has been sent, or has failed, before
        // the caller reads the row.
        StartApp.awaitSyncs();
    }

    /**
     * Looks up the value text inside the row's own view, since the same value id can appear in
     * several rows.
     */
    static String unit(Activity account, int row) {
        return ((TextView) account.findViewById(row).findViewById(R.id.account_item_value)).getText().toString();
    }
}
