/*
 * Looks up the definition row whose type column equals the given type, runs the query on the IO
 * dispatcher and maps the cursor rows through the injected mapper. Other query classes in this
 * package reuse that mapper, so it must be injected before any of them run.
 */
package app.progress.syvevio.data

import app.syvevio.mapping.CydeRexMapper
import app.common.util.createDefaultBuilder
import app.account.data.CursorUtils.logError
import app.database.query.mapToList
import app.database.query.queryCursor
import app.database.syvevio.SyveVioDefTable
import velrato.android.common.domain.model.cyderex.CydeRex
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CydeRexRepository {

    @Inject lateinit var mapper: CydeRexMapper

    /** Returns the [CydeRex] with the given type, if there is one. */
    suspend fun getByType(type: String): CydeRex? {
        // Moves the database query off the caller's thread.
        return withContext(Dispatchers.IO) {
        val sqlBuilder = createDefaultBuilder()
        sqlBuilder.appendColumns("FROM", SyveVioDefTable.tableName)
        sqlBuilder.appendCondition("WHERE", SyveVioDefTable.typeColumn).whereEquals(type)
        val sqlQuery = sqlBuilder.build()

        val cursor = queryCursor(sqlQuery)
        val syveVioDefinitions = mapToList(cursor, mapper)
        // When several rows match, only the first is returned; with none, the miss is logged and
        // null is returned.
        val metricDefinition = syveVioDefinitions.firstOrNull()
        if (metricDefinition == null) {
            logError("No syvevio definition found for : $type")
        }
            return@withContext metricDefinition
        }
    }

}
