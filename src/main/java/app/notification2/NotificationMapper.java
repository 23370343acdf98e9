/*
 * Builds Notification objects from two sources: database cursor rows and NotificationJsonModel API
 * models. The JSON path goes through toNotification, either one model at a time or over a list.
 * Cursor rows carry their stored dirty flag, while notifications built from JSON are always
 * created with dirty set to false.
 */
package app.notification2;

import android.database.Cursor;

import app.core.util.MapperBase;
import app.account.data.CursorUtils;
import app.account.data.mapping.JsonModel;
import app.units.Timestamp;

import velrato.android.virtuagym.domain.api.notification.jsonmodel.NotificationJsonModel;

import java.util.ArrayList;
import java.util.List;

import app.common.util.CommonUtilsKt;

/**
 * Raw interface types are used, so inputs are cast to NotificationJsonModel at run time and a
 * different model type fails with ClassCastException.
 */
public class NotificationMapper implements MapperBase.CursorMapper, MapperBase.ListMapper {
    @Override
    public List mapList(List list) {
        // Returns a new list in the same order as the input; an empty input gives an empty list.
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            arrayList.add(toNotification((NotificationJsonModel) list.get(i)));
        }
        return arrayList;
    }

    @Override
    public Object mapCursor(Cursor cursor) {
        // Columns are looked up by name with getColumnIndexOrThrow, so a cursor missing any text
        // column fails immediately.
        return new Notification(cursor.getString(cursor.getColumnIndexOrThrow("push_notification_guid")), cursor.getString(cursor.getColumnIndexOrThrow("notification_text")), cursor.getString(cursor.getColumnIndexOrThrow("notification_image")), cursor.getString(cursor.getColumnIndexOrThrow("deeplink")), CursorUtils.getBoolean(cursor, "viewed"), CursorUtils.getBoolean(cursor, "clicked"), CursorUtils.getBoolean(cursor, "deleted"), CursorUtils.getBoolean(cursor, "dirty"), CommonUtilsKt.getEventFromCursor(cursor, "timestamp", Timestamp.Companion));
    }

    @Override
    public Object mapJson(JsonModel jsonModel) {
        return toNotification((NotificationJsonModel) jsonModel);
    }

    public Notification toNotification(NotificationJsonModel notificationJsonModel) {
        // The JSON timestamp is treated as epoch milliseconds, and dirty is fixed at false for
        // freshly received server data.
        return new Notification(notificationJsonModel.guid, notificationJsonModel.text, notificationJsonModel.image, notificationJsonModel.deeplink, notificationJsonModel.viewed, notificationJsonModel.clicked, notificationJsonModel.deleted, false, Timestamp.Companion.ofMillis(notificationJsonModel.timestamp));
    }
}
