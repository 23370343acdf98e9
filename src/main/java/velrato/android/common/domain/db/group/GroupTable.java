/*
 * Describes the group table: its column names, the two fields that travel as JSON, and the schema
 * created when the database is set up. onCreate adds columns through a SqlUtils table builder in a
 * fixed order, registering each column's constraints just ahead of it, then creates the table. The
 * JSON fields groupId and name match the group_id and name columns. The remaining columns exist
 * only in the schema.
 */
package velrato.android.common.domain.db.group;

import android.database.sqlite.SQLiteDatabase;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.database.SchemaCallback;
import app.database.SqlUtils;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class GroupTable implements SchemaCallback {

    public static final String TABLE_NAME    = "velnoro";

    public static final String COL_GROUP_ID = "group_id";
    public static final String COL_NAME     = "name";

    public static final String COL_DESCR             = "descr";
    public static final String COL_LANGUAGE          = "language";
    public static final String COL_JOINABLE          = "joinable";
    public static final String COL_ALLOWED_TO_COMMENT = "allowed_to_comment";
    public static final String COL_ALLOWED_TO_POST    = "allowed_to_post";
    public static final String COL_NR_MEMBERS        = "nr_members";
    public static final String COL_JOINED            = "joined";
    public static final String COL_PENDING_INVITATION = "pending_invitation";
    public static final String COL_CLUB_ID          = "club_id";
    public static final String COL_HEADER_IMAGE       = "header_image";
    public static final String COL_AVATAR            = "avatar";

    /**
     * Filled from the group_id key by the JSON mapper, and 0 when that key is absent.
     */
    @JsonField
    public int groupId;
    @JsonField
    public String name;

    @Override
    public void onCreate(SQLiteDatabase db) {
        SqlUtils.TableBuilder builder = SqlUtils.newTableBuilder(db, TABLE_NAME);
        // Constraints of a column are registered before the column itself is added.
        builder.constraints.put(COL_GROUP_ID, new SqlUtils.ColumnConstraint[]{SqlUtils.ColumnConstraint.PRIMARY_KEY});
        builder.addTypedColumn(COL_GROUP_ID, SqlUtils.ColumnType.INTEGER);
        // Runs right after group_id is added, so group_id is the last column added at this point.
        // Moving this call below another addTypedColumn would change which column it follows.
        builder.indexLastColumn();
        // The nine columns from name through pending_invitation get NOTNULL, so an insert must
        // supply a value for each of them.
        builder.constraints.put(COL_NAME, new SqlUtils.ColumnConstraint[]{SqlUtils.ColumnConstraint.NOTNULL});
        builder.addTypedColumn(COL_NAME, SqlUtils.ColumnType.TEXT);
        builder.constraints.put(COL_DESCR, new SqlUtils.ColumnConstraint[]{SqlUtils.ColumnConstraint.NOTNULL});
        builder.addTypedColumn(COL_DESCR, SqlUtils.ColumnType.TEXT);
        builder.constraints.put(COL_LANGUAGE, new SqlUtils.ColumnConstraint[]{SqlUtils.ColumnConstraint.NOTNULL});
        builder.addTypedColumn(COL_LANGUAGE, SqlUtils.ColumnType.TEXT);
        builder.constraints.put(COL_JOINABLE, new SqlUtils.ColumnConstraint[]{SqlUtils.ColumnConstraint.NOTNULL});
        // Flags such as joinable use INTEGER because SQLite has no separate boolean type.
        builder.addTypedColumn(COL_JOINABLE, SqlUtils.ColumnType.INTEGER);
        builder.constraints.put(COL_ALLOWED_TO_COMMENT, new SqlUtils.ColumnConstraint[]{SqlUtils.ColumnConstraint.NOTNULL});
        builder.addTypedColumn(COL_ALLOWED_TO_COMMENT, SqlUtils.ColumnType.INTEGER);
        builder.constraints.put(COL_ALLOWED_TO_POST, new SqlUtils.ColumnConstraint[]{SqlUtils.ColumnConstraint.NOTNULL});
        builder.addTypedColumn(COL_ALLOWED_TO_POST, SqlUtils.ColumnType.INTEGER);
        builder.constraints.put(COL_NR_MEMBERS, new SqlUtils.ColumnConstraint[]{SqlUtils.ColumnConstraint.NOTNULL});
        builder.addTypedColumn(COL_NR_MEMBERS, SqlUtils.ColumnType.INTEGER);
        builder.constraints.put(COL_JOINED, new SqlUtils.ColumnConstraint[]{SqlUtils.ColumnConstraint.NOTNULL});
        builder.addTypedColumn(COL_JOINED, SqlUtils.ColumnType.INTEGER);
        builder.constraints.put(COL_PENDING_INVITATION, new SqlUtils.ColumnConstraint[]{SqlUtils.ColumnConstraint.NOTNULL});
        builder.addTypedColumn(COL_PENDING_INVITATION, SqlUtils.ColumnType.INTEGER);
        // club_id, avatar and header_image get no constraint entry, so they may be left empty.
        // avatar is added before header_image, the reverse of the order in which their constants
        // are declared.
        builder.addTypedColumn(COL_CLUB_ID, SqlUtils.ColumnType.INTEGER);
        builder.addTypedColumn(COL_AVATAR, SqlUtils.ColumnType.TEXT);
        builder.addTypedColumn(COL_HEADER_IMAGE, SqlUtils.ColumnType.TEXT);
        builder.createTable();
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion) {

    }

}
