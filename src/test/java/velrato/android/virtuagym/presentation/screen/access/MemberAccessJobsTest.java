package velrato.android.virtuagym.presentation.screen.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.base2.BaseApplication;
import app.prefs.InstallIdProvider;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessActivity;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The member access screen (AccessActivity hosting AccessFragment), opened by the log-in of the member's access
 * screen (CmaAccessActivity, where a signed-out member lands): back from the log-in form returns to the front page,
 * and the form's credentials sign in through the member's AccessPresenter.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberAccessJobsTest extends StubServerTest {
    @Test
    public void signsInWithEmailAndPasswordOnTheMemberAccessScreen() throws Exception {
        storeBo("");
        Activity access = openMemberLogin();
        access.findViewById(R.id.login_button).performClick();
        assertEquals(View.VISIBLE, access.findViewById(R.id.access_form).getVisibility());
        access.onBackPressed();
        assertEquals(View.VISIBLE, access.findViewById(R.id.access_buttons).getVisibility());
        assertFalse(access.isFinishing());

        // As a user reads the form: the syncs of the home left behind have ended, so what follows is sent after the sign-in.
        StartApp.awaitSyncs();
        int before = server.requests().size();
        signInAsBo(access);
        assertTrue(access.isFinishing());
        assertEquals("bo@example.com", BaseApplication.appPrefs.getEmail());
        // Bo's profile is stored and the login sync queued: it fetches his profile, the definitions, his plans and clubs.
        assertEquals(8, BaseApplication.appPrefs.prefs.getInt("profile.userid", 0));
        assertEquals("bo", BaseApplication.appPrefs.prefs.getString("profile.username", null));
        StartApp.awaitSyncs();
        List<String> sent = server.requests().subList(before, server.requests().size()).stream().map(r -> r.split("\\?")[0]).toList();
        assertTrue(sent.toString(), sent.containsAll(List.of("GET /api/v0/user/current", "GET /api/v0/activity/definition",
                "GET /api/v0/plan/definition", "GET /api/v0/club")));
    }

    /**
     * Bo's account is at its device limit (one install, his old phone): the sign-in is refused with the account's
     * installs; the old phone picked and its sign-out confirmed, the sign-in goes on with this install in its place.
     */
    @Test
    public void atTheDeviceLimitTheChosenDeviceIsSwappedOut() throws Exception {
        storeBo(",\"device_limit\":1,\"installs\":[{\"install_id\":\"old-phone\",\"device_name\":\"Old phone\"}]");
        AccessActivity access = (AccessActivity) openMemberLogin();
        signInAsBo(access);
        assertFalse(access.isFinishing());

        RecyclerView devices = access.accessView.deviceSwapDialog.findViewById(R.id.device_scanner_list);
        assertEquals(List.of("Old phone"), StartApp.shown(devices));
        devices.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        StartApp.waitFor(() -> shadowOf(access).peekNextStartedActivity() != null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(access.isFinishing());
        JsonArray installs = server.get("/accounts/bo@example.com").getAsJsonObject().getAsJsonArray("installs");
        assertEquals(1, installs.size());
        assertEquals(new InstallIdProvider().getInstallId(), installs.get(0).getAsJsonObject().get("install_id").getAsString());
    }

    /**
     * On the member's access screen, the keyboard's done on the password while the sign-in tapped before still runs
     * sends no second sign-in: one reaches the server, and the app opens.
     */
    @Test
    public void aSecondSignInWhileOneRunsSendsNothing() throws Exception {
        storeBo("");
        Activity cma = CustomIdAccessJobsTest.openMemberAccess(server);
        ((TextView) cma.findViewById(R.id.email_edit_text)).setText("bo@example.com");
        TextView password = cma.findViewById(R.id.password_edit_text);
        password.setText("secret2");
        long before = server.requests().stream().filter(r -> r.contains("install_guid")).count();
        cma.findViewById(R.id.sign_in_button).performClick();
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        StartApp.waitFor(() -> shadowOf(cma).peekNextStartedActivity() != null);

        assertEquals(1, server.requests().stream().filter(r -> r.contains("install_guid")).count() - before);
        assertEquals("bo@example.com", BaseApplication.appPrefs.getEmail());
    }

    /** Bo, a member of club 5, with the given further account fields. */
    private void storeBo(String fields) {
        server.put("/accounts/bo@example.com", com.google.gson.JsonParser.parseString("{\"email\":\"bo@example.com\",\"password\":\"secret2\","
                + "\"user\":{\"user_id\":8,\"email\":\"bo@example.com\",\"username\":\"bo\",\"activated\":1,\"clubs\":[5],\"selected_metrics\":[]}" + fields + "}"));
    }

    /** From the start to the member's access screen, whose log-in opens the member access screen; returns that. */
    private Activity openMemberLogin() throws Exception {
        Activity cma = CustomIdAccessJobsTest.openMemberAccess(server);
        cma.findViewById(R.id.login_button).performClick();
        Activity access = StartApp.next(cma);
        assertEquals(AccessActivity.class, access.getClass());
        return access;
    }

    private static void signInAsBo(Activity access) throws InterruptedException {
        access.findViewById(R.id.login_button).performClick();
        ((TextView) access.findViewById(R.id.email)).setText("bo@example.com");
        ((TextView) access.findViewById(R.id.password)).setText("secret2");
        access.findViewById(R.id.submit_button).performClick();
        StartApp.waitFor(() -> shadowOf(access).peekNextStartedActivity() != null
                || ((AccessActivity) access).accessView.deviceSwapDialog != null);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
