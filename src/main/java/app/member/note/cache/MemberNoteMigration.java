/*
 * Creates and upgrades the member_note table for the local note cache. onCreate builds the full
 * column set in one pass. onUpgrade only adds the columns tied to two specific old versions.
 */
package app.member.note.cache;

import android.database.sqlite.SQLiteDatabase;

import app.account.data.CursorUtils;
import app.database.SchemaCallback;
import app.database.SqlUtils;

public class MemberNoteMigration implements SchemaCallback {
    @Override // app.database.SchemaCallback
    public void onUpgrade(SQLiteDatabase db, int oldVersion) {
        // Matches exactly 1 and 8; any other old version leaves the table unchanged.
        if (oldVersion == 1) {
            try {
                SqlUtils.tryExecSql(db, "alter table member_note add column local_member_id INTEGER");
                SqlUtils.createIndexAutoNamed(db, "member_note", "local_member_id");
            } catch (Exception e) {
                CursorUtils.logException(e);
            }
        }
        // Adds the author id and the modified and deleted columns that UpsertNote and
        // MarkNoteDeleted write.
        if (oldVersion == 8) {
            SqlUtils.tryExecSql(db, "alter table member_note add column from_user_id INTEGER");
            SqlUtils.tryExecSql(db, "alter table member_note add column modified INTEGER");
            SqlUtils.tryExecSql(db, "alter table member_note add column deleted INTEGER");
        }
    }

    @Override // app.database.SchemaCallback
    public void onCreate(SQLiteDatabase db) {
        SqlUtils.TableBuilder newTableBuilder = SqlUtils.newTableBuilder(db, "member_note");
        // indexLastColumn follows only note_id, local_member_id and member_id; the other columns
        // get no index call.
        newTableBuilder.addIdColumn();
        newTableBuilder.addTypedColumn("note_id", SqlUtils.ColumnType.INTEGER);
        newTableBuilder.indexLastColumn();
        newTableBuilder.addTypedColumn("local_member_id", SqlUtils.ColumnType.INTEGER);
        newTableBuilder.indexLastColumn();
        newTableBuilder.addTypedColumn("member_id", SqlUtils.ColumnType.INTEGER);
        newTableBuilder.indexLastColumn();
        newTableBuilder.addTypedColumn("club_id", SqlUtils.ColumnType.INTEGER);
        newTableBuilder.addTypedColumn("timestamp", SqlUtils.ColumnType.INTEGER);
        newTableBuilder.addTypedColumn("note_text", SqlUtils.ColumnType.TEXT);
        newTableBuilder.addTypedColumn("note_type", SqlUtils.ColumnType.TEXT);
        newTableBuilder.addTypedColumn("from_user_avatar", SqlUtils.ColumnType.TEXT);
        newTableBuilder.addTypedColumn("from_user_name", SqlUtils.ColumnType.TEXT);
        newTableBuilder.addTypedColumn("from_user_id", SqlUtils.ColumnType.INTEGER);
        newTableBuilder.addTypedColumn("modified", SqlUtils.ColumnType.INTEGER);
        newTableBuilder.addTypedColumn("deleted", SqlUtils.ColumnType.INTEGER);
        // dirty flags rows with local changes: MarkNoteDeleted sets it to 1, and MarkNoteClean and
        // MarkNoteSynced set it back to 0.
        newTableBuilder.addTypedColumn("dirty", SqlUtils.ColumnType.INTEGER);
        newTableBuilder.createTable();
    }
}
