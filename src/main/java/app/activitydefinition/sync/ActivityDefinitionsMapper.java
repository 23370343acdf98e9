/*
 * Bridges download and storage: the loaded definitions list is cast and handed to the owning
 * task's dataMapper.saveAll, whose Single replaces the list downstream.
 */
package app.activitydefinition.sync;

import rx.functions.Func1;

import java.util.List;

public final class ActivityDefinitionsMapper<T, R> implements Func1 {

  public final ActivityDefinitionsDownload task;

  @Override public Object call(Object object) {
    List activities = (List) object;
    return task.dataMapper.saveAll(activities);
  }

  public ActivityDefinitionsMapper(ActivityDefinitionsDownload task) {
    this.task = task;
  }
}
