package app.club.member;

import app.base2.BaseApplication;
import app.common.util.CommonUtilsKt;
import app.core.view.ViewUtils;
import app.database.query.SqlBuilder;
import app.member.identifier.ClubSetting;
import app.prefs.UserPreferences;

import rx.Single;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import o1.v.c.Intrinsics;

/**
 * Copies the primary club's member settings into preferences and resolves the member ids for its
 * super club.
 */
public final class ClubMemberSync {
    public ClubMemberOperation clubMemberOperation;
    public ClubMemberRepository clubMemberRepository;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public final void syncProfile(ClubSetting clubSetting) {
        Long parentId = null;
        // Only the setting whose timestamp equals the primary club id is stored; otherwise
        // parentId stays null and no lookup runs.
        if (clubSetting != null && clubSetting.timestamp == BaseApplication.appPrefs.getPrimaryClubId()) {
            parentId = clubSetting.parentId;
            if (parentId != null) {
                long longValue = parentId.longValue();
                CommonUtilsKt.putLongPreference(BaseApplication.appPrefs.prefs, "profile.primary_super_club", longValue);
            }
            CommonUtilsKt.putLongPreference(BaseApplication.appPrefs.prefs, "member.member_id", clubSetting.userId);
            UserPreferences prefs = BaseApplication.appPrefs;
            Boolean visible = clubSetting.visible;
            // A null visible flag is stored as false.
            CommonUtilsKt.putBooleanPreference(prefs.prefs, "member.pro", visible != null ? visible.booleanValue() : false);
        }
        if (parentId != null) {
            if (this.clubMemberRepository == null) {
                Intrinsics.m("clubMemberRepository");
                throw null;
            }
            long superClubId = parentId.longValue();
            SqlBuilder externalIdBuilder = new SqlBuilder();
            externalIdBuilder.select(ClubMemberTable.externalMemberIdColumn);
            externalIdBuilder.appendColumns("FROM", ClubMemberTable.tableName);
            // Both lookups take the first row of this super club that has a non-null value for the
            // wanted column.
            CommonUtilsKt.configureWithLong(externalIdBuilder, "WHERE", ClubMemberTable.superClubIdColumn, superClubId);
            externalIdBuilder.appendCondition("AND", ClubMemberTable.externalMemberIdColumn);
            externalIdBuilder.whereNotNull();
            externalIdBuilder.limit(1);
            SqlBuilder.BuiltQuery externalIdQuery = externalIdBuilder.build();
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
            Single clubMemberId = CommonUtilsKt.buildFromConfig(clubMemberIdQuery).map(ClubMemberIdMapper.INSTANCE);
            // Both queries must succeed before the pair is saved; either id may be null when no
            // row matches.
            Single zipped = Single.zip(externalId, clubMemberId, MemberIdCombiner.INSTANCE);
            Intrinsics.d(zipped, "Single.zip(\n            \u2026bMemberId }\n            )");
            Subscription subscription = ViewUtils.subscribeOnSuccess(ViewUtils.applySchedulers(zipped), MemberIdPairSaver.INSTANCE);
            // Kept in the composite so the subscription can be cancelled together with the others.
            this.subscriptions.add(subscription);
        }
    }
}
