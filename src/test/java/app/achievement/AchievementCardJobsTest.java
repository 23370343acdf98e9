/*
 * Robolectric tests that run against the stub server. Each test first stores achievement
 * definitions and the user's progress on the server, then runs the achievement sync to completion,
 * and only then opens the launcher on the pager page that holds the achievement card and reads
 * that card's texts. signInWithFirstStepsAchieved must come before openCard, because the sync
 * reads whatever the server holds when openCard runs. The in-progress test relies on this order:
 * it adds its record between the two calls.
 */
package app.achievement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static velrato.android.virtuagym.StartApp.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Set;

import app.base2.BaseApplication;
import app.core.view.ViewUtils;
import app.di.component.AppComponentImpl;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.widget.card.achievement.view.AchievementCard;
import velrato.android.virtuagym.presentation.widget.card.achievement.view.AchievementCardItemView;
import velrato.android.virtuagym.pro.pft.R;

/** The Me tab's achievement card: a newly earned achievement shown, opened in its dialog and marked seen. */
@RunWith(RobolectricTestRunner.class)
public class AchievementCardJobsTest extends StubServerTest {
    @Test
    public void aNewAchievementIsShownOpenedAndMarkedSeen() throws Exception {
        signInWithFirstStepsAchieved();
        AchievementCard card = openCard();
        // The card loads after the launcher opens, so the test polls until the name appears rather
        // than reading the card straight away.
        waitFor(() -> StartApp.texts(card).contains("First steps"));
        // The heading counts one achievement because the server holds only "First steps". The
        // message argument prints every text on the card if the check fails.
        assertTrue(StartApp.texts(card).toString(), StartApp.texts(card).contains("Achievements (1)"));
        // The card's second child holds the item views, and its first item is the lone stored
        // achievement.
        AchievementCardItemView item = (AchievementCardItemView) ((ViewGroup) card.getChildAt(1)).getChildAt(0);
        assertTrue(item.getAchievement().isNewlyAchieved());

        item.performClick();
        // The dialog opens after the click returns, so the test waits until a dialog exists before
        // reading it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && StartApp.texts(dialog.getWindow().getDecorView()).contains("You logged your first activity"));
        // Marked seen in its stored row: the reloaded card's item is no longer new.
        waitFor(() -> ((ViewGroup) card.getChildAt(1)).getChildAt(0) != item);
        // The card builds a new item view when it reloads, so the waitFor above compares identity
        // with the old item. Reading the old view would still report the flag from before it was
        // marked seen.
        AchievementCardItemView reloaded = (AchievementCardItemView) ((ViewGroup) card.getChildAt(1)).getChildAt(0);
        assertFalse(reloaded.getAchievement().isNewlyAchieved());
    }

    /** An achievement in progress shows once on the card, not again among those not achieved. */
    @Test
    public void anAchievementInProgressIsShownOnce() throws Exception {
        signInWithFirstStepsAchieved();
        server.put("/api/achievement/4", JsonParser.parseString("{\"ach_id\":\"4\",\"name\":\"Ten workouts\",\"url_id\":\"a4\",\"thumb\":\"\",\"hidden\":0,"
                + "\"points\":20,\"type\":\"activity\",\"achieved_message\":\"You did ten workouts\",\"hint\":\"Keep going\"}"));
        // Progress 40 with unlocked 0 puts this achievement in progress, next to the achieved one.
        server.put("/api/user/current/achievements/4", JsonParser.parseString("{\"ach_id\":4,\"progress\":40,\"unlocked\":0,\"time_achieved\":0}"));
        AchievementCard card = openCard();
        waitFor(() -> StartApp.texts(card).contains("Ten workouts"));
        // Collections.frequency counts every text equal to the name. If the achievement also
        // showed among those not achieved, the count would be 2.
        assertEquals(StartApp.texts(card).toString(), 1, Collections.frequency(StartApp.texts(card), "Ten workouts"));
    }

    /** Signs in; the server holds "First steps", achieved. */
    private void signInWithFirstStepsAchieved() throws Exception {
        StartApp.signIn(server);
        server.put("/api/achievement/3", JsonParser.parseString("{\"ach_id\":\"3\",\"name\":\"First steps\",\"url_id\":\"a3\",\"thumb\":\"\",\"hidden\":0,"
                + "\"points\":10,\"type\":\"activity\",\"achieved_message\":\"You logged your first activity\",\"hint\":\"Keep going\"}"));
        // Progress 100 with unlocked 1 is the achieved record that the first test expects to read
        // as newly achieved.
        server.put("/api/user/current/achievements/3", JsonParser.parseString("{\"ach_id\":3,\"progress\":100,\"unlocked\":1,\"time_achieved\":1700000000}"));
    }

    /** Syncs the achievements and opens the Me tab, whose card shows them with the activity calendar on. */
    private AchievementCard openCard() throws Exception {
        // The feature set is written before the sync on the next line, which runs with it in
        // place.
        BaseApplication.appPrefs.prefs.edit().putStringSet("club_features_enabled_by_any_club", Set.of("enable_activity_calendar")).apply();
        ((AppComponentImpl) ViewUtils.getAppGraph()).createExerciseModule().syncAchievements().toBlocking().value();
        Activity home = StartApp.openLauncher();
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(4, false);
        AchievementCard card = home.findViewById(R.id.achievement_card);
        return card;
    }
}
