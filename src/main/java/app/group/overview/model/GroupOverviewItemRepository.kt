/*
 * Loads the joined groups from the local database by building a SQL query, running it and mapping
 * each cursor row with the injected mapper.
 */
package app.group.overview.model

import android.database.Cursor
import app.database.query.executeQuery
import app.database.query.mapAll
import app.database.query.CursorQuery
import app.database.query.SqlBuilder
import javax.inject.Inject

class GroupOverviewItemRepository : CursorQuery<GroupListItem>() {

    @Inject
    lateinit var mapper: GroupCursorMapper

    suspend fun findJoined(): List<GroupListItem> {
        val builder = SqlBuilder()
        builder.select("group_id", "name", "avatar", "joined")
        builder.appendColumns("FROM", "velnoro")
        // Only rows with joined = 1 and pending_invitation = 0 match, so pending invitations are
        // left out; the biggest groups come first.
        builder.appendCondition("WHERE", "joined")
        builder.whereEquals(1)
        builder.appendCondition("AND", "pending_invitation")
        builder.whereEquals(0)
        builder.appendColumns("ORDER BY", "nr_members DESC")
        val query = builder.build()
        val cursor: Cursor = query.executeQuery()
        return cursor.mapAll(mapper) as List<GroupListItem>
    }
}
