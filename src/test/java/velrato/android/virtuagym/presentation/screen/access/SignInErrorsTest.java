/*
 * Submits the launcher's log-in form against a server holding one account with a known password,
 * first with a wrong password and then with an empty one. Each time the test collects the texts of
 * the latest dialog and expects the error message. Afterwards no auth type may be stored and no
 * activity may have been started.
 */
package velrato.android.virtuagym.presentation.screen.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.base2.BaseApplication;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.pro.pft.R;

/** A refused sign-in (wrong password, empty field) shows the error and stays on the access screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInErrorsTest extends StubServerTest {
    /**
     * Runs before the test so the server holds the account under this e-mail, with its right
     * password and a coach club, for the refused submissions to be checked against.
     */
    @Before
    public void putServerData() throws Exception {
        server.put("/accounts/bob@example.com", com.google.gson.JsonParser.parseString(
                "{\"email\":\"bob@example.com\",\"password\":\"right1\",\"user\":{\"user_id\":8,\"coach_clubs\":[5]}}"));
    }

    /** Submits the log-in form and returns the texts of the dialog it shows. */
    private static List<String> submit(Activity access, String email, String password) throws Exception {
        ((TextView) access.findViewById(R.id.email)).setText(email);
        ((TextView) access.findViewById(R.id.password)).setText(password);
        access.findViewById(R.id.submit_button).performClick();
        // The loading dialog comes first; the error dialog follows once the server answered.
        for (int i = 0; i < 250 && StartApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).size() < 3; i++) {
            Thread.sleep(20);
            // Idling after each sleep runs any main-thread work posted meanwhile, such as showing
            // the dialog that answers the request.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return StartApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void wrongPasswordOrEmptyFieldShowsTheError() throws Exception {
        Activity access = StartApp.openLauncher();
        access.findViewById(R.id.login_button).performClick();

        List<String> wrong = submit(access, "bob@example.com", "wrong");
        // Reuses the same form. Its submit shows a new loading dialog, so getLatestDialog moves
        // past the first error dialog before the loop polls again.
        List<String> empty = submit(access, "bob@example.com", "");

        assertTrue(wrong.contains("Wrong e-mail or password"));
        assertTrue(empty.contains("Wrong e-mail or password"));
        // False here means neither refused submission stored any sign-in.
        assertFalse(BaseApplication.appPrefs.hasNonNoneAuthType());
        // getNextStartedActivity returns null when neither submission started a screen.
        assertEquals(null, shadowOf(access).getNextStartedActivity());
    }
}
