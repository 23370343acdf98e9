/*
 * Runs a fixed SQL string, with optional placeholder values, against the shared database and emits
 * the open cursor to a Single subscriber, in the same way as BuiltQueryOperation but with the
 * query text given directly.
 */
package app.database.operation;

import android.database.Cursor;

import rx.SingleSubscriber;

import o1.v.c.Intrinsics;

/**
 * Runs a raw SQL query and emits the resulting cursor.
 */
public final class RawSqlOperation extends DatabaseOperation<Cursor> {

  public final String sqlQuery;
  /** The values of the query's "?" placeholders, or null for none. */
  public String[] selectionArgs;

  public RawSqlOperation(String sqlQuery) {
    Intrinsics.e(sqlQuery, "sqlQuery");
    this.sqlQuery = sqlQuery;
  }

  /**
   * selectionArgs needs one value for each "?", in order; the one-argument constructor leaves it
   * null, so no values are bound.
   */
  public RawSqlOperation(String sqlQuery, String[] selectionArgs) {
    this(sqlQuery);
    this.selectionArgs = selectionArgs;
  }

  @Override public Cursor runOperation() {
    Cursor cursor = database.rawQuery(sqlQuery, selectionArgs);
    Intrinsics.d(cursor, "database.rawQuery(sqlQuery, null)");
    return cursor;
  }

  @Override public void notifySubscriber(Cursor result, SingleSubscriber<? super Cursor> subscriber) {
    Cursor cursor = result;
    Intrinsics.e(cursor, "result");
    Intrinsics.e(subscriber, "subscriber");
    if (cursor.getCount() >= 0) {
      subscriber.onSuccess(cursor);
      return;
    }
    subscriber.onError(null);
  }
}
