package app.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.regex.Matcher;

import app.activity.browser.ActivityJobsTest;
import app.res.ViewIds;
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.pro.pft.R;

/**
 * Exercise videos, from the app's start: an activity's instructions (Navigator.openActivityInstructions)
 * show its video in ActivityVideoView, driven by the first-commit VideoPresenter.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseVideoJobsTest extends StubServerTest {

    /** Push up's video is downloaded (stored under the app's files), Goblet squat's is not. */
    static final String DEFINITIONS = ActivityJobsTest.DEFINITIONS
            .replaceFirst("\"video\":\"\"", Matcher.quoteReplacement("\"video\":\"pushup.mp4\""))
            .replaceFirst("\"video\":\"\"", Matcher.quoteReplacement("\"video\":\"goblet.mp4\""));

    /** Signs in and opens the activity browser from the library tab. */
    Activity openBrowser() throws Exception {
        return StartApp.next(ActivityJobsTest.openLibrary(server, DEFINITIONS));
    }

    /** Searches the browser for the activity, opens its detail and from there its instructions; returns their video view. */
    static ActivityVideoView openInstructions(Activity browser, String search, String name) throws Exception {
        RecyclerView list = browser.findViewById(R.id.browser_list);
        ((EditText) browser.findViewById(R.id.search)).setText(search);
        StartApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && StartApp.shown(list).contains(name));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = StartApp.next(browser);
        StartApp.waitFor(() -> detail.findViewById(R.id.activity_detail_instructions).hasOnClickListeners());
        detail.findViewById(R.id.activity_detail_instructions).performClick();
        return StartApp.next(detail).findViewById(ViewIds.video);
    }

    @Test
    public void localVideoPlaysAndAMissingOnesFailedDownloadShowsItsStillImage() throws Exception {
        File filesDir = RuntimeEnvironment.getApplication().getFilesDir();
        try (FileOutputStream out = new FileOutputStream(new File(filesDir, "pushup.mp4"))) {
            out.write(new byte[]{0, 0, 0, 24});
        }
        Activity browser = openBrowser();
        ActivityVideoView view = openInstructions(browser, "push", "Push up");
        VideoView video = (VideoView) view.getChildAt(0);
        // The presenter finds the stored file and hands its Uri to the view; once prepared it plays (autoPlay).
        StartApp.waitFor(() -> shadowOf(video).getVideoURIString() != null);
        assertTrue(shadowOf(video).getVideoURIString().endsWith("pushup.mp4"));
        shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertTrue(video.isPlaying());
        // A tap on the frame pauses it (VideoFrameClickListener).
        view.performClick();
        assertFalse(video.isPlaying());

        ActivityVideoView missing = openInstructions(browser, "squat", "Goblet squat");
        VideoView none = (VideoView) missing.getChildAt(0);
        View playButton = missing.getChildAt(3);
        // No file: nothing is loaded; the presenter's initial state shows the still image with the play button.
        StartApp.waitFor(() -> playButton.getVisibility() == View.VISIBLE);
        assertNull(shadowOf(none).getVideoURIString());
        assertFalse(none.isPlaying());
        assertEquals(View.VISIBLE, missing.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, playButton.getVisibility());
        // A tap downloads it (the still image hides); the stand-in has no copy, so the presenter's initial state and
        // the view's error show (DownloadErrorAction): the still image again, no loading and no play button.
        missing.performClick();
        assertEquals(View.GONE, missing.getChildAt(1).getVisibility());
        StartApp.waitFor(() -> missing.getChildAt(1).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, missing.getChildAt(1).getVisibility());
        assertEquals(View.GONE, missing.getChildAt(2).getVisibility());
        assertEquals(View.GONE, playButton.getVisibility());
        assertNull(shadowOf(none).getVideoURIString());
    }
}
