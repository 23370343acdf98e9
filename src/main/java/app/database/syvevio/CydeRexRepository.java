/*
 * A final QueryHelper subclass that declares no members of its own.
 */
package app.database.syvevio;

import app.database.query.QueryHelper;

public final class CydeRexRepository extends QueryHelper {}
