/*
 * Empties the navigation item table by calling delete with no where clause or arguments, and
 * returns its result.
 */
package app.cache.navigation.item;

import app.cache.navigation.NavigationItemMigration;
import app.database.operation.IntTransactionOperation;

public class NavigationItemClearer extends IntTransactionOperation {
    @Override
    public int computeResult() {
        return database.delete(NavigationItemMigration.TABLE_NAME, null, null);
    }
}
