package velrato.android.virtuagym.presentation.screen.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base2.BaseApplication;
import coach.home.CoachHomeActivity;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;

/** Signing in on the access screen, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest extends StubServerTest {
    @Test
    public void signsInWithEmailAndPassword() throws Exception {
        Activity landed = StartApp.signIn(server);

        // This build has the coaching features: the home screen hands a coach on to the coach home.
        assertEquals(CoachHomeActivity.class, landed.getClass());
        assertEquals("ann@example.com", BaseApplication.appPrefs.getEmail());
        assertEquals(7, BaseApplication.appPrefs.prefs.getInt("profile.userid", 0));
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("GET /api/v0/user/current")));
    }
}
