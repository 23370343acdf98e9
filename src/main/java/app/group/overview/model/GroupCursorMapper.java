/*
 * Builds one GroupListItem from the current cursor row by reading its group id, name, avatar and
 * joined flag by column name.
 */
package app.group.overview.model;

import android.database.Cursor;

import app.account.data.CursorUtils;
import app.core.util.MapperBase;

public class GroupCursorMapper extends MapperBase implements MapperBase.CursorMapper {

    @Override
    public Object mapCursor(Cursor cursor) {
        // Each lookup uses getColumnIndexOrThrow, so a cursor without one of these columns throws
        // instead of returning a default.
        return new GroupListItem(cursor.getInt(cursor.getColumnIndexOrThrow("group_id")),
                                 cursor.getString(cursor.getColumnIndexOrThrow("name")),
                                 cursor.getString(cursor.getColumnIndexOrThrow("avatar")),
                                 CursorUtils.getBoolean(cursor, "joined")
        );
    }
}
