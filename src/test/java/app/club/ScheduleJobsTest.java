package app.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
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
 * today's week, which lists the club's classes of the week (from the server); a class opens its
 * detail screen, where the event detail presenter shows the event's details from the server (its
 * instructor, the places left and the club as its place). The week's next-week button shows the
 * next week's classes, and a schedule picked among the club's filters keeps only its classes.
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

    /** Scrolls the schedule's list, as a user does, until a row shows text. */
    private static View scrollTo(Activity schedule, String text) throws Exception {
        RecyclerView list = schedule.findViewById(R.id.list);
        // Each pass scrolls the whole list again: a week's rows may come in after an earlier pass.
        StartApp.waitFor(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount() && find(list, text) == null; i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return find(list, text) != null;
        });
        return await(schedule, text);
    }

    private static String event(String id, long start, int schedule, String instructor) {
        return "{\"event_id\":\"" + id + "\",\"event_type\":0,\"sort_order\":" + schedule + ",\"activity_id\":0,\"start\":" + start
                + ",\"end\":" + (start + 3600) + ",\"max_attendees\":10,\"spots_left\":4,\"public\":true,"
                + "\"instructors\":[{\"id\":1,\"instructor_id\":3,\"name\":\"" + instructor + "\",\"picture\":\"\"}]}";
    }

    /** Club 5's member with a class today at noon (Maya Stone), the schedule opened from the Club tab's tile. */
    private Activity openSchedule() throws Exception {
        server.put("/api/v0/club/5", ClubJobsTest.club(5, "Harbour Gym", "desk@harbour.example"));
        server.put("/accounts/ann@example.com", JsonParser.parseString("{\"email\":\"ann@example.com\",\"password\":\"secret1\","
                + "\"user\":{\"user_id\":7,\"email\":\"ann@example.com\",\"username\":\"ann\",\"activated\":1,"
                + "\"coach_clubs\":[5],\"clubs\":[5],\"selected_metrics\":[]}}"));
        server.put("/api/v0/club/5/event/e1", JsonParser.parseString(event("e1", NOON, 1, "Maya Stone")));
        ClubJobsTest.signInAndSyncClubs(server);
        Activity home = StartApp.openLauncher();
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(1, false);

        View tile = await(home, "Schedule");
        while (tile.findViewById(R.id.touch_view) == null) tile = (View) tile.getParent();
        tile.findViewById(R.id.touch_view).performClick();
        Activity schedule = StartApp.next(home);
        assertEquals(ScheduleActivity.class, schedule.getClass());
        return schedule;
    }

    /** The instructors of the list's events, in order. */
    private static java.util.List<String> shownEvents(RecyclerView list) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (app.core.list.ListItem item : ((ScheduleActivity) list.getContext()).adapter.getItems()) {
            if (item instanceof app.schedule.overview.items.ScheduleEventItem) {
                names.add(((app.schedule.overview.items.ScheduleEventItem) item).event.getInstructors().get(0).getName());
            }
        }
        return names;
    }

    private static final long NOON;
    static {
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        NOON = noon.getTimeInMillis() / 1000;
    }

    /** Opens the detail of the schedule's class of that instructor. */
    private static Activity openEvent(Activity schedule, String instructorName) throws Exception {
        View instructor = scrollTo(schedule, instructorName);
        while (instructor.getId() != R.id.root_view) instructor = (View) instructor.getParent();
        instructor.performClick();
        Activity detail = StartApp.next(schedule);
        assertEquals(ScheduleEventDetailActivity.class, detail.getClass());
        return detail;
    }

    @Test
    public void scheduleTileListsTodaysClassesAndOpensOne() throws Exception {
        Activity detail = openEvent(openSchedule(), "Maya Stone");
        for (String shown : new String[]{"4 of 10 spots left", "Maya Stone", "Harbour Gym"}) await(detail, shown);
    }

    @Test
    public void aCancelledClassShowsAsCancelledWithItsInstructor() throws Exception {
        // The class's activity marks it cancelled (EventDetailPresenter.showEventHeader: its definition's YouTube id).
        server.put("/api/v0/club/5/event/e5", JsonParser.parseString(event("e5", NOON + 1800, 1, "Leo Park").replace("\"activity_id\":0", "\"activity_id\":301")));
        Activity schedule = openSchedule();
        app.activity.browser.ActivityJobsTest.storeDefinitions(app.activity.browser.ActivityJobsTest.DEFINITIONS.replace("\"youtube_id\":\"\"", "\"youtube_id\":\"yt1\""));
        Activity detail = openEvent(schedule, "Leo Park");
        await(detail, "Leo Park");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.event_cancelled).getVisibility());
        assertEquals("Push up", ((TextView) detail.findViewById(R.id.event_title)).getText().toString());
    }

    @Test
    public void weekListGoesToTheNextWeekAndAScheduleFilterKeepsItsClasses() throws Exception {
        server.put("/api/v0/club/5/event/e2", JsonParser.parseString(event("e2", NOON + 7 * 86400, 1, "Ivy Lane")));
        server.put("/api/v0/club/5/event/e3", JsonParser.parseString(event("e3", NOON + 7 * 86400 + 3600, 2, "Leo Park")));
        server.put("/api/v0/club/5/eventfilters", JsonParser.parseString("{\"schedules\":[{\"id\":1,\"name\":\"Cycling\",\"order\":1},"
                + "{\"id\":2,\"name\":\"Yoga\",\"order\":2}]}"));
        Activity schedule = openSchedule();
        scrollTo(schedule, "Maya Stone");

        // This week's list ends with the next-week button.
        RecyclerView list = schedule.findViewById(R.id.list);
        View button = scrollTo(schedule, "That was this week. Show next week");
        while (button.findViewById(R.id.button) == null) button = (View) button.getParent();
        button.findViewById(R.id.button).performClick();
        StartApp.waitFor(() -> ((ScheduleActivity) schedule).presenter.weekOffset == 1);
        scrollTo(schedule, "Leo Park");
        scrollTo(schedule, "Ivy Lane");
        assertTrue(shownEvents(list).containsAll(java.util.Arrays.asList("Ivy Lane", "Leo Park")));
        assertTrue(!shownEvents(list).contains("Maya Stone"));

        // The Yoga schedule picked among the filters: next week's Cycling class leaves the list.
        await(schedule, "Yoga").performClick();
        StartApp.waitFor(() -> !shownEvents(list).contains("Ivy Lane"));
        assertEquals(java.util.Arrays.asList("Leo Park"), shownEvents(list));
    }

    @Test
    public void exploreTabListsUpcomingClassesAndOpensTheScheduleOfOne() throws Exception {
        server.put("/api/v0/club/5", ClubJobsTest.club(5, "Harbour Gym", "desk@harbour.example"));
        server.put("/api/v0/club/5/event/e4", JsonParser.parseString(event("e4", NOON + 86400, 1, "Maya Stone").replace("\"activity_id\":0", "\"activity_id\":301")));
        ClubJobsTest.signInAndSyncClubs(server);
        app.activity.browser.ActivityJobsTest.storeDefinitions(app.activity.browser.ActivityJobsTest.DEFINITIONS);
        Activity home = StartApp.openLauncher();
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(2, false);

        // Tomorrow's class, named for its activity, on the explore tab's events card.
        View event = await(home, "Push up");
        while (!event.hasOnClickListeners()) event = (View) event.getParent();
        event.performClick();
        Activity schedule = StartApp.next(home);
        assertEquals(ScheduleActivity.class, schedule.getClass());
        assertEquals(java.util.Arrays.asList(301L), ((app.schedule.overview.model.ScheduleFilterSelection) schedule.getIntent()
                .getSerializableExtra(ScheduleActivity.EXTRA_PRESET_FILTER)).getActivityIds());
    }
}
