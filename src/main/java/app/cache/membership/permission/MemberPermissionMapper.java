/*
 * Turns one cursor row into an ActionDescriptor built from the row's club_id, member_id and
 * technical_name columns.
 */
package app.cache.membership.permission;

import android.database.Cursor;

import app.common.util.CommonUtilsKt;
import app.core.util.MapperBase;
import app.group.action.ActionDescriptor;

public final class MemberPermissionMapper extends MapperBase implements MapperBase.CursorMapper {
    @Override
    public Object mapCursor(Cursor cursor) {
        // getColumnIndexOrThrow throws when a column is absent, so the query feeding this mapper
        // must select all three columns.
        long clubId = cursor.getLong(cursor.getColumnIndexOrThrow("club_id"));
        long userId = cursor.getLong(cursor.getColumnIndexOrThrow("member_id"));
        String technicalName = CommonUtilsKt.getStringColumn(cursor, "technical_name", "getString(cursor, Member…ionsTable.TECHNICAL_NAME)");
        return new ActionDescriptor(clubId, userId, technicalName);
    }
}
