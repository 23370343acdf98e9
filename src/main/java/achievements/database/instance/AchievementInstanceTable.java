/*
 * Declares an empty QueryHelper subclass for achievement instances that adds no members.
 */
package achievements.database.instance;

import app.database.query.QueryHelper;

public final class AchievementInstanceTable extends QueryHelper {
}
