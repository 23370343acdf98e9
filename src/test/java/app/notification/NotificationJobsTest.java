/*
 * Runs the coach app under Robolectric against the stub API server to check two ways a
 * notification reaches the user. One test seeds a stored notification on the server, signs in,
 * opens the notification center from the account tab, starts a refresh and polls until the
 * notification's text is on screen. Two tests hand a data-only push message straight to
 * FcmMessagingService and read back the system notification it posts, once with a deeplink entry
 * and once without. accountTab is the shared setup for the center test.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiStubServer;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.data.notification.fcm.FcmMessagingService;
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.NotificationCenterActivity;
import velrato.android.virtuagym.presentation.widget.bottomnavigation.BottomNavigationBar;
import velrato.android.virtuagym.pro.pft.R;

/** The notification center (coach account tab, bell in the header) and a received push message. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest extends StubServerTest {

    /** Signs in and opens the account tab of the coach home (its last tab). */
    static Activity accountTab(ApiStubServer server) throws Exception {
        Activity home = StartApp.signIn(server);
        BottomNavigationBar bar = home.findViewById(R.id.bottom_navigation);
        // getItemsCount() - 1 picks whichever tab is last, and idling the main looper lets the tab
        // switch and its fragment settle before callers look up views.
        bar.setCurrentItem(bar.getItemsCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void notificationCenterShowsTheStoredNotifications() throws Exception {
        // Seeded before sign-in, so the notification is already on the server when the center
        // first syncs.
        server.put("/api/v1/notifications/n1", JsonParser.parseString(
                "{\"guid\":\"n1\",\"text\":\"Your plan for next week is ready\",\"timestamp\":1700000000,\"deleted\":false}"));
        Activity home = accountTab(server);

        home.findViewById(R.id.me_header_notifications).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // next(home) yields the activity the bell click started, and the class check below
        // confirms it is the notification center.
        Activity center = StartApp.next(home);

        assertEquals(NotificationCenterActivity.class, center.getClass());
        StartApp.awaitSyncs();
        // SwipeRefreshLayout keeps its refresh listener in the private field mListener. Reading it
        // by reflection and calling onRefresh starts the same reload a pull gesture would, without
        // simulating the drag.
        java.lang.reflect.Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(center.findViewById(R.id.swipe_refresh))).onRefresh();
        // Waited on again, so the work started by the refresh finishes before the text is polled.
        StartApp.awaitSyncs();

        String shown = "Your plan for next week is ready";
        // Polls up to 80 times, 25 ms apart, which is about two seconds. Each round idles the main
        // looper so posted UI updates run. The loop stops early once the text shows, and the
        // assertions below decide pass or fail.
        for (int i = 0; i < 80 && !StartApp.texts(center.getWindow().getDecorView()).contains(shown); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A substring match over the server's request log shows that the notifications endpoint
        // was actually requested.
        assertTrue(server.requests().toString().contains("GET /api/v1/notifications"));
        assertTrue(StartApp.texts(center.getWindow().getDecorView()).contains(shown));
    }

    @Test
    public void pushMessageIsShownAsASystemNotification() throws Exception {
        StartApp.signIn(server);
        FcmMessagingService service = Robolectric.setupService(FcmMessagingService.class);

        // The message carries only data entries and no notification payload, so the title and text
        // asserted below must come from the subject and message entries.
        service.onMessageReceived(new RemoteMessage.Builder("club@fcm.googleapis.com")
                .addData("subject", "New message").addData("message", "Coach Ann sent you a workout")
                .addData("deeplink", "app://messages").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The service posts under the fixed id 7299. getNotification gives null if nothing was
        // posted under that id, and the next line would then throw.
        Notification shown = shadowOf(manager).getNotification(7299);
        assertEquals("New message", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Coach Ann sent you a workout", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void pushMessageWithoutALinkIsStillShown() throws Exception {
        StartApp.signIn(server);
        // The same kind of message, but with no deeplink entry. The test passes only if the
        // missing link does not stop a notification being posted under the same id.
        Robolectric.setupService(FcmMessagingService.class).onMessageReceived(new RemoteMessage.Builder("club@fcm.googleapis.com")
                .addData("subject", "Club news").addData("message", "The pool is closed on Monday").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("The pool is closed on Monday", shadowOf(manager).getNotification(7299).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
