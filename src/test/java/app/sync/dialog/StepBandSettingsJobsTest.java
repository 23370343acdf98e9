/*
 * Opens the step band's settings screen as the device list does, through openDeviceSettings, and
 * checks two of its rules. The first is the daily step target, which is shown, edited in a text
 * dialog and stored in the preferences. The second is the sync button, which stays off until the
 * tracker is given a name. Each dialog is read as the latest dialog after the main looper has been
 * idled.
 */
package app.sync.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.base2.BaseApplication;
import app.core.di.support.ComponentFactory;
import app.di.component.AccessComponentImpl;
import app.ui.dialog.TextInputDialog;
import app.zallafen.go.device.ZallaFenGoDevice;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view.ZallaFenGoSettingsActivity;
import velrato.android.virtuagym.pro.pft.R;

/** The step band's settings screen (the first-commit SyncSettingsPresenter and its dialogs), opened as the device list opens it. */
@RunWith(RobolectricTestRunner.class)
public class StepBandSettingsJobsTest extends StubServerTest {

    @Test
    public void theBandIsUnavailableToACoachAndItsDailyTargetIsSet() throws Exception {
        // The coach's account, with the birthday the band's settings show.
        server.put("/accounts/ann@example.com", JsonParser.parseString("{\"email\":\"ann@example.com\",\"password\":\"secret1\",\"user\":{\"user_id\":7,"
                + "\"email\":\"ann@example.com\",\"username\":\"ann\",\"activated\":1,\"coach_clubs\":[5],\"clubs\":[5],\"birthdate\":\"5-3-1990\"}}"));
        Activity home = StartApp.signIn(server);
        AccessComponentImpl component = ComponentFactory.createActivityComponent((FragmentActivity) home);
        ZallaFenGoDevice band = component.createDeviceStore();
        // The signed-in coach has coaching features: the band reports itself unavailable.
        assertFalse(band.isAvailable());

        component.createHttpClientProvider().openDeviceSettings(band);
        ZallaFenGoSettingsActivity settings = (ZallaFenGoSettingsActivity) StartApp.next(home);
        TextView target = settings.findViewById(R.id.device_setting_target_steps);
        // The expected text is built with the screen's own string provider, so the check follows
        // whatever number formatting the screen uses.
        String steps10000 = settings.getPresenter().stringProvider.getFormattedNumber(R.string.steps, 10000);
        assertEquals(steps10000, target.getText().toString());

        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextInputDialog dialog = (TextInputDialog) ShadowDialog.getLatestDialog();
        // The dialog opens with the current target, 10000, as its text.
        assertEquals("10000", ((EditText) dialog.findViewById(R.id.input)).getText().toString());
        ((EditText) dialog.findViewById(R.id.input)).setText("8000");
        dialog.positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        // Saving stores 8000 under the band's preference key, where 0 would mean nothing was
        // written. The row then shows the new formatted value.
        assertEquals(8000, BaseApplication.appPrefs.prefs.getInt("device.neo_health_go.daily_target", 0));
        assertEquals(settings.getPresenter().stringProvider.getFormattedNumber(R.string.steps, 8000), target.getText().toString());
    }

    @Test
    public void namingTheOneTrackerMakesItsSyncButtonUsable() throws Exception {
        Activity home = StartApp.signIn(server);
        // Lets the sign-in syncs finish before the profile preferences are written.
        StartApp.awaitSyncs();
        // Birthday and height are set: only the tracker's default name keeps its sync off.
        BaseApplication.appPrefs.prefs.edit().putString("profile.birthdate", "05-03-1990").putFloat("profile.length", 170f).commit();
        AccessComponentImpl component = ComponentFactory.createActivityComponent((FragmentActivity) home);
        // Opens the settings of the tracker returned by createPackageInfoProvider.
        component.createHttpClientProvider().openDeviceSettings(component.createPackageInfoProvider());
        Activity settings = StartApp.next(home);
        View sync = settings.findViewById(R.id.device_sync_now);
        assertFalse(sync.isEnabled());

        settings.findViewById(R.id.device_setting_name_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextInputDialog dialog = (TextInputDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText("RUN");
        dialog.positiveButton.performClick();
        // The button turns on only after the name is saved, so the test waits for it before
        // asserting.
        StartApp.waitFor(sync::isEnabled);
        assertTrue(sync.isEnabled());
    }
}
