package app.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import app.community.StreamJobsTest;
import app.notification.view.NotificationRefreshListener;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.NotificationCenterActivity;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The deep links to the gym's Wi-Fi and to virtual cycling, tapped in the member's notification center
 * (Me tab): the member home joins the network through WifiConnector (Robolectric's Wi-Fi manager
 * stands for the network; the system's post-connection broadcast is sent by the test).
 */
@RunWith(RobolectricTestRunner.class)
public class WifiLinkJobsTest extends StubServerTest {

    /** Signs in, opens the member home's Me tab, its notification center, and taps the notification linking to the path. */
    private HomeActivity tapLink(String text, String path) throws Exception {
        // The notification has guid n1 and a timestamp in server seconds. Its deep link is the
        // app's open prefix with the given path added.
        server.put("/api/v1/notifications/n1", JsonParser.parseString("{\"guid\":\"n1\",\"text\":\"" + text + "\","
                + "\"deeplink\":\"app://open" + path + "\",\"timestamp\":1700000000,\"deleted\":false}"));
        HomeActivity home = StreamJobsTest.openHome(server);
        TabLayout tabs = home.findViewById(R.id.tabs);
        // The last tab is taken as the Me tab, by index rather than by name.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        // Idling runs the tab switch so that the fragment's view exists before requireView reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        home.homeAdapter.getItem(tabs.getTabCount() - 1).requireView().findViewById(R.id.me_header_notifications).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationCenterActivity center = (NotificationCenterActivity) StartApp.next(home);
        // The center's first sync finishes here, then onRefresh asks for the notifications again,
        // and the second wait lets that fetch store n1 before the list is read.
        StartApp.awaitSyncs();
        new NotificationRefreshListener(center).onRefresh();
        StartApp.awaitSyncs();
        RecyclerView list = center.findViewById(R.id.list);
        StartApp.waitFor(() -> StartApp.shown(list).contains(text));
        // The match is the TextView itself, while the click listener sits on a row ancestor. The
        // loop climbs to the first clickable parent, so the row must be clickable before the climb
        // leaves the view tree.
        View view = textView(list, text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        // Idling lets the deep link's handling run before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * The search is depth-first in child order and returns the first TextView whose text equals
     * the string, or null if there is none. contentEquals compares the characters of any
     * CharSequence, including styled text.
     */
    private static View textView(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = textView(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static List<String> suggestedSsids() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // The SSIDs come back in the order the Wi-Fi manager returns its suggestions.
        return wifi.getNetworkSuggestions().stream().map(WifiNetworkSuggestion::getSsid).collect(Collectors.toList());
    }

    private static void systemConnectsToTheSuggestion() {
        // Robolectric does not send this broadcast itself, so the test sends it and then idles the
        // main looper to deliver it to the app's receiver.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.ACTION_WIFI_NETWORK_SUGGESTION_POST_CONNECTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theGymWifiLinkSuggestsTheClubsNetwork() throws Exception {
        HomeActivity home = tapLink("Join the gym's Wi-Fi", "/fitness/meraki/wifi");
        // Exactly one suggestion must exist, and it must be the SSID from the app's resources.
        assertEquals(List.of(home.getString(R.string.wifi_ssid)), suggestedSsids());
        assertEquals(home.getString(R.string.wifi_suggestion_created), ShadowToast.getTextOfLatestToast());
        systemConnectsToTheSuggestion();
        // The screen's texts are the failure message, so a miss shows what was displayed.
        assertTrue(StartApp.texts(home.getWindow().getDecorView()).toString(),
                StartApp.texts(home.getWindow().getDecorView()).contains(home.getString(R.string.wifi_connected)));
    }

    @Test
    public void theVirtualCyclingLinkJoinsTheCyclingNetworkAndOpensTheApp() throws Exception {
        String audioApp = "com.myeentertainment.appaudio";
        // A fake package with a main activity under a MAIN/LAUNCHER filter is registered, so the
        // package manager can resolve a launch intent for the cycling app.
        android.content.pm.PackageInfo app = new android.content.pm.PackageInfo();
        app.packageName = audioApp;
        app.applicationInfo = new android.content.pm.ApplicationInfo();
        app.applicationInfo.packageName = audioApp;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        ComponentName main = new ComponentName(audioApp, audioApp + ".MainActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, launcher);

        HomeActivity home = tapLink("Ride along", "/fitness/app/appaudio/virtual_cycling");
        assertEquals(List.of(home.getString(R.string.virtual_cycling_ssid)), suggestedSsids());
        systemConnectsToTheSuggestion();
        // The queue of started activities may hold other intents first. The loop skips any intent
        // without a component or for another package, and a null means the queue ran out.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (started != null && (started.getComponent() == null || !audioApp.equals(started.getComponent().getPackageName()))) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue("the cycling app was not opened", started != null);
    }
}
