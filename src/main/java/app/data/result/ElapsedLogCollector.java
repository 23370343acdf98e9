package app.data.result;

import activity.calories.ActivityInfo2;
import app.common.util.CommonUtilsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.account.data.CursorUtils;
import rx.functions.FuncN;

import java.util.ArrayList;
import java.util.List;

/**
 * Combines parallel query results, logs the time since the query started, and drops any result
 * that is not an ActivityInfo2.
 */
public final class ElapsedLogCollector<R> implements FuncN<R> {
  public final TimedQuery timing;

  /** Logs the elapsed query time and keeps only the session results. */
  @Override
  public R call(Object[] results) {
    // Measured when the combine runs, so the time covers all of the combined sources.
    CursorUtils.logBreadcrumb(
      CommonUtilsKt.newBuilderWithString("Query time : ")
        .append(System.currentTimeMillis() - timing.startTime)
        .append("ms")
        .toString()
    );

    Intrinsics.checkNotNullExpressionValue(results, "args");
    List values = ArraysKt.toList(results);
    ArrayList sessions = new ArrayList<>();
    for (Object value : values) {
      // Nulls and other types fail instanceof and are dropped.
      if (value instanceof ActivityInfo2) {
        sessions.add(value);
      }
    }
    return (R) CollectionsKt.toList(sessions);
  }

  public ElapsedLogCollector(TimedQuery timing) {
    this.timing = timing;
  }
}
