/*
 * Turns the current row of a club-member cursor into a ClubSetting by reading each column by name,
 * without moving the cursor.
 */
package app.member.identifier;

import android.database.Cursor;

import app.account.data.CursorUtils;
import app.club.member.ClubMemberTable;
import app.common.util.CommonUtilsKt;
import app.core.util.MapperBase;

public final class ClubSettingMapper extends MapperBase implements MapperBase.CursorMapper {
    @Override
    public Object mapCursor(Cursor cursor) {
        // Arguments are positional: userIdColumn fills id, memberIdColumn userId, clubIdColumn
        // timestamp, externalMemberIdColumn name, clubMemberIdColumn description and
        // memberProColumn visible; getColumnIndexOrThrow throws IllegalArgumentException when a
        // column is missing.
        return new ClubSetting(
                cursor.getLong(cursor.getColumnIndexOrThrow(ClubMemberTable.userIdColumn)),
                cursor.getLong(cursor.getColumnIndexOrThrow(ClubMemberTable.memberIdColumn)),
                cursor.getLong(cursor.getColumnIndexOrThrow(ClubMemberTable.clubIdColumn)),
                CommonUtilsKt.getLongColumn(cursor, ClubMemberTable.superClubIdColumn),
                cursor.getString(cursor.getColumnIndexOrThrow(ClubMemberTable.externalMemberIdColumn)),
                cursor.getString(cursor.getColumnIndexOrThrow(ClubMemberTable.clubMemberIdColumn)),
                CursorUtils.getBoolean(cursor, ClubMemberTable.memberProColumn)
        );
    }
}
