/*
 * Defines the local plan table: its column names as constants, its creation with indexes and
 * constraints, and the columns added when upgrading from older schema versions. onCreate builds
 * the current layout in one pass through the SqlUtils table builder. onUpgrade only appends
 * columns with ALTER TABLE, so an upgraded table lists those columns after the older ones rather
 * than in onCreate's order. The companion's getters return the same strings as the matching
 * constants.
 */
package app.plan.db

import android.database.sqlite.SQLiteDatabase
import app.database.SchemaCallback
import app.database.SqlUtils

class PlanTable : SchemaCallback {

    /**
     * Each branch compares for equality, so one call adds only the columns of the step matching
     * oldVersion; for example, oldVersion 16 adds day_names and is_mine, while 6 adds nothing.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {

        if (oldVersion == 5) {
            SqlUtils.tryExecSql(db, "alter table $TABLE_NAME add column $PRIVACY_SETTING INTEGER")
        }

        if (oldVersion == 15) {
            SqlUtils.tryExecSql(db, "alter table $TABLE_NAME add column $IS_CIRCUIT_TRAINING INTEGER")
        }
        if (oldVersion == 16) {
            SqlUtils.tryExecSql(db, StringBuilder("alter table ")
                    .append(TABLE_NAME)
                    .append(" add column ")
                    .append(DAY_NAMES).append(" TEXT")
                    .toString())
            // After this step existing rows read 0 for is_mine, whereas onCreate declares the
            // column with no default.
            SqlUtils.tryExecSql(db, "alter table $TABLE_NAME add column $IS_MINE INTEGER DEFAULT 0")
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        // Column order here fixes the positions noted beside the constants. Each indexLastColumn
        // call indexes the column added just before it, so a column and the index call after it
        // must move together.
        val table = SqlUtils.newTableBuilder(db, TABLE_NAME)
        table.addIdColumn()
        // UNIQUE on planid means SQLite rejects a plain insert of a second row with the same
        // remote id.
        table.addConstrainedColumn(PLAN_ID, SqlUtils.ColumnType.INTEGER, SqlUtils.ColumnConstraint.UNIQUE)
        table.indexLastColumn()
        // NOTNULL here and on difficulty, descr, repeat, pro and perweek makes inserts that lack
        // these values fail.
        table.addConstrainedColumn(NAME, SqlUtils.ColumnType.TEXT, SqlUtils.ColumnConstraint.NOTNULL)
        table.indexLastColumn()
        table.addTypedColumn(CLUB_ID, SqlUtils.ColumnType.INTEGER)
        table.indexLastColumn()
        table.addTypedColumn(THUMBNAIL, SqlUtils.ColumnType.TEXT)
        table.addTypedColumn(GOAL, SqlUtils.ColumnType.INTEGER)
        table.addTypedColumn(DURATION, SqlUtils.ColumnType.INTEGER)
        table.addConstrainedColumn(DIFFICULTY, SqlUtils.ColumnType.INTEGER, SqlUtils.ColumnConstraint.NOTNULL)
        table.addConstrainedColumn(DESCRIPTION, SqlUtils.ColumnType.TEXT, SqlUtils.ColumnConstraint.NOTNULL)
        table.addConstrainedColumn(REPEAT, SqlUtils.ColumnType.INTEGER, SqlUtils.ColumnConstraint.NOTNULL)
        table.addConstrainedColumn(PRO, SqlUtils.ColumnType.INTEGER, SqlUtils.ColumnConstraint.NOTNULL)
        table.addTypedColumn(REGISTERED, SqlUtils.ColumnType.INTEGER)
        table.addConstrainedColumn(PER_WEEK, SqlUtils.ColumnType.INTEGER, SqlUtils.ColumnConstraint.NOTNULL)
        table.addTypedColumn(IS_CUSTOM, SqlUtils.ColumnType.INTEGER)

        table.addTypedColumn(IS_PUBLIC, SqlUtils.ColumnType.INTEGER)
        table.addTypedColumn(IS_MINE, SqlUtils.ColumnType.INTEGER)
        table.addTypedColumn(IS_CIRCUIT_TRAINING, SqlUtils.ColumnType.INTEGER)
        table.addTypedColumn(PRIVACY_SETTING, SqlUtils.ColumnType.INTEGER)
        table.addTypedColumn(EQUIPMENT, SqlUtils.ColumnType.TEXT)
        table.addTypedColumn(EQUIPMENT_KEYS, SqlUtils.ColumnType.TEXT)
        table.addTypedColumn(DAY_NAMES, SqlUtils.ColumnType.TEXT)
        table.addTypedColumn(MODIFIED, SqlUtils.ColumnType.INTEGER)
        table.indexLastColumn()
        table.addTypedColumn(LAST_USED, SqlUtils.ColumnType.INTEGER)
        table.indexLastColumn()
        table.addTypedColumn(ORDER, SqlUtils.ColumnType.INTEGER)
        table.addTypedColumn(TIMESTAMP, SqlUtils.ColumnType.INTEGER)
        table.indexLastColumn()
        table.addTypedColumn(DIRTY, SqlUtils.ColumnType.INTEGER)
        table.addTypedColumn(DELETED, SqlUtils.ColumnType.INTEGER)
        table.createTable()
    }

    companion object {
        const val TABLE_NAME = "plan"
        /**
         * TABLE, LOCAL_ID, REMOTE_ID and IMAGE are second names for the same strings, so either
         * spelling names the same table or column.
         */
        const val TABLE = TABLE_NAME
        /**
         * The trailing numbers are column positions in a table built by onCreate, from _id at 0 to
         * is_public at 14; constants after is_public carry none.
         */
        const val ID = "_id"  // 0
        const val LOCAL_ID = ID
        const val PLAN_ID = "planid"  // 1
        const val REMOTE_ID = PLAN_ID
        const val NAME = "name"  // 2
        const val CLUB_ID = "clubid"  // 3
        const val THUMBNAIL = "thumbnail"  // 4
        const val IMAGE = THUMBNAIL
        const val GOAL = "goal"  // 5
        const val DURATION = "duration"  // 6
        const val DIFFICULTY = "difficulty"  // 7
        const val DESCRIPTION = "descr"  // 8
        const val REPEAT = "repeat"  // 9
        const val PRO = "pro"  // 10
        const val REGISTERED = "registered"  // 11
        const val PER_WEEK = "perweek"  // 12
        const val IS_CUSTOM = "is_custom"  // 13
        const val IS_PUBLIC = "is_public"  // 14
        const val IS_MINE = "is_mine"
        const val IS_CIRCUIT_TRAINING = "is_circuit_training"
        const val PRIVACY_SETTING = "privacy_setting"
        const val EQUIPMENT = "equipment"

        const val EQUIPMENT_KEYS = "equipment_keys"

        const val DAY_NAMES = "day_names"
        const val MODIFIED = "modified"
        const val LAST_USED = "lastused"
        const val ORDER = "ord"
        const val TIMESTAMP = "timestamp"
        const val DIRTY = "dirty"
        const val DELETED = "deleted"
        /**
         * Columns that only the upgrade steps of the app database add.
         */
        const val IS_FAVORITE = "is_favorite"
        const val IS_ACTIVE = "is_active"
        const val COMPANY = "company"
        const val LAST_UPDATED = "last_updated"

        fun getTableName(): String {
            return TABLE_NAME
        }

        fun getClubId(): String {
            return CLUB_ID
        }

        fun getPrivacySetting(): String {
            return PRIVACY_SETTING
        }

        fun getEquipment(): String {
            return EQUIPMENT
        }

        fun getEquipmentKeys(): String {
            return EQUIPMENT_KEYS
        }
    }
}
