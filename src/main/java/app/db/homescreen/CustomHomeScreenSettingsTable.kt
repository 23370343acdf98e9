/*
 * Creates and upgrades the custom_home_screen_settings table, which stores home screen styling per
 * club: colors, items per row, text alignment and shadow, tile shape, header background type, and
 * optional background image and overlay settings. onCreate builds the full current layout.
 * onUpgrade brings an older table to that layout by adding the six columns that onCreate lists
 * from headerBackgroundTypeColumn onward.
 */
package app.db.homescreen

import android.database.sqlite.SQLiteDatabase
import app.database.SchemaCallback
import app.database.SqlUtils.ColumnConstraint.NOTNULL
import app.database.SqlUtils.ColumnConstraint.UNIQUE
import app.database.SqlUtils.ColumnType.INTEGER
import app.database.SqlUtils.ColumnType.REAL
import app.database.SqlUtils.ColumnType.TEXT
import app.database.SqlUtils.newTableBuilder
import app.database.SqlUtils.tryExecSql

/**
 * Constants and table definition for Customizable Home Screen.
 */
class CustomHomeScreenSettingsTable : SchemaCallback {

    companion object {

        const val tableName = "custom_home_screen_settings"

        const val clubIdColumn = "club_id"
        const val backgroundColorColumn = "background_color"
        const val itemsPerRowColumn = "items_per_row"
        const val horizontalTextAlignmentColumn = "horizontal_text_alignment"
        const val textShadowEnabledColumn = "text_shadow_enabled"
        const val shapeColumn = "shape"
        const val headerBackgroundTypeColumn = "header_background_type"
        const val useBackgroundImageColumn = "use_background_image"
        const val backgroundImageColumn = "background_image"
        const val backgroundOverlayColorColumn = "background_overlay_color"
        const val backgroundOverlayOpacityColumn = "background_overlay_opacity"
        const val tileBorderColorColumn = "tile_border_color"
    }

    override fun onUpgrade(db: SQLiteDatabase, version: Int) {
        // Only a call with exactly version 14 adds the columns; any other version leaves the table
        // unchanged.
        if (version == 14) {
            // SQLite refuses to add a NOT NULL column without a non-null default. Existing rows
            // therefore get an empty header background type here and use_background_image 0 in the
            // next statement. The four columns after that are nullable and start as null.
            tryExecSql(db,
                StringBuilder("alter table ")
                    .append(tableName)
                    .append(" add column ")
                    .append(headerBackgroundTypeColumn)
                    .append(" TEXT NOT NULL DEFAULT ''")
                    .toString())
            tryExecSql(db, "alter table $tableName add column $useBackgroundImageColumn INTEGER NOT NULL DEFAULT 0")
            tryExecSql(db, "alter table $tableName add column $backgroundImageColumn TEXT")
            tryExecSql(db, "alter table $tableName add column $backgroundOverlayColorColumn TEXT")
            tryExecSql(db, "alter table $tableName add column $backgroundOverlayOpacityColumn REAL")
            tryExecSql(db, "alter table $tableName add column $tileBorderColorColumn TEXT")
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        newTableBuilder(db, tableName).apply {
            addIdColumn()
            // club_id is unique, so the table holds at most one settings row per club, and
            // inserting a second row for the same club breaks the constraint.
            addConstrainedColumn(clubIdColumn, INTEGER, NOTNULL, UNIQUE)
            indexLastColumn()
            addConstrainedColumn(backgroundColorColumn, TEXT, NOTNULL)
            addConstrainedColumn(itemsPerRowColumn, INTEGER, NOTNULL)
            addConstrainedColumn(horizontalTextAlignmentColumn, TEXT, NOTNULL)
            addConstrainedColumn(textShadowEnabledColumn, INTEGER, NOTNULL)
            addConstrainedColumn(shapeColumn, TEXT, NOTNULL)
            addConstrainedColumn(headerBackgroundTypeColumn, TEXT, NOTNULL)
            addConstrainedColumn(useBackgroundImageColumn, INTEGER, NOTNULL)
            addTypedColumn(backgroundImageColumn, TEXT)
            addTypedColumn(backgroundOverlayColorColumn, TEXT)
            addTypedColumn(backgroundOverlayOpacityColumn, REAL)
            addTypedColumn(tileBorderColorColumn, TEXT)
            createTable()
        }
    }
}
