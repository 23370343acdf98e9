/*
 * Defines the schema of one table: its column names, its CREATE TABLE statement and three
 * single-column indexes. It supplies them to the database through the SchemaCallback hooks. Other
 * code, such as SyveVioRepository, takes the column names from the companion constants.
 */
package app.cache.metric

import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns
import app.database.SchemaCallback

class SyveVioTable : SchemaCallback {

    /**
     * The table must be created before the three indexes, because each index statement refers to
     * it.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE_SQL)
        db.execSQL(CREATE_METRIC_INDEX_SQL)
        db.execSQL(CREATE_TYPE_INDEX_SQL)
        db.execSQL(CREATE_USER_INDEX_SQL)
    }

    /**
     * This hook is empty, so a version change leaves the existing table, its indexes and its data
     * untouched.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
    }

    companion object {

        val TABLE_NAME = "meltato"
        const val ID_COLUMN = BaseColumns._ID
        val METRIC_ID_COLUMN = "metricid"
        val USER_ID_COLUMN = "user_id"
        val TYPE_COLUMN = "type"
        val VALUE_COLUMN = "value"
        val UNIT_COLUMN = "unit"
        val MANUAL_COLUMN = "manual"
        val DIRTY_COLUMN = "dirty"
        val DELETED_COLUMN = "deleted"
        /**
         * This column holds milliseconds (SyveVioMapper.toContentValues writes timestamp.millis).
         */
        val TIMESTAMP_COLUMN = "timestamp"
        val MODIFIED_COLUMN = "modified"
        /**
         * In this statement, metric id, user id, unit and dirty may be null. Every other column
         * except the id is NOT NULL, and manual defaults to 1 when an insert omits it.
         */
        val CREATE_TABLE_SQL = StringBuilder().
                append("create table ").append(TABLE_NAME).append(" (").
                append(ID_COLUMN).append(" integer primary key autoincrement,").
                append(METRIC_ID_COLUMN).append(" text,").
                append(USER_ID_COLUMN).append(" integer,").
                append(TYPE_COLUMN).append(" text not null,").
                append(VALUE_COLUMN).append(" real not null,").
                append(UNIT_COLUMN).append(" text,").
                append(MODIFIED_COLUMN).append(" integer not null,").
                append(TIMESTAMP_COLUMN).append(" integer not null,").
                append(DELETED_COLUMN).append(" integer not null,").
                append(DIRTY_COLUMN).append(" integer,").
                append(MANUAL_COLUMN).append(" INTEGER NOT NULL DEFAULT(1)").
                append(");").
                toString()

        /**
         * Indexes metric id alone, under the name "meltato_idx".
         */
        val CREATE_METRIC_INDEX_SQL = StringBuilder("create index ").
                append(TABLE_NAME).append("_idx on ").append(TABLE_NAME).append(" (").
                append(METRIC_ID_COLUMN).append(");").toString()

        val CREATE_TYPE_INDEX_SQL = StringBuilder("create index ").
                append(TABLE_NAME).append("_type_idx on ").append(TABLE_NAME).append(" (").
                append(TYPE_COLUMN).append(");").toString()

        /**
         * Despite the "_type_user_id" part of its name, this index covers only the user_id column.
         */
        val CREATE_USER_INDEX_SQL = StringBuilder("create index ").
                append(TABLE_NAME).append("_type_user_id on ").append(TABLE_NAME).append(" (").
                append(USER_ID_COLUMN).append(");").toString()

    }

}
