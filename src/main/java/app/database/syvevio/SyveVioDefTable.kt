/*
 * Creates the bodymetricdef table of metric definitions and exposes its table and column names as
 * constants. Each row has a required type and name, flags for read-only and PRO-only use, metric
 * and imperial unit labels with a unit type, a real-valued max and increment, an ordering value
 * and a last-used value.
 */
package app.database.syvevio

import android.database.sqlite.SQLiteDatabase
import app.database.SchemaCallback
import app.database.SqlUtils.ColumnConstraint
import app.database.SqlUtils.ColumnType
import app.database.SqlUtils.newTableBuilder

/**
 * Constants and table definition for Body Metric definitions.
 */
class SyveVioDefTable : SchemaCallback {

    companion object {

        const val tableName = "bodymetricdef"

        const val typeColumn = "type"
        const val nameColumn = "name"
        const val readOnlyColumn = "read_only"
        const val proOnlyColumn = "pro_only"
        const val unitMetricColumn = "unit_metric"
        const val unitImperialColumn = "unit_imperial"
        const val unitTypeColumn = "unit_type"
        const val maxColumn = "max"
        const val incrementColumn = "increment"
        const val ordColumn = "ord"
        const val lastUsedColumn = "lastused"

    }

    override fun onCreate(db: SQLiteDatabase) {
        with(newTableBuilder(db, tableName)) {
            addIdColumn()
            // type is both required and unique, so it identifies a definition. Each
            // indexLastColumn call, here and after name and lastused, sits right after the column
            // it belongs to, so reordering these lines would move the indexes.
            addConstrainedColumn(typeColumn, ColumnType.TEXT, ColumnConstraint.NOTNULL, ColumnConstraint.UNIQUE)
            indexLastColumn()
            addConstrainedColumn(nameColumn, ColumnType.TEXT, ColumnConstraint.NOTNULL)
            indexLastColumn()
            addTypedColumn(readOnlyColumn, ColumnType.INTEGER)
            addTypedColumn(proOnlyColumn, ColumnType.INTEGER)
            addTypedColumn(unitMetricColumn, ColumnType.TEXT)
            addTypedColumn(unitImperialColumn, ColumnType.TEXT)
            addTypedColumn(unitTypeColumn, ColumnType.INTEGER)
            addTypedColumn(maxColumn, ColumnType.REAL)
            addTypedColumn(incrementColumn, ColumnType.REAL)
            addTypedColumn(ordColumn, ColumnType.INTEGER)
            addTypedColumn(lastUsedColumn, ColumnType.INTEGER)
            indexLastColumn()
            createTable()
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, version: Int) {
    }
}
