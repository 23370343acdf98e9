package app.database.club.write;

import app.database.club.ClubColumns;
import app.club.feature.ClubFeatureTable;
import app.cache.navigation.NavigationItemMigration;
import app.database.operation.ListSumOperation;
import app.db.club.ClubSubscribedContentTable;
import app.club.mapper.Club;

import java.util.List;

/**
 * Delete a single club by its id, including foreign key relations.
 * It will first delete/clear the related entities in the respective datasets.
 */
public class ClubDeleteByIdOperation extends ListSumOperation<Club> {

    public ClubDeleteByIdOperation(List<Club> items) {
        super(items);
    }

    /**
     * Deletes dependent rows before the club row itself; only the club table delete count is
     * returned.
     */
    @Override
    public int measureItem(Club item) {
        long clubId;

        // Delete all club features associated to the item
        clubId = item.clubId;
        if (ClubFeatureTable.Companion == null) {
            throw null;
        } database.delete(ClubFeatureTable.tableName,
            idClause(ClubFeatureTable.clubIdColumn, clubId), idArgs(clubId)
        );

        // Delete all club subscribed to contents associated to the item
        clubId = item.clubId;
        if (ClubSubscribedContentTable.Companion == null) {
            throw null;
        } database.delete(ClubSubscribedContentTable.tableName,
            idClause(ClubSubscribedContentTable.clubIdColumn, clubId), idArgs(clubId)
        );

        // Delete all navigations associated to the item
        clubId = item.clubId;
        if (NavigationItemMigration.Companion == null) {
            throw null;
        } database.delete(NavigationItemMigration.TABLE_NAME,
            idClause(NavigationItemMigration.CLUB_ID_COLUMN, clubId), idArgs(clubId)
        );

        // Delete the club associated to the item
        clubId = item.clubId;
        if (ClubColumns.companion == null) {
            throw null;
        } return database.delete(ClubColumns.tableName,
            idClause(ClubColumns.idColumn, clubId), idArgs(clubId)
        );
    }
}
