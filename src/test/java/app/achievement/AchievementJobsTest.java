/*
 * Stores two achievements on the stub server, one unlocked and one not, then signs in and enables
 * the activity calendar feature. It then opens a notification whose deep link names achievement 3.
 * The screen it lands on must list both synced achievements and show the linked one's dialog.
 */
package app.achievement;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Set;

import app.base2.BaseApplication;
import app.deeplink.StartCoreJobsTest;
import velrato.android.features.achievements.presentation.view.AchievementActivity;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.pro.pft.R;

/** The achievements list and one's dialog, reached by a notification's deep link; the list comes from the achievement sync. */
@RunWith(RobolectricTestRunner.class)
public class AchievementJobsTest extends StubServerTest {
    @Test
    public void notificationLinkShowsTheSyncedAchievementsAndOpensOnesDialog() throws Exception {
        // Each row holds an id, a name, an achieved message, the unlocked flag and time_achieved.
        // The loop builds both the definition and the user's record from one row.
        String[][] achievements = {{"3", "First steps", "You logged your first activity", "1", "1700000000"}, {"4", "Early bird", "You trained before 7", "0", "0"}};
        for (String[] a : achievements) {
            server.put("/api/achievement/" + a[0], JsonParser.parseString("{\"ach_id\":\"" + a[0] + "\",\"name\":\"" + a[1] + "\",\"url_id\":\"a" + a[0]
                    + "\",\"thumb\":\"\",\"hidden\":0,\"points\":10,\"type\":\"activity\",\"achieved_message\":\"" + a[2] + "\",\"hint\":\"Keep going\"}"));
            // Both records share progress 50, so only the unlocked flag sets them apart.
            server.put("/api/user/current/achievements/" + a[0], JsonParser.parseString("{\"ach_id\":" + a[0] + ",\"progress\":50,\"unlocked\":" + a[3] + ",\"time_achieved\":" + a[4] + "}"));
        }
        Activity coachHome = StartApp.signIn(server);
        // A club's member syncs achievements only when a club of theirs enables the activity calendar (stored by the club sync).
        BaseApplication.appPrefs.prefs.edit().putStringSet("club_features_enabled_by_any_club", Set.of("enable_activity_calendar")).apply();
        // The link's last path segment, 3, picks the achievement whose dialog is read below.
        AchievementActivity screen = (AchievementActivity) StartCoreJobsTest.openNotification(server, coachHome, "You earned First steps", "app://open/fitness/achievement/3");
        RecyclerView grid = screen.findViewById(R.id.grid);
        StartApp.waitFor(() -> StartApp.shown(grid).containsAll(List.of("First steps", "Early bird")));
        assertTrue(StartApp.shown(grid).toString(), StartApp.shown(grid).containsAll(List.of("First steps", "Early bird")));
        // The latest dialog is the one the screen opened for the linked achievement.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = StartApp.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), dialog.isShowing() && texts.containsAll(List.of("First steps", "You logged your first activity")));
        // Waits for pending syncs to finish before the test ends.
        StartApp.awaitSyncs();
    }
}
