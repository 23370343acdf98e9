/*
 * Signs in, opens the last bottom-navigation tab and taps the header image. The first option of
 * the dialog that appears must request a GET_CONTENT pick, which the test answers with a 40 by 40
 * PNG written to the cache directory. It then waits until the profile's avatar preference is set
 * and checks that it holds the filename the server recorded under /uploads.
 */
package velrato.android.virtuagym.presentation.screen.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.base2.BaseApplication;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.widget.bottomnavigation.BottomNavigationBar;
import velrato.android.virtuagym.pro.pft.R;

/** The profile picture: picked on the coach account tab, uploaded and stored on the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePictureJobsTest extends StubServerTest {
    @Test
    public void picksAndUploadsTheProfilePicture() throws Exception {
        Activity home = StartApp.signIn(server);
        BottomNavigationBar tabs = home.findViewById(R.id.bottom_navigation);
        // The last tab is found as the item count minus one, so tabs added before it don't change
        // which one is opened.
        tabs.setCurrentItem(tabs.getItemsCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Clears the starts recorded during sign-in so the next started-for-result read sees only
        // the pick request.
        shadowOf(home).clearNextStartedActivities();

        home.findViewById(R.id.me_header_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog options = ShadowDialog.getLatestDialog();
        // The option list is found by type, walking the dialog's view tree, rather than by an id.
        ListView list = findList(options.getWindow().getDecorView());
        // Fires the list's item-click handling for position 0, passing its first child view and an
        // id of 0.
        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File picture = new File(home.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a real PNG, so the picked file holds valid image bytes. PNG is lossless, so
            // the quality value of 100 has no effect.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the same request intent with RESULT_OK and the file's URI as data, as a picker
        // would.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Waits up to 250 turns of 20 ms for the avatar key, idling the looper each turn, since
        // the key is only written once the upload has been handled.
        for (int i = 0; i < 250 && !BaseApplication.appPrefs.prefs.contains("profile.avatar"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Takes the filename of the first upload the server recorded; get(0) throws if nothing was
        // uploaded.
        String stored = server.children("/uploads").get(0).getAsJsonObject().get("filename").getAsString();
        assertEquals(stored, BaseApplication.appPrefs.prefs.getString("profile.avatar", null));
    }

    /**
     * Depth-first search that returns the first ListView in the tree, counting the view itself. It
     * returns null when there is none, and the caller's click then fails on it.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
