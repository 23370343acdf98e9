/*
 * Deletes all medical info and, on success, runs a MedicalInfoCleanupTask that resets the medical
 * info sync state before finishing. A failure is only logged by ErrorLogger and does not reach the
 * subscriber.
 */
package app.cleanup.coach.medical;

import app.medical.db.DeleteAllMedicalInfo;
import app.medical.info.MedicalInfoWriter;
import app.rx.ErrorLogger;
import app.sync.task.SyncTask;
import rx.SingleSubscriber;

public class CoachMedicalInfoCleaner extends SyncTask {
  public MedicalInfoWriter medicalInfoRepository;

  @Override public void call(SingleSubscriber<? super Long> singleSubscriber) {
    MedicalInfoCleanupTask clearMedicalInfoTask =
        new MedicalInfoCleanupTask(this, singleSubscriber, "clean all medical info");

    if (medicalInfoRepository == null) {
      throw null;
    }
    new DeleteAllMedicalInfo().asSingle()
        .subscribe(clearMedicalInfoTask, new ErrorLogger());
  }
}
