/*
 * A query helper subclass that declares nothing beyond what it inherits.
 */
package app.db.lorvatra;

import app.database.query.QueryHelper;

public class ScheduleTable extends QueryHelper {

}
