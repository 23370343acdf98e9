/*
 * Drives the access screen's log-in form under Robolectric against the stub server, feeding it
 * fields that are too short and then long enough. Each short field must show the minimum-length
 * error, whether checked on leaving the e-mail field or on the keyboard's done key, and no
 * user/current request may reach the server until both fields pass.
 */
package velrato.android.virtuagym.presentation.screen.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.pro.pft.R;

/** The access form checks its fields: a short e-mail or password shows the field's error and nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class AccessFormTest extends StubServerTest {
    @Test
    public void shortFieldsShowTheirErrorUntilTheKeyboardSubmitsValidOnes() throws Exception {
        Activity access = StartApp.openLauncher();
        access.findViewById(R.id.login_button).performClick();
        EditText email = access.findViewById(R.id.email);
        EditText password = access.findViewById(R.id.password);
        // The expected error for a minimum of 6 characters: "ann" (3) and "short" (5) fail it, and
        // "wrong1" (6) passes.
        String hint = access.getString(R.string.validate_minimum_required, 6);

        email.setText("ann");
        // Calling the focus listener directly runs the check that leaving the field would run.
        email.getOnFocusChangeListener().onFocusChange(email, false);
        assertEquals(hint, String.valueOf(email.getError()));

        email.setText("bob@example.com");
        password.setText("short");
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Idling runs any posted work first, so a queued sign-in would already show up in the
        // server's requests.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(hint, String.valueOf(password.getError()));
        assertFalse(server.requests().toString(), server.requests().toString().contains("user/current"));

        // Long enough: the errors go and the keyboard's done key signs in (the server refuses this password).
        password.setText("wrong1");
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Sign-in goes to the server and posts back, so the looper is stepped until the refusal
        // dialog shows its text.
        StartApp.waitFor(() -> StartApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Wrong e-mail or password"));
        assertNull(password.getError());
        assertTrue(server.requests().toString().contains("user/current"));
    }
}
