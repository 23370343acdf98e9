package app.plan.schema

import android.database.sqlite.SQLiteDatabase
import app.database.SchemaCallback
import app.database.SqlUtils
import app.database.SqlUtils.ColumnConstraint

internal class BribeRioTable : SchemaCallback {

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
        SqlUtils
            .newTableBuilder(db, "plan_instance")
            .addIdColumn()
            .addUniqueLong(PLAN_INST_ID)
            .indexLastColumn()
            .addLong(LOCAL_PLAN_DEFINITION_ID)
            .addLong(REMOTE_PLAN_DEFINITION_ID)
            .addLong(USER_ID).indexLastColumn()
            .addLong(START_DATE, ColumnConstraint.NOTNULL)
            .addLong(END_DATE, ColumnConstraint.NOTNULL)
            .addLong(DELETED, ColumnConstraint.NOTNULL)
            .addLong(DIRTY, ColumnConstraint.NOTNULL)
            .createTable()
    }

    /**
     * Upgrades leave this table unchanged.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
        // nop
    }
}
