/*
 * Subclasses QueryHelper without adding or overriding any members.
 */
package app.cache.navigation;

import app.database.query.QueryHelper;

public class NavigationItemTable extends QueryHelper {
}
