/*
 * Hands the downloaded club definitions list to the owning task's dataMapper.saveAll; that save
 * Single replaces the list downstream.
 */
package app.activitydefinition.sync;

import rx.functions.Func1;

import java.util.List;

public final class ClubDefinitionsMapper<T, R> implements Func1 {

  public final ClubDefinitionsDownload task;

  @Override public Object call(Object object) {
    List activities = (List) object;
    return task.dataMapper.saveAll(activities);
  }

  public ClubDefinitionsMapper(ClubDefinitionsDownload task) {
    this.task = task;
  }
}
