/*
 * Describes the food_plan table. onCreate builds it column by column, and onUpgrade adds a user_id
 * column for databases coming from version 2. Most columns are required, but id, user_id and
 * daily_need may be null. The companion constants supply the names both paths use, so a created
 * table and an upgraded table agree on user_id's name, type and index.
 */
package app.db.lorvatra

import android.database.sqlite.SQLiteDatabase
import app.database.SchemaCallback
import app.database.SqlUtils
import app.database.SqlUtils.ColumnConstraint
import app.database.SqlUtils.ColumnType

class LorvaTraMigration : SchemaCallback {

    companion object {

        internal const val TABLE_NAME = "food_plan"

        internal const val UNDERSCORE_ID_COLUMN = "_id"
        internal const val ID_COLUMN = "id"
        internal const val USER_ID = "user_id"
        internal const val DIET_ID = "diet_id"
        internal const val PREF_WEIGHT = "pref_weight"
        internal const val CALORIES = "calories"
        internal const val PROTEIN = "protein"
        internal const val FATS = "fats"
        internal const val CARBS = "carbs"
        internal const val DAILY_NEED = "daily_need"

        internal const val START_DATE = "start_date"
        internal const val END_DATE = "end_date"
        internal const val WORKHOURS = "workhours"
        internal const val WORKDAYS = "workdays"
        internal const val SLEEPTIME = "sleeptime"
        internal const val ACTIVE_TYPE = "active_type"
        internal const val WORK_TYPE = "work_type"

        internal const val DIRTY = "dirty"
        internal const val TIMESTAMP_CREATED = "timestamp_created"
        internal const val TIMESTAMP_EDIT = "timestamp_edit"
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
        // Only an oldVersion of exactly 2 changes anything; any other value leaves the table as it
        // is.
        if (oldVersion == 2) {
            // SQLite's ADD COLUMN fills existing rows with NULL and cannot add a NOT NULL column
            // without a default. This matches user_id being declared without a constraint in
            // onCreate.
            SqlUtils.tryExecSql(db, "alter table $TABLE_NAME add column $USER_ID INTEGER")
            // The index is created only after the column exists, mirroring the indexLastColumn
            // call that follows user_id in onCreate.
            SqlUtils.createIndexAutoNamed(db, TABLE_NAME, USER_ID)
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        val tableBuilder = SqlUtils.newTableBuilder(db, TABLE_NAME)

        tableBuilder.addIdColumn()
        // id is a plain INTEGER with no constraint, so a row may be stored without it.
        tableBuilder.addTypedColumn(ID_COLUMN, ColumnType.INTEGER)
        tableBuilder.addTypedColumn(USER_ID, ColumnType.INTEGER)
        tableBuilder.indexLastColumn()
        // From here on, every column is NOT NULL except daily_need, so an insert must supply
        // values for all of them or it fails.
        tableBuilder.addConstrainedColumn(DIET_ID, ColumnType.TEXT, ColumnConstraint.NOTNULL)
        tableBuilder.addConstrainedColumn(PREF_WEIGHT, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        tableBuilder.addConstrainedColumn(CALORIES, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        tableBuilder.addConstrainedColumn(PROTEIN, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        tableBuilder.addConstrainedColumn(FATS, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        tableBuilder.addConstrainedColumn(CARBS, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        tableBuilder.addTypedColumn(DAILY_NEED, ColumnType.INTEGER)
        tableBuilder.addConstrainedColumn(START_DATE, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        tableBuilder.addConstrainedColumn(END_DATE, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        tableBuilder.addConstrainedColumn(WORKHOURS, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        tableBuilder.addConstrainedColumn(WORKDAYS, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        tableBuilder.addConstrainedColumn(SLEEPTIME, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        tableBuilder.addConstrainedColumn(ACTIVE_TYPE, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        tableBuilder.addConstrainedColumn(WORK_TYPE, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        tableBuilder.addConstrainedColumn(DIRTY, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        tableBuilder.addConstrainedColumn(TIMESTAMP_CREATED, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        tableBuilder.addConstrainedColumn(TIMESTAMP_EDIT, ColumnType.INTEGER, ColumnConstraint.NOTNULL)

        tableBuilder.createTable()

    }
}
