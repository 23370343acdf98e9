/*
 * Tests the workouts overview opened from the coach home's library. With no search, it shows its
 * stored workouts in collection sections, and a card opens the workout's detail or the editor. A
 * level or duration filter narrows the workouts into one flat list, and resetting the filter
 * brings the sections back. Scrolling away from the top raises the toolbar and the filter bar.
 * Each test signs in, stores workouts with WorkoutJobsTest.storeWorkout before opening the
 * overview with WorkoutJobsTest.openOverview, and then waits for the overview's asynchronous
 * loads. A filter sheet is a FilterOptionsBottomSheet found by the tag "filter_options" after the
 * main looper has run.
 */
package app.workout.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.community.StreamJobsTest;
import app.filter.options.FilterOptionsBottomSheet;
import app.training.level.TrainingLevel;
import app.workout.collection.view.CollectionView;
import coach.home.CoachHomeActivity;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity;
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorActivity;
import velrato.android.virtuagym.pro.pft.R;

/** The workouts overview's collections and its scroll, from the coach library. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutCardsJobsTest extends StubServerTest {

    /** Without a search the overview shows its sections as collections (CollectionView); a tapped card opens the workout's detail. */
    @Test
    public void aCollectionsCardOpensTheWorkout() throws Exception {
        CoachHomeActivity home = (CoachHomeActivity) StartApp.signIn(server);
        // The two-argument storeWorkout stores a NOVICE workout lasting 1200 seconds.
        WorkoutJobsTest.storeWorkout(9001L, "Morning burner");
        Activity overview = WorkoutJobsTest.openOverview(home);
        LinearLayout sections = overview.findViewById(R.id.workout_overview_sections);
        // "Created by me" (its create card) and the workout's goal, in the order their loads end.
        StartApp.waitFor(() -> sections.getChildCount() == 2);
        RecyclerView first = ((CollectionView) sections.getChildAt(0)).findViewById(R.id.list);
        // The two sections can appear in either order, so the test picks whichever list shows the
        // workout's name.
        RecyclerView cards = StartApp.shown(first).contains("Morning burner") ? first : sections.getChildAt(1).findViewById(R.id.list);
        assertTrue(StartApp.shown(cards).toString(), StartApp.shown(cards).contains("Morning burner"));
        // Position 0 is tapped, which assumes the stored workout is the first card in its list.
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card).performClick();
        // A started activity is only recorded, not launched, so the test waits until an intent is
        // queued and then reads its component.
        StartApp.waitFor(() -> shadowOf(overview).peekNextStartedActivity() != null);
        assertEquals(WorkoutDetailActivity.class.getName(), shadowOf(overview).peekNextStartedActivity().getComponent().getClassName());
    }

    /** The "Created by me" section's create card opens the workout editor on a new workout. */
    @Test
    public void theCreateCardOpensTheEditor() throws Exception {
        CoachHomeActivity home = (CoachHomeActivity) StartApp.signIn(server);
        WorkoutJobsTest.storeWorkout(9001L, "Morning burner");
        Activity overview = WorkoutJobsTest.openOverview(home);
        LinearLayout sections = overview.findViewById(R.id.workout_overview_sections);
        StartApp.waitFor(() -> sections.getChildCount() == 2);
        RecyclerView first = sections.getChildAt(0).findViewById(R.id.list);
        // The create card sits in the "Created by me" section, which may be either of the two
        // sections.
        RecyclerView cards = StartApp.shown(first).contains("Create workout") ? first : sections.getChildAt(1).findViewById(R.id.list);
        StreamJobsTest.row(cards, "Create workout").findViewById(R.id.card).performClick();
        StartApp.waitFor(() -> shadowOf(overview).peekNextStartedActivity() != null);
        assertEquals(WorkoutEditorActivity.class.getName(), shadowOf(overview).peekNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The filter bar's level filter: the intermediate level picked in its sheet leaves the intermediate workout; the
     * sheet's reset (clear, applied) shows all the workouts again.
     */
    @Test
    public void aLevelFilterNarrowsTheWorkoutsAndItsResetRestoresThem() throws Exception {
        CoachHomeActivity home = (CoachHomeActivity) StartApp.signIn(server);
        WorkoutJobsTest.storeWorkout(9001L, "Morning burner");
        // This workout is INTERMEDIATE, while "Morning burner" keeps the default NOVICE level, so
        // the level filter can tell them apart.
        WorkoutJobsTest.storeWorkout(9002L, "Leg day", TrainingLevel.INTERMEDIATE);
        Activity overview = WorkoutJobsTest.openOverview(home);
        LinearLayout sections = overview.findViewById(R.id.workout_overview_sections);
        View level = overview.findViewById(R.id.workout_filter_level);
        // The level view must be visible before it is tapped, and both sections loading shows the
        // overview is settled.
        StartApp.waitFor(() -> level.getVisibility() == View.VISIBLE && sections.getChildCount() == 2);

        FilterOptionsBottomSheet sheet = openLevels(overview, level);
        StreamJobsTest.row(sheet.requireView().findViewById(R.id.list), "Level intermediate").findViewById(R.id.root).performClick();
        sheet.requireDialog().findViewById(R.id.positive_button).performClick();
        RecyclerView list = overview.findViewById(R.id.workout_list);
        // A filtered result appears in workout_list as one flat list rather than sections; a count
        // of 1 means only the intermediate workout is left.
        StartApp.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1);
        // subList(0, 1) compares only the first shown label, which must be the intermediate
        // workout.
        assertEquals(List.of("Leg day"), StartApp.shown(list).subList(0, 1));
        assertTrue(!StartApp.shown(list).contains("Morning burner"));

        // The sheet is looked up again by its tag, because the sheet for this second opening may
        // be a different instance.
        sheet = openLevels(overview, level);
        // top_action_text clears the picked level, and the positive button applies that empty
        // choice.
        sheet.requireView().findViewById(R.id.top_action_text).performClick();
        sheet.requireDialog().findViewById(R.id.positive_button).performClick();
        // The reset takes the overview back from the flat list to its sections.
        StartApp.waitFor(() -> sections.getVisibility() == View.VISIBLE && list.getVisibility() == View.GONE);
        List<String> shown = new java.util.ArrayList<>();
        // Names are gathered from every section because each workout may land in either one.
        for (int i = 0; i < sections.getChildCount(); i++) {
            shown.addAll(StartApp.shown(sections.getChildAt(i).findViewById(R.id.list)));
        }
        assertTrue(shown.toString(), shown.contains("Morning burner") && shown.contains("Leg day"));
    }

    /** The duration filter's "< 20 minutes" leaves the workout of 18 minutes; the one of 20 minutes is not under 20. */
    @Test
    public void theUnderTwentyMinutesFilterKeepsAnEighteenMinuteWorkout() throws Exception {
        CoachHomeActivity home = (CoachHomeActivity) StartApp.signIn(server);
        WorkoutJobsTest.storeWorkout(9001L, "Morning burner");
        // 18 × 60 = 1080 seconds is under 20 minutes. "Morning burner" lasts 1200 seconds, exactly
        // 20 minutes, which is not under 20, so the filter leaves it out.
        WorkoutJobsTest.storeWorkout(9002L, "Quick sweat", TrainingLevel.NOVICE, 18 * 60L);
        Activity overview = WorkoutJobsTest.openOverview(home);
        LinearLayout sections = overview.findViewById(R.id.workout_overview_sections);
        View duration = overview.findViewById(R.id.workout_filter_duration);
        StartApp.waitFor(() -> duration.getVisibility() == View.VISIBLE && sections.getChildCount() == 2);

        duration.performClick();
        // Running the main looper commits the sheet's fragment transaction, so findFragmentByTag
        // can find it.
        shadowOf(Looper.getMainLooper()).idle();
        FilterOptionsBottomSheet sheet = (FilterOptionsBottomSheet) ((FragmentActivity) overview).getSupportFragmentManager().findFragmentByTag("filter_options");
        RecyclerView options = sheet.requireView().findViewById(R.id.list);
        // The options fill in asynchronously, so the test waits for the wanted row before tapping
        // it.
        StartApp.waitFor(() -> StartApp.shown(options).contains("< 20 minutes"));
        StreamJobsTest.row(options, "< 20 minutes").findViewById(R.id.root).performClick();
        sheet.requireDialog().findViewById(R.id.positive_button).performClick();
        RecyclerView list = overview.findViewById(R.id.workout_list);
        StartApp.waitFor(() -> list.getVisibility() == View.VISIBLE && StartApp.shown(list).contains("Quick sweat"));
        assertTrue(StartApp.shown(list).toString(), StartApp.shown(list).contains("Quick sweat"));
        assertTrue(!StartApp.shown(list).contains("Morning burner"));
    }

    /** The level filter's sheet (FilterOptionsBottomSheet), once it lists the levels. */
    private static FilterOptionsBottomSheet openLevels(Activity overview, View level) throws Exception {
        level.performClick();
        // Without this idle the sheet would not be attached yet, and the lookup by tag would find
        // nothing.
        shadowOf(Looper.getMainLooper()).idle();
        FilterOptionsBottomSheet sheet = (FilterOptionsBottomSheet) ((FragmentActivity) overview).getSupportFragmentManager().findFragmentByTag("filter_options");
        RecyclerView options = sheet.requireView().findViewById(R.id.list);
        StartApp.waitFor(() -> StartApp.shown(options).contains("Level intermediate"));
        return sheet;
    }

    /** The toolbar and the filter bar cast a shadow while the overview is scrolled away from its top (ScrollChangeListener). */
    @Test
    public void theToolbarRisesAsTheOverviewScrolls() throws Exception {
        CoachHomeActivity home = (CoachHomeActivity) StartApp.signIn(server);
        // Twelve workouts are stored, with remote ids 9001 to 9012 and names "Workout 0" to
        // "Workout 11".
        for (int i = 0; i < 12; i++) {
            WorkoutJobsTest.storeWorkout(9001L + i, "Workout " + i);
        }
        Activity overview = WorkoutJobsTest.openOverview(home);
        ((EditText) overview.findViewById(R.id.search)).setText("Workout");
        RecyclerView list = overview.findViewById(R.id.workout_list);
        // The search "Workout" matches all twelve, which gives a list long enough to scroll.
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 12);
        NestedScrollView scroll = overview.findViewById(R.id.collection_view);
        // The scroll view is measured and laid out at 1080 × 800 so its content can extend past
        // the viewport and a scroll to 300 pixels can take effect.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, 800);
        View toolbar = overview.findViewById(R.id.toolbar);
        // Scrolling 300 pixels down should give both the toolbar and the filter bar an elevation
        // above zero.
        scroll.scrollTo(0, 300);
        assertTrue(toolbar.getElevation() > 0f);
        assertTrue(overview.findViewById(R.id.filter_bar).getElevation() > 0f);
        scroll.scrollTo(0, 0);
        // Back at the top, the toolbar's elevation must be exactly zero, so the tolerance is 0.
        assertEquals(0f, toolbar.getElevation(), 0f);
    }
}
