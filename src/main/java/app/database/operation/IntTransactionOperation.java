package app.database.operation;

import rx.SingleSubscriber;

import o1.v.c.Intrinsics;

/**
 * Runs an integer computation inside a database transaction and emits the result.
 */
public abstract class IntTransactionOperation extends DatabaseOperation<Integer> {
  /**
   * If computeResult throws, endTransaction still runs and the transaction is rolled back on this
   * database.
   */
  @Override public Integer runOperation() {
    database.beginTransaction();
    try {
      int result = computeResult();
      // Marking success before ending the transaction makes endTransaction commit instead of rolling
      // back.
      database.setTransactionSuccessful();
      return Integer.valueOf(result);
    } finally {
      database.endTransaction();
    }
  }

  @Override public void notifySubscriber(Integer result, SingleSubscriber<? super Integer> subscriber) {
    Intrinsics.e(subscriber, "subscriber");
    subscriber.onSuccess(result);
  }

  public abstract int computeResult();
}
