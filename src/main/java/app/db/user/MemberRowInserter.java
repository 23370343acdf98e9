/*
 * Writes club member settings into the club member table, one row per element. The list goes to
 * the list-sum base class, and measureItem turns one ClubSetting into column values and inserts
 * it. The constructor builds a service component from the app graph and creates a setting mapper.
 */
package app.db.user;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.core.view.ViewUtils;
import app.club.member.ClubMemberTable;
import app.di.component2.ServiceComponent;
import app.member.identifier.ClubSetting;
import app.member.identifier.ClubSettingMapper;
import app.database.operation.ListSumOperation;

import java.util.List;

public final class MemberRowInserter extends ListSumOperation {
    public ClubSettingMapper mapper;

    public MemberRowInserter(List members) {
        super(members);
        // build the injection component before the mapper is created
        ServiceComponent.Builder builder = ServiceComponent.builder();
        builder.graph = ViewUtils.getAppGraph();
        builder.build();
        ClubSettingMapper clubSettingMapper = new ClubSettingMapper();
        this.mapper = clubSettingMapper;
    }

    @Override
    public int measureItem(Object obj) {
        // Elements must be ClubSetting, or this cast throws ClassCastException.
        ClubSetting member = (ClubSetting) obj;
        SQLiteDatabase sQLiteDatabase = this.database;
        String str = ClubMemberTable.tableName;
        ContentValues contentValues = new ContentValues();
        contentValues.put(ClubMemberTable.memberIdColumn, Long.valueOf(member.userId));
        contentValues.put(ClubMemberTable.clubIdColumn, Long.valueOf(member.timestamp));
        contentValues.put(ClubMemberTable.superClubIdColumn, member.parentId);
        contentValues.put(ClubMemberTable.externalMemberIdColumn, member.name);
        contentValues.put(ClubMemberTable.clubMemberIdColumn, member.description);
        contentValues.put(ClubMemberTable.userIdColumn, Long.valueOf(member.id));
        contentValues.put(ClubMemberTable.memberProColumn, member.visible);
        // The value returned is insert's row id, or -1 when insert fails, cast to int.
        return (int) sQLiteDatabase.insert(str, null, contentValues);
    }
}
