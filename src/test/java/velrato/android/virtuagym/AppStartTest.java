package velrato.android.virtuagym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.coach.access.view.CoachingAccessActivity;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The app's start: the manifest's Application opens its database and components, the launcher
 * screen opens, and a user who hasn't signed in is handed on to the access screen (this build has
 * the coaching features, so Navigator.openAccess picks the coaching access screen).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void signedOutStartOpensTheAccessScreen() throws Exception {
        Activity screen = StartApp.openLauncher();

        assertEquals(CoachingAccessActivity.class, screen.getClass());
        assertTrue(StartApp.texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.access_login)));
        assertTrue(Virtuagym.database.getReadableDatabase().isOpen());
    }
}
