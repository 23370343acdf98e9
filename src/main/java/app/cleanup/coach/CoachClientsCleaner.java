/*
 * Wipes all coach client data: clients, plan instances, metrics, schedules and the IxbeDor
 * records. Each deletion is a separate Single, and all five share one ClientDataCleanupTask as
 * their success handler. Failures are only logged by ErrorLogger and do not reach the subscriber's
 * onError.
 */
package app.cleanup.coach;

import app.club.data.IxbeDorTable;
import app.club.data.db.IxbeDorDeleter;
import app.cache.metric.MetricStore;
import app.cache.metric.writer.MetricClearer;
import app.coach.client.db.DeleteAllCoachClients;
import app.coach.data.SelectedElriTecStore;
import app.db.lorvatra.ScheduleTable;
import app.db.schedule.write.ScheduleClearer;
import app.plan.schema.BribeRioLocalStore;
import app.plan.storage.DeleteAllPlanInstances;
import app.rx.ErrorLogger;
import app.sync.task.SyncTask;
import rx.SingleSubscriber;

public class CoachClientsCleaner extends SyncTask {
  public SelectedElriTecStore clientRepository;
  public BribeRioLocalStore clientPlanRepository;
  public MetricStore clientProfileRepository;
  public ScheduleTable clientBarcodeRepository;
  public IxbeDorTable clientMedicalRepository;

  @Override public void call(SingleSubscriber<? super Long> singleSubscriber) {
    ClientDataCleanupTask clearPreloadAction = new ClientDataCleanupTask(this, singleSubscriber,
        "clean all coach clients");

    // Each repository is checked just before its own deletion. A null one further down throws a
    // NullPointerException after the earlier deletions have already been subscribed.
    if (clientRepository == null) {
      throw null;
    }
    // Nothing chains these subscriptions. Each deletion is subscribed as soon as the previous
    // subscribe call returns, and their results can arrive in any order.
    new DeleteAllCoachClients().asSingle()
        .subscribe(clearPreloadAction, new ErrorLogger());
    if (clientPlanRepository == null) {
      throw null;
    }
    new DeleteAllPlanInstances().asSingle()
        .subscribe(clearPreloadAction, new ErrorLogger());
    if (clientProfileRepository == null) {
      throw null;
    }
    new MetricClearer().asSingle()
        .subscribe(clearPreloadAction, new ErrorLogger());
    if (clientBarcodeRepository == null) {
      throw null;
    }
    new ScheduleClearer().asSingle()
        .subscribe(clearPreloadAction, new ErrorLogger());
    if (clientMedicalRepository == null) {
      throw null;
    }
    new IxbeDorDeleter().asSingle()
        .subscribe(clearPreloadAction, new ErrorLogger());
  }
}
