package app.database.club;

import androidx.annotation.NonNull;

import app.base2.BaseApplication;
import app.common.util.CommonUtilsKt;
import app.database.query.CursorListMapper;
import app.database.query.SqlBuilder;
import app.club.mapper.Club;
import app.club.mapper.ClubMapper;

import rx.Single;

import java.util.List;

/**
 * Queries clubs from the local database.
 */
public class ClubQuery {

    // The cursor to ClubMapper function
    public ClubMapper clubMapper;

    /**
     * Selects every row of the club table, mapped through clubMapper.
     */
    @NonNull
    public Single<List<Club>> getAllClubs() {
        SqlBuilder queryBuilder = CommonUtilsKt.createDefaultBuilder();
        if (ClubColumns.companion == null) {
            throw null;
        } queryBuilder.appendColumns("FROM", ClubColumns.tableName);
        // clubMapper must be set before this runs, since the cursor mapper uses it.
        return this.toClubList(queryBuilder.build());
    }

    /**
     * Select a club for a specific club id from the database
     *
     * @param clubId The id of the Club
     * @return an observable Club
     */
    public Single<Club> getClubById(long clubId) {

        // Column query to select the club with clubId from the local database
        SqlBuilder queryBuilder = CommonUtilsKt.createDefaultBuilder();
        if (ClubColumns.companion == null) {
            throw null;
        } queryBuilder.appendColumns("FROM", ClubColumns.tableName);
        if (ClubColumns.companion == null) {
            throw null;
        } queryBuilder.appendCondition("WHERE", ClubColumns.idColumn);
        // Binds clubId to the WHERE condition on the id column.
        queryBuilder.whereEquals(clubId);
        // Reduces the list to its first club, or null when no row matches.
        return this.toClubList(queryBuilder.build()).map(
            new FirstItemMapper(this)
        );
    }

    /** The name of the stored club with the id. */
    public Single<String> findNameById(long clubId) {
        return getClubById(clubId).map(club -> club.clubName);
    }

    public Single<Club> getCurrentClub() {
        // Looks up the club whose id the application currently holds.
        return getClubById(BaseApplication.appPrefs.getPrimaryClubId());
    }

    /**
     * Convert cursor observable to club list observable
     *
     * @param query The built query instance
     */
    public final Single<List<Club>> toClubList(SqlBuilder.BuiltQuery query) {
        // Each emitted cursor is turned into a list of clubs by clubMapper.
        return CommonUtilsKt.buildFromConfig(query).map(
            new CursorListMapper<>(clubMapper)
        );
    }
}
