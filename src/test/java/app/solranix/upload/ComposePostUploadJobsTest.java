/*
 * Drives the app from the home screen's fourth tab into the post composer, answers its image
 * chooser with a generated picture, and sends a message. It then checks on the stub server that
 * the image was stored under an uploads path and that the message request carries that upload's
 * file name. The main looper is idled after each tab switch or click, so the next screen or list
 * exists before the test reads it.
 */
package app.solranix.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import app.community.StreamJobsTest;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostActivity;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.pro.pft.R;

/** A post with an attached image, from the community tab: the image is uploaded first and its answer posts the message. */
@RunWith(RobolectricTestRunner.class)
public class ComposePostUploadJobsTest extends StubServerTest {
    @Test
    public void anAttachedImageIsUploadedBeforeThePost() throws Exception {
        HomeActivity home = StreamJobsTest.openHome(server);
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        // getItem(3) is the fragment behind the tab selected above. Its list fills asynchronously,
        // hence the wait for the row text before clicking it.
        RecyclerView list = home.homeAdapter.getItem(3).requireView().findViewById(R.id.list);
        StartApp.waitFor(() -> StartApp.shown(list).contains("Write a post"));
        StreamJobsTest.row(list, "Write a post").findViewById(R.id.card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ComposePostActivity compose = (ComposePostActivity) StartApp.next(home);

        compose.findViewById(R.id.add_image_button).performClick();
        Intent picker = shadowOf(compose).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/5");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 8x8 PNG is served for the picked URI, so the composer reads image bytes it can
        // decode from the content resolver.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(compose.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // Hands the chooser's result back as if the user had picked the image; no chooser screen
        // ever runs.
        shadowOf(compose).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));

        ((TextView) compose.findViewById(R.id.message_text)).setText("Look at this");
        compose.findViewById(R.id.send_button).performClick();
        StartApp.waitFor(() -> server.requests().toString().contains("/message"));
        // The first stored upload's file name is what links the upload to the post checked in the
        // last assertion.
        String fileName = server.children("/uploads").get(0).getAsJsonObject().get("filename").getAsString();
        assertNotNull(server.get("/uploads/" + fileName));
        assertEquals(fileName, server.get("/api/v0/user/7/message").getAsJsonObject().get("message").getAsString());
    }
}
