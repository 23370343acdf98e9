/*
 * Builds the home-screen banner query and returns it as an rx Single of Banner lists. When the
 * user profile lacks the metric-weight preference, the Single emits an empty list. Otherwise a
 * SELECT on the banner table is assembled with SqlBuilder, filtered by club, validity window and
 * pro status, and run through BuiltQueryOperation. Each row is then mapped with the repository's
 * BannerMapper. The repository, its userDetails and its mapper must all be set before the call, or
 * the method ends with an exception. Schedulers are applied last on both paths.
 */
package app.home.tiles;

import app.base2.BaseApplication;

import app.cache.trace.BannerTable;
import app.core.view.ViewUtils;
import app.database.operation.BuiltQueryOperation;
import app.database.query.CursorListMapper;
import app.database.query.SqlBuilder;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;
import java.util.List;
import o1.v.c.Intrinsics;

public final class BannerLoader {
    public BannerRepository repository;
    public UserProfileManager userDetails;

    public final rx.Single<List<Banner>> getBanners() {
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        // Default result is a Single that emits an empty list; it is kept when the preference
        // check below fails.
        rx.Single dedupEntries = rx.internal.util.ScalarSynchronousSingle.create(emptyList);
        UserProfileManager userProfile = this.userDetails;
        // throw null raises a NullPointerException, so an unset field stops the call instead of
        // yielding an empty result.
        if (userProfile == null) {
            Intrinsics.m("userdetails");
            throw null;
        }
        if (userProfile.hasMetricWeightPref()) {
            BannerRepository bannerRepository = this.repository;
            if (bannerRepository != null) {
                SqlBuilder sqlBuilder = new SqlBuilder();
                sqlBuilder.select(new String[]{BannerTable.ID, BannerTable.TITLE, BannerTable.IMAGE, BannerTable.LINK, BannerTable.APP_LINK, BannerTable.APP_LINK_DATA});
                sqlBuilder.appendColumns("FROM", new String[]{BannerTable.TABLE_NAME});
                // One timestamp in milliseconds is captured and used for both validity bounds, so
                // the two checks agree within the query.
                long now = Timestamp.Companion.now().getMillis();
                StringBuilder sb = new StringBuilder();
                sb.append(" ");
                sb.append(" WHERE ");
                sb.append(BannerTable.DELETED);
                // IS NOT 1 also keeps rows whose deleted flag is NULL, not just those with 0.
                sb.append(" IS NOT 1");
                sb.append(" AND ");
                sb.append(BannerTable.IMAGE);
                sb.append(" IS NOT NULL");
                sb.append(" AND ");
                // the own club and its superclub form one condition
                sb.append("(");
                sb.append(BannerTable.CLUB_ID);
                sb.append(" = ");
                UserProfileManager repositoryUserDetails = bannerRepository.userDetails;
                if (repositoryUserDetails == null) {
                    Intrinsics.m("userDetails");
                    throw null;
                }
                sb.append(repositoryUserDetails.getClubId());
                sb.append(' ');
                // A superclub id of zero (the default when the preference is absent) or below adds
                // no OR branch. For example, club 12 with superclub 5 gives CLUB_ID = 12 OR
                // CLUB_ID = 5, and without a superclub just CLUB_ID = 12.
                long superclubId = BaseApplication.appPrefs.prefs.getLong("primary_club.superclub_id", 0L);
                String superclubClause;
                if (superclubId > 0L) {
                    superclubClause = "OR " + BannerTable.CLUB_ID + " = " + superclubId;
                } else {
                    superclubClause = "";
                }
                sb.append(superclubClause);
                sb.append(")");
                // Both bounds are inclusive, and a NULL bound is open. With now = 1000, a row
                // valid from 1000 till 1000 still matches, but one valid till 999 does not.
                sb.append(" AND (");
                sb.append(BannerTable.VALID_FROM);
                sb.append(" IS NULL OR ");
                sb.append(now);
                sb.append(" >= ");
                sb.append(BannerTable.VALID_FROM);
                sb.append(')');
                sb.append(" AND (");
                sb.append(BannerTable.VALID_TILL);
                sb.append(" IS NULL OR ");
                sb.append(now);
                sb.append(" <= ");
                sb.append(BannerTable.VALID_TILL);
                sb.append(')');
                String whereClause = sb.toString();
                UserProfileManager userProfileManager = bannerRepository.userDetails;
                if (userProfileManager == null) {
                    Intrinsics.m("userDetails");
                    throw null;
                } else if (userProfileManager.isProUser()) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(whereClause);
                    sb2.append(" AND (");
                    sb2.append(BannerTable.APP_LINK);
                    sb2.append(" IS NULL OR ");
                    sb2.append(BannerTable.APP_LINK);
                    sb2.append(" != '");
                    sb2.append(BannerTable.TYPE_PRO);
                    sb2.append("')");
                    whereClause = sb2.toString();
                }
                // The WHERE text is added straight to the builder's parts after FROM and before
                // ORDER BY is appended, so this call order fixes the clause order.
                sqlBuilder.parts.add(whereClause);
                // Newest banners come first.
                sqlBuilder.appendColumns("ORDER BY", new String[]{BannerTable.CREATED + " DESC"});
                SqlBuilder.BuiltQuery build = sqlBuilder.build();
                Intrinsics.d(build, "query");
                rx.Single asSingle = new BuiltQueryOperation(build).asSingle();
                BannerMapper bannerMapper = bannerRepository.mapper;
                if (bannerMapper != null) {
                    // Each cursor row becomes a Banner through the repository's mapper.
                    rx.Single mapped = asSingle.map(new CursorListMapper<>(bannerMapper));
                    Intrinsics.d(mapped, "SelectDatabaseOperation(\u2026EntitiesFunction(mapper))");
                    dedupEntries = mapped;
                } else {
                    Intrinsics.m("mapper");
                    throw null;
                }
            } else {
                Intrinsics.m("repository");
                throw null;
            }
        }
        Intrinsics.d(dedupEntries, "single");
        return ViewUtils.applySchedulers(dedupEntries);
    }
}
