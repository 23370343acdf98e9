/*
 * Loads recent searches for the current profile's club, newest first by timestamp and capped at
 * max rows, and maps each cursor row to a ClubItem.
 */
package app.recent.search

import android.database.Cursor
import app.clubitem.ClubItem
import app.clubitem.ClubItemMapper
import app.database.query.mapToList
import app.database.query.queryCursor
import app.database.query.CursorQuery
import app.database.query.SqlBuilder
import app.userprofile.UserProfileManager

class RecentSearchRepository : CursorQuery<ClubItem>() {

    /**
     * Both must be assigned before getItems runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mapper: ClubItemMapper
    lateinit var userDetails: UserProfileManager

    suspend fun getItems(max: Int): List<ClubItem> {
        val query = SqlBuilder().apply {
            selectAll()
            appendColumns("FROM", RecentSearchTable.tableName)
            appendCondition("WHERE", RecentSearchTable.clubIdColumn)
            whereEquals(userDetails.clubId)
            appendColumns("ORDER BY", "${RecentSearchTable.timestampColumn} DESC")
            limit(max)
        }.build()

        val cursor: Cursor = queryCursor(query)
        return mapToList(cursor, mapper)
    }
}
