package velrato.android.virtuagym.presentation.screen.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.base2.BaseApplication;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessActivity;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The member access screen (AccessActivity hosting AccessFragment; no first-commit line opens it, this build
 * opening the coaching access screen, so the test opens it after the app's start): back from the log-in form
 * returns to the front page, and the form's credentials sign in through the member's AccessPresenter.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberAccessJobsTest extends StubServerTest {
    @Test
    public void signsInWithEmailAndPasswordOnTheMemberAccessScreen() throws Exception {
        server.put("/accounts/bo@example.com", com.google.gson.JsonParser.parseString("{\"email\":\"bo@example.com\",\"password\":\"secret2\","
                + "\"user\":{\"user_id\":8,\"email\":\"bo@example.com\",\"username\":\"bo\",\"activated\":1,\"clubs\":[5],\"selected_metrics\":[]}}"));
        StartApp.openLauncher();
        StartApp.awaitSyncs();
        Activity access = Robolectric.buildActivity(AccessActivity.class).setup().get();

        access.findViewById(R.id.login_button).performClick();
        assertEquals(View.VISIBLE, access.findViewById(R.id.access_form).getVisibility());
        access.onBackPressed();
        assertEquals(View.VISIBLE, access.findViewById(R.id.access_buttons).getVisibility());
        assertFalse(access.isFinishing());

        access.findViewById(R.id.login_button).performClick();
        ((TextView) access.findViewById(R.id.email)).setText("bo@example.com");
        ((TextView) access.findViewById(R.id.password)).setText("secret2");
        access.findViewById(R.id.submit_button).performClick();
        StartApp.waitFor(() -> shadowOf(access).peekNextStartedActivity() != null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(access.isFinishing());
        assertEquals("bo@example.com", BaseApplication.appPrefs.getEmail());
    }
}
