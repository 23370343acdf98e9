/*
 * Checks which stored navigation items the custom home shows as tiles, once for an unpaid member
 * and once for a pro member. tileLabels does the shared work: it turns on the custom homescreen
 * flag, writes six items and opens the launcher on the pager's second page. It then runs the main
 * looper and collects the texts of the tile list's children in screen order. The pro test sets its
 * pro flags in the shared preferences before calling tileLabels, so they are in place when the
 * launcher opens.
 */
package app.club;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base2.BaseApplication;
import app.cache.navigation.item.NavigationItemWriter;
import velrato.android.common.domain.model.club.navigationitem.NavigationItem;
import velrato.android.common.domain.model.club.navigationitem.NavigationItem.Visibility;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The custom club home's tiles are the club's stored navigation items: the visible, undeleted items
 * of the user's club meant for everyone, and those for pro members or for non-pro members as the
 * user is pro or not, in their order; hidden or deleted ones and those of another club are left out.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubHomeTilesTest extends StubServerTest {
    /**
     * Only the id, club, visible flag, label, order, audience and deleted flag vary between items.
     * Every other constructor argument is the same for all six.
     */
    private static NavigationItem item(long id, long club, boolean visible, String label, int order, Visibility who, boolean deleted) {
        return new NavigationItem(id, club, visible, label, order, null, "fitnessapp://app.fitnessapp.example/fitness/club", who, "336699", "", deleted);
    }

    @Test
    public void unpaidMemberSeesTheItemsForEveryoneAndNonProMembersInOrder() throws Exception {
        StartApp.signIn(server);
        // Club 5's items are ordered Classes (2) then Join us (3). Members area is pro-only, and
        // items 4 to 6 are hidden, deleted or of club 9.
        assertEquals(Arrays.asList("Classes", "Join us"), tileLabels());
    }

    @Test
    public void proMemberSeesTheItemsForEveryoneAndProMembersInOrder() throws Exception {
        StartApp.signIn(server);
        // Both pro keys are set, with the profile stamped as just updated, before tileLabels opens
        // the launcher.
        BaseApplication.appPrefs.prefs.edit().putBoolean("member.pro", true).putBoolean("profile.prouser", true)
                .putLong("profile.lastupdate", System.currentTimeMillis()).apply();
        // Members area (order 1) comes before Classes (order 2), and the non-pro item Join us is
        // absent.
        assertEquals(Arrays.asList("Members area", "Classes"), tileLabels());
    }

    private static List<String> tileLabels() throws Exception {
        BaseApplication.appPrefs.prefs.edit().putBoolean("feature.enable_custom_homescreen", true).apply();
        // The write is blocked on so that all six items are stored before the launcher opens.
        // Items 4 to 6 cover the hidden, deleted and other-club cases.
        new NavigationItemWriter(Arrays.asList(
                item(1, 5, true, "Classes", 2, Visibility.EVERYONE, false),
                item(2, 5, true, "Members area", 1, Visibility.PRO_MEMBERS, false),
                item(3, 5, true, "Join us", 3, Visibility.NON_PRO_MEMBERS, false),
                item(4, 5, false, "Hidden", 4, Visibility.EVERYONE, false),
                item(5, 5, true, "Removed", 5, Visibility.EVERYONE, true),
                item(6, 9, true, "Other club", 6, Visibility.EVERYONE, false))).asSingle().toBlocking().value();

        Activity home = StartApp.openLauncher();
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(1, false);
        // There are 25 rounds of a 20 ms sleep followed by a main-looper idle. This gives
        // background work about half a second to post its results before the list is read.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The list is looked up from the parent of the club switcher. This scopes the search to
        // that page instead of taking the first R.id.list in the whole activity.
        RecyclerView tiles = ((View) home.findViewById(R.id.switch_club).getParent()).findViewById(R.id.list);
        List<String> labels = new ArrayList<>();
        // Only child views that are laid out are read, not adapter items. Each child's texts are
        // appended in on-screen order.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            labels.addAll(StartApp.texts(tiles.getChildAt(i)));
        }
        return labels;
    }
}
