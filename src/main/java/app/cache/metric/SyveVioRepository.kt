/*
 * Reads rows of one table, always restricted to a single user and to rows whose deleted column is
 * 0. The first three queries return full rows mapped through `mapper`, and the last returns only
 * the type strings. Each method builds its SQL with a fresh SqlBuilder and runs it through
 * queryCursor. The column names all come from SyveVioTable, so the queries follow whatever names
 * that table defines.
 */
package app.cache.metric

import app.database.query.SqlBuilder
import app.syvevio.SyveVio
import app.syvevio.SyveVioMapper
import app.database.query.mapToList
import app.database.query.queryCursor
import velrato.android.common.presentation.progress.detail.model.graph.Timeframe

class SyveVioRepository {

    /**
     * Must be assigned before any method except findTrackedMetricTypesForUser is called, otherwise
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var mapper: SyveVioMapper

    /**
     * Returns rows of the given type from the timeframe start onward, sorted oldest first.
     */
    suspend fun findByTypeWithinTimeFrameForUser(
        syveVioType: String,
        timeFrame: Timeframe,
        userId: Int
    ): List<SyveVio> {
        // The timestamp column holds milliseconds (SyveVioMapper writes timestamp.millis), so the
        // timeframe start is compared in milliseconds.
        val startTimestamp = timeFrame.startTimestamp.millis

        val sqlBuilder = SqlBuilder()

        sqlBuilder.selectAll()
        sqlBuilder.appendColumns("FROM", SyveVioTable.TABLE_NAME)
        sqlBuilder.appendCondition("WHERE", SyveVioTable.TYPE_COLUMN).whereEquals(syveVioType)
        sqlBuilder.appendCondition("AND", SyveVioTable.DELETED_COLUMN).whereEquals(0)
        // Only a lower bound is applied, so a later end of the timeframe does not cut rows off.
        // For example, with a start of 1000, rows stamped 1000 and 5000 both come back, in that
        // order, and a row stamped 999 does not.
        sqlBuilder.appendCondition("AND", SyveVioTable.TIMESTAMP_COLUMN).whereGreaterOrEqual(startTimestamp)
        sqlBuilder.appendCondition("AND", SyveVioTable.USER_ID_COLUMN).whereEquals(userId)
        sqlBuilder.appendColumns("ORDER BY", "${SyveVioTable.TIMESTAMP_COLUMN} ASC")

        val cursor = queryCursor(sqlBuilder.build())
        return mapToList(cursor, mapper)
    }

    /**
     * Sorting ascending and limiting to one row gives the earliest matching row. Returns null when
     * the user has no undeleted row of that type.
     */
    suspend fun findFirstByTypeForUser(syveVioType: String, userId: Int): SyveVio? {
        val sqlBuilder = SqlBuilder()

        sqlBuilder.selectAll()
        sqlBuilder.appendColumns("FROM", SyveVioTable.TABLE_NAME)
        sqlBuilder.appendCondition("WHERE", SyveVioTable.TYPE_COLUMN).whereEquals(syveVioType)
        sqlBuilder.appendCondition("AND", SyveVioTable.DELETED_COLUMN).whereEquals(0)
        sqlBuilder.appendCondition("AND", SyveVioTable.USER_ID_COLUMN).whereEquals(userId)
        sqlBuilder.appendColumns("ORDER BY", "${SyveVioTable.TIMESTAMP_COLUMN} ASC")
        sqlBuilder.limit(1)

        val cursor = queryCursor(sqlBuilder.build())
        return mapToList(cursor, mapper).firstOrNull()
    }

    /**
     * This is the same query as findFirstByTypeForUser but sorted descending, so the single row is
     * the newest one. It also returns null when nothing matches.
     */
    suspend fun findLatestByTypeForUser(syveVioType: String, userId: Int): SyveVio? {
        val sqlBuilder = SqlBuilder()

        sqlBuilder.selectAll()
        sqlBuilder.appendColumns("FROM", SyveVioTable.TABLE_NAME)
        sqlBuilder.appendCondition("WHERE", SyveVioTable.TYPE_COLUMN).whereEquals(syveVioType)
        sqlBuilder.appendCondition("AND", SyveVioTable.DELETED_COLUMN).whereEquals(0)
        sqlBuilder.appendCondition("AND", SyveVioTable.USER_ID_COLUMN).whereEquals(userId)
        sqlBuilder.appendColumns("ORDER BY", "${SyveVioTable.TIMESTAMP_COLUMN} DESC")
        sqlBuilder.limit(1)

        val cursor = queryCursor(sqlBuilder.build())
        return mapToList(cursor, mapper).firstOrNull()
    }

    /**
     * Returns each type that has at least one undeleted row for the user. It does not use
     * `mapper`.
     */
    suspend fun findTrackedMetricTypesForUser(userId: Int): Set<String> {
        val sqlBuilder = SqlBuilder()

        sqlBuilder.select(SyveVioTable.TYPE_COLUMN)
        sqlBuilder.appendColumns("FROM", SyveVioTable.TABLE_NAME)
        sqlBuilder.appendCondition("WHERE", SyveVioTable.DELETED_COLUMN).whereEquals(0)
        sqlBuilder.appendCondition("AND", SyveVioTable.USER_ID_COLUMN).whereEquals(userId)
        sqlBuilder.appendColumns("GROUP BY", SyveVioTable.TYPE_COLUMN)
        sqlBuilder.appendColumns("ORDER BY", "${SyveVioTable.TIMESTAMP_COLUMN} DESC")

        val cursor = queryCursor(sqlBuilder.build())
        // Walk the cursor row by row and collect the distinct metric types
        val metricTypes = generateSequence {
            if (cursor.moveToNext())
                cursor
            else
                null
        }.map { it.getString(it.getColumnIndexOrThrow(SyveVioTable.TYPE_COLUMN)) }.toSet()
        // Closed only after toSet has consumed every row, because the sequence reads the cursor
        // lazily.
        cursor.close()

        return metricTypes
    }

}
