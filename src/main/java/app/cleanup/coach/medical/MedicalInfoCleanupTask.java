/*
 * TimedAction for CoachMedicalInfoCleaner that clears the MEDICAL_INFO entry in ActivitySyncStore
 * each time it runs.
 */
package app.cleanup.coach.medical;

import app.sync4.TimedAction;
import elritec.activity.ActivitySyncStore;
import app.sync.cache.keyed.MedicalInfoSyncType;
import rx.SingleSubscriber;

public class MedicalInfoCleanupTask extends TimedAction {

  public MedicalInfoCleanupTask(CoachMedicalInfoCleaner coachMedicalInfoCleaner, SingleSubscriber singleSubscriber,
       String action) {
    super(singleSubscriber, action);
  }

  @Override public void call() {
    ActivitySyncStore.clearMember(MedicalInfoSyncType.MEDICAL_INFO);
    // Called after the clear, so the entry is already gone when the TimedAction part runs.
    super.call();
  }
}
