/*
 * Shared coach-side helpers plus the coach's own tests, each starting from the app's launch
 * against the stub server. The central helper seeds one client, signs the coach in, runs the
 * coach-clients sync and rebuilds the coach home, giving the other tests in this package their
 * starting state. Further helpers tap through to the client detail and its info rows, lay out
 * views by hand so that list rows exist, and read the local coach_client table. The tests cover
 * the client list, the coach signup's basic-info check, bank and basic-info edits, the membership
 * and library screens, and a member's coach choice.
 */
package app.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;


import java.util.ArrayList;
import java.util.List;

import app.base2.BaseApplication;
import app.club.mapper.SubscriptionPlan;
import app.coach.onboarding.CoachOnboardingActivity;
import app.register.coach.view.RegisterCoachBasicInfoFragment;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.widget.bottomnavigation.BottomNavigationBar;
import velrato.android.virtuagym.presentation.screen.settings.training.view.TrainingSettingsActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.work.ExistingWorkPolicy;

import app.sync.flow.FitnessSyncType;
import app.sync.worker.SyncTaskScheduler;

import app.elritec.detail.ElriTecDetailActivity;
import velrato.android.virtuagym.presentation.screen.activity.browser.view.ActivityBrowserActivity;
import coach.home.CoachHomeActivity;
import server.ApiStubServer;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.pro.pft.R;

/** The coach's jobs, each from the app's start with the coach (user 7, club 5) signed in. */
@RunWith(RobolectricTestRunner.class)
public class CoachJobsTest extends StubServerTest {

    /** Runs the app's coach-clients sync worker (as the client screens schedule it) and waits for it. */
    static void syncCoachClients() throws Exception {
        // With KEEP, an equal task still pending would make the enqueue below a no-op, so syncs
        // already under way are drained first.
        StartApp.awaitSyncs();
        SyncTaskScheduler scheduler = new SyncTaskScheduler();
        // The scheduler is created directly, so its context field is set by hand before it
        // enqueues work.
        scheduler.context = RuntimeEnvironment.getApplication();
        scheduler.enqueueSyncTask(FitnessSyncType.COACH_CLIENTS_SYNC.getType(), ExistingWorkPolicy.KEEP);
        // The short sleep gives the enqueued work time to start before awaitSyncs waits on running
        // syncs.
        Thread.sleep(100);
        StartApp.awaitSyncs();
    }

    /** Signs the coach in with one client of club 5 on the server and syncs; returns the coach home. */
    public static Activity coachHomeWithClient(ApiStubServer server) throws Exception {
        // One client of club 5, member 31 and user 131, under coach 7's clients path; the sync
        // stores this record in coach_client.
        server.put("/api/v1/club/5/coach/7/clients/31", JsonParser.parseString("{\"member_id\":31,\"user_id\":131,\"club_id\":5,"
                + "\"firstname\":\"Bea\",\"lastname\":\"Stone\",\"email\":\"bea@example.com\",\"birthday\":\"07-03-1990\",\"gender\":\"f\",\"length\":170,\"weight\":60}"));
        Activity home = StartApp.signIn(server);
        // The account used here must land on the coach home, not a member home; other screens
        // would break every helper that follows.
        assertEquals(CoachHomeActivity.class, home.getClass());
        syncCoachClients();
        // The coach comes back to the home screen: it shows what the sync stored.
        home = Robolectric.buildActivity(CoachHomeActivity.class, home.getIntent()).setup().get();
        // Idling lets the rebuilt home's list pick up the stored client before callers look for
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void coachHomeListsTheClientsAndOpensADetail() throws Exception {
        Activity home = coachHomeWithClient(server);
        RecyclerView list = home.findViewById(R.id.coach_client_list);
        // Waiting on the adapter count and then laying out gives the list row views, so their
        // texts can be read.
        StartApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list);
        assertTrue(StartApp.texts(list).toString(), StartApp.texts(list).contains("Bea Stone"));
        // The header counts the clients, here the single synced one.
        assertTrue(StartApp.texts(home.getWindow().getDecorView()).contains("Clients (1)"));

        Activity detail = openClientDetail(home);
        assertEquals(ElriTecDetailActivity.class, detail.getClass());
        StartApp.waitFor(() -> StartApp.texts(detail.getWindow().getDecorView()).contains("Bea Stone"));
        assertTrue(StartApp.texts(detail.getWindow().getDecorView()).contains("Bea Stone"));
    }

    /** Signs up as new@example.com on the access screen, which opens the coach signup. */
    public static Activity openCoachSignup() throws Exception {
        Activity access = StartApp.openLauncher();
        access.findViewById(R.id.signup_button).performClick();
        ((TextView) access.findViewById(R.id.email)).setText("new@example.com");
        ((TextView) access.findViewById(R.id.password)).setText("secret1");
        access.findViewById(R.id.submit_button).performClick();
        Activity signup = StartApp.next(access);
        return signup;
    }

    @Test
    public void accessScreenOpensTheCoachSignupWhoseBasicInfoIsChecked() throws Exception {
        Activity signup = openCoachSignup();
        assertEquals(CoachOnboardingActivity.class, signup.getClass());
        ViewPager card = signup.findViewById(R.id.register_coach_view_pager);
        // Waits until the pager has an animation attached before measuring it and looking up its
        // fragments.
        StartApp.waitFor(() -> card.getAnimation() != null);
        layout(card);
        View basicInfo = ((FragmentActivity) signup).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RegisterCoachBasicInfoFragment).findFirst().get().getView();
        basicInfo.findViewById(R.id.next_button).performClick();
        // An empty first name fails with the minimum-length message, formatted for 2 characters,
        // and the pager stays on page 0.
        assertEquals(signup.getString(R.string.validate_minimum_required, 2), ((TextView) basicInfo.findViewById(R.id.first_name)).getError().toString());
        assertEquals(0, card.getCurrentItem());

        ((TextView) basicInfo.findViewById(R.id.first_name)).setText("Ann");
        ((TextView) basicInfo.findViewById(R.id.last_name)).setText("Coach");
        ((TextView) basicInfo.findViewById(R.id.business_name)).setText("Ann's Gym");
        ((TextView) basicInfo.findViewById(R.id.phone_number)).setText("0612345678");
        // With all four fields filled, the next button moves the pager to page 1.
        basicInfo.findViewById(R.id.next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, card.getCurrentItem());
    }

    /** The first list below a view. */
    static RecyclerView firstList(View view) {
        // Depth first: a view is checked before its children, and children in index order, so the
        // first list along the earliest branch wins; with no list below the view the result is
        // null.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static void layout(View view) {
        // Measures at exactly 1000 by 2000 pixels and lays out at that size, so a list creates row
        // views that getChildAt can return without a real window.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 2000);
    }

    /** Taps the first client of the coach home's list; returns the client's detail screen. */
    public static Activity openClientDetail(Activity home) throws Exception {
        RecyclerView list = home.findViewById(R.id.coach_client_list);
        StartApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list);
        // Child 0 is the first client; with one client seeded it is the only one.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return StartApp.next(home);
    }

    @Test
    public void coachEditsTheClientsBankAndBasicInfo() throws Exception {
        Activity detail = openClientDetail(coachHomeWithClient(server));
        RecyclerView rows = clientInfoRows(detail);

        // Row 2 is the bank row and row 0 basic info, the order clientInfoRows documents.
        rows.getChildAt(2).performClick();
        Activity bank = StartApp.next(detail);
        ((TextView) bank.findViewById(R.id.account_number)).setText("NL91ABNA0417164300");
        ((TextView) bank.findViewById(R.id.account_holder)).setText("B. Stone");
        shadowOf(bank).clickMenuItem(R.id.menu_save);
        StartApp.waitFor(bank::isFinishing);
        // coach_client holds one row here, and clientColumns reads only the first.
        assertEquals("NL91ABNA0417164300|B. Stone", clientColumns("account_number", "account_holder"));

        rows.getChildAt(0).performClick();
        Activity basic = StartApp.next(detail);
        shadowOf(Looper.getMainLooper()).idle();
        TextView firstName = basic.findViewById(R.id.first_name_field);
        // An empty first name must block saving, so the screen stays open after the first save.
        firstName.setText("");
        shadowOf(basic).clickMenuItem(R.id.menu_save);
        assertTrue(!basic.isFinishing());
        firstName.setText("Beatrix");
        shadowOf(basic).clickMenuItem(R.id.menu_save);
        StartApp.waitFor(basic::isFinishing);
        assertEquals("Beatrix", clientColumns("firstname"));
    }

    /** The client detail's info tab: its rows (basic info, address, bank), laid out. */
    static RecyclerView clientInfoRows(Activity detail) throws Exception {
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(4).select();
        // Tab 4 is the info tab; idling lets its list attach before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = detail.findViewById(R.id.client_info_list);
        // At least three rows must exist before layout, so rows 0 to 2 have views to tap.
        StartApp.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 3);
        layout(rows);
        return rows;
    }

    /** Columns of the stored client, joined by "|". */
    static String clientColumns(String... columns) {
        // Column names go straight into the SQL text, so callers may pass expressions such as
        // group_concat as well as plain columns.
        try (Cursor cursor = Virtuagym.database.getReadableDatabase().rawQuery("SELECT " + String.join(",", columns) + " FROM coach_client", null)) {
            // Only the first row is read; on an empty table the cursor has no current row and
            // getString fails.
            cursor.moveToFirst();
            List<String> values = new ArrayList<>();
            for (int i = 0; i < columns.length; i++) values.add(cursor.getString(i));
            return String.join("|", values);
        }
    }

    @Test
    public void coachOpensTheMembershipAndTheLibrary() throws Exception {
        JsonObject club = app.club.ClubJobsTest.club(5, "Harbour Gym", "desk@harbour.example").getAsJsonObject();
        // Gives club 5 a gold coach membership for up to 20 clients, which the membership screen
        // must name.
        club.add("coach_app_membership", JsonParser.parseString("{\"type\":\"" + SubscriptionPlan.Tier.GOLD.getAndroidTechnicalName() + "\",\"max_clients\":20}"));
        server.put("/api/v0/club/5", club);
        Activity home = coachHomeWithClient(server);
        BottomNavigationBar bar = home.findViewById(R.id.bottom_navigation);
        // The last bottom tab holds the navigation card whose first row opens the membership
        // screen.
        bar.setCurrentItem(bar.getItemsCount() - 1, true);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = firstList(home.findViewById(R.id.navigation_card));
        layout(rows);
        rows.getChildAt(0).performClick();
        Activity membership = StartApp.next(home);
        assertTrue(StartApp.texts(membership.getWindow().getDecorView()).contains("Current membership: Gold"));

        // Tab 2 holds the activities card, which opens the activity library.
        bar.setCurrentItem(2, true);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.activities_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity library = StartApp.next(home);
        assertEquals(ActivityBrowserActivity.class, library.getClass());
    }

    /** The member home's Me tab, its settings, the training settings: the member picks the other coach of the selector. */
    @Test
    public void memberSelectsTheCoachInTheTrainingSettings() throws Exception {
        StartApp.signIn(server);
        // The launcher is opened after sign-in to reach the home whose pager has the Me tab at
        // index 4.
        Activity home = StartApp.openLauncher();
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(home).clickMenuItem(R.id.settings);
        Activity settings = StartApp.next(home);
        settings.findViewById(R.id.player_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity training = StartApp.next(settings);
        assertEquals(TrainingSettingsActivity.class, training.getClass());
        // The avatar type starts at 0, with -1 only as the fallback for a missing key.
        assertEquals(0, BaseApplication.appPrefs.prefs.getInt("usersettings.avatar_type", -1));

        // The view shown for the selected male coach switches to the female one (avatar type 1), stamped for the settings sync.
        training.findViewById(R.id.male_coach_selected).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, BaseApplication.appPrefs.prefs.getInt("usersettings.avatar_type", -1));
        assertTrue(BaseApplication.appPrefs.prefs.getLong("usersettings.lastmodified", 0) > 0);
        // Lets the settings sync started by the change finish before the test ends.
        StartApp.awaitSyncs();
    }
}
