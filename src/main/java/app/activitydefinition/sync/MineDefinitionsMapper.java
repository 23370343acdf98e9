/*
 * Hands the downloaded user definitions list to the owning task's dataMapper.saveAll; that save
 * Single replaces the list downstream.
 */
package app.activitydefinition.sync;

import rx.functions.Func1;

import java.util.List;

public final class MineDefinitionsMapper<T, R> implements Func1 {

  public final MineDefinitionsDownload task;

  @Override public Object call(Object object) {
    List activities = (List) object;
    return task.dataMapper.saveAll(activities);
  }

  public MineDefinitionsMapper(MineDefinitionsDownload task) {
    this.task = task;
  }
}
