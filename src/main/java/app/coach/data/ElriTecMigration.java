package app.coach.data;

import android.database.sqlite.SQLiteDatabase;

import app.database.SchemaCallback;
import app.database.SqlUtils;

public class ElriTecMigration implements SchemaCallback {

  @Override
  public void onUpgrade(SQLiteDatabase db, int previousVersion) {
    // Version 1 tables are dropped and rebuilt, losing all stored clients.
    if (previousVersion == 1) {
      SqlUtils.dropTable(db, "coach_client");
      onCreate(db);
    }
    // Checks are not cumulative, so only an exact previous version of 10 gets the pending column
    // added.
    if (previousVersion == 10) {
      SqlUtils.tryExecSql(db, "alter table coach_client add column user_activation_pending INTEGER");
    }
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    app.database.SqlUtils.TableBuilder builder = SqlUtils.newTableBuilder(db, "coach_client");
    builder.addIdColumn();
    // Constraints are registered before each addColumn call that uses them.
    builder.constraints.put("member_id", new SqlUtils.ColumnConstraint[]{SqlUtils.ColumnConstraint.UNIQUE});
    builder.addColumn("member_id", SqlUtils.ColumnType.INTEGER);
    // Each addIndex follows the column just added, indexing member_id, user_id and club_id.
    builder.addIndex();
    builder.addColumn("user_id", SqlUtils.ColumnType.INTEGER);
    builder.addIndex();
    builder.constraints.put("club_id", new SqlUtils.ColumnConstraint[]{SqlUtils.ColumnConstraint.NOTNULL});
    builder.addColumn("club_id", SqlUtils.ColumnType.INTEGER);
    builder.addIndex();
    builder.constraints.put("length", new SqlUtils.ColumnConstraint[]{SqlUtils.ColumnConstraint.NOTNULL});
    builder.addColumn("length", SqlUtils.ColumnType.REAL);
    builder.constraints.put("weight", new SqlUtils.ColumnConstraint[]{SqlUtils.ColumnConstraint.NOTNULL});
    builder.addColumn("weight", SqlUtils.ColumnType.REAL);
    builder.constraints.put("firstname", new SqlUtils.ColumnConstraint[]{SqlUtils.ColumnConstraint.NOTNULL});
    builder.addColumn("firstname", SqlUtils.ColumnType.TEXT);
    builder.constraints.put("lastname", new SqlUtils.ColumnConstraint[]{SqlUtils.ColumnConstraint.NOTNULL});
    builder.addColumn("lastname", SqlUtils.ColumnType.TEXT);
    builder.addColumn("email", SqlUtils.ColumnType.TEXT);
    builder.addColumn("phone_landline", SqlUtils.ColumnType.TEXT);
    builder.addColumn("phone_mobile", SqlUtils.ColumnType.TEXT);
    builder.addColumn("birthday", SqlUtils.ColumnType.TEXT);
    builder.addColumn("street", SqlUtils.ColumnType.TEXT);
    builder.addColumn("street_extra", SqlUtils.ColumnType.TEXT);
    builder.addColumn("zip_code", SqlUtils.ColumnType.TEXT);
    builder.addColumn("city", SqlUtils.ColumnType.TEXT);
    builder.addColumn("country_code", SqlUtils.ColumnType.TEXT);
    builder.addColumn("picture", SqlUtils.ColumnType.TEXT);
    builder.addColumn("gender", SqlUtils.ColumnType.TEXT);
    builder.addColumn("is_pro", SqlUtils.ColumnType.INTEGER);
    builder.addColumn("pro_start", SqlUtils.ColumnType.INTEGER);
    builder.addColumn("pro_end", SqlUtils.ColumnType.INTEGER);
    builder.addColumn("language", SqlUtils.ColumnType.TEXT);
    builder.addColumn("account_number", SqlUtils.ColumnType.TEXT);
    builder.addColumn("account_holder", SqlUtils.ColumnType.TEXT);
    builder.addColumn("account_place", SqlUtils.ColumnType.TEXT);
    builder.addColumn("bic_code", SqlUtils.ColumnType.TEXT);
    builder.addColumn("last_invite_sent", SqlUtils.ColumnType.INTEGER);
    // Created directly here so new installs need no upgrade step for it.
    builder.addColumn("user_activation_pending", SqlUtils.ColumnType.INTEGER);
    builder.addColumn("dirty", SqlUtils.ColumnType.INTEGER);
    builder.constraints.put("modified", new SqlUtils.ColumnConstraint[]{SqlUtils.ColumnConstraint.NOTNULL});
    builder.addColumn("modified", SqlUtils.ColumnType.INTEGER);
    builder.createTable();
  }
}
