/*
 * Runs a raw SQL string with no bound values on the application database and maps its rows into a
 * list synchronously on the calling thread. Rows for which the mapper throws
 * InvalidCursorException are logged and left out, as in CursorListMapper.
 */
package app.database.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.data.db.InvalidCursorException;

import app.account.data.CursorUtils;
import app.core.util.MapperBase;
import app.core.view.ViewUtils;
import app.di.component.AppComponentImpl;

import java.util.ArrayList;
import java.util.List;

import o1.v.c.Intrinsics;

/**
 * Base class for a DatabaseQuery.
 * Works with a synchronous mapper which converts the result set into a single list.
 */
public abstract class CursorQuery<DatabaseItem> {

  public final List<DatabaseItem> query(String query, MapperBase.CursorMapper<DatabaseItem> mapper) {
    Intrinsics.e(query, "query");
    Intrinsics.e(mapper, "mapper");

    SQLiteDatabase database = ((AppComponentImpl) ViewUtils.getAppGraph()).getDatabase();
    // Null selection args: the query must carry its values inline and contain no "?" placeholders.
    Cursor cursor = database.rawQuery(query, null);

    List<DatabaseItem> results = new ArrayList<>();

    while (cursor.moveToNext()) {
      try {
        DatabaseItem item = mapper.mapCursor(cursor);
        results.add(item);
      } catch (InvalidCursorException e) {
        CursorUtils.logException(e);
      }
    }

    cursor.close();

    return results;
  }
}
