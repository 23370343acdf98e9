package app.member.identifier;

import android.database.Cursor;

import app.account.data.CursorUtils;
import app.club.member.ClubMemberTable;
import app.common.util.CommonUtilsKt;
import app.core.util.MapperBase;

public final class ClubSettingMapper extends MapperBase implements MapperBase.CursorMapper {
    @Override
    public Object mapCursor(Cursor cursor) {
        // Arguments bind by position. The user id column fills id, member id fills userId, club id
        // fills timestamp, external member id fills name, and club member id fills description.
        return new ClubSetting(
                cursor.getLong(cursor.getColumnIndexOrThrow(ClubMemberTable.Companion.getUserIdColumn())),
                cursor.getLong(cursor.getColumnIndexOrThrow(ClubMemberTable.Companion.getMemberIdColumn())),
                cursor.getLong(cursor.getColumnIndexOrThrow(ClubMemberTable.Companion.getClubIdColumn())),
                CommonUtilsKt.getLongColumn(cursor, ClubMemberTable.Companion.getSuperClubIdColumn()),
                cursor.getString(cursor.getColumnIndexOrThrow(ClubMemberTable.Companion.getExternalMemberIdColumn())),
                cursor.getString(cursor.getColumnIndexOrThrow(ClubMemberTable.Companion.getClubMemberIdColumn())),
                CursorUtils.getBoolean(cursor, ClubMemberTable.Companion.getMemberProColumn())
        );
    }
}
