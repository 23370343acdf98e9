package app.database.operation;

import android.database.sqlite.SQLiteDatabase;

import kotlinx.coroutines.BuildersKt;
import rx.Single;
import rx.SingleSubscriber;

import kotlinx.coroutines.Dispatchers;

import o1.v.c.Intrinsics;

import rx.schedulers.Schedulers;

import app.common.util.CommonUtilsKt;
import app.core.view.ViewUtils;
import app.di.component.AppComponentImpl;
import app.rx.ErrorLogger;

/**
 * A base class for database operations. Handles communication with the database and returns the
 * finished result.
 *
 * Implementations of this class must implement functions to run on the database and functions to
 * define how the result is notified.
 */
public abstract class DatabaseOperation<Result> {
  /**
   * Resolved when the instance is created, so every operation uses the single application
   * database.
   */
  public final SQLiteDatabase database;
  {
    SQLiteDatabase applicationDatabase =
        ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
    Intrinsics.d(applicationDatabase, "CommonInjector.getApplic\u2026ionComponent().database()");
    database = applicationDatabase;
  }

  /**
   * Runs runOperation through ExecuteContinuation on the dispatcher given as o0.b_4, as a
   * suspending call.
   */
  public final Object execute(kotlin.coroutines.Continuation<? super Result> completion) {
    return BuildersKt.withContext(Dispatchers.getIO(), new ExecuteContinuation(this, null), completion);
  }

  public abstract Result runOperation();

  public abstract void notifySubscriber(Result result, SingleSubscriber<? super Result> subscriber);

  /**
   * Runs the operation when subscribed, on the io scheduler, and logs any error through
   * ErrorLogger before passing it on.
   */
  public final Single<Result> asSingle() {
    Single.OnSubscribe onSubscribe = new Single.OnSubscribe() {
      @Override public void call(Object o) {
        SingleSubscriber subscriber = (SingleSubscriber) o;
        Result runOperation = runOperation();
        Intrinsics.d(subscriber, "it");
        notifySubscriber(runOperation, subscriber);
      }
    };
    Single scheduled = Single.create(onSubscribe).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    ErrorLogger errorLogger = new ErrorLogger();
    Single result = scheduled.doOnError(errorLogger);
    Intrinsics.d(result, "Single.create<Result>({ \u2026or(OnErrorLogException())");

    return result;
  }

  /**
   * Generates the selection arguments for the given id, empty when the id is null.
   */
  public final String[] idArgs(Long id) {
    // Returns an empty array for a null id because the matching clause uses IS NULL and has no "?"
    // placeholder.
    return id != null ? new String[] { String.valueOf(id.longValue()) } : new String[0];
  }

  /**
   * Generates the where clause for the given id column, using IS NULL when the id is null.
   */
  public final String idClause(String entityIdColumnName, Long id) {
    Intrinsics.e(entityIdColumnName, "entityIdColumnName");

    if (id == null) {
      return CommonUtilsKt.formatArgs(new Object[] { entityIdColumnName }, 1, "%s IS NULL",
          "java.lang.String.format(format, *args)");
    } else {
      return CommonUtilsKt.formatArgs(new Object[] { entityIdColumnName }, 1, "%s = ?",
          "java.lang.String.format(format, *args)");
    }
  }
}
