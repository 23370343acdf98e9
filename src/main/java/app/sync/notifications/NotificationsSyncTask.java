/*
 * Exposes NotificationsDownloader as a Single, and each subscription runs a fresh download. If the
 * downloader field is unset, syncNotifications ends in an exception instead of returning.
 */
package app.sync.notifications;

import rx.Single;

import app.sync.task2.SyncTask;

import o1.v.c.Intrinsics;

public final class NotificationsSyncTask extends SyncTask {
    public NotificationsDownloader downloadNotifications;

    public Single<Number> syncNotifications() {
        NotificationsDownloader notificationsDownloader = this.downloadNotifications;
        if (notificationsDownloader != null) {
            Single create = Single.create(notificationsDownloader);
            Intrinsics.d(create, "Single.create(downloadNotifications)");
            return create;
        }
        Intrinsics.m("downloadNotifications");
        throw null;
    }
}
