/*
 * Maps one cursor row to a GroupItem; JoinedGroupsQuery hands it to CursorListMapper.
 */
package app.community.groups.adapter.joined;

import android.database.Cursor;

import app.common.util.CommonUtilsKt;
import app.core.util.MapperBase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a GroupItem from one row of the velnoro query.
 */
public final class GroupCursorMapper extends MapperBase implements MapperBase.CursorMapper<GroupItem> {

    @Override
    public GroupItem mapCursor(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        // getColumnIndexOrThrow throws IllegalArgumentException if group_id or avatar is missing.
        // A null avatar is later turned into an empty string by GroupItem.
        return new GroupItem(cursor.getInt(cursor.getColumnIndexOrThrow("group_id")), CommonUtilsKt.getStringColumn(cursor, "name", "getString(cursor, GroupTable.NAME)"), cursor.getString(cursor.getColumnIndexOrThrow("avatar")));
    }
}
