/*
 * Downloads club app settings when at least one locally stored club has the custom home screen
 * feature enabled. call builds a join of the clubs table with the club feature table, passes it to
 * clubRepository.toClubList, and flat-maps the resulting list through ClubSettingsDownloadFunc.
 * That function either emits 0 or sends the settings request, maps the response, and hands the
 * model list to settingsMapper. Success goes to a SaveClubIdAction, which records the
 * CLUB_APP_SETTINGS sync time and reports elapsed milliseconds; failures go to SyncErrorHandler.
 */
package app.club.sync;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;

import app.account.data.mapping.ModelListMapper;
import app.api.ApiResponseMapper;
import app.club.feature.ClubFeatureTable;
import app.club.settings.di.ClubSettingsDependencies;
import club.velverex.feature.ClubFeature;
import app.club.settings.request.ClubSettingsRequest;
import app.database.club.ClubColumns;
import app.database.club.ClubQuery;
import app.database.query.SqlBuilder;
import app.sync4.SaveClubIdAction;
import app.sync4.SyncErrorHandler;
import app.sync4.SyncType;

import app.core.common.domain.sync.task.club.StoreClubAppDataFunction;

import java.util.List;

public class ClubAppSettingsSyncSubscriber implements Single.OnSubscribe {

    public ClubQuery clubRepository;

    public ClubSettingsDependencies appSettingsRequester;

    public StoreClubAppDataFunction settingsMapper;

    @Override
    public void call(Object o) {
        SingleSubscriber subscriber = (SingleSubscriber) o;

        // Created when the Single is subscribed, so its start time and stored timestamp mark when
        // this sync began. With no club id it writes the global CLUB_APP_SETTINGS time.
        SaveClubIdAction settingsTraceSub = new SaveClubIdAction(
                subscriber,
                "club app settings downloaded : sync task finished",
                SyncType.CLUB_APP_SETTINGS);

        SyncErrorHandler errorHandler = new SyncErrorHandler(subscriber);

        ClubQuery clubRepository = this.clubRepository;
        if (clubRepository == null) {
            throw null;
        }
        SqlBuilder query = new SqlBuilder();

        // Join condition that pairs each club row with its feature rows by club id.
        String join = String.format("%s.%s = %s.%s",
                ClubColumns.CLUBS_TABLE, ClubColumns.CLUB_ID_COLUMN,
                ClubFeatureTable.tableName,
                ClubFeatureTable.clubIdColumn);

        String nameColumn = new StringBuilder()
                .append(ClubFeatureTable.tableName)
                .append(".")
                .append(ClubFeatureTable.nameColumn)
                .toString();

        String enabledColumn = new StringBuilder()
                .append(ClubFeatureTable.tableName)
                .append(".")
                .append(ClubFeatureTable.enabledColumn)
                .toString();

        // clubs that have the custom home screen feature enabled
        query.select(new String[]{app.common.util.CommonUtilsKt.appendTwoStrings(new StringBuilder(), ClubColumns.CLUBS_TABLE, ".*")});
        // Clauses are passed keyword by keyword in SELECT statement order: FROM, INNER JOIN, ON,
        // then two filters that match the feature name to CUSTOM_HOME_SCREEN and the enabled
        // column to 1.
        query.appendColumns("FROM", new String[]{ClubColumns.CLUBS_TABLE});
        query.appendCondition("INNER JOIN", ClubFeatureTable.tableName);
        query.appendCondition("ON", join);
        query.appendCondition("WHERE", nameColumn);
        query.whereEquals(ClubFeature.CUSTOM_HOME_SCREEN);
        query.appendCondition("AND", enabledColumn);
        query.whereEquals(1);
        clubRepository.toClubList(query.build())
                .flatMap(new ClubSettingsDownloadFunc())
                .subscribe(settingsTraceSub, errorHandler);
    }


    public class ClubSettingsDownloadFunc implements Func1 {

        private ClubSettingsDownloadFunc() {
        }

        @Override
        public Object call(Object clubIds) {
            Single single;
            // The list only gates the request. An empty result emits 0 without any network call,
            // and a non-empty list of any size triggers one ClubSettingsRequest.
            if (((List) clubIds).isEmpty()) {
                Integer zero = 0;
                single = rx.internal.util.ScalarSynchronousSingle.create(zero);
            } else {
                ClubSettingsDependencies requester = appSettingsRequester;
                if (requester == null) {
                    throw null;
                }
                ClubSettingsRequest request = new ClubSettingsRequest();
                // The response passes through the parser, then the list mapper, then
                // settingsMapper, whose Single supplies the value handed to settingsTraceSub.
                single = requester.apiService.execute(request)
                        .map(new ApiResponseMapper<>(requester.apiResponseParser))
                        .map(new ModelListMapper<>(requester.mapper))
                        .flatMap(settingsMapper);
            }
            return single;
        }
    }
}
