/*
 * Defines the medical_info table: onCreate builds the whole table with its columns and indexes,
 * and onUpgrade adds the local_member_id column and its index to a database whose old version is
 * 1.
 */
package app.medical.info;

import android.database.sqlite.SQLiteDatabase;

import app.database.SchemaCallback;
import app.database.SqlUtils;

public class MedicalInfoSchema implements SchemaCallback {
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion) {
        // Only an old version of exactly 1 is upgraded; any other old version leaves the table
        // unchanged.
        if (oldVersion == 1) {
            String addLocalMemberId
                    = "alter table medical_info add column local_member_id INTEGER";
            SqlUtils.tryExecSql(db, addLocalMemberId);
            SqlUtils.createIndexAutoNamed(db, "medical_info", "local_member_id");
        }
    }
    
    
    @Override
    public void onCreate(SQLiteDatabase database) {
        SqlUtils.TableBuilder table = SqlUtils.newTableBuilder(database, "medical_info");
        table.addIdColumn();
        table.addTypedColumn("guid", SqlUtils.ColumnType.TEXT);
        // indexLastColumn indexes the column added just before it, so it must follow that
        // addTypedColumn; guid, local_member_id, member_id, deleted and dirty get indexes this
        // way.
        table.indexLastColumn();
        table.addTypedColumn("local_member_id", SqlUtils.ColumnType.INTEGER);
        table.indexLastColumn();
        table.addTypedColumn("member_id", SqlUtils.ColumnType.INTEGER);
        table.indexLastColumn();
        table.addTypedColumn("club_id", SqlUtils.ColumnType.INTEGER);
        table.addTypedColumn("type", SqlUtils.ColumnType.TEXT);
        table.addTypedColumn("value", SqlUtils.ColumnType.TEXT);
        table.addTypedColumn("timestamp_end_date", SqlUtils.ColumnType.INTEGER);
        table.addTypedColumn("timestamp_created", SqlUtils.ColumnType.INTEGER);
        table.addTypedColumn("timestamp_edit", SqlUtils.ColumnType.INTEGER);
        table.addTypedColumn("deleted", SqlUtils.ColumnType.INTEGER);
        table.indexLastColumn();
        table.addTypedColumn("dirty", SqlUtils.ColumnType.INTEGER);
        table.indexLastColumn();
        // Runs last, once every column and index has been declared on the builder.
        table.createTable();
    }
    
}
