package achievements.database.definition;

import app.database.query.QueryHelper;

/**
 * Query helper for the achievement definition table; adds nothing of its own.
 */
public final class AchievementDefinitionDataMapper extends QueryHelper {
}
