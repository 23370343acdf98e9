/*
 * Unregisters the push token and deletes all stored notifications, combining the two Singles with
 * zip. The result is reported through a ClearCacheTask tied to the notification sync type.
 */
package app.cleanup.jobs;

import rx.Single;
import rx.SingleSubscriber;

import app.device.registration.DeviceRegistration;
import app.notification.NotificationModule;
import app.notification.store.NotificationDeleteAll;
import app.rx.ErrorLogger;
import app.sync.cache.ClearCacheTask;
import app.sync.cache.NotificationSyncType;
import app.sync.task.SyncTask;

public class CleanNotificationsJob extends SyncTask {
  public NotificationModule notificationMapper;
  public DeviceRegistration notificationRepository;

  @Override
  public void call(SingleSubscriber<? super Long> subscriber) {
    ClearCacheTask timedAction = new ClearCacheTask(
        subscriber,
        "clean notifications",
            NotificationSyncType.NOTIFICATION);

    // notificationRepository is dereferenced before notificationMapper is checked, so a missing
    // repository fails first with a NullPointerException.
    Single deletePushToken = notificationRepository.unregisterAsync();
    if (notificationMapper == null) {
      throw null;
    }
    Single<Integer> deleteAll = new NotificationDeleteAll().asSingle();
    // zip emits only after both Singles succeed, and NullFunction2 drops both results so the
    // wrapper receives null. An error from either side goes to ErrorLogger.
    Single.zip(deletePushToken, deleteAll, NullFunction2.INSTANCE)
        .subscribe(timedAction, new ErrorLogger());
  }
}
