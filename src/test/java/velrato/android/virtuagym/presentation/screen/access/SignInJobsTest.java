package velrato.android.virtuagym.presentation.screen.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base2.BaseApplication;
import coach.home.CoachHomeActivity;
import server.ApiStubServer;
import velrato.android.virtuagym.StartApp;

/** Signing in on the access screen, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    private ApiStubServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiStubServer.start(0);
        System.setProperty("api.base_url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void signsInWithEmailAndPassword() throws Exception {
        Activity landed = StartApp.signIn(server);

        // This build has the coaching features: the home screen hands a coach on to the coach home.
        assertEquals(CoachHomeActivity.class, landed.getClass());
        assertEquals("ann@example.com", BaseApplication.appPrefs.getEmail());
        assertEquals(7, BaseApplication.appPrefs.prefs.getInt("profile.userid", 0));
        assertTrue(server.requests().get(0).startsWith("GET /api/v0/user/current"));
    }
}
