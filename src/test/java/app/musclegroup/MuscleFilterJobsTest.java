package app.musclegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import app.activity.browser.ActivityJobsTest;
import app.presentation.muscle.sheet.MuscleFilterBottomSheet;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The muscle-group picker, from the app's start: the activity browser's muscle filter opens the
 * rotating body (MuscleFilterBottomSheet); a touch on a muscle group picks it (its hit colour,
 * MuscleGroupTouchListener) and the browser lists that group's activities; its Clear lists all again. Native graphics: the
 * touched pixel's colour is read from the drawn figure.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MuscleFilterJobsTest extends StubServerTest {

    private static void touch(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chestTouchedOnTheBodyFiltersTheActivities() throws Exception {
        // The push up works the chest, the goblet squat the quadriceps.
        String keys = "\"primary_muscle_groups_keys\":\\[\\]";
        Activity browser = StartApp.next(ActivityJobsTest.openLibrary(server, ActivityJobsTest.DEFINITIONS.replaceFirst(keys, "\"primary_muscle_groups_keys\":[\"chest_all\"]")
                .replaceFirst(keys, "\"primary_muscle_groups_keys\":[\"legs_quads\"]")));
        RecyclerView list = browser.findViewById(R.id.browser_list);
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 2);

        browser.findViewById(R.id.browser_filter_muscle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MuscleFilterBottomSheet sheet = (MuscleFilterBottomSheet) ((FragmentActivity) browser).getSupportFragmentManager().findFragmentByTag("muscle_options");
        View front = sheet.requireView().findViewById(R.id.muscle_group_hit_front);
        // The chest is the second of the front figure's five bands, top to bottom.
        touch(front, front.getWidth() / 2f, front.getHeight() * 0.3f);

        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Push up"), StartApp.shown(list).subList(0, 1));
        assertTrue(!StartApp.shown(list).contains("Goblet squat"));

        // Opened again, the picker shows the chest highlighted; its Clear lifts the filter.
        browser.findViewById(R.id.browser_filter_muscle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MuscleFilterBottomSheet again = (MuscleFilterBottomSheet) ((FragmentActivity) browser).getSupportFragmentManager().findFragmentByTag("muscle_options");
        assertNotNull(((ImageView) again.requireView().findViewById(R.id.muscle_group_highlight_front)).getDrawable());
        again.requireView().findViewById(R.id.top_action_text).performClick();
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
