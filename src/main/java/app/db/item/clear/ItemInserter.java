/*
 * Writes custom home screen settings items into their table, one row per item. The list is handed
 * to the list-sum base class, and measureItem handles a single element passed as an Object. It
 * maps the item's fields into column values, writes them with replace and returns 1 or 0. The
 * constructor also builds a service component from the app graph and creates a settings mapper.
 */
package app.db.item.clear;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.core.view.ViewUtils;
import app.db.homescreen.CustomHomeScreenSettingsTable;
import app.di.component2.ServiceComponent;
import club.velverex.home.CustomHomeScreenSettings;
import club.velverex.home.CustomHomeScreenSettingsMapper;
import app.database.operation.ListSumOperation;

import java.util.List;

public class ItemInserter extends ListSumOperation {

    public CustomHomeScreenSettingsMapper mapper;

    public ItemInserter(List items) {
        super(items);

        // build the injection component before the mapper is created
        ServiceComponent.Builder builder = ServiceComponent.builder();
        builder.graph = ViewUtils.getAppGraph();
        builder.build();
        mapper = new CustomHomeScreenSettingsMapper();
    }

    @Override
    public int measureItem(Object obj) {
        // Any element that is not a CustomHomeScreenSettings throws ClassCastException at this
        // cast.
        CustomHomeScreenSettings item = (CustomHomeScreenSettings) obj;
        SQLiteDatabase db = this.database;
        String str = CustomHomeScreenSettingsTable.tableName;
        ContentValues values = new ContentValues();
        values.put(CustomHomeScreenSettingsTable.clubIdColumn, Long.valueOf(item.id));
        values.put(CustomHomeScreenSettingsTable.backgroundColorColumn, item.backgroundColor);
        values.put(CustomHomeScreenSettingsTable.itemsPerRowColumn, Integer.valueOf(item.columnCount));
        values.put(CustomHomeScreenSettingsTable.horizontalTextAlignmentColumn, item.horizontalTextAlignment);
        // SQLite has no boolean type, so flags are stored as the integers 1 or 0.
        values.put(CustomHomeScreenSettingsTable.textShadowEnabledColumn, Integer.valueOf(item.showTitle ? 1 : 0));
        values.put(CustomHomeScreenSettingsTable.shapeColumn, item.homeScreenItemsShape);
        values.put(CustomHomeScreenSettingsTable.headerBackgroundTypeColumn, item.title);
        // showNavigationBar is a boxed Boolean, so a null value throws here when it is unboxed.
        values.put(CustomHomeScreenSettingsTable.useBackgroundImageColumn, Integer.valueOf(item.showNavigationBar.booleanValue() ? 1 : 0));
        values.put(CustomHomeScreenSettingsTable.backgroundImageColumn, item.subtitle);
        values.put(CustomHomeScreenSettingsTable.backgroundOverlayColorColumn, item.header);
        values.put(CustomHomeScreenSettingsTable.backgroundOverlayOpacityColumn, item.scale);
        values.put(CustomHomeScreenSettingsTable.tileBorderColorColumn, item.caption);
        // replace inserts the row, or overwrites it on a key conflict, and returns the new row id
        // or -1 on error; a row id of 7 yields 1 and -1 yields 0.
        return (db.replace(str, null, values) > 0L ? 1 : 0);
    }
}
