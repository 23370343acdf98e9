/*
 * Loads one club by id by zipping four asynchronous reads: the club record from localSource, its
 * feature settings and home screen settings through SQL queries filtered on the club id, and the
 * member's setting from planRepository. ClubLoadCombiner folds the last three into the club
 * object. switchTo builds on loadClub and, once the combined club arrives, stores it through
 * clubWriter and passes its member setting to detailsRepository.
 */
package app.club.load;

import app.analytics.AnalyticsTracker;
import app.club.feature.ClubFeatureRepository;
import app.club.feature.ClubFeatureTable;
import app.club.mapper.Club;
import app.club.member.ClubMemberRepository;
import app.club.member.ClubMemberSync;
import app.common.util.CommonUtilsKt;
import app.database.club.ClubQuery;
import app.core.util.MapperBase.CursorMapper;
import app.database.query.SqlBuilder;
import app.db.homescreen.CustomHomeScreenSettingsTable;
import app.db.homescreen.FirstItemSelector;
import app.db.homescreen.ItemHolder;
import app.member.identifier.ClubSetting;
import app.prefs.ClubWriter;
import club.velverex.feature.ClubFeatureSetting;
import club.velverex.home.CustomHomeScreenSettings;


import rx.Single;

import java.util.List;

import rx.schedulers.Schedulers;

/**
 * The fields are public and assigned from outside. loadClub dereferences localSource,
 * featureRepository, membershipSource and planRepository, and switchTo also uses clubWriter and
 * detailsRepository, so these must be set before either method is called.
 */
public class ClubLoader {
    public ClubQuery localSource;
    public ClubMemberSync detailsRepository;
    public ClubFeatureRepository featureRepository;
    public ClubMemberRepository planRepository;
    public ItemHolder membershipSource;
    public ClubWriter clubWriter;
    public AnalyticsTracker analyticsTracker;

    /**
     * Single.zip emits only after all four sources succeed, and an error from any one of them
     * fails the whole load. The work is subscribed on the io scheduler and the result is delivered
     * on the Android main thread.
     */
    public Single<Club> loadClub(long clubId) {
        Single<Club> localSourceObs = localSource.getClubById(clubId);

        // Builds FROM table WHERE club id column = clubId, appending the FROM, WHERE and value
        // steps in that order.
        SqlBuilder featuresBuilder = CommonUtilsKt.createDefaultBuilder();
        featuresBuilder.appendColumns("FROM", new String[]{ClubFeatureTable.tableName});
        featuresBuilder.appendCondition("WHERE", ClubFeatureTable.clubIdColumn);
        featuresBuilder.whereEquals(clubId);
        SqlBuilder.BuiltQuery featuresQuery = featuresBuilder.build();
        Single<List<ClubFeatureSetting>> featuresObservable = featureRepository.selectClubFeatures(featuresQuery);

        SqlBuilder homeBuilder = CommonUtilsKt.createDefaultBuilder();
        homeBuilder.appendColumns("FROM", new String[]{CustomHomeScreenSettingsTable.tableName});
        homeBuilder.appendCondition("WHERE", CustomHomeScreenSettingsTable.clubIdColumn);
        homeBuilder.whereEquals(clubId);
        SqlBuilder.BuiltQuery homeQuery = homeBuilder.build();
        FirstItemSelector homeMapper = new FirstItemSelector(membershipSource);
        // Query rows are mapped to a list by a CursorListMapper over membershipSource.item and
        // then passed through homeMapper. The Single is raw, so the compiler does not check that
        // its value fits the combiner's CustomHomeScreenSettings parameter.
        Single homeSelectionObservable = CommonUtilsKt.buildFromConfig(homeQuery)
                .map(new app.database.query.CursorListMapper<>(membershipSource.item))
                .map(homeMapper);

        Single<ClubSetting> planRepo = planRepository.getMemberByClubId(clubId);

        ClubLoadCombiner clubFuncs = new ClubLoadCombiner();

        // Combine the club with its features, home screen settings and membership
        return Single.zip(localSourceObs,
                featuresObservable,
                homeSelectionObservable,
                planRepo, clubFuncs)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Makes the club the primary one: loads it, stores it as the primary club (clubWriter) and
     * then the user's membership of it (detailsRepository), and gives the club.
     */
    public Single<Club> switchTo(long clubId) {
        return loadClub(clubId).map(new rx.functions.Func1<Club, Club>() {
            @Override
            public Club call(Club club) {
                // This map runs after observeOn, so the preference writes and then the profile
                // sync happen on the main thread, in this order.
                clubWriter.writeClub(club);
                detailsRepository.syncProfile(club.memberSetting);
                return club;
            }
        });
    }

    /**
     * Mutates and returns the Club from localSource. Features and member setting are replaced only
     * when non-null, so a null keeps whatever the club already held. featureSettings is always
     * overwritten, even with null.
     */
    public class ClubLoadCombiner implements rx.functions.Func4<Club, List<ClubFeatureSetting>, CustomHomeScreenSettings, ClubSetting, Club> {
        @Override
        public Club call(Club club, List<ClubFeatureSetting> clubFeatureSettings, CustomHomeScreenSettings customHomeScreenSettings, ClubSetting clubSetting) {
            if (clubFeatureSettings != null) {
                club.features = clubFeatureSettings;
            }
            club.featureSettings = customHomeScreenSettings;
            if (clubSetting != null) {
                club.memberSetting = clubSetting;
            }
            return club;
        }
    }
}
