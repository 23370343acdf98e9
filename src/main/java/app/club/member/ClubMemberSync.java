/*
 * Keeps local club member data in step with the user profile. syncProfile(ClubSetting) copies the
 * primary club's membership into preferences. When that membership names a super club, it also
 * looks up the external and club member ids stored under that super club and saves them to
 * preferences asynchronously. syncUser writes a profile's memberships into the club member table,
 * and syncProfile(UserProfile) deletes the user's rows that the profile no longer lists; each
 * gives a Single of a row count.
 */
package app.club.member;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.base2.BaseApplication;
import app.common.util.CommonUtilsKt;
import app.core.view.ViewUtils;
import app.database.operation.IntTransactionOperation;
import app.database.query.SqlBuilder;
import app.measure.quantity.UserProfile;
import app.member.identifier.ClubSetting;
import app.prefs.UserPreferences;

import rx.Single;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

import o1.v.c.Intrinsics;

public final class ClubMemberSync {
    public ClubMemberOperation clubMemberOperation;
    public ClubMemberRepository clubMemberRepository;
    /**
     * Collects the subscription of each super club lookup started by syncProfile(ClubSetting), so
     * they can be unsubscribed together.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public final void syncProfile(ClubSetting clubSetting) {
        Long parentId = null;
        // Only a setting for the primary club is applied; timestamp carries the club id here. A
        // null setting, or one for another club, writes nothing and leaves parentId null, so no
        // lookup follows.
        if (clubSetting != null && clubSetting.timestamp == BaseApplication.appPrefs.getPrimaryClubId()) {
            parentId = clubSetting.parentId;
            if (parentId != null) {
                long longValue = parentId.longValue();
                CommonUtilsKt.putLongPreference(BaseApplication.appPrefs.prefs, "profile.primary_super_club", longValue);
            }
            CommonUtilsKt.putLongPreference(BaseApplication.appPrefs.prefs, "member.member_id", clubSetting.userId);
            UserPreferences prefs = BaseApplication.appPrefs;
            Boolean visible = clubSetting.visible;
            // A missing pro flag is stored as false.
            CommonUtilsKt.putBooleanPreference(prefs.prefs, "member.pro", visible != null ? visible.booleanValue() : false);
        }
        // parentId is non-null only when the primary club's setting names a super club, so the two
        // lookups below run only in that case.
        if (parentId != null) {
            if (this.clubMemberRepository == null) {
                Intrinsics.m("clubMemberRepository");
                throw null;
            }
            long superClubId = parentId.longValue();
            SqlBuilder externalIdBuilder = new SqlBuilder();
            externalIdBuilder.select(ClubMemberTable.externalMemberIdColumn);
            externalIdBuilder.appendColumns("FROM", ClubMemberTable.tableName);
            CommonUtilsKt.configureWithLong(externalIdBuilder, "WHERE", ClubMemberTable.superClubIdColumn, superClubId);
            externalIdBuilder.appendCondition("AND", ClubMemberTable.externalMemberIdColumn);
            externalIdBuilder.whereNotNull();
            externalIdBuilder.limit(1);
            SqlBuilder.BuiltQuery externalIdQuery = externalIdBuilder.build();
            // Selects the external member id of one row under the super club whose external id is
            // not null; ExternalMemberIdMapper yields null when no row matches.
            Single externalId = CommonUtilsKt.buildFromConfig(externalIdQuery).map(ExternalMemberIdMapper.INSTANCE);
            if (this.clubMemberRepository == null) {
                Intrinsics.m("clubMemberRepository");
                throw null;
            }
            long clubMemberSuperClubId = parentId.longValue();
            SqlBuilder clubMemberIdBuilder = new SqlBuilder();
            clubMemberIdBuilder.select(ClubMemberTable.clubMemberIdColumn);
            clubMemberIdBuilder.appendColumns("FROM", ClubMemberTable.tableName);
            CommonUtilsKt.configureWithLong(clubMemberIdBuilder, "WHERE", ClubMemberTable.superClubIdColumn, clubMemberSuperClubId);
            clubMemberIdBuilder.appendCondition("AND", ClubMemberTable.clubMemberIdColumn);
            clubMemberIdBuilder.whereNotNull();
            clubMemberIdBuilder.limit(1);
            SqlBuilder.BuiltQuery clubMemberIdQuery = clubMemberIdBuilder.build();
            // The second query is built the same way, for the club member id column.
            Single clubMemberId = CommonUtilsKt.buildFromConfig(clubMemberIdQuery).map(ClubMemberIdMapper.INSTANCE);
            // zip waits for both lookups and pairs them as (external id, club member id);
            // MemberIdPairSaver relies on that order to store each id under its own preference
            // key.
            Single zipped = Single.zip(externalId, clubMemberId, MemberIdCombiner.INSTANCE);
            Intrinsics.d(zipped, "Single.zip(\n            \u2026bMemberId }\n            )");
            // MemberIdPairSaver receives the pair and writes both ids to preferences.
            Subscription subscription = ViewUtils.subscribe(ViewUtils.applySchedulers(zipped), MemberIdPairSaver.INSTANCE);
            this.subscriptions.add(subscription);
        }
    }

    /**
     * Stores the user's club memberships (the profile's clubMembers) in the club member table, a
     * membership replacing the stored row of the same member id. The Single gives the rows written.
     */
    public final Single<Integer> syncUser(final UserProfile user) {
        return new IntTransactionOperation() {
            @Override
            public int computeResult() {
                int written = 0;
                // A profile with no membership list writes nothing and reports 0.
                if (user.clubMembers == null) {
                    return written;
                }
                // ClubSetting's slots, as ProfileMapper fills them: id = user id, userId = member id,
                // timestamp = club id, parentId = super club id, name = external member id,
                // description = own (club) member id, visible = member pro.
                for (ClubSetting membership : user.clubMembers) {
                    ContentValues values = new ContentValues();
                    values.put(ClubMemberTable.userIdColumn, membership.id);
                    values.put(ClubMemberTable.memberIdColumn, membership.userId);
                    values.put(ClubMemberTable.clubIdColumn, membership.timestamp);
                    values.put(ClubMemberTable.superClubIdColumn, membership.parentId);
                    values.put(ClubMemberTable.externalMemberIdColumn, membership.name);
                    values.put(ClubMemberTable.clubMemberIdColumn, membership.description);
                    // A null pro flag is stored as SQL NULL, true as 1 and false as 0.
                    values.put(ClubMemberTable.memberProColumn,
                            membership.visible == null ? null : (membership.visible ? 1 : 0));
                    // CONFLICT_REPLACE removes a row that clashes on a unique constraint before
                    // inserting. insertWithOnConflict returns the new row id, or -1 on failure, so
                    // only successful writes are counted.
                    if (database.insertWithOnConflict(ClubMemberTable.tableName, null, values,
                            SQLiteDatabase.CONFLICT_REPLACE) > 0) {
                        written++;
                    }
                }
                return written;
            }
        }.asSingle();
    }

    /**
     * Removes the user's stored memberships that the profile no longer lists, so the table holds
     * exactly the profile's clubs. The Single gives the rows removed.
     */
    public final Single<Integer> syncProfile(final UserProfile user) {
        return new IntTransactionOperation() {
            @Override
            public int computeResult() {
                List<String> args = new ArrayList<>();
                args.add(String.valueOf(user.userId));
                // The delete is always limited to this user's rows through the first placeholder.
                StringBuilder where = new StringBuilder(ClubMemberTable.userIdColumn).append(" = ?");
                // With no memberships listed, the NOT IN part is left out and every row of this
                // user is deleted.
                if (user.clubMembers != null && !user.clubMembers.isEmpty()) {
                    where.append(" AND ").append(ClubMemberTable.memberIdColumn).append(" NOT IN (");
                    // Adds one placeholder per membership and pushes its member id onto args in
                    // the same order. For user 5 with member ids 11 and 12, the clause becomes
                    // "<user id column> = ? AND <member id column> NOT IN (?, ?)" with args ["5",
                    // "11", "12"].
                    for (int index = 0; index < user.clubMembers.size(); index++) {
                        where.append(index == 0 ? "?" : ", ?");
                        args.add(String.valueOf(user.clubMembers.get(index).userId));
                    }
                    where.append(")");
                }
                return database.delete(ClubMemberTable.tableName, where.toString(), args.toArray(new String[0]));
            }
        }.asSingle();
    }
}
