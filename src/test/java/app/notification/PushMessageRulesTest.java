/*
 * Checks two rules of FcmMessagingService with no stub server and no sign-in. Message text is
 * capped at 200 characters with a trailing ellipsis, and setting the notifications_enabled
 * preference to false stops anything being posted.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base2.BaseApplication;
import velrato.android.virtuagym.data.notification.fcm.FcmMessagingService;

/** A push message is cut to 200 characters, and nothing is shown while notifications are switched off. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageRulesTest {

    /**
     * Delivers one data message through a freshly set up service and returns what is posted under
     * id 7299, or null if nothing is.
     */
    static Notification receive(String message) {
        Robolectric.setupService(FcmMessagingService.class).onMessageReceived(new RemoteMessage.Builder("club@fcm.googleapis.com")
                .addData("subject", "Club news").addData("message", message).addData("deeplink", "app://home").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(7299);
    }

    @Test
    public void longMessagesAreCutAndSwitchedOffNotificationsShowNothing() {
        String message = "x".repeat(250);
        // 250 characters become the first 197 plus "...", exactly 200, while a 199-character
        // message is under the cap and stays whole.
        assertEquals("x".repeat(197) + "...", receive(message).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("x".repeat(199), receive("x".repeat(199)).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // cancelAll above clears the earlier notifications so the null check cannot pass on a
        // leftover. commit writes the switch synchronously before the next message arrives.
        BaseApplication.appPrefs.prefs.edit().putBoolean("notifications_enabled", false).commit();
        assertNull(receive("Hello"));
    }
}
