/*
 * Deletes the navigation item rows of one club by matching the club id column against the clubId
 * given to the constructor.
 */
package app.cache.navigation.item;

import app.cache.navigation.NavigationItemMigration;
import app.database.operation.IntTransactionOperation;

public class NavigationItemDeleter extends IntTransactionOperation {
    /**
     * The field is public and mutable, so the club it targets can change before computeResult
     * runs.
     */
    public long clubId;

    public NavigationItemDeleter(long clubId) {
        this.clubId = clubId;
    }

    @Override
    public int computeResult() {
        String tableName = NavigationItemMigration.TABLE_NAME;
        return database.delete(tableName,
                               idClause(NavigationItemMigration.CLUB_ID_COLUMN, clubId),
                               idArgs(clubId));
    }
}
