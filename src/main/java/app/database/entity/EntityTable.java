/*
 * Declares no members of its own, so it adds nothing to QueryHelper.
 */
package app.database.entity;

import app.database.query.QueryHelper;

public class EntityTable extends QueryHelper {}
