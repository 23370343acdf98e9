package velrato.android.virtuagym.presentation.screen.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base2.BaseApplication;
import app.community.StreamJobsTest;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessActivity;
import velrato.android.virtuagym.presentation.screen.cma.customaccess.login.view.CmaCustomLoginActivity;
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view.CmaCustomRegistrationActivity;
import velrato.android.virtuagym.pro.pft.R;

/** The member access screen's sign-up: the club's custom-ID registration and, for an e-mail with an account, its login-and-connect. */
@RunWith(RobolectricTestRunner.class)
public class CustomIdAccessJobsTest extends StubServerTest {

    /**
     * After the server answered an account error (RequestLogger stores it), the next member screen signs out to the
     * member's access screen. Its sign-up opens the custom-ID registration: a too-short password is refused before
     * anything is sent; Ann's e-mail already has an account, so the server answers multiple_accounts_found and the
     * login-and-connect opens with what was typed; its sign-in connects the member number to Ann's account and the
     * app's home opens.
     */
    @Test
    public void signUpWithAnAccountsEmailConnectsTheMemberNumberToIt() throws Exception {
        Activity access = openMemberAccess(server);
        access.findViewById(R.id.sign_up_button).performClick();
        Activity registration = StartApp.next(access);
        assertEquals(CmaCustomRegistrationActivity.class, registration.getClass());
        fill(registration, "1001", "ann@example.com", "abc", "abc");
        registration.findViewById(R.id.register_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((EditText) registration.findViewById(R.id.password_edit_text)).getError());
        assertNull(shadowOf(registration).peekNextStartedActivity());

        fill(registration, "1001", "ann@example.com", "secret1", "secret1");
        registration.findViewById(R.id.register_button).performClick();
        StartApp.waitFor(() -> shadowOf(registration).peekNextStartedActivity() != null);
        Activity login = StartApp.next(registration);
        assertEquals(CmaCustomLoginActivity.class, login.getClass());
        assertEquals("ann@example.com", ((EditText) login.findViewById(R.id.email_edit_text)).getText().toString());

        login.findViewById(R.id.sign_in_button).performClick();
        StartApp.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        JsonObject identifier = server.get("/accounts/ann@example.com").getAsJsonObject().getAsJsonArray("member_identifier").get(0).getAsJsonObject();
        assertEquals("member_id", identifier.get("type").getAsString());
        assertEquals("1001", identifier.get("value").getAsString());
        // Signed in as Ann, who coaches club 5: the coach's home opens.
        assertEquals(coach.home.CoachHomeActivity.class.getName(),
                shadowOf(login).peekNextStartedActivity().getComponent().getClassName());
        StartApp.awaitSyncs();
    }

    /** After the server answered an account error (RequestLogger stores it), the next member screen signs out to the member's access screen; returns it. */
    static Activity openMemberAccess(server.ApiStubServer server) throws Exception {
        Activity home = StreamJobsTest.openHome(server);
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        BaseApplication.appPrefs.prefs.edit().putBoolean("acount_error", true).commit();
        shadowOf(home).clickMenuItem(R.id.search);
        shadowOf(Looper.getMainLooper()).idle();
        Activity search = StartApp.next(home);
        StartApp.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        Activity access = StartApp.next(search);
        assertEquals(CmaAccessActivity.class, access.getClass());
        return access;
    }

    private static void fill(Activity registration, String memberNumber, String email, String password, String repeated) {
        ((EditText) registration.findViewById(R.id.primary_identifier_edit_text)).setText(memberNumber);
        ((EditText) registration.findViewById(R.id.email_edit_text)).setText(email);
        ((EditText) registration.findViewById(R.id.password_edit_text)).setText(password);
        ((EditText) registration.findViewById(R.id.confirm_password_edit_text)).setText(repeated);
    }
}
