package app.database.query;

import android.database.Cursor;

import rx.functions.Func1;

import velrato.android.common.data.db.InvalidCursorException;

import app.account.data.CursorUtils;
import app.core.util.MapperBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Rx function that drains a cursor into a list through a per-row mapper and then closes the
 * cursor. Rows for which the mapper throws InvalidCursorException are logged and skipped, so the
 * list can be shorter than the cursor's row count.
 */
public class CursorListMapper<Entity> implements Func1<Cursor, List<Entity>> {
  public MapperBase.CursorMapper<Entity> mapper;

  public CursorListMapper(MapperBase.CursorMapper<Entity> mapper) {
    this.mapper = mapper;
  }

  @Override public List<Entity> call(Cursor cursor) {
    List<Entity> results = new ArrayList<>();

    while (cursor.moveToNext()) {
      try {
        Entity item = mapper.mapCursor(cursor);
        results.add(item);
      } catch (InvalidCursorException e) {
        CursorUtils.logException(e);
      }
    }

    cursor.close();

    return results;
  }
}
