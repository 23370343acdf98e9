/*
 * Robolectric tests that drive the app from sign-in or the launcher against the stub server. They
 * cover the member home and its calendar, the coach home's web pages, notification deep links, the
 * explore cards, and the activity detail. Each test signs in through StartApp, acts on real views,
 * and then checks the next started screen, the stored database rows or the texts shown. The static
 * helpers search the view tree depth-first for text or RecyclerViews; clickText and
 * openNotification are not private, so other tests can reuse them. Background syncs are awaited
 * before a test ends.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import androidx.viewpager2.widget.ViewPager2;
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarDayPager;
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPager;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.CompoundButton;
import app.activity.browser.ActivityJobsTest;
import app.sync.flow.FitnessSyncType;
import com.google.android.material.tabs.TabLayout;
import app.core.di.support.ComponentFactory;
import app.di.component.AccessComponentImpl;
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import app.core.view.ViewUtils;
import app.di.component.AppComponentImpl;
import app.notification.view.NotificationRefreshListener;
import app.units.Timestamp;
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity;
import server.ApiStubServer;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostActivity;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.NotificationCenterActivity;
import velrato.android.virtuagym.presentation.screen.settings.SettingsJobsTest;
import velrato.android.virtuagym.pro.pft.R;

/** The app's frame: the home screen, deep links, in-app web pages and dialogs, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class StartCoreJobsTest extends StubServerTest {
    /**
     * With an account signed in the launcher lands on the home; without one it opens the access
     * screen, as accessScreenOpensThePrivacyStatementAndTheTerms shows.
     */
    @Test
    public void signedInStartOpensTheHomeForToday() throws Exception {
        StartApp.signIn(server);
        Activity home = StartApp.openLauncher();

        assertEquals(HomeActivity.class, home.getClass());
        // Both sides are reduced to start-of-day millis, so the check holds at any hour of the
        // run, unless midnight passes between launch and this line.
        assertEquals(Timestamp.Companion.now().getStartOfDay().getMillis(), ((HomeActivity) home).getActivityData().getStartOfDay().getMillis());
        List<String> texts = StartApp.texts(home.getWindow().getDecorView());
        // StartApp.texts collects rendered text under the decor view, so the plan tab's label must
        // actually be laid out, not only registered.
        assertTrue(texts.contains(home.getString(R.string.home_tab_my_plan)));
    }

    /** The plan tab's week strip: a tapped day of the week pager reaches the calendar's presenter (CalendarWeekListener), which shows that day. */
    @Test
    public void planCalendarWeekStripSelectsTheTappedDay() throws Exception {
        StartApp.signIn(server);
        Activity home = StartApp.openLauncher();
        View calendar = home.findViewById(R.id.calendar_widget);
        // The wait ends only at exactly seven day views, because the code below indexes child 6 as
        // the week's last day.
        StartApp.waitFor(() -> calendar.findViewById(R.id.item_container) != null && ((ViewGroup) calendar.findViewById(R.id.item_container)).getChildCount() == 7);
        ViewGroup week = calendar.findViewById(R.id.item_container);
        Timestamp today = Timestamp.Companion.now();
        // Tomorrow, or yesterday when today ends the week.
        boolean lastDay = ((app.schedule.timeline.day.TimelineDayView) week.getChildAt(6)).getDayTimestamp().isSameDay(today);
        Timestamp other = Timestamp.Companion.ofDaysFromToday(lastDay ? -1 : 1);
        // At most one of the seven children matches other, so at most one day_container is
        // clicked.
        for (int i = 0; i < 7; i++) {
            app.schedule.timeline.day.TimelineDayView day = (app.schedule.timeline.day.TimelineDayView) week.getChildAt(i);
            if (day.getDayTimestamp().isSameDay(other)) {
                day.findViewById(R.id.day_container).performClick();
            }
        }
        // The calendar titles a neighbouring day with this relative string; the wait uses it as
        // the sign that the click was applied.
        String title = home.getString(lastDay ? R.string.yesterday : R.string.tomorrow);
        StartApp.waitFor(() -> StartApp.texts(calendar).contains(title));
        // The selected day is read back from the widget itself, so both the shown title and the
        // widget's state are checked.
        assertTrue(((velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget) calendar).getSelectedDay().isSameDay(other));
    }

    /** The plan tab's day pager swiped back to a day before this week: the week strip pages to that day's week, the day selected (WeekPager covers the day pager's weeks). */
    @Test
    public void planCalendarDaySwipedBeforeThisWeekShowsItsWeekInTheStrip() throws Exception {
        StartApp.signIn(server);
        Activity home = StartApp.openLauncher();
        ViewGroup calendar = home.findViewById(R.id.calendar_widget);
        WeekPager weeks = calendar.findViewById(R.id.week_pager);
        // The day pager is found by type among the calendar's children, and its inner ViewPager2
        // is its first child; if none matches, days stays null and the jump below throws.
        ViewPager2 days = null;
        for (int i = 0; i < calendar.getChildCount(); i++) {
            if (calendar.getChildAt(i) instanceof CalendarDayPager) days = (ViewPager2) ((ViewGroup) calendar.getChildAt(i)).getChildAt(0);
        }
        // The jump is made without animation. Counting one page per day, as the next line does, 8
        // pages back is 8 days ago, which always falls in the previous week, since today is at
        // most 6 days past its week's start.
        days.setCurrentItem(days.getCurrentItem() - 8, false);
        Timestamp day = Timestamp.Companion.ofDaysFromToday(-8);
        ViewPager2 strip = (ViewPager2) weeks.getChildAt(0);
        // While paging, pageAt can yield no fragment or one without a view; weekDays then returns
        // an empty list, so the wait polls again instead of throwing.
        StartApp.waitFor(() -> weekDays(weeks.pageAt(strip.getCurrentItem())).stream().anyMatch(shown -> shown.isSameDay(day)));

        // The strip's current page must contain the swiped-to day, and the WeekPager's own
        // selection must match it too.
        assertTrue(weekDays(weeks.pageAt(strip.getCurrentItem())).stream().anyMatch(shown -> shown.isSameDay(day)));
        assertTrue(weeks.getCurrentSelectedDay().isSameDay(day));
    }

    /** The days of a week strip's page, none while it isn't shown. */
    private static List<Timestamp> weekDays(app.schedule.timeline.day.WeekPageFragment page) {
        // A new list is built on each call, so the waits above see fresh timestamps on every poll.
        List<Timestamp> days = new java.util.ArrayList<>();
        // A missing page, view or container gives an empty list rather than an exception.
        ViewGroup container = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.item_container);
        for (int i = 0; container != null && i < container.getChildCount(); i++) {
            days.add(((app.schedule.timeline.day.TimelineDayView) container.getChildAt(i)).getDayTimestamp());
        }
        return days;
    }

    /** The coach's schedule web page: a date picked in its date picker opens that date's week (WeekSelectedHandler: "/week/yyyy-MM-dd" in the path) of the coach's club's classes. */
    @Test
    public void scheduleWebPageDatePickerOpensThePickedWeek() throws Exception {
        // The coach's club on the server, which the login sync stores (the page's classes link needs it).
        server.put("/api/v0/club/5", app.club.ClubJobsTest.club(5, "Harbour Gym", "desk@harbour.example"));
        // For this account, signIn returns the coach home, hence the cast.
        coach.home.CoachHomeActivity home = (coach.home.CoachHomeActivity) StartApp.signIn(server);
        int tab = -1;
        // The schedule tab is found by its fragment's type, so the order of the nav items doesn't
        // matter; tab stays -1 if none is found, and the assert fails.
        for (int i = 0; i < home.getNavItems().size(); i++) {
            if (home.getNavItems().get(i).getFragment() instanceof app.week.detail.ScheduleWebFragment) tab = i;
        }
        assertTrue(tab >= 0);
        home.setPosition(tab);
        // Idling runs the fragment switch before the menu is used.
        shadowOf(Looper.getMainLooper()).idle();
        app.week.detail.ScheduleWebFragment schedule = (app.week.detail.ScheduleWebFragment) home.getNavItems().get(tab).getFragment();
        // The date picker opens preset to today, and its action button confirms that date; this is
        // why the expectations below use now.
        shadowOf(home).clickMenuItem(R.id.datepicker);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The page's URL takes the week into its path (getPageUrl inserts specificDate before the query).
        String week = "/week/" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(Timestamp.Companion.now().getDate());
        assertEquals(week, schedule.getSpecificDate());
        assertTrue(schedule.getSelectedDate().isSameDay(Timestamp.Companion.now()));
        // The redirect is URL-encoded, so '/', '?', '=' and '&' in it appear as %2F, %3F, %3D and
        // %26; pref_club=5 comes from the club put on the server before sign-in. The full URL is
        // the failure message.
        assertTrue(schedule.getPageUrl(), schedule.getPageUrl().endsWith("&redirect=" + URLEncoder.encode("/classes" + week + "?in_app=1&pref_club=5&single_club=1", "UTF-8")));
    }

    /** The member home's tabs from the club's features: the last one's badge counts the unread notifications after a sync, a tab switch goes through the tabs presenter, and a FAB card opens its screen. */
    @Test
    public void homeTabsShowTheUnreadBadgeAndTheFabCardsOpenTheirScreens() throws Exception {
        StartApp.signIn(server);
        HomeActivity home = (HomeActivity) StartApp.openLauncher();
        TabLayout tabs = home.findViewById(R.id.tabs);
        // The TabLayout must show exactly as many tabs as the holder built from the club's
        // features.
        assertEquals(home.tabsHolder.tabs.size(), tabs.getTabCount());
        assertEquals(home.getString(R.string.home_tab_me), tabs.getTabAt(tabs.getTabCount() - 1).getText().toString());

        // The server gains one unread notification, n2; the sync enqueued next is what fetches it.
        server.put("/api/v1/notifications/n2", JsonParser.parseString("{\"guid\":\"n2\",\"text\":\"New class\",\"deeplink\":\"\",\"timestamp\":1700000000,\"deleted\":false}"));
        ((AccessComponentImpl) ComponentFactory.createActivityComponent(home)).createSyncWorkerManager().enqueueSyncTask(FitnessSyncType.NOTIFICATION_SYNC.getType());
        StartApp.awaitSyncs();
        // The badge sits on the last tab, the "me" tab checked above, and counts the one unread
        // notification.
        StartApp.waitFor(() -> home.getUnreadBadge(tabs.getTabCount() - 1) == 1);

        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab is selected on the widget, but the index is read from the presenter, which
        // proves the listener forwards the switch.
        assertEquals(2, home.tabsPresenter.selectedTabIndex);

        home.findViewById(R.id.fab_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The FAB's cards show only after the idle above; clickText climbs from the label to its
        // clickable card.
        clickText(home.getWindow().getDecorView(), home.getString(R.string.plan_workout));
        assertEquals(WorkoutOverviewActivity.class, StartApp.next(home).getClass());
    }

    /** The FAB's activities card opens the activity browser for the home's day; the activities checked there come back to the home (QrScanResultHandler) and are stored for the day. */
    @Test
    public void fabActivitiesCardAddsThePickedActivitiesToTheDay() throws Exception {
        StartApp.signIn(server);
        // Definitions are stored before the home opens, so the browser lists the two of them.
        ActivityJobsTest.storeDefinitions(ActivityJobsTest.DEFINITIONS);
        HomeActivity home = (HomeActivity) StartApp.openLauncher();
        home.findViewById(R.id.fab_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickText(home.getWindow().getDecorView(), home.getString(R.string.log_activity));
        Activity browser = StartApp.next(home);
        RecyclerView rows = browser.findViewById(R.id.browser_list);
        // The wait also requires laid-out rows; otherwise findViewHolderForAdapterPosition would
        // return null for the checkboxes.
        StartApp.waitFor(() -> rows.getAdapter().getItemCount() == 2 && StartApp.shown(rows).size() > 0);
        for (int row = 0; row < 2; row++) {
            ((CompoundButton) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.checkbox)).setChecked(true);
        }
        browser.findViewById(R.id.browser_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The browser's result is handed to the home by hand; the intent only names the request's
        // target, and the result code and data are taken from the finished browser.
        shadowOf(home).receiveResult(new Intent(home, browser.getClass()), shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());

        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        // Storing can finish after the looper idles, so the count is polled; 301 and 302 are the
        // two definitions' ids, and each gets one row.
        StartApp.waitFor(() -> DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM actinst WHERE actdefid IN (301, 302)", null) == 2);
        assertEquals(2, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM actinst WHERE actdefid IN (301, 302)", null));
    }

    /** Today's steps (from Google Fit) on the plan tab's day page open their activity's detail for the home (Navigator.openActivityDetail, request 30); an external origin makes it read-only (ActivityEditableData.create), so its add button only clears the error (DetailEditClickListener): the detail stays and the day keeps its one row. */
    @Test
    public void dayStepsDetailOfAnExternalOriginIsReadOnly() throws Exception {
        Activity detail = openDayStepsDetail("google_fit");
        // The favourite mark appearing shows that the detail's data has loaded.
        StartApp.waitFor(() -> detail.findViewById(R.id.activity_detail_favorite).isShown());
        detail.findViewById(R.id.activity_detail_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        // A read-only detail is not closed by the add button.
        assertFalse(detail.isFinishing());
        // Only the row inserted by openDayStepsDetail exists, so the add button stored nothing
        // new.
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM actinst WHERE actdefid = 301 AND deleted = 0", null));
    }

    /** The activity detail's states on each load (ActivityDetailPresenter2.loadData): the day's steps show their origin (Google Fit), the definition's level, and its marks: with instructions a favourite, not pro-only private, without a delete action. */
    @Test
    public void activityDetailShowsItsOriginLevelAndMarks() throws Exception {
        Activity detail = openDayStepsDetail("google_fit");
        StartApp.waitFor(() -> detail.findViewById(R.id.activity_detail_favorite).isShown());
        List<String> texts = StartApp.texts(detail.getWindow().getDecorView());
        // The list's text is the failure message, so a missing label can be seen next to what was
        // shown.
        assertTrue(texts.toString(), texts.containsAll(List.of("Google Fit", detail.getString(R.string.level_novice),
                detail.getString(R.string.activity_detail_favorite), detail.getString(R.string.activity_detail_private))));
        assertFalse(texts.contains(detail.getString(R.string.activity_detail_not_public)));
        // isShown also fails when a parent is hidden, so the delete action is absent from the
        // screen either way.
        assertFalse(detail.findViewById(R.id.activity_detail_delete).isShown());
    }

    /** Signs in, stores today's 1200 steps (from the external origin) and taps them on the plan tab's day page: their activity's detail. */
    private Activity openDayStepsDetail(String origin) throws Exception {
        StartApp.signIn(server);
        ActivityJobsTest.storeDefinitions(ActivityJobsTest.DEFINITIONS);
        // The row is written straight into the local table, with no server round trip, so the day
        // page finds it on its first load.
        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        android.content.ContentValues steps = new android.content.ContentValues();
        steps.put("actdefid", 301);
        // The home's user (for a coach account the selected client), at noon today.
        steps.put("user_id", ((AppComponentImpl) ViewUtils.getAppGraph()).createApplicationContextModule().getActiveUserId());
        steps.put("done", 1);
        steps.put("deleted", 0);
        // Noon is start of day plus 12 × 3,600,000 = 43,200,000 ms, which keeps the row well
        // inside today on either side.
        steps.put("timestamp", Timestamp.Companion.now().getStartOfDay().getMillis() + 12 * 3_600_000L);
        steps.put("external_origin", origin);
        steps.put("steps", 1200);
        db.insert("actinst", null, steps);
        HomeActivity home = (HomeActivity) StartApp.openLauncher();
        View calendar = home.findViewById(R.id.calendar_widget);
        // Each poll lays out every RecyclerView in the calendar before searching, because rows
        // that are not bound have no text to find.
        StartApp.waitFor(() -> {
            for (RecyclerView list : lists(calendar)) StartApp.shown(list);
            return findContaining(calendar, "1200") != null;
        });
        View row = findContaining(calendar, "1200");
        // The matched TextView is rarely the clickable one, so the walk climbs to the first
        // clickable ancestor, which is the row.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The click looks the day's steps activity up first (DiaryItemClickInteractor).
        StartApp.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return StartApp.next(home);
    }


    /** The explore tab's workouts card: the club's workout to discover as the first commit's card (WorkoutListAdapter); a tap opens its detail through WorkoutCardClickListener. */
    @Test
    public void exploreWorkoutsCardOpensTheTappedWorkout() throws Exception {
        // This plan definition belongs to club 5, the club of the signed-in account, so the
        // explore card offers it to discover.
        server.put("/api/v0/plan/definition/9001", JsonParser.parseString("{\"planid\":9001,\"name\":\"Morning burner\",\"descr\":\"\",\"goal\":1,"
                + "\"clubid\":5,\"duration\":1200,\"timestamp_edit\":100,\"days\":[[{\"actdef_id\":301,\"plan_day_index\":0,\"reps\":[12,10],\"weights\":[0,0]}]]}"));
        StartApp.signIn(server);
        HomeActivity home = (HomeActivity) StartApp.openLauncher();
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        View card = home.homeAdapter.getItem(2).requireView().findViewById(R.id.workouts);
        // lists returns RecyclerViews in depth-first order, so index 0 is the card's first list.
        RecyclerView list = lists(card).get(0);
        StartApp.waitFor(() -> StartApp.shown(list).contains("Morning burner"));
        View row = findContaining(list, "Morning burner");
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity detail = StartApp.next(home);
        assertEquals(velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity.class, detail.getClass());
        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        // The detail receives the plan's local row id, not its server id 9001; the expected value
        // is looked up from the plan table by planid.
        assertEquals(DatabaseUtils.longForQuery(db, "SELECT _id FROM plan WHERE planid = 9001", null), detail.getIntent().getLongExtra("extra_plan_definition_local_id", 0));
    }

    /** The explore tab's workouts card when the club has no workout to discover: its spinner stops (WorkoutsListUpdater). */
    @Test
    public void exploreWorkoutsCardWithNothingToDiscoverStopsItsSpinner() throws Exception {
        StartApp.signIn(server);
        HomeActivity home = (HomeActivity) StartApp.openLauncher();
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The card's first child is its progress view.
        View progress = ((ViewGroup) home.homeAdapter.getItem(2).requireView().findViewById(R.id.workouts)).getChildAt(0);
        StartApp.waitFor(() -> progress.getVisibility() != View.VISIBLE);
        // The spinner must be GONE, not just INVISIBLE; the wait accepts either, but the assert
        // does not.
        assertEquals(View.GONE, progress.getVisibility());
    }

    /** The explore tab's mindvibe card, on for a club with Mindvibe: an unpaid tap offers pro, whose "Learn more" opens the pro features for Mindvibe (MindvibeCardActions). */
    @Test
    public void exploreMindvibeCardOffersProToTheUnpaidUser() throws Exception {
        // Club 5 now has the enable_mindvibe feature flag, which turns the card on.
        server.put("/api/v0/club/5", JsonParser.parseString("{\"id\":5,\"name\":\"Harbour Gym\",\"url_id\":\"club5\",\"domain\":\"club5.example\",\"lang\":\"en\","
                + "\"country_code\":\"NL\",\"timestamp_edit\":1,\"features\":{\"enable_mindvibe\":true}}"));
        StartApp.signIn(server);
        AtomicBoolean synced = new AtomicBoolean();
        ((AppComponentImpl) ViewUtils.getAppGraph()).createClubSyncTask().runSync().subscribe(n -> synced.set(true), e -> synced.set(true));
        StartApp.waitFor(synced::get);
        HomeActivity home = (HomeActivity) StartApp.openLauncher();
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        View card = home.homeAdapter.getItem(2).requireView().findViewById(R.id.mindvibe);
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        clickText(offer.getWindow().getDecorView(), home.getString(R.string.learn_more));
        Activity features = StartApp.next(home);
        assertEquals(velrato.android.common.presentation.screen.pro.features.view.ProFeaturesActivity.class, features.getClass());
        // The extra carries the string resource id of the pro message, not its text.
        assertEquals(R.string.become_pro_mindvibe, features.getIntent().getIntExtra("pro_message", 0));
    }

    /**
     * This is a pre-order walk that includes the view itself, so outer lists come before the lists
     * nested in them.
     */
    private static List<RecyclerView> lists(View view) {
        List<RecyclerView> lists = new java.util.ArrayList<>();
        if (view instanceof RecyclerView) lists.add((RecyclerView) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            lists.addAll(lists(((ViewGroup) view).getChildAt(i)));
        }
        return lists;
    }

    private static View findContaining(View view, String text) {
        // This is a substring match on the text's string form, so a label such as "1200 steps"
        // matches "1200".
        return find(view, shown -> shown.toString().contains(text));
    }

    @Test
    public void coachAccountOpensTheQuestionsAndAnswersWebPage() throws Exception {
        Activity coachHome = StartApp.signIn(server);
        // The FAQ item is clicked by its label inside the coach's navigation card.
        clickText(coachHome.findViewById(R.id.navigation_card), coachHome.getString(R.string.faq));
        Activity page = StartApp.next(coachHome);

        assertEquals(WebPageActivity.class, page.getClass());
        // The page loads the FAQ URL string resource as it stands, and its toolbar shows the FAQ
        // label.
        assertEquals(coachHome.getString(R.string.faq_url), ((WebPageActivity) page).getUrl());
        assertTrue(StartApp.texts(page.getWindow().getDecorView()).contains(coachHome.getString(R.string.faq)));
    }

    /** The coach account card's feedback item shows the card presenter's empty state: the card hides (AccountNavigationCardListener). */
    @Test
    public void coachAccountFeedbackItemHidesTheCard() throws Exception {
        Activity coachHome = StartApp.signIn(server);
        View card = coachHome.findViewById(R.id.navigation_card);
        // The first RecyclerView in the card holds its items.
        RecyclerView rows = lists(card).get(0);
        assertTrue(StartApp.shown(rows).contains(coachHome.getString(R.string.feedback)));
        clickText(rows, coachHome.getString(R.string.feedback));
        // After the click the whole card is GONE, not just the feedback row.
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void accessScreenOpensThePrivacyStatementAndTheTerms() throws Exception {
        // No account is signed in, so the launcher shows the access screen.
        Activity access = StartApp.openLauncher();
        access.findViewById(R.id.privacy_link).performClick();
        // Each click's screen is taken before the next click, so privacy and terms are told apart
        // by order.
        WebPageActivity privacy = (WebPageActivity) StartApp.next(access);
        access.findViewById(R.id.terms_link).performClick();
        WebPageActivity terms = (WebPageActivity) StartApp.next(access);

        assertEquals(access.getString(R.string.privacy_statement_url), privacy.getUrl());
        assertEquals(access.getString(R.string.terms_and_conditions_url), terms.getUrl());
        assertTrue(StartApp.texts(terms.getWindow().getDecorView()).contains(access.getString(R.string.terms_and_conditions_title)));
    }

    @Test
    public void offlinePictureTapShowsTheNetworkErrorDialog() throws Exception {
        Activity coachHome = StartApp.signIn(server);
        // A null active network makes the device report itself offline before the picture is
        // tapped.
        shadowOf((ConnectivityManager) coachHome.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        coachHome.findViewById(R.id.me_header_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertTrue(dialog.isShowing());
        assertTrue(StartApp.texts(dialog.getWindow().getDecorView()).contains(coachHome.getString(R.string.error_action_requires_network)));
        // The OK button dismisses the dialog it belongs to.
        clickText(dialog.getWindow().getDecorView(), coachHome.getString(R.string.dialog_button_ok));
        assertFalse(dialog.isShowing());
    }

    /** From the coach home: the notification center, refreshed, and a tap on the notification with the text, which links to the link; answers the screen it opened. */
    public static Activity openNotification(ApiStubServer server, Activity coachHome, String text, String link) throws Exception {
        // The text and link are spliced into the JSON unescaped, so callers must pass values
        // without quotes or backslashes.
        server.put("/api/v1/notifications/n1", JsonParser.parseString("{\"guid\":\"n1\",\"text\":\"" + text + "\","
                + "\"deeplink\":\"" + link + "\",\"timestamp\":1700000000,\"deleted\":false}"));
        coachHome.findViewById(R.id.me_header_notifications).performClick();
        Activity center = StartApp.next(coachHome);
        // The first wait lets the syncs started by opening the center finish; the second waits for
        // the one the refresh starts.
        StartApp.awaitSyncs();
        // The refresh listener is built and called directly, as a pull-to-refresh would call it.
        new NotificationRefreshListener((NotificationCenterActivity) center).onRefresh();
        StartApp.awaitSyncs();
        RecyclerView notifications = center.findViewById(R.id.list);
        // The wait lays out the list's rows until the notification's text appears.
        StartApp.waitFor(() -> StartApp.shown(notifications).contains(text));
        clickText(notifications, text);
        return StartApp.next(center);
    }

    @Test
    public void notificationDeepLinkOpensItsScreen() throws Exception {
        Activity coachHome = StartApp.signIn(server);

        Activity composer = openNotification(server, coachHome, "Share your week", "app://open/fitness/writepost");
        assertEquals(ComposePostActivity.class, composer.getClass());
        // The deep link maps to a post for the user's own feed, which is carried in the extra_type
        // extra.
        assertEquals(ComposePostActivity.ComposeType.OWN_USER, composer.getIntent().getSerializableExtra("extra_type"));
    }

    @Test
    public void appointmentScheduleLinkOpensTheAutoLoginWebPage() throws Exception {
        Activity coachHome = StartApp.signIn(server);
        WebPageActivity page = (WebPageActivity) openNotification(server, coachHome, "Book a session", "app://open/fitness/club/appointment_schedule");

        // The signed-in account's e-mail:password (basic auth) as the auto-login key, the club's schedule as the redirect.
        String key = URLEncoder.encode(Base64.getEncoder().encodeToString("ann@example.com:secret1".getBytes()), "UTF-8");
        // The key is the Base64 of the credentials, URL-encoded so that any '=' padding becomes
        // %3D; the redirect is the club 5 schedule path, encoded the same way.
        assertEquals("https://gymclub.fitportal.example/user/autologin?key=" + key + "&redirect="
                + URLEncoder.encode("/web-view/schedule?pref_club=5", "UTF-8"), page.getUrl());
        assertTrue(StartApp.texts(page.getWindow().getDecorView()).contains(page.getString(R.string.appointment_schedule)));
    }

    @Test
    public void fitnessAppCardOpensTheClubAppsStorePage() throws Exception {
        // android_application_id is the field the store link is built from; the other fields give
        // the club a full profile for the sync.
        server.put("/api/v0/club/5", JsonParser.parseString("{\"id\":5,\"name\":\"Harbour Gym\",\"url_id\":\"club5\",\"domain\":\"club5.example\","
                + "\"lang\":\"en\",\"country_code\":\"NL\",\"street_name\":\"Quay 5\",\"formatted_address\":\"Quay 5, Leiden\",\"android_application_id\":\"com.example.harbour\",\"ios_app_id\":\"\","
                + "\"email\":\"desk@harbour.example\",\"timestamp_edit\":1,\"gps_location\":{\"lat\":52.16,\"lng\":4.49},\"features\":{}}"));
        Activity coachHome = StartApp.signIn(server);
        AtomicBoolean synced = new AtomicBoolean();
        ((AppComponentImpl) ViewUtils.getAppGraph()).createClubSyncTask().runSync().subscribe(n -> synced.set(true), e -> synced.set(true));
        StartApp.waitFor(synced::get);
        coachHome.findViewById(R.id.fitnessapp_card).findViewById(R.id.card).performClick();
        // getNextStartedActivity consumes the intent, so the store page is read once.
        Intent store = shadowOf(coachHome).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The Play Store details URL takes the club's application id as its id parameter.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.harbour", store.getDataString());
        // The background syncs are awaited before the test ends.
        StartApp.awaitSyncs();
    }

    /** A client's detail as the add-client screen opens it when its save completes (Navigator.openElriTecDetail with the invitation): the invitation dialog's remind-later button hides the dialog (CardHideLambda), which then leaves the screen. */
    @Test
    public void clientInvitationRemindLaterHidesTheDialog() throws Exception {
        Activity detail = app.coach.CoachJobsTest.openClientDetail(app.coach.CoachJobsTest.coachHomeWithClient(server));
        // The copy keeps the client detail's extras and adds the flag that asks the screen to show
        // the invitation dialog.
        Intent invited = new Intent(detail.getIntent()).putExtra("show_client_invitation_dialog", true);
        // The screen is rebuilt through create, start and resume with the flagged intent, so the
        // dialog appears as it does when a save completes.
        Activity added = org.robolectric.Robolectric.buildActivity(detail.getClass(), invited).setup().get();
        String later = added.getString(R.string.signuplogin_remindlater);
        StartApp.waitFor(() -> StartApp.texts(added.getWindow().getDecorView()).contains(later));
        clickText(added.getWindow().getDecorView(), later);
        // A second of looper time lets the delayed hide complete before the texts are read again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        assertFalse(StartApp.texts(added.getWindow().getDecorView()).contains(later));
    }

    /** Clicks the clickable view that holds the text below the root. */
    static void clickText(View root, String text) {
        // If the text is not found, find returns null and the walk below throws a
        // NullPointerException.
        View view = find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling after the click runs whatever the click posted, such as a started screen or a
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // contentEquals requires the whole text to match, unlike findContaining's substring test.
        return find(view, shown -> text.contentEquals(shown));
    }

    private static View find(View view, java.util.function.Predicate<CharSequence> text) {
        // The view is tested before its children, and the first match in depth-first order wins.
        if (view instanceof TextView && text.test(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // Null means no TextView under the view matched.
        return null;
    }
}
