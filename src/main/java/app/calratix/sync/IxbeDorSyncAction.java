/*
 * Runs one sync of booked IxbeDor entries for the active user when subscribed as a Single. The
 * chain fetches the list from the repository, hands it to IxbeDorMapper, then to
 * ReminderCancelFunc, which cancels and reschedules reminders. It ends by reporting to the
 * subscriber through a SaveCacheTimestampTask or a SyncErrorHandler. The four injected fields are
 * read only when the chain runs, and each access throws if that field was not set.
 */
package app.calratix.sync;

import rx.Single;
import rx.SingleSubscriber;

import app.ixbedor.model.IxbeDor;
import app.club.data.IxbeDorTable;
import app.calratix.api.BookedIxbeDorRepository;
import app.reminder.scheduler.ReminderScheduler;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import app.sync.cache.NotificationSyncType;
import app.sync.cache.SaveCacheTimestampTask;
import app.userprofile.UserProfileManager;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class IxbeDorSyncAction implements Single.OnSubscribe {
  public IxbeDorTable dataMapper;
  public UserProfileManager userDetails;
  public ReminderScheduler reminderNotificationController;
  public BookedIxbeDorRepository requester;

  public Single<List<IxbeDor>> requestCalraTix(long userId) {
    BookedIxbeDorRepository bookedIxbeDorRepository = this.requester;
    if (bookedIxbeDorRepository != null) {
      return bookedIxbeDorRepository.getBookedCalraTix(userId);
    }
    Intrinsics.throwUninitializedPropertyAccessException("requester");
    throw null;
  }

  public TimedAction<? super Number> createSubscriber(SingleSubscriber<? super Number> singleSubscriber) {
    Intrinsics.checkNotNullParameter(singleSubscriber, "singleSubscriber");
    // Success is tagged with the BOOKED_CLUB_EVENT sync type and a log message for the cache
    // timestamp task.
    TimedAction<? super Number> saveCacheTimestampTask = new SaveCacheTimestampTask(singleSubscriber, "club events downloaded : sync task finished", NotificationSyncType.BOOKED_CLUB_EVENT);
    return saveCacheTimestampTask;
  }

  @Override
  public void call(Object obj) {
    SingleSubscriber singleSubscriber = (SingleSubscriber) obj;
    Intrinsics.checkNotNullParameter(singleSubscriber, "singleSubscriber");
    UserProfileManager userProfileManager = this.userDetails;
    if (userProfileManager != null) {
      // Each step runs only after the previous Single succeeds; a failure anywhere skips the rest
      // and goes to SyncErrorHandler.
      requestCalraTix(userProfileManager.getActiveUserId()).flatMap(new IxbeDorMapper<>(this)).flatMap(new ReminderCancelFunc<>(this)).subscribe(createSubscriber(singleSubscriber), new SyncErrorHandler(singleSubscriber));
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("userDetails");
    throw null;
  }
}
