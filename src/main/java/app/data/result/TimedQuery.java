/*
 * Holds a loader and the start time that ElapsedLogCollector measures from.
 */
package app.data.result;

import activity.calories.ActivityInfoLoader;

public final class TimedQuery {
  public ActivityInfoLoader source;

  public long startTime;
}
