/*
 * Subclasses QueryHelper without adding or overriding any members.
 */
package app.cache.membership;

import app.database.query.QueryHelper;

public final class MemberPermissionTable extends QueryHelper {
}
