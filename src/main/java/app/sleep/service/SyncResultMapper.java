/*
 * Inserts the newly built activity through the enclosing repository's sleepRepo; its Single
 * becomes the result of SyncTask's flatMap.
 */
package app.sleep.service;

import activity.plan.Activity;

public class SyncResultMapper implements rx.functions.Func1 {
  public final SleepQueryRepository.SyncTask task;

  public SyncResultMapper(SleepQueryRepository.SyncTask task) {
    this.task = task;
  }

  @Override public Object call(Object o) {
    final Activity result = (Activity) o;
    return task.outer.sleepRepo.insertSingleActivity(result);
  }
}
