/*
 * Creates and upgrades the coach_client table. onCreate registers every column with its type and
 * constraints on a TableBuilder and finishes with createTable. onUpgrade acts on only two previous
 * versions: from 1 the table is dropped and rebuilt, losing its rows, and from 10 a single column
 * is added in place.
 */
package app.coach.data;

import android.database.sqlite.SQLiteDatabase;

import app.database.SchemaCallback;
import app.database.SqlUtils;

public class ElriTecMigration implements SchemaCallback {

  @Override
  public void onUpgrade(SQLiteDatabase db, int previousVersion) {
    // Only versions 1 and 10 change anything; for example, 5 or 11 leave the table as it is. The
    // rebuild from 1 already includes user_activation_pending, so the column is added at most
    // once.
    if (previousVersion == 1) {
      SqlUtils.dropTable(db, "coach_client");
      onCreate(db);
    }
    if (previousVersion == 10) {
      // This is the only path that adds user_activation_pending to an existing table. A table made
      // by onCreate already has it.
      SqlUtils.tryExecSql(db, "alter table coach_client add column user_activation_pending INTEGER");
    }
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    app.database.SqlUtils.TableBuilder builder = SqlUtils.newTableBuilder(db, "coach_client");
    builder.addIdColumn();
    // Each constraint is put in builder.constraints under the column name before the matching
    // addTypedColumn call. Every constrained column below follows this order.
    builder.constraints.put("member_id", new SqlUtils.ColumnConstraint[]{SqlUtils.ColumnConstraint.UNIQUE});
    builder.addTypedColumn("member_id", SqlUtils.ColumnType.INTEGER);
    // Each indexLastColumn follows the column just added, indexing member_id, user_id and club_id.
    builder.indexLastColumn();
    builder.addTypedColumn("user_id", SqlUtils.ColumnType.INTEGER);
    builder.indexLastColumn();
    builder.constraints.put("club_id", new SqlUtils.ColumnConstraint[]{SqlUtils.ColumnConstraint.NOTNULL});
    builder.addTypedColumn("club_id", SqlUtils.ColumnType.INTEGER);
    builder.indexLastColumn();
    // length and weight are REAL and NOT NULL, so every insert must supply both.
    builder.constraints.put("length", new SqlUtils.ColumnConstraint[]{SqlUtils.ColumnConstraint.NOTNULL});
    builder.addTypedColumn("length", SqlUtils.ColumnType.REAL);
    builder.constraints.put("weight", new SqlUtils.ColumnConstraint[]{SqlUtils.ColumnConstraint.NOTNULL});
    builder.addTypedColumn("weight", SqlUtils.ColumnType.REAL);
    builder.constraints.put("firstname", new SqlUtils.ColumnConstraint[]{SqlUtils.ColumnConstraint.NOTNULL});
    builder.addTypedColumn("firstname", SqlUtils.ColumnType.TEXT);
    builder.constraints.put("lastname", new SqlUtils.ColumnConstraint[]{SqlUtils.ColumnConstraint.NOTNULL});
    builder.addTypedColumn("lastname", SqlUtils.ColumnType.TEXT);
    // From email through dirty, no constraint is registered, so these columns accept null.
    builder.addTypedColumn("email", SqlUtils.ColumnType.TEXT);
    builder.addTypedColumn("phone_landline", SqlUtils.ColumnType.TEXT);
    builder.addTypedColumn("phone_mobile", SqlUtils.ColumnType.TEXT);
    builder.addTypedColumn("birthday", SqlUtils.ColumnType.TEXT);
    builder.addTypedColumn("street", SqlUtils.ColumnType.TEXT);
    builder.addTypedColumn("street_extra", SqlUtils.ColumnType.TEXT);
    builder.addTypedColumn("zip_code", SqlUtils.ColumnType.TEXT);
    builder.addTypedColumn("city", SqlUtils.ColumnType.TEXT);
    builder.addTypedColumn("country_code", SqlUtils.ColumnType.TEXT);
    builder.addTypedColumn("picture", SqlUtils.ColumnType.TEXT);
    builder.addTypedColumn("gender", SqlUtils.ColumnType.TEXT);
    // is_pro, user_activation_pending and dirty are flags stored as INTEGER, since SQLite has no
    // boolean type.
    builder.addTypedColumn("is_pro", SqlUtils.ColumnType.INTEGER);
    builder.addTypedColumn("pro_start", SqlUtils.ColumnType.INTEGER);
    builder.addTypedColumn("pro_end", SqlUtils.ColumnType.INTEGER);
    builder.addTypedColumn("language", SqlUtils.ColumnType.TEXT);
    builder.addTypedColumn("account_number", SqlUtils.ColumnType.TEXT);
    builder.addTypedColumn("account_holder", SqlUtils.ColumnType.TEXT);
    builder.addTypedColumn("account_place", SqlUtils.ColumnType.TEXT);
    builder.addTypedColumn("bic_code", SqlUtils.ColumnType.TEXT);
    builder.addTypedColumn("last_invite_sent", SqlUtils.ColumnType.INTEGER);
    builder.addTypedColumn("user_activation_pending", SqlUtils.ColumnType.INTEGER);
    builder.addTypedColumn("dirty", SqlUtils.ColumnType.INTEGER);
    // modified is NOT NULL, so every row needs a modification value.
    builder.constraints.put("modified", new SqlUtils.ColumnConstraint[]{SqlUtils.ColumnConstraint.NOTNULL});
    builder.addTypedColumn("modified", SqlUtils.ColumnType.INTEGER);
    // createTable is called last, after every column, constraint and index request is registered.
    builder.createTable();
  }
}
