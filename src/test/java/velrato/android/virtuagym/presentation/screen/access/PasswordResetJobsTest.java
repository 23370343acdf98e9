/*
 * Opens the launcher's access screen without a stub server. Its log-in button shows the form, and
 * the form's forgot-password button starts a web-page activity. The test then checks that
 * activity's visible texts and the URL its WebView last loaded.
 */
package velrato.android.virtuagym.presentation.screen.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velrato.android.common.presentation.screen.webpage.view.WebPageActivity;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.pro.pft.R;

/** Password reset from the access screen's log-in form: the server's reset page opens in the app. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetJobsTest {

    @Test
    public void forgotPasswordOpensTheResetPage() throws Exception {
        Activity access = StartApp.openLauncher();
        access.findViewById(R.id.login_button).performClick();
        access.findViewById(R.id.forgot_password_button).performClick();
        // Idles the main looper so any main-thread work queued by the two clicks has run before
        // the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Activity page = StartApp.next(access);
        assertEquals(WebPageActivity.class, page.getClass());
        assertTrue(StartApp.texts(page.getWindow().getDecorView()).contains(page.getString(R.string.password_reset_title)));
        // Robolectric's WebView shadow records the last URL passed to it, so this compares it with
        // the string resource without any network.
        assertEquals(page.getString(R.string.password_reset_url),
                shadowOf((WebView) page.findViewById(R.id.in_app_web_view)).getLastLoadedUrl());
    }
}
