/*
 * TimedAction that CoachClientsCleaner uses as the success handler of all five of its deletions,
 * so this reset can run once for each deletion that succeeds.
 */
package app.cleanup.coach;

import app.sync4.TimedAction;
import elritec.activity.ActivitySyncStore;
import app.sync.cache.keyed.MedicalInfoSyncType;
import rx.SingleSubscriber;

public class ClientDataCleanupTask extends TimedAction {

  public ClientDataCleanupTask(CoachClientsCleaner coachClientsCleaner, SingleSubscriber singleSubscriber, String action) {
    super(singleSubscriber, action);
  }

  // Clears the stored state of every client data type before completing
  @Override public void call() {
    ActivitySyncStore.clearMember(MedicalInfoSyncType.ACTIVITY);
    ActivitySyncStore.clearMember(MedicalInfoSyncType.BODY_METRIC);
    ActivitySyncStore.clearMember(MedicalInfoSyncType.PLAN_INSTANCE);
    ActivitySyncStore.clearMember(MedicalInfoSyncType.FOOD_PLAN);
    ActivitySyncStore.clearMember(MedicalInfoSyncType.CLUB_EVENT);
    // The parent call comes last, so the five types are already cleared when the TimedAction part
    // runs.
    super.call();
  }
}
