/*
 * Builds the notification table schema in onCreate: a required, unique guid, then the text, image
 * and deeplink fields, then the viewed, clicked and timestamp fields, and finally the dirty and
 * deleted sync flags. Columns and index calls all go into one builder, and nothing reaches the
 * database until the final createTable call, so every column and index call must come before it.
 */
package app.notification;

import android.database.sqlite.SQLiteDatabase;

import app.database.SchemaCallback;
import app.database.SqlUtils;

/**
 * Creates the @{@link Notification} table in database
 */
public class NotificationTableCreator implements SchemaCallback {

    @Override public void onCreate(SQLiteDatabase database) {
        SqlUtils.TableBuilder builder = SqlUtils.newTableBuilder(database, "notification");

        // id
        SqlUtils.ColumnConstraint[] guidConstraints =
                {SqlUtils.ColumnConstraint.NOTNULL, SqlUtils.ColumnConstraint.UNIQUE};
        // The constraint array is registered under the guid column's name, which makes that column
        // NOT NULL and UNIQUE. Because of this, the writer's replace overwrites a stored
        // notification that has the same guid.
        builder.constraints.put("push_notification_guid", guidConstraints);
        builder.addTypedColumn("push_notification_guid", SqlUtils.ColumnType.TEXT);
        builder.indexLastColumn();

        // info
        builder.addTypedColumn("notification_text", SqlUtils.ColumnType.TEXT);
        builder.addTypedColumn("notification_image", SqlUtils.ColumnType.TEXT);
        builder.addTypedColumn("deeplink", SqlUtils.ColumnType.TEXT);

        // metadata
        builder.addTypedColumn("viewed", SqlUtils.ColumnType.INTEGER);
        builder.addTypedColumn("clicked", SqlUtils.ColumnType.INTEGER);
        builder.addTypedColumn("timestamp", SqlUtils.ColumnType.INTEGER);
        // As with the guid column, indexLastColumn follows timestamp here and dirty below, while
        // deleted gets no such call.
        builder.indexLastColumn();

        // sync metadata.
        builder.addTypedColumn("dirty", SqlUtils.ColumnType.INTEGER);
        builder.indexLastColumn();
        builder.addTypedColumn("deleted", SqlUtils.ColumnType.INTEGER);

        builder.createTable();
    }

    /**
     * Left empty, so a database at an older schema version keeps the notification table exactly as
     * onCreate built it.
     */
    @Override public void onUpgrade(SQLiteDatabase database, int oldVersion) {
        // nothing to upgrade
    }

}
