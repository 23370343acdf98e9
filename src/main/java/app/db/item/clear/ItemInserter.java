package app.db.item.clear;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.core.view.ViewUtils;
import app.db.homescreen.CustomHomeScreenSettingsTable;
import app.di.component2.ServiceComponent;
import club.velverex.home.CustomHomeScreenSettings;
import club.velverex.home.CustomHomeScreenSettingsMapper;
import app.database.operation.DatabaseOperation;

import java.util.List;

/**
 * Writes each home screen settings item, replacing any row with the same key.
 */
public class ItemInserter extends DatabaseOperation {

    public CustomHomeScreenSettingsMapper mapper;

    public ItemInserter(List items) {
        super(items);

        // build the injection component before the mapper is created
        ViewUtils.Builder builder = ViewUtils.builder();
        builder.appComponent = ServiceComponent.getAppComponent();
        builder.build();
        mapper = new CustomHomeScreenSettingsMapper();
    }

    @Override
    public int insertItem(Object obj) {
        CustomHomeScreenSettings item = (CustomHomeScreenSettings) obj;
        SQLiteDatabase db = this.database;
        String str = CustomHomeScreenSettingsTable.tableName;
        ContentValues values = new ContentValues();
        values.put(CustomHomeScreenSettingsTable.idColumn, Long.valueOf(item.id));
        values.put(CustomHomeScreenSettingsTable.nameColumn, item.name);
        values.put(CustomHomeScreenSettingsTable.positionColumn, Integer.valueOf(item.position));
        values.put(CustomHomeScreenSettingsTable.typeColumn, item.type);
        // Booleans are stored as 1 or 0 integers.
        values.put(CustomHomeScreenSettingsTable.enabledColumn, Integer.valueOf(item.enabled ? 1 : 0));
        values.put(CustomHomeScreenSettingsTable.titleColumn, item.title);
        values.put(CustomHomeScreenSettingsTable.subtitleColumn, item.subtitle);
        // Visible is a boxed Boolean, so a null value throws here when it is unboxed.
        values.put(CustomHomeScreenSettingsTable.visibleColumn, Integer.valueOf(item.visible.booleanValue() ? 1 : 0));
        values.put(CustomHomeScreenSettingsTable.imageUrlColumn, item.imageUrl);
        values.put(CustomHomeScreenSettingsTable.linkColumn, item.link);
        values.put(CustomHomeScreenSettingsTable.colorColumn, item.color);
        values.put(CustomHomeScreenSettingsTable.iconColumn, item.icon);
        // Replace deletes a conflicting row and inserts anew, so a resent item overwrites rather
        // than fails; returns 1 on success and 0 when replace gives -1.
        return (db.replace(str, null, values) > 0L ? 1 : 0);
    }
}
