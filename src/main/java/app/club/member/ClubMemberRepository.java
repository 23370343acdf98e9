/*
 * Looks up club member settings. selectMembers runs a built query and maps every cursor row to a
 * ClubSetting with the injected mapper. getMemberByClubId builds a one-row query on the club id
 * column and narrows the list to its first element, and getCurrentMember feeds in the current user
 * profile's club id. userDetails and mapper must be assigned before use, or the calls throw.
 */
package app.club.member;

import androidx.annotation.Nullable;

import app.common.util.CommonUtilsKt;
import app.core.util.MapperBase.CursorMapper;
import app.database.query.CursorQuery;
import app.database.query.SqlBuilder;
import app.member.identifier.ClubSetting;
import app.member.identifier.ClubSettingMapper;
import app.userprofile.UserProfileManager;

import rx.Single;

import java.util.List;

import o1.v.c.Intrinsics;

public final class ClubMemberRepository extends CursorQuery<ClubSetting> {
    public UserProfileManager userDetails;
    public ClubSettingMapper mapper;

    @Nullable
    public final Single<ClubSetting> getCurrentMember() {
        UserProfileManager userProfileManager = this.userDetails;
        if (userProfileManager != null) {
            return getMemberByClubId(userProfileManager.getClubId());
        }
        Intrinsics.m("userDetails");
        throw null;
    }

    @Nullable
    public final Single<ClubSetting> getMemberByClubId(long j) {
        SqlBuilder builder = CommonUtilsKt.createDefaultBuilder();
        builder.appendColumns("FROM", ClubMemberTable.tableName);
        builder.appendCondition("WHERE", ClubMemberTable.clubIdColumn);
        builder.whereEquals(j);
        // LIMIT 1 fetches only the first match, even when several rows share the club id.
        builder.limit(1);
        SqlBuilder.BuiltQuery query = builder.build();
        Intrinsics.d(query, "query");
        // FirstOrNullMapper turns the list of at most one element into that element, so the Single
        // emits null when no member row has club id j.
        Single member = selectMembers(query).map(FirstOrNullMapper.INSTANCE);
        Intrinsics.d(member, "select(query)\n          \u2026.map { it.firstOrNull() }");
        return member;
    }

    public final Single<List<ClubSetting>> selectMembers(SqlBuilder.BuiltQuery builtQuery) {
        Single select = CommonUtilsKt.buildFromConfig(builtQuery);
        ClubSettingMapper mapper = this.mapper;
        if (mapper != null) {
            Single members = select.map(new app.database.query.CursorListMapper(mapper));
            Intrinsics.d(members, "SelectDatabaseOperation(\u2026EntitiesFunction(mapper))");
            return members;
        }
        Intrinsics.m("mapper");
        throw null;
    }
}
