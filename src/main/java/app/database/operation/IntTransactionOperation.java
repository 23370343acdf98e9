package app.database.operation;

import rx.SingleSubscriber;

import o1.v.c.Intrinsics;

/**
 * Runs an integer computation inside a database transaction and emits the result.
 */
public abstract class IntTransactionOperation extends DatabaseOperation<Integer> {
  /**
   * If computeResult throws, endTransaction is never reached and the transaction remains open on
   * this database.
   */
  @Override public Integer runOperation() {
    database.beginTransaction();
    int result = computeResult();
    // Marking success before ending the transaction makes endTransaction commit instead of rolling
    // back.
    database.setTransactionSuccessful();
    database.endTransaction();
    return Integer.valueOf(result);
  }

  @Override public void notifySubscriber(Integer result, SingleSubscriber<? super Integer> subscriber) {
    Intrinsics.e(subscriber, "subscriber");
    subscriber.onSuccess(result);
  }

  public abstract int computeResult();
}
