/*
 * Reads achievements from the local database by joining instance rows to their definitions and
 * mapping each cursor row into an Achievement. Both finders build raw SQL, wrap it with
 * SqlBuilder, run it through executeQuery and map the rows with the shared mapper. The mapper must
 * be assigned before either finder is called.
 */
package component.holder

import achievement.model.Achievement
import achievement.model.AchievementCursorMapper
import achievements.database.definition.AchievementDefinitionTable
import achievements.database.instance.AchievementInstanceSchema
import app.common.util.executeQuery
import app.common.util.mapAll
import app.core.view.ViewUtils
import app.database.query.CursorQuery
import app.database.query.SqlBuilder

class AchievementRepository : CursorQuery<Achievement>() {

    /**
     * Must be set before any query runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mapper: AchievementCursorMapper

    suspend fun findAll(): List<Achievement> {
        // The inner join drops instances with no matching definition, soft-deleted instances are
        // excluded, and the newest achieved timestamp comes first.
        val rawQuery = StringBuilder()
            .append("SELECT d.*, i.* FROM ")
            .append(AchievementInstanceSchema.tableName)
            .append(" i ")
            .append("INNER JOIN ")
            .append(AchievementDefinitionTable.tableName)
            .append(" d ")
            .append("ON i.")
            .append(AchievementInstanceSchema.achId)
            .append(" = d.")
            .append(AchievementDefinitionTable.achId)
            .append(' ')
            .append("WHERE i.")
            .append(AchievementInstanceSchema.deleted)
            .append(" = 0 ")
            .append("ORDER BY i.")
            .append(AchievementInstanceSchema.timestampAchieved)
            .append(" DESC")
            .toString()
        val query = SqlBuilder()
            .raw(rawQuery)
            .build()
        // Each row is mapped by the mapper and then cast, so a mapper result that is not an
        // Achievement throws ClassCastException.
        return mapAll(executeQuery(query), mapper).map { it as Achievement }
    }

    suspend fun findInProgress(): List<Achievement> {
        // Selects unearned instances, where the achieved timestamp is still 0 and progress is
        // above 0, ordered by highest progress first; an instance with progress 0 never appears
        // here.
        val rawQuery = StringBuilder()
            .append("SELECT d.*, i.* FROM ")
            .append(AchievementInstanceSchema.tableName)
            .append(" i ")
            .append("INNER JOIN ")
            .append(AchievementDefinitionTable.tableName)
            .append(" d ")
            .append("ON i.")
            .append(AchievementInstanceSchema.achId)
            .append(" = d.")
            .append(AchievementDefinitionTable.achId)
            .append(' ')
            .append("WHERE i.")
            .append(AchievementInstanceSchema.deleted)
            .append(" = 0 ")
            .append("AND i.")
            .append(AchievementInstanceSchema.timestampAchieved)
            .append(" = 0 ")
            .append("AND ")
            .append(AchievementInstanceSchema.progress)
            .append(" > 0 ")
            .append("ORDER BY i.")
            .append(AchievementInstanceSchema.progress)
            .append(" DESC")
            .toString()
        val query = SqlBuilder()
            .raw(rawQuery)
            .build()
        return mapAll(executeQuery(query), mapper).map { it as Achievement }
    }

}
