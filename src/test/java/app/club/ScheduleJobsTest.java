package app.club;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity;
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleActivity;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The schedule from the member home: the Club tab's schedule tile opens the club's schedule on
 * today's page, which lists the club's classes of the day (from the server); a class opens its
 * detail screen, where the event detail presenter shows the event's details from the server (its
 * instructor, the places left and the club as its place).
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleJobsTest extends StubServerTest {
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View await(Activity activity, String text) throws Exception {
        StartApp.waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
        View found = find(activity.getWindow().getDecorView(), text);
        if (found == null) throw new AssertionError(text + " not in " + StartApp.texts(activity.getWindow().getDecorView()));
        return found;
    }

    @Test
    public void scheduleTileListsTodaysClassesAndOpensOne() throws Exception {
        server.put("/api/v0/club/5", ClubJobsTest.club(5, "Harbour Gym", "desk@harbour.example"));
        server.put("/accounts/ann@example.com", JsonParser.parseString("{\"email\":\"ann@example.com\",\"password\":\"secret1\","
                + "\"user\":{\"user_id\":7,\"email\":\"ann@example.com\",\"username\":\"ann\",\"activated\":1,"
                + "\"coach_clubs\":[5],\"clubs\":[5],\"selected_metrics\":[]}}"));
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        long start = noon.getTimeInMillis() / 1000;
        server.put("/api/v0/club/5/event/e1", JsonParser.parseString("{\"event_id\":\"e1\",\"event_type\":0,\"activity_id\":0,\"start\":"
                + start + ",\"end\":" + (start + 3600) + ",\"max_attendees\":10,\"spots_left\":4,\"public\":true,"
                + "\"instructors\":[{\"id\":1,\"instructor_id\":3,\"name\":\"Maya Stone\",\"picture\":\"\"}]}"));
        ClubJobsTest.signInAndSyncClubs(server);
        Activity home = StartApp.openLauncher();
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(1, false);

        View tile = await(home, "Schedule");
        while (tile.findViewById(R.id.touch_view) == null) tile = (View) tile.getParent();
        tile.findViewById(R.id.touch_view).performClick();
        Activity schedule = StartApp.next(home);
        assertEquals(ScheduleActivity.class, schedule.getClass());

        View instructor = await(schedule, "Maya Stone");
        while (instructor.getId() != R.id.root_view) instructor = (View) instructor.getParent();
        instructor.performClick();
        Activity detail = StartApp.next(schedule);
        assertEquals(ScheduleEventDetailActivity.class, detail.getClass());
        for (String shown : new String[]{"4 of 10 spots left", "Maya Stone", "Harbour Gym"}) await(detail, shown);
    }
}
