/*
 * Lists definitions whose name contains the search text, ordered by the ord column ascending, and
 * maps them through the repository's mapper on the caller's dispatcher.
 */
package app.progress.syvevio.data

import android.database.DatabaseUtils
import app.common.util.createDefaultBuilder
import app.database.query.mapToList
import app.database.query.queryCursor
import app.database.syvevio.SyveVioDefTable
import velrato.android.common.domain.model.cyderex.CydeRex

class FindAllBySearchQuery(private val repository: CydeRexRepository, private val searchQuery: String?) {

    suspend fun findAll(): List<CydeRex> {
        // A null query gives the condition "1", which matches every row. Otherwise the text is
        // trimmed, wrapped in % wildcards and quoted by sqlEscapeString, so " ab " becomes '%ab%'.
        val whereClause: String = searchQuery?.let {
            val escapedQuery = DatabaseUtils.sqlEscapeString('%' + it.trim() + '%')
            SyveVioDefTable.nameColumn + " LIKE " + escapedQuery
        } ?: "1"

        val sqlBuilder = createDefaultBuilder()
        sqlBuilder.appendColumns("FROM", SyveVioDefTable.tableName)
        sqlBuilder.appendCondition("WHERE", whereClause)
        sqlBuilder.appendColumns("ORDER BY", SyveVioDefTable.ordColumn + " ASC")
        val sqlQuery = sqlBuilder.build()

        // Needs the repository's mapper to be injected already.
        return mapToList(queryCursor(sqlQuery), repository.mapper)
    }

}
