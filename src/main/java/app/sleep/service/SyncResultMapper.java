package app.sleep.service;

import activity.plan.Activity2;

/**
 * Inserts the activity built by a SyncTask through the repository that owns the task.
 */
public class SyncResultMapper implements d3.t.g_2 {
  public final SleepQueryRepository.SyncTask task;

  public SyncResultMapper(SleepQueryRepository.SyncTask task) {
    this.task = task;
  }

  @Override public Object call(Object o) {
    final Activity2 result = (Activity2) o;
    return task.outer.sleepRepo.insertSingleActivity(result);
  }
}
