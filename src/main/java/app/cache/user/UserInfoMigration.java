/*
 * Builds the user_info table when the schema is created. The table has a unique, indexed integer
 * user_id and three non-null columns: display name text, avatar text and an is_online integer.
 * Upgrades do nothing.
 */
package app.cache.user;

import android.database.sqlite.SQLiteDatabase;

import app.database.SchemaCallback;
import app.database.SqlUtils;

public class UserInfoMigration implements SchemaCallback {
    @Override
    public void onCreate(SQLiteDatabase database) {
        SqlUtils.TableBuilder tableBuilder = SqlUtils.newTableBuilder(database, "user_info");

        SqlUtils.ColumnType userIdType = SqlUtils.ColumnType.INTEGER;
        SqlUtils.ColumnConstraint[] userIdConstraints = { SqlUtils.ColumnConstraint.UNIQUE };
        // Every column follows the same pattern: its constraint array is put into the builder's
        // constraints map under the column's name, then the typed column is added under that same
        // name.
        tableBuilder.constraints.put( "user_id" , userIdConstraints );
        tableBuilder.addTypedColumn( "user_id" , userIdType );
        // Sits directly after user_id is added; adding another column before this call would
        // change which column is the last one.
        tableBuilder.indexLastColumn();
        SqlUtils.ColumnType displayNameType = SqlUtils.ColumnType.TEXT;
        SqlUtils.ColumnConstraint[] displayNameConstraints = { SqlUtils.ColumnConstraint.NOTNULL };
        tableBuilder.constraints.put( "user_displayname" , displayNameConstraints );
        tableBuilder.addTypedColumn( "user_displayname" , displayNameType );
        SqlUtils.ColumnType avatarType = SqlUtils.ColumnType.TEXT;
        SqlUtils.ColumnConstraint[] avatarConstraints = { SqlUtils.ColumnConstraint.NOTNULL };
        tableBuilder.constraints.put( "user_avatar" , avatarConstraints );
        tableBuilder.addTypedColumn( "user_avatar" , avatarType );
        SqlUtils.ColumnType isOnlineType = SqlUtils.ColumnType.INTEGER;
        SqlUtils.ColumnConstraint[] isOnlineConstraints = { SqlUtils.ColumnConstraint.NOTNULL };
        tableBuilder.constraints.put( "is_online" , isOnlineConstraints );
        tableBuilder.addTypedColumn( "is_online" , isOnlineType );
        // The table is created only after all four columns and their constraints are registered.
        tableBuilder.createTable();
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion) {}
}
