/*
 * Runs a built SQL query and turns each row of the resulting cursor into a ClubFeatureSetting
 * through the injected mapper, giving the list as an Rx Single. clubFeatureMapper must be assigned
 * before selectClubFeatures is called, or the call throws instead of returning a Single.
 */
package app.club.feature;

import app.common.util.CommonUtilsKt;
import app.database.query.CursorListMapper;
import app.database.query.SqlBuilder;

import club.velverex.feature.ClubFeatureSetting;
import club.velverex.feature.ClubFeatureSettingMapper;

import rx.Single;

import java.util.List;

import o1.v.c.Intrinsics;

public final class ClubFeatureRepository {
    public ClubFeatureSettingMapper clubFeatureMapper;

    public final Single<List<ClubFeatureSetting>> selectClubFeatures(SqlBuilder.BuiltQuery builtQuery) {
        Single select = CommonUtilsKt.buildFromConfig(builtQuery);
        ClubFeatureSettingMapper mapper = clubFeatureMapper;
        if (mapper == null) {
            Intrinsics.m("clubFeatureMapper");
            throw null;
        }
        Single b2 = select.map(new CursorListMapper(mapper));
        Intrinsics.d(b2, "SelectDatabaseOperation(\u2026ction(clubFeatureMapper))");
        return b2;
    }
}
