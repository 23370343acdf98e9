/*
 * Runs the SQL text and placeholder values held in a SqlBuilder.BuiltQuery against the shared
 * database and passes the resulting cursor to a Single subscriber.
 */
package app.database.operation;

import android.database.Cursor;

import rx.SingleSubscriber;

import app.database.query.SqlBuilder;

import o1.v.c.Intrinsics;

/**
 * Runs a built SQL query and emits the resulting cursor.
 */
public final class BuiltQueryOperation extends DatabaseOperation<Cursor> {

  public final SqlBuilder.BuiltQuery query;

  public BuiltQueryOperation(SqlBuilder.BuiltQuery sqlQuery) {
    Intrinsics.e(sqlQuery, "sqlQuery");
    this.query = sqlQuery;
  }

  /**
   * A null selectionArgs binds no values; the cursor is returned open and is not closed here.
   */
  @Override public Cursor runOperation() {
    Cursor cursor = database.rawQuery(query.sql, query.selectionArgs);
    Intrinsics.d(cursor, "database.rawQuery(sqlQuery.query, null)");
    return cursor;
  }

  @Override public void notifySubscriber(Cursor result, SingleSubscriber<? super Cursor> subscriber) {
    Cursor cursor = result;
    Intrinsics.e(cursor, "result");
    Intrinsics.e(subscriber, "subscriber");
    // A non-negative row count, zero rows included, counts as success.
    if (cursor.getCount() >= 0) {
      subscriber.onSuccess(cursor);
      return;
    }
    subscriber.onError(null);
  }
}
