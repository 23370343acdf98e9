/*
 * Describes the rentator table. Each row carries a stream_type, a unique update_id, the posting
 * user's details, counts, message text, and optional detail, comment and image fields. onCreate
 * builds the full current layout, while onUpgrade adds the columns introduced at later versions,
 * one version step per call. Columns added by upgrades are also declared nullable in onCreate, so
 * a fresh table and an upgraded one share the same columns and constraints, though the column
 * order can differ.
 */
package app.db.rentator

import android.database.sqlite.SQLiteDatabase
import app.database.SchemaCallback
import app.database.SqlUtils
import app.database.SqlUtils.ColumnConstraint
import app.database.SqlUtils.ColumnType

class RentaTorMigration : SchemaCallback {

    companion object {

        const val TABLE_NAME = "rentator"

        const val ID_COLUMN = "_id"
        const val STREAM_TYPE = "stream_type"
        const val UPDATE_ID = "update_id"
        const val USER_AVATAR = "user_avatar"
        const val USER_ID = "user_id"
        const val USER_DISPLAYNAME = "user_displayname"
        const val NR_COMMENTS = "nr_comments"
        const val NR_LIKES = "nr_likes"
        const val USER_LIKED = "user_liked"
        const val TIMESTAMP = "timestamp"
        const val MESSAGE = "message"
        const val MESSAGE_ID = "message_id"
        const val UPDATE_ORDER = "update_order"
        const val COMMENTS_ALLOWED = "comments_allowed"
        const val IMAGE = "image"
        const val ACTIVITY_PREVIEWS = "activity_previews"
        const val DETAIL_TITLE = "detail_title"
        const val DETAIL_SUBTITLE = "detail_subtitle"
        const val DETAIL_TEXT = "detail_text"
        const val DETAIL_IMAGE = "detail_image"
        const val APP_LINK = "app_link"
        const val HIGHLIGHTED_MSG_TEXT = "highlighted_msg_text"
        const val HIGHLIGHTED_MSG_APP_LINK = "highlighted_msg_app_link"
        const val COMMENT = "comment"
        const val COMMENT_USER_ID = "comment_user_id"
        const val COMMENT_USER_AVATAR = "comment_user_avatar"
        const val COMMENT_USER_DISPLAYNAME = "comment_user_displayname"
        const val COMMENT_TIMESTAMP = "comment_timestamp"
        const val DERIVED_FROM_MESSAGE = "derived_from_message"

        const val IMAGE_WIDTH = "image_width"
        const val IMAGE_HEIGHT = "image_height"
        const val POSTED_BY_EMPLOYEE = "posted_by_employee"
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
        // The branches form an else-if chain keyed on the exact oldVersion, so each call runs at
        // most one branch. For example, a database at version 1 gains only message_id here; the
        // columns for versions 12 and 13 come only from calls with those values.
        if (oldVersion == 1) {

            // Existing rows get NULL in the new column, which matches message_id being nullable in
            // onCreate.
            SqlUtils.tryExecSql(db, "alter table $TABLE_NAME add column $MESSAGE_ID INTEGER")
        } else if (oldVersion == 12) {
            SqlUtils.tryExecSql(db, "alter table $TABLE_NAME add column $POSTED_BY_EMPLOYEE INTEGER")
        } else if (oldVersion == 13) {

            // Width and height are added in two statements because SQLite's ALTER TABLE adds one
            // column per statement.
            SqlUtils.tryExecSql(db,
                    "alter table $TABLE_NAME add column "
                            + IMAGE_WIDTH + " INTEGER")
            SqlUtils.tryExecSql(db, "alter table $TABLE_NAME add column $IMAGE_HEIGHT INTEGER")
        }

    }

    override fun onCreate(db: SQLiteDatabase) {
        val tableBuilder = SqlUtils.newTableBuilder(db, TABLE_NAME)
        tableBuilder.addIdColumn()
        tableBuilder.addConstrainedColumn(STREAM_TYPE, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        tableBuilder.indexLastColumn()
        // update_id is both UNIQUE and NOT NULL, so inserting a row with an update_id already
        // stored breaks the constraint.
        tableBuilder.addConstrainedColumn(UPDATE_ID, ColumnType.INTEGER, ColumnConstraint.UNIQUE, ColumnConstraint.NOTNULL)
        tableBuilder.addConstrainedColumn(USER_AVATAR, ColumnType.TEXT, ColumnConstraint.NOTNULL)
        tableBuilder.addConstrainedColumn(USER_ID, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        tableBuilder.addConstrainedColumn(USER_DISPLAYNAME, ColumnType.TEXT, ColumnConstraint.NOTNULL)
        tableBuilder.addConstrainedColumn(NR_COMMENTS, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        tableBuilder.addConstrainedColumn(NR_LIKES, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        tableBuilder.addConstrainedColumn(USER_LIKED, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        tableBuilder.addConstrainedColumn(TIMESTAMP, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        tableBuilder.addConstrainedColumn(MESSAGE, ColumnType.TEXT, ColumnConstraint.NOTNULL)
        tableBuilder.addTypedColumn(MESSAGE_ID, ColumnType.INTEGER)
        tableBuilder.addConstrainedColumn(UPDATE_ORDER, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        // This indexLastColumn call sits directly after update_order, just as the earlier one
        // follows stream_type, so moving columns around either call changes which column it
        // follows.
        tableBuilder.indexLastColumn()
        tableBuilder.addConstrainedColumn(COMMENTS_ALLOWED, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        // From image onward every column is nullable, so a row can be stored without detail,
        // comment or image data.
        tableBuilder.addTypedColumn(IMAGE, ColumnType.TEXT)
        tableBuilder.addTypedColumn(ACTIVITY_PREVIEWS, ColumnType.TEXT)
        tableBuilder.addTypedColumn(DETAIL_TITLE, ColumnType.TEXT)
        tableBuilder.addTypedColumn(DETAIL_SUBTITLE, ColumnType.TEXT)
        tableBuilder.addTypedColumn(DETAIL_TEXT, ColumnType.TEXT)
        tableBuilder.addTypedColumn(DETAIL_IMAGE, ColumnType.TEXT)
        tableBuilder.addTypedColumn(APP_LINK, ColumnType.TEXT)
        tableBuilder.addTypedColumn(HIGHLIGHTED_MSG_TEXT, ColumnType.TEXT)
        tableBuilder.addTypedColumn(HIGHLIGHTED_MSG_APP_LINK, ColumnType.TEXT)
        tableBuilder.addTypedColumn(COMMENT, ColumnType.TEXT)
        tableBuilder.addTypedColumn(COMMENT_USER_ID, ColumnType.INTEGER)
        tableBuilder.addTypedColumn(COMMENT_USER_AVATAR, ColumnType.TEXT)
        tableBuilder.addTypedColumn(COMMENT_USER_DISPLAYNAME, ColumnType.TEXT)
        tableBuilder.addTypedColumn(COMMENT_TIMESTAMP, ColumnType.INTEGER)
        tableBuilder.addTypedColumn(DERIVED_FROM_MESSAGE, ColumnType.INTEGER)
        // Here image_width and image_height come before posted_by_employee. A table upgraded
        // through versions 12 and 13 instead gains posted_by_employee first, so code must name
        // these columns rather than rely on their position.
        tableBuilder.addTypedColumn(IMAGE_WIDTH, ColumnType.INTEGER)
        tableBuilder.addTypedColumn(IMAGE_HEIGHT, ColumnType.INTEGER)
        tableBuilder.addTypedColumn(POSTED_BY_EMPLOYEE, ColumnType.INTEGER)

        tableBuilder.createTable()
    }
}
