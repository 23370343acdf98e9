/*
 * Defines the plan_instance table: onCreate builds it through the SqlUtils table builder chain and
 * onUpgrade leaves it unchanged, while the companion constants give the column names other code
 * uses for its rows.
 */
package app.plan.schema

import android.database.sqlite.SQLiteDatabase
import app.database.SchemaCallback
import app.database.SqlUtils
import app.database.SqlUtils.ColumnType
import app.database.SqlUtils.ColumnConstraint

internal class BribeRioTable : SchemaCallback {

    /**
     * Column names shared with other code; the table name appears only inline in onCreate.
     */
    companion object {
        const val PLAN_INST_ID = "plan_inst_id"
        const val LOCAL_PLAN_DEFINITION_ID = "local_plan_definition_id"
        const val REMOTE_PLAN_DEFINITION_ID = "remote_plan_definition_id"
        const val USER_ID = "user_id"
        const val START_DATE = "start_date"
        const val END_DATE = "end_date"
        const val DELETED = "deleted"
        const val DIRTY = "dirty"
    }

    override fun onCreate(db: SQLiteDatabase) {
        // Order matters here: indexLastColumn sits right after PLAN_INST_ID and USER_ID, so moving
        // it would act on another column. PLAN_INST_ID must be unique, the plan definition ids and
        // user id may be null, and every insert must give the dates, deleted and dirty.
        SqlUtils
            .newTableBuilder(db, "plan_instance")
            .addIdColumn()
            .addConstrainedColumn(PLAN_INST_ID, ColumnType.INTEGER, ColumnConstraint.UNIQUE)
            .indexLastColumn()
            .addTypedColumn(LOCAL_PLAN_DEFINITION_ID, ColumnType.INTEGER)
            .addTypedColumn(REMOTE_PLAN_DEFINITION_ID, ColumnType.INTEGER)
            .addTypedColumn(USER_ID, ColumnType.INTEGER).indexLastColumn()
            .addConstrainedColumn(START_DATE, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
            .addConstrainedColumn(END_DATE, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
            .addConstrainedColumn(DELETED, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
            .addConstrainedColumn(DIRTY, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
            .createTable()
    }

    /**
     * Does nothing for any oldVersion, so a table made under an older schema keeps its columns.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
        // nop
    }
}
