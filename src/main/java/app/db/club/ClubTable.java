/*
 * A query helper subclass with no members of its own beyond what it inherits.
 */
package app.db.club;

import app.database.query.QueryHelper;

public final class ClubTable extends QueryHelper {
}
