/*
 * Loads every club row from the local club table as ClubEntity objects and marks the user's
 * current club. loadClubs builds one SELECT with SqlBuilder and runs it as an Rx Single. The
 * holder's mapper turns the cursor into a list, and a second map step sets isCurrent on each
 * entity before the view schedulers are applied. Both userDetails and repository must be set
 * before loadClubs is called.
 */
package app.club.cache;

import rx.Single;
import rx.functions.Func1;

import app.database.query.CursorListMapper;
import app.database.query.SqlBuilder;
import app.database.operation.BuiltQueryOperation;
import app.userprofile.UserProfileManager;
import app.database.club.ClubColumns;
import app.core.view.ViewUtils;

import java.util.List;

public final class ClubCacheStore {
    public UserProfileManager userDetails;
    public ClubCacheHolder repository;

    public final Single<List<ClubEntity>> loadClubs() {
        // Read once into a final local, so the ORDER BY clause and the isCurrent check below
        // compare against the same id.
        final long clubId = this.userDetails.getClubId();
        ClubCacheHolder repository = this.repository;

        SqlBuilder builder = new SqlBuilder();
        builder.select(
                ClubColumns.ID,
                ClubColumns.FALLBACK_NAME,
                ClubColumns.NAME,
                ClubColumns.SORT_POSITION,
                ClubColumns.ADDRESS,
                ClubColumns.EXTRA,
                ClubColumns.OPENING_PERIODS,
                ClubColumns.COLOR
        );

        builder.appendColumns("FROM", ClubColumns.TABLE_NAME);
        // The current club is listed first, the others follow by address
        builder.appendColumns("ORDER BY", new StringBuilder()
                .append(ClubColumns.ID)
                .append(" = ")
                .append(clubId)
                .append(" DESC, ")
                .append(ClubColumns.ADDRESS)
                .append(" ASC")
                .toString());

        SqlBuilder.BuiltQuery query = builder.build();
        Single entities = new BuiltQueryOperation(query).asSingle()
                .map(new CursorListMapper(repository.mapper));
        // Example: with clubId 7, the entity whose clubId is 7 gets isCurrent true, and every
        // other entity is set to false rather than left as it was.
        Single map = entities.map(new Func1() {
            @Override
            public Object call(Object obj) {
                List<ClubEntity> list = (List) obj;
                for (ClubEntity clubEntity : list) {
                    clubEntity.isCurrent = clubEntity.clubId == clubId;
                }
                return list;
            }
        });

        Single<List<ClubEntity>> singleOn = ViewUtils.applySchedulers(map);
        return singleOn;
    }
}
