/*
 * Downloads the notification list and mirrors it into local storage. On subscription it reads the
 * stored NOTIFICATION timestamp, sends a NotificationListRequest, parses the response and maps it
 * to Notification models. NotificationsSplitter then deletes the notifications flagged deleted and
 * inserts the rest. When both writes finish, SaveCacheTimestampTask receives the NOTIFICATION
 * type, and any failure along the chain goes to SyncErrorHandler.
 */
package app.sync.notifications;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;

import app.account.data.mapping.ModelListMapper;
import app.common.util.CommonUtilsKt;
import app.api.ApiResponseMapper;
import app.notification.di.NotificationComponent;
import app.notification.request.NotificationListRequest;
import app.notification.store.NotificationDeleteByGuid;
import app.notification.store.NotificationWriter;
import app.notification.NotificationModule;
import app.notification2.Notification;
import app.sync.cache.NotificationSyncType;
import app.sync.cache.SaveCacheTimestampTask;
import app.sync4.SyncErrorHandler;
import elritec.activity.ActivitySyncStore;

import java.util.ArrayList;
import java.util.List;

import o1.v.c.Intrinsics;

import rx.schedulers.Schedulers;

public final class NotificationsDownloader implements Single.OnSubscribe {
    public NotificationModule dataMapper;
    public NotificationComponent requester;

    public final class NotificationsSplitter implements Func1 {
        /**
         * True only when the stored timestamp read 0 millis at subscription; in that case every
         * downloaded notification is written as viewed and clicked.
         */
        public final boolean markAsSeen;

        public NotificationsSplitter(boolean markAsSeen) {
            this.markAsSeen = markAsSeen;
        }

        // Splits the downloaded notifications by their deleted flag, then deletes one group and inserts the other.
        @Override
        public Object call(Object obj) {
            List list = (List) obj;
            // Notifications the server marks deleted are deleted locally and the others are
            // inserted; an empty list leads to two no-op writes.
            ArrayList seen = CommonUtilsKt.createEmptyArrayList(list, "notifications");
            ArrayList<Notification> unseen = new ArrayList<>();
            for (Notification notification : (List<Notification>) list) {
                if (notification.deleted) {
                    seen.add(notification);
                } else {
                    unseen.add(notification);
                }
                // The flags are set on the same objects already placed in either list, so deleted
                // notifications are flagged too.
                if (this.markAsSeen) {
                    notification.viewed = true;
                    notification.clicked = true;
                }
            }
            // The empty action serves as the zip combiner. Because toFunc is given null, the
            // zipped Single emits null once both writes succeed, so downstream only learns that
            // they finished.
            rx.functions.Action2 emptyAction = rx.functions.Actions.empty();
            Intrinsics.d(emptyAction, "Actions.empty<Int, Int, …ny, Any, Any, Any, Any>()");
            NotificationModule notificationModule = NotificationsDownloader.this.dataMapper;
            if (notificationModule != null) {
                Single delete = new NotificationDeleteByGuid(seen).asSingle();
                Intrinsics.d(delete, "dataMapper.delete(notifications)");
                NotificationModule notificationModule2 = NotificationsDownloader.this.dataMapper;
                if (notificationModule2 != null) {
                    Single insert = new NotificationWriter(unseen).asSingle();
                    Intrinsics.d(insert, "dataMapper.insert(notifications)");
                    // Both writes are subscribed and observed on the io scheduler; if either one
                    // fails, zip fails with that error.
                    Single zipped = Single.zip(delete, insert, rx.functions.Actions.toFunc(emptyAction, null)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
                    Intrinsics.d(zipped, "Single.zip(\n            …bserveOn(Schedulers.io())");
                    return zipped;
                }
                Intrinsics.m("dataMapper");
                throw null;
            }
            Intrinsics.m("dataMapper");
            throw null;
        }
    }

    @Override
    public void call(Object obj) {
        SingleSubscriber subscriber = (SingleSubscriber) obj;
        Intrinsics.e(subscriber, "singleSubscriber");
        SaveCacheTimestampTask saveCacheTimestampTask = new SaveCacheTimestampTask(subscriber, "notifications downloaded", NotificationSyncType.NOTIFICATION);
        SyncErrorHandler syncErrorHandler = new SyncErrorHandler(subscriber);
        // Read before the request is sent, so the flag reflects the timestamp stored at
        // subscription: a value of 0 marks everything seen, and any other value leaves the
        // downloaded flags as they are.
        long l = ActivitySyncStore.getByKey(NotificationSyncType.NOTIFICATION).getMillis();
        NotificationComponent notificationComponent = this.requester;
        if (notificationComponent != null) {
            NotificationListRequest request = new NotificationListRequest();
            // The steps run in order: the response parser yields the payload, the mapper turns it
            // into a model list, and the splitter's flatMap swaps that list for the write Single.
            notificationComponent.executeApiRequest(request).map(new ApiResponseMapper<>(notificationComponent.responseParser)).map(new ModelListMapper<>(notificationComponent.notificationMapper)).flatMap(new NotificationsSplitter(l == 0L)).subscribe(saveCacheTimestampTask, syncErrorHandler);
        } else {
            Intrinsics.m("requester");
            throw null;
        }
    }
}
