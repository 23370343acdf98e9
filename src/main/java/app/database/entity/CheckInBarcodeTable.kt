/*
 * Creates the check_in_barcode table, which stores a barcode value and its type text, an optional
 * name and a required integer timestamp. It also exposes the table and column names as constants.
 */
package app.database.entity

import android.database.sqlite.SQLiteDatabase
import app.database.SchemaCallback
import app.database.SqlUtils.ColumnConstraint.NOTNULL
import app.database.SqlUtils.ColumnType.INTEGER
import app.database.SqlUtils.ColumnType.TEXT
import app.database.SqlUtils.newTableBuilder

/**
 * Constants and table definition for check-in barcodes
 */
class CheckInBarcodeTable : SchemaCallback {

    companion object {

        const val tableName = "check_in_barcode"

        const val idColumn = "_id"
        const val valueColumn = "value"
        const val typeColumn = "type"
        const val nameColumn = "name"
        const val timestampColumn = "timestamp"
    }

    override fun onCreate(db: SQLiteDatabase) {
        with(newTableBuilder(db, tableName)) {
            addIdColumn()
            addConstrainedColumn(valueColumn, TEXT, NOTNULL)
            addConstrainedColumn(typeColumn, TEXT, NOTNULL)
            addTypedColumn(nameColumn, TEXT)
            addConstrainedColumn(timestampColumn, INTEGER, NOTNULL)
            createTable()
        }
    }

    /**
     * There are no upgrade steps, so a change to the columns above only reaches databases created
     * fresh through onCreate.
     */
    override fun onUpgrade(db: SQLiteDatabase, version: Int) {
    }
}
