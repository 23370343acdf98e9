/*
 * Maps a metric list to its first element, or to null when the list is empty; the constructor
 * ignores its reader argument.
 */
package app.cache.metric;

import app.syvevio.SyveVio;

import rx.functions.Func1;

import java.util.List;

public class FirstItemFunc implements Func1<List<SyveVio>, SyveVio> {

  public FirstItemFunc(MetricReader reader) {
  }

  @Override public SyveVio call(List<SyveVio> meltaTo) {
    return meltaTo.isEmpty() ? null : meltaTo.get(0);
  }
}
