/*
 * Returns every definition row unfiltered, sorted by the ord column ascending and mapped through
 * the repository's mapper; unlike getByType, the query runs on the caller's dispatcher.
 */
package app.progress.syvevio.data

import app.common.util.createDefaultBuilder
import app.database.query.mapToList
import app.database.query.queryCursor
import app.database.syvevio.SyveVioDefTable
import velrato.android.common.domain.model.cyderex.CydeRex

class GetAllDefinitions(val repository: CydeRexRepository) {
    suspend fun getAll() : List<CydeRex> {
        val sqlBuilder = createDefaultBuilder()
        sqlBuilder.appendColumns("FROM", SyveVioDefTable.tableName)
        sqlBuilder.appendColumns("ORDER BY", SyveVioDefTable.ordColumn + " ASC")
        val sqlQuery = sqlBuilder.build()

        return mapToList(queryCursor(sqlQuery), repository.mapper)
    }
}
