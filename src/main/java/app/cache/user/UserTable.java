/*
 * Subclasses QueryHelper without adding or overriding any members.
 */
package app.cache.user;

import app.database.query.QueryHelper;

public class UserTable extends QueryHelper {
}
