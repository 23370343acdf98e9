/*
 * Turns incoming Firebase data messages into a single system notification. onCreate takes a
 * thumbnail loader and an analytics tracker from the app component. onMessageReceived reads
 * message, subject, deeplink and image from the data map and builds a notification that opens the
 * deeplink. It fetches the image on the calling thread, crops it with toCircleBitmap for the large
 * icon, records an analytics event and posts the result under one fixed ID. Nothing is shown while
 * the notifications_enabled preference is off.
 */
package velrato.android.virtuagym.data.notification.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import velrato.android.virtuagym.pro.pft.R;

import app.core.di.support.ComponentFactory;
import app.di.component.AppComponentImpl;
import app.base2.BaseApplication;
import app.common.image.loader.ImageQuality;
import app.common.image.loader.ThumbnailLoader;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.analytics.ContentEvent;
import app.account.data.CursorUtils;

import java.net.URL;

public class FcmMessagingService extends FirebaseMessagingService {

    /**
     * Set in onCreate and used to turn the image value into a 140 by 140 thumbnail URL.
     */
    public ThumbnailLoader imageUrlBuilder;
    /**
     * Set in onCreate; checked for null before tracking.
     */
    public AnalyticsTracker analytics;

    /**
     * Reads only the data payload; a missing "message" key skips the length check.
     */
    @Override public void onMessageReceived(RemoteMessage message) {

        // Get message
        String receivedMessage = message.getData().get("message");

        // Shorten long messages
        if (receivedMessage != null && receivedMessage.length() >= 200) {
            // Long messages end up exactly 200 characters: a 250-character message keeps its first
            // 197 characters plus three dots, and a 200-character one is rewritten the same way. A
            // 199-character message passes unchanged.
            receivedMessage = receivedMessage.substring(0, 200 - 3) + "...";
        }

        // Get the subject, the deeplink, the image url
        String subject = message.getData().get("subject");
        String deeplink = message.getData().get("deeplink");
        String image = message.getData().get("image");


        if (BaseApplication.getAppPrefs().getOrPutBoolean("notifications_enabled", true)) {
            // Deal with the push notification
            Intent notificationIntent = new Intent(Intent.ACTION_VIEW);
            // Uri.parse throws on a null deeplink, so the data is only set when one is present.
            if (deeplink != null) {
                notificationIntent.setData(Uri.parse(deeplink));
            }

            // A null message or deeplink becomes an empty string, so the analytics event always
            // has both values; the event travels in the intent and is also tracked below.
            ContentEvent contentEvent =
                    new ContentEvent(receivedMessage != null ? receivedMessage : "", deeplink != null ? deeplink : "", "remote");
            notificationIntent.putExtra("extra_notifications_analytics_data", contentEvent);
            notificationIntent.putExtra("extra_opened_from_notification", true);

            // Request code 0 with FLAG_ONE_SHOT: the intent can be sent only once, and every
            // notification from here uses the same request code.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, PendingIntent.FLAG_ONE_SHOT);

            Uri defaultSoundUri = RingtoneManager
                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // Builder the expanded notification
            NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
            bigStyle.bigText(receivedMessage);


            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.drawable.exercise_icon_white)
                            .setContentTitle(subject)
                            .setContentText(receivedMessage)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setStyle(bigStyle)
                            .setCategory(NotificationCompat.CATEGORY_SOCIAL)
                            .setColor(BaseApplication.getGradientStartColor(getApplicationContext()))
                            .setContentIntent(pendingIntent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels exist only from API 26; this ID matches the low-importance push channel
                // that Virtuagym creates.
                notificationBuilder.setChannelId("virtuagym_push_notifications");
            }

            // Load the image as a round large icon
            String imageUrl = imageUrlBuilder.buildThumbnailUrl(image, ImageQuality.NOTIFICATION_THUMB_140_140);
            try {
                URL url = new URL(imageUrl);
                Bitmap bitmapIcon = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                bitmapIcon = toCircleBitmap(bitmapIcon);

                notificationBuilder.setLargeIcon(bitmapIcon);
            } catch (Exception e) {
                CursorUtils.logException(e);
            }

            // Vibrate according to the user's preference
            if (BaseApplication.getAppPrefs().getOrPutBoolean("profile.vibrate_on_push", true)) {
                notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            } else {
                notificationBuilder.setVibrate(new long[0]);
            }

            if (analytics != null) {
                analytics.trackActionWithParameters(AnalyticsEvent.ACTION_APP_CREATE_NOTIFICATION, contentEvent
                        .toEventParameters());
            }

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // With a fixed ID and no tag, each push replaces the one this service showed before
            // rather than stacking.
            notificationManager.notify(7299, notificationBuilder.build());
        }
    }

    // Crops the bitmap to a circle
    public final Bitmap toCircleBitmap(Bitmap bitmap) {
        // The output has the source's size and a per-pixel alpha channel, so the area outside the
        // circle can be transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = Color.RED;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // The oval fills the whole bounds, so a 140 by 140 image yields a circle of diameter 140
        // and a non-square one yields an ellipse; the paint colour only supplies opaque alpha.
        canvas.drawOval(rectF, paint);

        // SRC_IN keeps source pixels only where the oval was drawn and leaves the rest
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        // The input is recycled, so callers must not use it after this returns.
        bitmap.recycle();

        return output;
    }

    @Override public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any service's onCreate, so BaseApplication.instance is
        // already set by Virtuagym. The cast requires the factory to return AppComponentImpl.
        AppComponentImpl component = (AppComponentImpl) ComponentFactory.createPlayerComponent(BaseApplication.instance.getApplicationContext());
        imageUrlBuilder = component.thumbnailLoader();
        analytics = component.analyticsTracker();
    }
}
