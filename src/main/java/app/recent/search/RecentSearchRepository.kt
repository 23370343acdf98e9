package app.recent.search

import android.database.Cursor
import app.clubitem.ClubItem
import app.clubitem.ClubItemMapper
import app.database.cursor.mapToList
import app.database.cursor.queryCursor
import app.database.query.CursorQuery
import app.database.query.SqlQueryBuilder
import app.userprofile.UserProfileManager

class RecentSearchRepository : CursorQuery<ClubItem>() {

    lateinit var mapper: ClubItemMapper
    lateinit var userDetails: UserProfileManager

    /**
     * Returns at most max items for the current club, newest timestamp first.
     */
    suspend fun getItems(max: Int): List<ClubItem> {
        val query = SqlQueryBuilder().apply {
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
