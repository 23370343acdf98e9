package app.workout.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import com.google.gson.JsonParser;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

import app.activity.browser.ActivityJobsTest;
import app.activity.preload.ActivityPreloader;
import app.activity.visibility.ActivityAudience;
import app.activity.visibility.ElraLor;
import app.base2.BaseApplication;
import app.core.view.ViewUtils;
import app.di.component.AppComponentImpl;
import app.elralor.store.ElraLorSaveOperation;
import app.plan.db.PlanTable;
import app.core.util.Gender;
import app.goal.Goal;
import app.goal.select.action.GoalIntakeAdapter;
import app.onboarding.intake.view.IntakeOnboardingActivity;
import app.userprofile.UserProfileManager;
import app.training.level.TrainingLevel;
import app.units.Timestamp;
import coach.home.CoachHomeActivity;
import com.bluelinelabs.logansquare.LoganSquare;
import velrato.android.activity_core.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.onboarding.habit.view.HabitIntakeActivity;
import velrato.android.virtuagym.presentation.screen.onboarding.loading.view.LoadingIntakeActivity;
import velrato.android.virtuagym.presentation.screen.onboarding.pro.view.ProIntakeActivity;
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorActivity;
import velrato.android.virtuagym.pro.pft.R;

/** The workout jobs, from the app's start: browse the workouts from the coach library, create one, open one's detail, add one to the plan. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutJobsTest extends StubServerTest {

    /** A workout of the club, stored the way the plan sync stores them (ElraLorSaveOperation; its day names an ArrayList, as the sync's JSON gives them). */
    static void storeWorkout(long remoteId, String name) {
        storeWorkout(remoteId, name, TrainingLevel.NOVICE);
    }

    /** As storeWorkout(remoteId, name), the workout of the given level. */
    static void storeWorkout(long remoteId, String name, TrainingLevel level) {
        storeWorkout(remoteId, name, level, 1200L);
    }

    /** As storeWorkout(remoteId, name, level), the workout lasting the given seconds. */
    static void storeWorkout(long remoteId, String name, TrainingLevel level, long durationSeconds) {
        ElraLor workout = new ElraLor(null, remoteId, name, Timestamp.Companion.now(), 1L, null, "", level, durationSeconds,
                new Goal(1L, "lose_weight", "Lose weight", true), ActivityAudience.MYSELF, null, null, new ArrayList<>(List.of("")), 1, false, 1,
                false, true, false, false, 5L, false, false, new ArrayList<>());
        new ElraLorSaveOperation(List.of(workout)).asSingle().toBlocking().value();
    }

    @Test
    public void browseWorkouts() throws Exception {
        CoachHomeActivity home = (CoachHomeActivity) StartApp.signIn(server);
        storeWorkout(9001L, "Morning burner");
        storeWorkout(9002L, "Leg day");
        Activity overview = openOverview(home);

        // A search text shows the matching workouts as one list.
        ((EditText) overview.findViewById(R.id.search)).setText("burner");
        RecyclerView list = overview.findViewById(R.id.workout_list);
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(StartApp.shown(list).contains("Morning burner"));
    }

    /**
     * A search without a match offers to create a workout: a blank one is stored and its editor opens; named there,
     * with a day added, and saved, the workout is stored under its name with both days and the overview's search finds it.
     */
    @Test
    public void createWorkoutFromAnEmptySearch() throws Exception {
        CoachHomeActivity home = (CoachHomeActivity) StartApp.signIn(server);
        Activity overview = openOverview(home);
        View create = searchAndCreate(overview);
        Intent editor = shadowOf(overview).peekNextStartedActivity();
        assertEquals(WorkoutEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(editor.getBooleanExtra("extra_is_new_workout", false));
        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM " + PlanTable.TABLE_NAME, null));

        Activity editorScreen = StartApp.next(overview);
        RecyclerView days = editorScreen.findViewById(R.id.workout_editor_days);
        StartApp.waitFor(() -> days.getAdapter().getItemCount() == 2);
        StartApp.shown(days);
        days.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.color_background).performClick();
        StartApp.waitFor(() -> days.getAdapter().getItemCount() == 3);
        assertEquals(List.of("1", "2", "+"), StartApp.shown(days));
        ((EditText) editorScreen.findViewById(R.id.workout_editor_name)).setText("Core blast");
        editorScreen.findViewById(R.id.workout_editor_save).performClick();
        String stored = "SELECT " + PlanTable.NAME + " FROM " + PlanTable.TABLE_NAME;
        StartApp.waitFor(() -> "Core blast".equals(DatabaseUtils.stringForQuery(db, stored, null)));
        assertEquals("Core blast", DatabaseUtils.stringForQuery(db, stored, null));
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT " + PlanTable.DIRTY + " FROM " + PlanTable.TABLE_NAME, null));
        assertEquals("[\"\",\"\"]", DatabaseUtils.stringForQuery(db, "SELECT " + PlanTable.DAY_NAMES + " FROM " + PlanTable.TABLE_NAME, null));

        editorScreen.finish();
        ((EditText) overview.findViewById(R.id.search)).setText("Core");
        RecyclerView list = overview.findViewById(R.id.workout_list);
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(StartApp.shown(list).contains("Core blast"));
    }

    /** A search without a match, then the overview's create (a screen starts): returns the create button. */
    private static View searchAndCreate(Activity overview) throws Exception {
        ((EditText) overview.findViewById(R.id.search)).setText("nothing like this");
        View create = overview.findViewById(R.id.workout_overview_create);
        StartApp.waitFor(() -> create.getVisibility() == View.VISIBLE);
        create.performClick();
        StartApp.waitFor(() -> shadowOf(overview).peekNextStartedActivity() != null);
        return create;
    }

    /** Opens the workouts overview from the coach home's library tab. */
    static Activity openOverview(CoachHomeActivity home) throws Exception {
        home.setPosition(home.getNavItems().size() - 2);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.club_workouts_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity overview = StartApp.next(home);
        return overview;
    }

    /** Signs in (the login sync stores the club's workout: one day, a push up of two sets), opens the workout's detail from the library's overview. */
    public static Activity openDetail(server.ApiStubServer server) throws Exception {
        return openDetail(server, "[[{\"actdef_id\":301,\"plan_day_index\":0,\"reps\":[12,10],\"weights\":[0,0]}]]");
    }

    /** As openDetail(server), the club's workout holding the given days; the detail's list shows three rows. */
    static Activity openDetail(server.ApiStubServer server, String days) throws Exception {
        Activity detail = openWorkout(server, "{\"planid\":9001,\"name\":\"Morning burner\",\"descr\":\"\",\"goal\":1,"
                + "\"clubid\":5,\"duration\":1200,\"timestamp_edit\":100,\"days\":" + days + "}");
        RecyclerView activities = detail.findViewById(R.id.workout_detail_list);
        StartApp.waitFor(() -> activities.getAdapter().getItemCount() == 3);
        return detail;
    }

    /** Signs in (the login sync stores the club's workout, the given plan), opens the workout's detail from the library's overview once it lists the workout. */
    public static Activity openWorkout(server.ApiStubServer server, String plan) throws Exception {
        server.put("/api/v0/plan/definition/9001", JsonParser.parseString(plan));
        CoachHomeActivity home = (CoachHomeActivity) StartApp.signIn(server);
        ActivityJobsTest.storeDefinitions(ActivityJobsTest.DEFINITIONS);
        Activity overview = openOverview(home);
        ((EditText) overview.findViewById(R.id.search)).setText("burner");
        RecyclerView list = overview.findViewById(R.id.workout_list);
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        StartApp.shown(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card).performClick();
        Activity detail = StartApp.next(overview);
        RecyclerView activities = detail.findViewById(R.id.workout_detail_list);
        StartApp.waitFor(() -> activities.getAdapter().getItemCount() > 0);
        return detail;
    }

    /** A workout's row opens its detail: the header, its day and the day's activities. */
    @Test
    public void openWorkoutDetail() throws Exception {
        RecyclerView activities = openDetail(server).findViewById(R.id.workout_detail_list);
        assertEquals(3, activities.getAdapter().getItemCount());
        assertTrue(StartApp.shown(activities).toString(), StartApp.shown(activities).contains("Push up"));
        StartApp.awaitSyncs();
    }

    /**
     * A push up linked to the goblet squat after it (a superset) shows in the detail as one row of both
     * (WorkoutDelegateAdapter's linked group); the squat tapped in it opens the squat's detail.
     */
    @Test
    public void aLinkedPairShowsAsOneRowInTheDetail() throws Exception {
        Activity detail = openDetail(server, "[[{\"actdef_id\":301,\"plan_day_index\":0,\"order\":0,\"reps\":[12],\"weights\":[0],\"is_linked_to_next_in_order\":true},"
                + "{\"actdef_id\":302,\"plan_day_index\":0,\"order\":1,\"reps\":[8],\"weights\":[16]}]]");
        RecyclerView activities = detail.findViewById(R.id.workout_detail_list);
        assertEquals(2, activities.getAdapter().getItemViewType(2));
        StartApp.shown(activities);
        RecyclerView pair = activities.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.list);
        List<String> shown = StartApp.shown(pair);
        assertTrue(shown.toString(), shown.contains("Push up") && shown.contains("Goblet squat"));
        pair.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(detail).peekNextStartedActivity();
        assertEquals(302L, opened.getLongExtra("extra_activity_definition_id", 0L));
        StartApp.awaitSyncs();
    }

    /**
     * The member onboarding's steps: a one-letter name is refused (the step stays, its button off), a name, the gender,
     * the coach (the female one picked), the birthday, the level, Google Fit (left off), the height, the weight, the goal;
     * the weight is stored and the last step starts the loading screen.
     */
    @Test
    public void theOnboardingStoresItsAnswers() throws Exception {
        Activity onboarding = throughTheOnboarding();
        assertEquals("Anna", new UserProfileManager().getFirstName());
        assertEquals(Gender.MALE.getInitial(), BaseApplication.appPrefs.prefs.getString("profile.gender", null));
        assertEquals(180, new UserProfileManager().getHeightMetric());
        assertEquals(82.5f, new UserProfileManager().getUserWeight().getValue(), 0f);
        assertEquals(LoadingIntakeActivity.class.getName(), shadowOf(onboarding).peekNextStartedActivity().getComponent().getClassName());
        StartApp.awaitSyncs();
    }

    /**
     * The onboarding's end: with habits on (the club's settings on the server turn them on) and none set yet, the loading
     * screen hands on to the habit intake, whose get-started opens the pro intake: it shows the store's quarterly price
     * and what that comes to a month.
     */
    @Test
    public void theOnboardingEndsInTheHabitAndProIntakes() throws Exception {
        com.google.gson.JsonObject club = app.club.ClubJobsTest.club(5, "Harbour Gym", "desk@harbour.example").getAsJsonObject();
        club.getAsJsonObject("features").addProperty("enable_habits", true);
        server.put("/api/v0/club/5", club);
        Activity onboarding = throughTheOnboarding();
        // The loading screen's loaders turn for ever: frames come with the clock, as on a device.
        ShadowChoreographer.setPaused(true);
        Activity loading = StartApp.next(onboarding);
        StartApp.waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
        Activity habits = StartApp.next(loading);
        assertEquals(HabitIntakeActivity.class, habits.getClass());
        assertTrue(StartApp.texts(habits.getWindow().getDecorView()).contains(habits.getString(R.string.get_started)));
        habits.findViewById(R.id.get_started_button).performClick();
        assertEquals(ProIntakeActivity.class.getName(), shadowOf(habits).peekNextStartedActivity().getComponent().getClassName());
        assertTrue(habits.isFinishing());
        com.android.billingclient.api.BillingClient.testStore = new StoreOfferingTheQuarter();
        try {
            ProIntakeActivity pro = (ProIntakeActivity) StartApp.next(habits);
            View banner = pro.findViewById(R.id.pro_banner);
            StartApp.waitFor(() -> StartApp.texts(banner).contains("29.99"));
            assertTrue(StartApp.texts(banner).toString(), StartApp.texts(banner).containsAll(List.of("29.99", "10.00 per month")));
        } finally {
            com.android.billingclient.api.BillingClient.testStore = null;
        }
        StartApp.awaitSyncs();
    }

    /** A store offering the quarterly membership and its free trial, with nothing in the user's purchase history; it sells nothing. */
    static final class StoreOfferingTheQuarter extends com.android.billingclient.api.BillingClient {
        public boolean isReady() { return true; }
        public void startConnection(com.android.billingclient.api.BillingClientStateListener listener) { listener.onBillingSetupFinished(BillingResponse.OK); }
        public void endConnection() { }
        public int launchBillingFlow(Activity activity, com.android.billingclient.api.BillingFlowParams params) { return BillingResponse.BILLING_UNAVAILABLE; }
        public com.android.billingclient.api.Purchase.PurchasesResult queryPurchases(String skuType) { return null; }

        public void querySkuDetailsAsync(com.android.billingclient.api.SkuDetailsParams params, com.android.billingclient.api.SkuDetailsResponseListener listener) {
            try {
                listener.onSkuDetailsResponse(BillingResponse.OK, List.of(
                        new com.android.billingclient.api.SkuDetails("{\"productId\":\"virtuagym.fitness.subscription.quarter\",\"price_amount_micros\":29990000}"),
                        new com.android.billingclient.api.SkuDetails("{\"productId\":\"virtuagym.fitness.subscription.quarter.freetrial\",\"price_amount_micros\":29990000}")));
            } catch (org.json.JSONException e) {
                throw new AssertionError(e);
            }
        }

        public void queryPurchaseHistoryAsync(String skuType, com.android.billingclient.api.PurchaseHistoryResponseListener listener) {
            listener.onPurchaseHistoryResponse(BillingResponse.OK, List.of());
        }
    }

    /**
     * Signed in, the member onboarding started as the system would (no first-commit line opens it), through its first
     * steps to its Google Fit step; returns the onboarding.
     */
    static Activity toTheGoogleFitStep(server.ApiStubServer server) throws Exception {
        StartApp.signIn(server);
        Activity onboarding = Robolectric.buildActivity(IntakeOnboardingActivity.class).setup().get();
        ViewPager2 pager = onboarding.findViewById(R.id.view_pager);
        View next = onboarding.findViewById(R.id.primary_button);

        StartApp.waitFor(() -> onboarding.findViewById(R.id.name) != null);
        EditText name = onboarding.findViewById(R.id.name);
        name.setText("A");
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(next.isEnabled());
        name.setText("Anna");
        assertTrue(next.isEnabled());
        next.performClick();
        onPage(pager, 1, () -> onboarding.findViewById(R.id.option_gender_male) != null);
        onboarding.findViewById(R.id.option_gender_male).performClick();
        next.performClick();
        onPage(pager, 2, () -> onboarding.findViewById(R.id.coach_selector) != null);
        onboarding.findViewById(R.id.male_coach_selected).performClick();
        assertEquals(1, BaseApplication.appPrefs.prefs.getInt("usersettings.avatar_type", 0));
        next.performClick();
        onPage(pager, 3, () -> onboarding.findViewById(R.id.date_picker_spinner) != null);
        next.performClick();
        onPage(pager, 4, () -> onboarding.findViewById(R.id.level_slider) != null);
        next.performClick();
        onPage(pager, 5, () -> onboarding.findViewById(R.id.google_fit_switch) != null);
        return onboarding;
    }

    /** Through the onboarding's steps to its last step closed; returns the onboarding. */
    private Activity throughTheOnboarding() throws Exception {
        Activity onboarding = toTheGoogleFitStep(server);
        ViewPager2 pager = onboarding.findViewById(R.id.view_pager);
        View next = onboarding.findViewById(R.id.primary_button);
        next.performClick();
        onPage(pager, 6, () -> onboarding.findViewById(R.id.cm_input) != null);
        ((EditText) onboarding.findViewById(R.id.cm_input)).setText("180");
        next.performClick();
        onPage(pager, 7, () -> onboarding.findViewById(R.id.weight_input) != null);
        ((EditText) onboarding.findViewById(R.id.weight_input)).setText("82.5");
        next.performClick();
        onPage(pager, 8, () -> onboarding.findViewById(R.id.grid) != null
                && ((RecyclerView) onboarding.findViewById(R.id.grid)).getAdapter().getItemCount() > 1);
        RecyclerView goals = onboarding.findViewById(R.id.grid);
        StartApp.shown(goals);
        goals.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.option).performClick();
        long goal = ((GoalIntakeAdapter) goals.getAdapter()).getCurrentList().get(1).goal.goalId;
        next.performClick();
        assertEquals(goal, BaseApplication.appPrefs.prefs.getLong("intake_selected_goal", 0L));
        StartApp.waitFor(() -> BaseApplication.appPrefs.prefs.getFloat("profile.weight", 0f) == 82.5f);
        return onboarding;
    }

    /**
     * Waits until the pager has settled on the step (as a user waits for the page to slide in): a step takes its
     * input from onResume on, which comes only once the pager is idle.
     */
    static void onPage(ViewPager2 pager, int step, java.util.function.BooleanSupplier shown) throws InterruptedException {
        StartApp.waitFor(() -> pager.getCurrentItem() == step && pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE && shown.getAsBoolean());
    }

    /** For the selected client, the detail's add button puts the workout on the day it was opened for (today): the plan tab lists it. */
    @Test
    public void followAWorkoutFromItsDetail() throws Exception {
        Activity detail = openDetail(server);
        // The client the coach works for, as the client list's selection stores it (SelectedElriTecStore).
        BaseApplication.appPrefs.prefs.edit().putInt("selected_coach_client.user_id", 131).putFloat("selected_coach_client.weight", 70f).commit();
        detail.findViewById(R.id.workout_detail_add).performClick();
        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        String planned = "SELECT COUNT(*) FROM actinst WHERE actdefid = 301 AND user_id = 131 AND planinst_local_id IS NOT NULL";
        StartApp.waitFor(() -> DatabaseUtils.longForQuery(db, planned, null) == 1);
        assertEquals(1, DatabaseUtils.longForQuery(db, planned, null));
        View calendar = StartApp.openLauncher().findViewById(R.id.calendar_widget);
        StartApp.waitFor(() -> calendar.findViewById(R.id.list) != null && ((RecyclerView) calendar.findViewById(R.id.list)).getAdapter().getItemCount() > 0);
        assertEquals(List.of("Morning burner", "0/1 done"), StartApp.shown(calendar.findViewById(R.id.list)));
        StartApp.awaitSyncs();
    }

    /** The unpaid user who has made a workout asks for a second: the become-pro offer shows, and no workout is made. */
    @Test
    public void unpaidUserOverTheWorkoutLimitIsOfferedPro() throws Exception {
        CoachHomeActivity home = (CoachHomeActivity) StartApp.signIn(server);
        Activity overview = openOverview(home);
        View create = searchAndCreate(overview);
        StartApp.next(overview).finish();
        SQLiteDatabase db = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM " + PlanTable.TABLE_NAME, null));

        create.performClick();
        StartApp.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(StartApp.texts((android.view.ViewGroup) offer.getWindow().getDecorView()).contains("Become Pro"));
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM " + PlanTable.TABLE_NAME, null));
    }
}
