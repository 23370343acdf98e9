/*
 * Builds the heart rate session table through SqlUtils' table builder: an id column, local and
 * remote activity id columns, a text column for heart rate values and a dirty flag that is NOT
 * NULL. The builder gathers the columns in call order and createTable runs last.
 */
package app.activity.heartrate

import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns
import app.database.SchemaCallback
import app.database.SqlUtils
import app.database.SqlUtils.ColumnConstraint
import app.database.SqlUtils.ColumnType

/**
 * Schema for the local db table which saves heart rate sessions.
 */
class ActivityHeartRateTable : SchemaCallback {

    companion object {
        const val TABLE_NAME = "activity_heart_rate_session"

        const val COLUMN_ID = BaseColumns._ID
        const val COLUMN_ACTIVITY_LOCAL_ID = "activity_local_id"
        const val COLUMN_ACTIVITY_REMOTE_ID = "activity_remote_id"
        const val COLUMN_HEART_RATE_VALUES = "heart_rate_values"
        const val COLUMN_DIRTY = "dirty"
    }

    override fun onCreate(db: SQLiteDatabase) {
        val builder = SqlUtils.newTableBuilder(db, TABLE_NAME)

        builder.addIdColumn()
        builder.addTypedColumn(COLUMN_ACTIVITY_LOCAL_ID, ColumnType.INTEGER)
        // Called straight after the local activity id column, so that column gets the index.
        builder.indexLastColumn()
        builder.addTypedColumn(COLUMN_ACTIVITY_REMOTE_ID, ColumnType.INTEGER)
        // Same for the remote activity id column.
        builder.indexLastColumn()
        builder.addTypedColumn(COLUMN_HEART_RATE_VALUES, ColumnType.TEXT)
        builder.addConstrainedColumn(COLUMN_DIRTY, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        builder.createTable()
    }

    /**
     * Empty: no version triggers a schema change.
     */
    override fun onUpgrade(db: SQLiteDatabase, version: Int) {
    }

}
