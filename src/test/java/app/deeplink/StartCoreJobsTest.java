package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.units.Timestamp;
import server.ApiStubServer;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.pro.pft.R;

/** The app's frame: the home screen, deep links, in-app web pages and dialogs, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class StartCoreJobsTest {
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
    public void signedInStartOpensTheHomeForToday() throws Exception {
        StartApp.signIn(server);
        Activity home = StartApp.openLauncher();

        assertEquals(HomeActivity.class, home.getClass());
        assertEquals(Timestamp.Companion.now().getStartOfDay().getMillis(), ((HomeActivity) home).getActivityData().getStartOfDay().getMillis());
        List<String> texts = StartApp.texts(home.getWindow().getDecorView());
        assertTrue(texts.contains(home.getString(R.string.home_tab_my_plan)));
    }
}
